/*
 * Wires the app's object graph by hand: an application-level component lazily builds and caches
 * the Room database, the Gson, OkHttp and Retrofit instances and three repositories, then hands
 * them out to nested activity-retained, activity, fragment and ViewModel components. Each cached
 * object lives in a volatile field that starts as a MemoizedSentinel and is replaced once, under a
 * lock, by double-checked locking. Callers must create the component through builder() with an
 * ApplicationContextModule, because the database and Retrofit both need its Context. ViewModels
 * are created on demand by integer-keyed switching providers that pull their repositories from the
 * enclosing component. The ViewModel keys used by the activity factory and by the ViewModel map
 * must stay the same set of class-name strings.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.api.CategoryApi;
import app.api.PopularPostApi;
import app.api.PostApi;
import app.api.PostVisitApi;
import app.api.PublisherApi;
import app.data.dao.BookmarkDao;
import app.data.dao.CategoryDao;
import app.data.dao.CategoryPostDao;
import app.data.dao.PopularPostDao;
import app.data.dao.PostDao;
import app.data.dao.PublisherDao;
import app.data.dao.TransactionDao;
import app.data.dao.UserPublisherDao;
import app.data.repository.BookmarkRepository;
import app.data.repository.CategoryPostsRepository;
import app.data.repository.CategoryRepository;
import app.data.repository.PopularPostRepository;
import app.data.repository.PostRepository;
import app.data.repository.PostVisitRepository;
import app.data.repository.PublisherRepository;
import app.data.repository.SearchRepository;
import app.data.repository.UserPublisherRepository;
import app.ui.latest.LatestFragment;
import app.ui.postdetail.PostDetailFragment;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.dorravan.nyasanews.MainActivity;
import com.dorravan.nyasanews.MainActivityViewModel;
import com.dorravan.nyasanews.R;
import com.dorravan.nyasanews.SplashScreenActivity;
import com.dorravan.nyasanews.SubApplication;
import com.dorravan.nyasanews.data.room.NyasaNewsDatabase;
import com.dorravan.nyasanews.ui.addsource.AddSourceFragment;
import com.dorravan.nyasanews.ui.addsource.AddSourceViewModel;
import com.dorravan.nyasanews.ui.bookmarks.BookmarksFragment;
import com.dorravan.nyasanews.ui.bookmarks.BookmarksViewModel;
import com.dorravan.nyasanews.ui.category.CategoryFragment;
import com.dorravan.nyasanews.ui.category.CategoryViewModel;
import com.dorravan.nyasanews.ui.home.HomeFragment;
import com.dorravan.nyasanews.ui.home.HomeViewModel;
import com.dorravan.nyasanews.ui.latest.LatestViewModel;
import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;
import com.dorravan.nyasanews.ui.popular.PopularPostsViewModel;
import com.dorravan.nyasanews.ui.post.page.PostViewModel;
import com.dorravan.nyasanews.ui.postsingle.PostSingleFragment;
import com.dorravan.nyasanews.ui.postsingle.PostSingleViewModel;
import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;
import com.dorravan.nyasanews.ui.publisher.PublisherPostsViewModel;
import com.dorravan.nyasanews.ui.search.SearchFragment;
import com.dorravan.nyasanews.ui.search.SearchViewModel;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds every application-wide singleton, and is the outer instance that all nested component
 * classes reach through AppComponent.this.
 */
public final class AppComponent extends AppComponentBase {

    /**
     * Set once by injectSubApplication and then reused, so later injections share the same
     * worker-factory provider.
     */
    public volatile Provider<Object> postDownloadWorkerFactoryProvider;

    /**
     * This field and the seven like it below hold a MemoizedSentinel until their getter first
     * builds the real object. They are volatile so that the unlocked first read sees a fully
     * stored instance.
     */
    public volatile Object nyasaNewsDatabase = new MemoizedSentinel();

    public volatile Object gson = new MemoizedSentinel();

    public volatile Object okHttpClient = new MemoizedSentinel();

    public volatile Object retrofit = new MemoizedSentinel();

    public volatile Object categoryRepository = new MemoizedSentinel();

    public volatile Object popularPostsRepository = new MemoizedSentinel();

    public volatile Object postVisitRepository = new MemoizedSentinel();

    /**
     * Source of both the Context used for the database and resources and the Application passed to
     * the ViewModel factory.
     */
    public final ApplicationContextModule appModule;

    /**
     * The marker argument only distinguishes the signature; the builder passes null for it.
     */
    public AppComponent(ApplicationContextModule appModuleParam, PostDownloadWorkerAssistedFactory marker) {
        this.appModule = appModuleParam;
    }

    /**
     * Static, with the component passed in, so the ViewModel providers can share one
     * PostVisitRepository per AppComponent. The same lock-and-recheck pattern is used by every
     * cached getter here.
     */
    public static PostVisitRepository getPostVisitRepository(AppComponent component) {
        Object local = component.postVisitRepository;
        if (local instanceof MemoizedSentinel) {
            // Locks on the sentinel object itself. The value is re-read inside the lock, so two
            // threads racing on the first call still build only one repository.
            synchronized (local) {
                local = component.postVisitRepository;
                if (local instanceof MemoizedSentinel) {
                    PostVisitApi postVisitApi = component.getRetrofit().create(PostVisitApi.class);
                    local = new PostVisitRepository(postVisitApi);
                    // Throws if a nested call during construction already stored a different
                    // instance, rather than silently overwriting it.
                    DoubleCheck.reentrantCheck(component.postVisitRepository, local);
                    component.postVisitRepository = local;
                }
            }
        }
        return (PostVisitRepository) local;
    }

    /**
     * Registers the download worker with WorkManager through Hilt's worker factory. The map key is
     * the worker's fully qualified class name, which is how that factory looks up a worker by
     * name.
     */
    @Override
    public void injectSubApplication(SubApplication subApplication) {
        Provider<Object> provider = this.postDownloadWorkerFactoryProvider;
        if (provider == null) {
            // Created lazily on the first injection and cached in the field, so repeated
            // injections reuse one provider.
            provider = new SwitchingProvider<>(0);
            this.postDownloadWorkerFactoryProvider = provider;
        }
        // Raw Map type: ImmutableMap.of with one entry yields a single-key map whose value is the
        // provider.
        Map workerFactories = ImmutableMap.of("com.dorravan.nyasanews.utils.PostDownloadWorker", provider);
        subApplication.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories);
    }

    /**
     * Opens the Room database at most once per component. Both getPostRepository and the ViewModel
     * providers call this repeatedly and rely on getting the same instance back each time.
     */
    public final NyasaNewsDatabase getNyasaNewsDatabase() {
        Object local = nyasaNewsDatabase;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = nyasaNewsDatabase;
                if (local instanceof MemoizedSentinel) {
                    // Throws NullPointerException with the message below if the module returns no
                    // Context, instead of letting Room fail later.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    // With destructive fallback, Room drops and recreates the tables when the
                    // stored schema version has no migration, so local data is lost rather than
                    // the open failing.
                    local = Room.databaseBuilder(context, NyasaNewsDatabase.class, "malawi_posts.db").fallbackToDestructiveMigration().build();
                    DoubleCheck.reentrantCheck(nyasaNewsDatabase, local);
                    nyasaNewsDatabase = local;
                }
            }
        }
        return (NyasaNewsDatabase) local;
    }

    /**
     * Not cached: each call builds a new PostRepository. Its DAOs and database argument come from
     * the single cached database, so all repositories share the same storage.
     */
    public final PostRepository getPostRepository() {
        PostDao postDao = getNyasaNewsDatabase().postDao();
        Objects.requireNonNull(postDao, "Cannot return null from a non-@Nullable @Provides method");
        CategoryPostDao categoryPostDao = getNyasaNewsDatabase().categoryPostDao();
        Objects.requireNonNull(categoryPostDao, "Cannot return null from a non-@Nullable @Provides method");
        UserPublisherDao userPublisherDao = getNyasaNewsDatabase().userPublisherDao();
        Objects.requireNonNull(userPublisherDao, "Cannot return null from a non-@Nullable @Provides method");
        // The database is passed in alongside its own DAOs, so the repository can use the database
        // object itself as well as the three DAOs.
        PostApi postApi = getPostService();
        NyasaNewsDatabase database = getNyasaNewsDatabase();
        return new PostRepository(postDao, categoryPostDao, userPublisherDao, postApi, database);
    }

    /**
     * Unscoped: each call asks the cached Retrofit for a new PostApi proxy.
     */
    public final PostApi getPostService() {
        return getRetrofit().create(PostApi.class);
    }

    /**
     * Builds Retrofit once from a cached Gson and a cached OkHttpClient. The retrofit lock is held
     * while the Gson and OkHttp locks are taken in that order, so any other code taking these
     * locks must use the same order to avoid deadlock.
     */
    public final Retrofit getRetrofit() {
        Object local = retrofit;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = retrofit;
                if (local instanceof MemoizedSentinel) {
                    // Gson is cached in its own field, so a later Retrofit rebuild, or any other
                    // user, gets the same instance.
                    Object gsonLocal = gson;
                    if (gsonLocal instanceof MemoizedSentinel) {
                        synchronized (gsonLocal) {
                            gsonLocal = gson;
                            if (gsonLocal instanceof MemoizedSentinel) {
                                gsonLocal = NetworkModule.provideGson();
                                DoubleCheck.reentrantCheck(gson, gsonLocal);
                                gson = gsonLocal;
                            }
                        }
                    }
                    Object okHttpClientLocal = okHttpClient;
                    if (okHttpClientLocal instanceof MemoizedSentinel) {
                        synchronized (okHttpClientLocal) {
                            okHttpClientLocal = okHttpClient;
                            if (okHttpClientLocal instanceof MemoizedSentinel) {
                                okHttpClientLocal = NetworkModule.provideOkHttpClient();
                                DoubleCheck.reentrantCheck(okHttpClient, okHttpClientLocal);
                                okHttpClient = okHttpClientLocal;
                            }
                        }
                    }
                    // The base URL is read from a string resource through the application Context,
                    // so changing the endpoint means changing that resource, not this code.
                    local = NetworkModule.provideRetrofit((Gson) gsonLocal, (OkHttpClient) okHttpClientLocal, ApplicationContextModule_ProvideContextFactory.provideContext(appModule).getString(R.string.api_base_url));
                    DoubleCheck.reentrantCheck(retrofit, local);
                    retrofit = local;
                }
            }
        }
        return (Retrofit) local;
    }

    /**
     * The null argument only selects the builder's constructor; the builder stores nothing from
     * it.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder(null);
    }

    /**
     * Each call returns a new builder, and each of those builds a separate retained component.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(null);
    }

    /**
     * Supplies the assisted factory for the download worker. get does not look at the id; every
     * call returns a new factory that holds this component.
     */
    public final class SwitchingProvider<T> implements Provider<T> {

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            return (T) new PostDownloadWorkerAssistedFactory(AppComponent.this);
        }

        public SwitchingProvider(int id) {
        }
    }

    /**
     * Collects the one required module before the component can be built.
     */
    public static final class AppComponentBuilder {

        public ApplicationContextModule appModule;

        public AppComponentBuilder(PostDownloadWorkerAssistedFactory marker) {
            // No data to initialize, empty constructor.
        }

        public AppComponentBuilder setAppModule(ApplicationContextModule appModule) {
            this.appModule = appModule;
            return this;
        }

        /**
         * Declared to return the base type, so callers see only the AppComponentBase API.
         */
        public AppComponentBase build() {
            // Throws IllegalStateException if setAppModule was never called, because the database
            // and Retrofit getters depend on the module.
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            return new AppComponent(appModule, null);
        }
    }

    /**
     * Each build() yields a fresh ActivityRetainedCImpl with its own lifecycle cache.
     */
    public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

        public ActivityRetainedComponentBuilder(PostDownloadWorkerAssistedFactory marker) {
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedCImpl(null);
        }
    }

    /**
     * Scope that outlives configuration changes. It owns the lifecycle object and is the outer
     * instance for the activity and ViewModel components.
     */
    public final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {

        /**
         * Cached per retained component with the same sentinel pattern, so every activity in this
         * scope gets one shared lifecycle.
         */
        public volatile Object activityRetainedLifecycle = new MemoizedSentinel();

        public ActivityRetainedCImpl(PostDownloadWorkerAssistedFactory marker) {
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(null);
        }

        /**
         * Uses the same double-checked locking as the application getters, but scoped to this
         * retained component rather than the app.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            Object local = activityRetainedLifecycle;
            if (local instanceof MemoizedSentinel) {
                synchronized (local) {
                    local = activityRetainedLifecycle;
                    if (local instanceof MemoizedSentinel) {
                        local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        DoubleCheck.reentrantCheck(activityRetainedLifecycle, local);
                        activityRetainedLifecycle = local;
                    }
                }
            }
            return (ActivityRetainedLifecycle) local;
        }

        /**
         * One instance per ViewModel being created. It maps ViewModel class names to providers and
         * builds unscoped repositories for them.
         */
        public final class ViewModelCImpl extends ViewModelComponentBase {

            /**
             * Each of these eleven fields caches the provider for one ViewModel class, filled on
             * the first getHiltViewModelMap call on this instance.
             */
            public volatile Provider<AddSourceViewModel> addSourceViewModelProvider;

            public volatile Provider<BookmarksViewModel> bookmarksViewModelProvider;

            public volatile Provider<CategoryViewModel> categoryViewModelProvider;

            public volatile Provider<HomeViewModel> homeViewModelProvider;

            public volatile Provider<LatestViewModel> latestViewModelProvider;

            public volatile Provider<MainActivityViewModel> mainActivityViewModelProvider;

            public volatile Provider<PopularPostsViewModel> popularPostsViewModelProvider;

            public volatile Provider<PostSingleViewModel> postSingleViewModelProvider;

            public volatile Provider<PostViewModel> postViewModelProvider;

            public volatile Provider<PublisherPostsViewModel> publisherPostsViewModelProvider;

            public volatile Provider<SearchViewModel> searchViewModelProvider;

            /**
             * The SavedStateHandle from the builder is accepted here but no ViewModel below is
             * constructed with it.
             */
            public ViewModelCImpl(SavedStateHandle savedStateHandleParam) {
            }

            /**
             * Returns a map of eleven keys. Each provider is created once per ViewModelCImpl and
             * stored in its field, but the map itself is rebuilt on every call. The integer given
             * to each provider selects the matching switch case in ViewModelSwitchingProvider.get,
             * for example 0 builds AddSourceViewModel and 10 builds SearchViewModel.
             */
            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // Expected size matches the eleven entries added below, so the builder does not
                // need to grow.
                ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(11);
                Provider<AddSourceViewModel> addSourceProvider = addSourceViewModelProvider;
                if (addSourceProvider == null) {
                    addSourceProvider = new ViewModelSwitchingProvider<>(0);
                    addSourceViewModelProvider = addSourceProvider;
                }
                // Casts through the raw Provider type because Provider<AddSourceViewModel> cannot
                // be cast directly to Provider<ViewModel> under Java's invariant generics. The
                // same double cast repeats for each entry.
                builder.put("com.dorravan.nyasanews.ui.addsource.AddSourceViewModel", (Provider<ViewModel>) (Provider) addSourceProvider);
                Provider<BookmarksViewModel> bookmarksProvider = bookmarksViewModelProvider;
                if (bookmarksProvider == null) {
                    bookmarksProvider = new ViewModelSwitchingProvider<>(1);
                    bookmarksViewModelProvider = bookmarksProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.bookmarks.BookmarksViewModel", (Provider<ViewModel>) (Provider) bookmarksProvider);
                Provider<CategoryViewModel> categoryProvider = categoryViewModelProvider;
                if (categoryProvider == null) {
                    categoryProvider = new ViewModelSwitchingProvider<>(2);
                    categoryViewModelProvider = categoryProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.category.CategoryViewModel", (Provider<ViewModel>) (Provider) categoryProvider);
                Provider<HomeViewModel> homeProvider = homeViewModelProvider;
                if (homeProvider == null) {
                    homeProvider = new ViewModelSwitchingProvider<>(3);
                    homeViewModelProvider = homeProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.home.HomeViewModel", (Provider<ViewModel>) (Provider) homeProvider);
                Provider<LatestViewModel> latestProvider = latestViewModelProvider;
                if (latestProvider == null) {
                    latestProvider = new ViewModelSwitchingProvider<>(4);
                    latestViewModelProvider = latestProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.latest.LatestViewModel", (Provider<ViewModel>) (Provider) latestProvider);
                Provider<MainActivityViewModel> mainActivityProvider = mainActivityViewModelProvider;
                if (mainActivityProvider == null) {
                    mainActivityProvider = new ViewModelSwitchingProvider<>(5);
                    mainActivityViewModelProvider = mainActivityProvider;
                }
                builder.put("com.dorravan.nyasanews.MainActivityViewModel", (Provider<ViewModel>) (Provider) mainActivityProvider);
                Provider<PopularPostsViewModel> popularPostsProvider = popularPostsViewModelProvider;
                if (popularPostsProvider == null) {
                    popularPostsProvider = new ViewModelSwitchingProvider<>(6);
                    popularPostsViewModelProvider = popularPostsProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.popular.PopularPostsViewModel", (Provider<ViewModel>) (Provider) popularPostsProvider);
                Provider<PostSingleViewModel> postSingleProvider = postSingleViewModelProvider;
                if (postSingleProvider == null) {
                    postSingleProvider = new ViewModelSwitchingProvider<>(7);
                    postSingleViewModelProvider = postSingleProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.postsingle.PostSingleViewModel", (Provider<ViewModel>) (Provider) postSingleProvider);
                Provider<PostViewModel> postProvider = postViewModelProvider;
                if (postProvider == null) {
                    postProvider = new ViewModelSwitchingProvider<>(8);
                    postViewModelProvider = postProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.post.page.PostViewModel", (Provider<ViewModel>) (Provider) postProvider);
                Provider<PublisherPostsViewModel> publisherPostsProvider = publisherPostsViewModelProvider;
                if (publisherPostsProvider == null) {
                    publisherPostsProvider = new ViewModelSwitchingProvider<>(9);
                    publisherPostsViewModelProvider = publisherPostsProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.publisher.PublisherPostsViewModel", (Provider<ViewModel>) (Provider) publisherPostsProvider);
                Provider<SearchViewModel> searchProvider = searchViewModelProvider;
                if (searchProvider == null) {
                    searchProvider = new ViewModelSwitchingProvider<>(10);
                    searchViewModelProvider = searchProvider;
                }
                // The key strings must equal those in the set built by
                // getHiltInternalFactoryFactory, or the factory and this map will disagree on
                // which ViewModels can be created.
                builder.put("com.dorravan.nyasanews.ui.search.SearchViewModel", (Provider<ViewModel>) (Provider) searchProvider);
                return builder.build();
            }

            /**
             * Not cached: each call builds a new repository over the shared database's bookmark
             * DAO.
             */
            public final BookmarkRepository getBookmarkRepository() {
                BookmarkDao bookmarkDao = AppComponent.this.getNyasaNewsDatabase().bookmarkDao();
                Objects.requireNonNull(bookmarkDao, "Cannot return null from a non-@Nullable @Provides method");
                return new BookmarkRepository(bookmarkDao);
            }

            /**
             * Unscoped like getBookmarkRepository; the DAO comes from the cached database.
             */
            public final UserPublisherRepository getUserPublisherRepository() {
                UserPublisherDao userPublisherDao = AppComponent.this.getNyasaNewsDatabase().userPublisherDao();
                Objects.requireNonNull(userPublisherDao, "Cannot return null from a non-@Nullable @Provides method");
                return new UserPublisherRepository(userPublisherDao);
            }

            /**
             * Builds one ViewModel type chosen by id. Every get call returns a new ViewModel,
             * while the repositories behind it are either rebuilt or taken from the application
             * caches depending on the case.
             */
            public final class ViewModelSwitchingProvider<T> implements Provider<T> {

                public final int id;

                public ViewModelSwitchingProvider(int id) {
                    this.id = id;
                }

                /**
                 * The id comes from getHiltViewModelMap and must be 0 to 10. Any other value
                 * reaches the default branch and throws AssertionError carrying that id.
                 */
                @Override
                @SuppressWarnings("unchecked")
                public T get() {
                    switch (id) {
                        case 0:  {
                            UserPublisherRepository userPublisherRepository = ViewModelCImpl.this.getUserPublisherRepository();
                            return (T) new AddSourceViewModel(userPublisherRepository);
                        }
                        case 1:  {
                            BookmarkRepository bookmarkRepository = ViewModelCImpl.this.getBookmarkRepository();
                            return (T) new BookmarksViewModel(bookmarkRepository);
                        }
                        // CategoryPostsRepository is not cached, so each CategoryViewModel gets
                        // its own instance over the shared PostApi proxy type and DAO.
                        case 2:  {
                            PostApi postApi = AppComponent.this.getPostService();
                            CategoryPostDao categoryPostDao = AppComponent.this.getNyasaNewsDatabase().categoryPostDao();
                            Objects.requireNonNull(categoryPostDao, "Cannot return null from a non-@Nullable @Provides method");
                            CategoryPostsRepository categoryPostsRepository = new CategoryPostsRepository(postApi, categoryPostDao);
                            return (T) new CategoryViewModel(categoryPostsRepository);
                        }
                        case 3:  {
                            return (T) new HomeViewModel();
                        }
                        case 4:  {
                            PostRepository postRepository = AppComponent.this.getPostRepository();
                            return (T) new LatestViewModel(postRepository);
                        }
                        // Builds one new PublisherRepository and takes CategoryRepository from the
                        // application cache. Repeated MainActivityViewModels therefore share one
                        // CategoryRepository but get new publisher, bookmark and user-publisher
                        // repositories.
                        case 5:  {
                            PublisherDao publisherDao = AppComponent.this.getNyasaNewsDatabase().publisherDao();
                            Objects.requireNonNull(publisherDao, "Cannot return null from a non-@Nullable @Provides method");
                            PublisherApi publisherApi = AppComponent.this.getRetrofit().create(PublisherApi.class);
                            UserPublisherDao userPublisherDao = AppComponent.this.getNyasaNewsDatabase().userPublisherDao();
                            Objects.requireNonNull(userPublisherDao, "Cannot return null from a non-@Nullable @Provides method");
                            PublisherRepository publisherRepository = new PublisherRepository(publisherDao, publisherApi, userPublisherDao);
                            AppComponent component = AppComponent.this;
                            // Lazily caches CategoryRepository at application scope with the same
                            // sentinel and lock pattern as the AppComponent getters, even though
                            // the code sits in this ViewModel provider.
                            Object local = component.categoryRepository;
                            if (local instanceof MemoizedSentinel) {
                                synchronized (local) {
                                    local = component.categoryRepository;
                                    if (local instanceof MemoizedSentinel) {
                                        CategoryDao categoryDao = component.getNyasaNewsDatabase().categoryDao();
                                        Objects.requireNonNull(categoryDao, "Cannot return null from a non-@Nullable @Provides method");
                                        CategoryApi categoryApi = component.getRetrofit().create(CategoryApi.class);
                                        local = new CategoryRepository(categoryDao, categoryApi);
                                        DoubleCheck.reentrantCheck(component.categoryRepository, local);
                                        component.categoryRepository = local;
                                    }
                                }
                            }
                            CategoryRepository categoryRepository = (CategoryRepository) local;
                            BookmarkRepository bookmarkRepository = ViewModelCImpl.this.getBookmarkRepository();
                            UserPublisherRepository userPublisherRepository = ViewModelCImpl.this.getUserPublisherRepository();
                            return (T) new MainActivityViewModel(publisherRepository, categoryRepository, bookmarkRepository, userPublisherRepository);
                        }
                        // PopularPostRepository is cached at application scope, so every
                        // PopularPostsViewModel shares one repository over the popular-post DAO,
                        // API and transaction DAO.
                        case 6:  {
                            AppComponent component = AppComponent.this;
                            Object local = component.popularPostsRepository;
                            if (local instanceof MemoizedSentinel) {
                                synchronized (local) {
                                    local = component.popularPostsRepository;
                                    if (local instanceof MemoizedSentinel) {
                                        PopularPostDao popularPostDao = component.getNyasaNewsDatabase().popularPostDao();
                                        Objects.requireNonNull(popularPostDao, "Cannot return null from a non-@Nullable @Provides method");
                                        PopularPostApi popularPostApi = component.getRetrofit().create(PopularPostApi.class);
                                        TransactionDao transactionDao = component.getNyasaNewsDatabase().transactionDao();
                                        Objects.requireNonNull(transactionDao, "Cannot return null from a non-@Nullable @Provides method");
                                        local = new PopularPostRepository(popularPostDao, popularPostApi, transactionDao);
                                        DoubleCheck.reentrantCheck(component.popularPostsRepository, local);
                                        component.popularPostsRepository = local;
                                    }
                                }
                            }
                            PopularPostRepository popularPostRepository = (PopularPostRepository) local;
                            return (T) new PopularPostsViewModel(popularPostRepository);
                        }
                        // Pairs a fresh PostRepository with the application-wide
                        // PostVisitRepository; case 8 uses the same two but passes them in the
                        // opposite order to match PostViewModel's constructor.
                        case 7:  {
                            PostRepository postRepository = AppComponent.this.getPostRepository();
                            PostVisitRepository postVisitRepository = AppComponent.getPostVisitRepository(AppComponent.this);
                            return (T) new PostSingleViewModel(postRepository, postVisitRepository);
                        }
                        case 8:  {
                            PostVisitRepository postVisitRepository = AppComponent.getPostVisitRepository(AppComponent.this);
                            PostRepository postRepository = AppComponent.this.getPostRepository();
                            return (T) new PostViewModel(postVisitRepository, postRepository);
                        }
                        case 9:  {
                            PostRepository postRepository = AppComponent.this.getPostRepository();
                            return (T) new PublisherPostsViewModel(postRepository);
                        }
                        // SearchRepository depends only on the API proxy, so no database access is
                        // needed here.
                        case 10:  {
                            PostApi postApi = AppComponent.this.getPostService();
                            SearchRepository searchRepository = new SearchRepository(postApi);
                            return (T) new SearchViewModel(searchRepository);
                        }
                        default:
                        throw new AssertionError(id);
                    }
                }
            }
        }

        /**
         * Stores the Activity passed by Hilt until build() wraps it in a new ActivityCImpl.
         */
        public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

            public Activity activity;

            public ActivityComponentBuilder(PostDownloadWorkerAssistedFactory marker) {
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityCImpl(activity);
            }
        }

        /**
         * Per-activity component. It creates fragment builders and the ViewModel factory, and
         * receives the Activity without keeping it.
         */
        public final class ActivityCImpl extends ActivityComponentBase {

            public ActivityCImpl(Activity activityParam) {
            }

            /**
             * Empty: no members are injected into the activity here, and the same holds for the
             * splash activity below.
             */
            @Override
            public void injectMainActivity(MainActivity mainActivity) {
            }

            @Override
            public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
            }

            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilder(null);
            }

            /**
             * Each call builds a new factory from the Application, the set of ViewModel keys and a
             * new ViewModelComponentBuilder. The factory later uses that builder to create a
             * ViewModelCImpl, whose map supplies the provider for the requested key.
             */
            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule);
                // Eleven keys, the same strings as in getHiltViewModelMap. A ViewModel class
                // listed in one place but not the other cannot be resolved.
                Set<String> viewModelKeys = ImmutableSet.of("com.dorravan.nyasanews.ui.addsource.AddSourceViewModel", "com.dorravan.nyasanews.ui.bookmarks.BookmarksViewModel", "com.dorravan.nyasanews.ui.category.CategoryViewModel", "com.dorravan.nyasanews.ui.home.HomeViewModel", "com.dorravan.nyasanews.ui.latest.LatestViewModel", "com.dorravan.nyasanews.MainActivityViewModel", "com.dorravan.nyasanews.ui.popular.PopularPostsViewModel", "com.dorravan.nyasanews.ui.postsingle.PostSingleViewModel", "com.dorravan.nyasanews.ui.post.page.PostViewModel", "com.dorravan.nyasanews.ui.publisher.PublisherPostsViewModel", "com.dorravan.nyasanews.ui.search.SearchViewModel");
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, new ViewModelComponentBuilder(null));
            }

            /**
             * Stores the Fragment until build() creates a FragmentCImpl for it.
             */
            public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

                public Fragment fragment;

                public FragmentComponentBuilder(PostDownloadWorkerAssistedFactory marker) {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentCImpl(fragment);
                }
            }

            /**
             * Per-fragment component. Its inject methods set nothing, and its ViewModel factory
             * comes from the enclosing activity component.
             */
            public final class FragmentCImpl extends FragmentComponentBase {

                public FragmentCImpl(Fragment fragmentParam) {
                }

                @Override
                public void inject(SearchFragment searchFragment) {
                }

                @Override
                public void inject(CategoryFragment categoryFragment) {
                }

                @Override
                public void inject(AddSourceFragment addSourceFragment) {
                }

                @Override
                public void inject(BookmarksFragment bookmarksFragment) {
                }

                @Override
                public void inject(PopularPostsFragment popularPostsFragment) {
                }

                @Override
                public void inject(HomeFragment homeFragment) {
                }

                @Override
                public void inject(PublisherPostsFragment publisherPostsFragment) {
                }

                @Override
                public void injectLatestFragment(LatestFragment latestFragment) {
                }

                @Override
                public void injectFragment(PostDetailFragment postDetailFragment) {
                }

                @Override
                public void inject(PostSingleFragment postSingleFragment) {
                }

                /**
                 * Delegates to the activity, so fragments resolve ViewModels with the same key set
                 * and repositories as their activity.
                 */
                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    return ActivityCImpl.this.getHiltInternalFactoryFactory();
                }
            }
        }

        /**
         * Collects the SavedStateHandle that Hilt supplies for a ViewModel before building its
         * component.
         */
        public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

            public SavedStateHandle savedStateHandle;

            public ViewModelComponentBuilder(PostDownloadWorkerAssistedFactory marker) {
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.savedStateHandle = handle;
                return this;
            }

            /**
             * Each build creates a new ViewModelCImpl, so provider fields are cached per ViewModel
             * creation, not across ViewModels.
             */
            @Override
            public ViewModelComponent build() {
                return new ViewModelCImpl(savedStateHandle);
            }
        }
    }
}
