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

import d.s.g0;
import d.s.l0;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import l.d0;

import n.b0;

public final class AppComponent extends AppComponentBase {

    public volatile i.a.a<Object> postDownloadWorkerFactoryProvider;

    public volatile Object nyasaNewsDatabase = new g.b.b();

    public volatile Object gson = new g.b.b();

    public volatile Object okHttpClient = new g.b.b();

    public volatile Object retrofit = new g.b.b();

    public volatile Object categoryRepository = new g.b.b();

    public volatile Object popularPostsRepository = new g.b.b();

    public volatile Object postVisitRepository = new g.b.b();

    public final g.a.a.c.d.a appModule;

    public AppComponent(g.a.a.c.d.a appModuleParam, PostDownloadWorkerAssistedFactory marker) {
        this.appModule = appModuleParam;
    }

    public static PostVisitRepository getPostVisitRepository(AppComponent component) {
        Object local = component.postVisitRepository;
        if (local instanceof g.b.b) {
            synchronized (local) {
                local = component.postVisitRepository;
                if (local instanceof g.b.b) {
                    PostVisitApi postVisitApi = (PostVisitApi) component.getRetrofit().b(PostVisitApi.class);
                    local = new PostVisitRepository(postVisitApi);
                    g.b.a.a(component.postVisitRepository, local);
                    component.postVisitRepository = local;
                }
            }
        }
        return (PostVisitRepository) local;
    }

    @Override
    public void injectSubApplication(SubApplication subApplication) {
        i.a.a<Object> provider = this.postDownloadWorkerFactoryProvider;
        if (provider == null) {
            provider = new SwitchingProvider<>(0);
            this.postDownloadWorkerFactoryProvider = provider;
        }
        Map workerFactories = ImmutableMap.of("com.dorravan.nyasanews.utils.PostDownloadWorker", provider);
        subApplication.workerFactory = new d.q.a.a(workerFactories);
    }

    public final NyasaNewsDatabase getNyasaNewsDatabase() {
        Object local = nyasaNewsDatabase;
        if (local instanceof g.b.b) {
            synchronized (local) {
                local = nyasaNewsDatabase;
                if (local instanceof g.b.b) {
                    Context context = appModule.a;
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    d.y.o.a builder = d.w.m_2.j(context, NyasaNewsDatabase.class, "malawi_posts.db");
                    // recreate the database instead of requiring a migration
                    builder.i = false;
                    builder.j = true;
                    local = (NyasaNewsDatabase) builder.b();
                    g.b.a.a(nyasaNewsDatabase, local);
                    nyasaNewsDatabase = local;
                }
            }
        }
        return (NyasaNewsDatabase) local;
    }

    public final PostRepository getPostRepository() {
        PostDao postDao = getNyasaNewsDatabase().postDao();
        Objects.requireNonNull(postDao, "Cannot return null from a non-@Nullable @Provides method");
        CategoryPostDao categoryPostDao = getNyasaNewsDatabase().categoryPostDao();
        Objects.requireNonNull(categoryPostDao, "Cannot return null from a non-@Nullable @Provides method");
        UserPublisherDao userPublisherDao = getNyasaNewsDatabase().userPublisherDao();
        Objects.requireNonNull(userPublisherDao, "Cannot return null from a non-@Nullable @Provides method");
        PostApi postApi = getPostService();
        NyasaNewsDatabase database = getNyasaNewsDatabase();
        return new PostRepository(postDao, categoryPostDao, userPublisherDao, postApi, database);
    }

    public final PostApi getPostService() {
        return (PostApi) getRetrofit().b(PostApi.class);
    }

    public final b0 getRetrofit() {
        Object local = retrofit;
        if (local instanceof g.b.b) {
            synchronized (local) {
                local = retrofit;
                if (local instanceof g.b.b) {
                    Object gsonLocal = gson;
                    if (gsonLocal instanceof g.b.b) {
                        synchronized (gsonLocal) {
                            gsonLocal = gson;
                            if (gsonLocal instanceof g.b.b) {
                                gsonLocal = e.d.b.b.a.L0();
                                g.b.a.a(gson, gsonLocal);
                                gson = gsonLocal;
                            }
                        }
                    }
                    Object okHttpClientLocal = okHttpClient;
                    if (okHttpClientLocal instanceof g.b.b) {
                        synchronized (okHttpClientLocal) {
                            okHttpClientLocal = okHttpClient;
                            if (okHttpClientLocal instanceof g.b.b) {
                                okHttpClientLocal = e.d.b.b.a.M0();
                                g.b.a.a(okHttpClient, okHttpClientLocal);
                                okHttpClient = okHttpClientLocal;
                            }
                        }
                    }
                    local = e.d.b.b.a.N0((e.d.d.k_2) gsonLocal, (d0) okHttpClientLocal);
                    g.b.a.a(retrofit, local);
                    retrofit = local;
                }
            }
        }
        return (b0) local;
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder(null);
    }

    @Override
    public g.a.a.c.a.b getActivityRetainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(null);
    }

    public final class SwitchingProvider<T> implements i.a.a<T> {

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            return (T) new PostDownloadWorkerAssistedFactory(AppComponent.this);
        }

        public SwitchingProvider(int id) {
        }
    }

    public static final class AppComponentBuilder {

        public g.a.a.c.d.a appModule;

        public AppComponentBuilder(PostDownloadWorkerAssistedFactory marker) {
            // No data to initialize, empty constructor.
        }

        public AppComponentBuilder setAppModule(g.a.a.c.d.a appModule) {
            this.appModule = appModule;
            return this;
        }

        public AppComponentBase build() {
            e.d.b.b.a.t(appModule, g.a.a.c.d.a.class);
            return new AppComponent(appModule, null);
        }
    }

    public final class ActivityRetainedComponentBuilder implements g.a.a.c.a.b {

        public ActivityRetainedComponentBuilder(PostDownloadWorkerAssistedFactory marker) {
        }
    }

    public final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {

        public volatile Object activityRetainedLifecycle = new g.b.b();

        public ActivityRetainedCImpl(PostDownloadWorkerAssistedFactory marker) {
        }

        @Override
        public g.a.a.c.a.a getActivityComponentBuilder() {
            return new ActivityComponentBuilder(null);
        }

        @Override
        public g.a.a.a getActivityRetainedLifecycle() {
            Object local = activityRetainedLifecycle;
            if (local instanceof g.b.b) {
                synchronized (local) {
                    local = activityRetainedLifecycle;
                    if (local instanceof g.b.b) {
                        local = new g.a.a.c.c.c.d_2();
                        g.b.a.a(activityRetainedLifecycle, local);
                        activityRetainedLifecycle = local;
                    }
                }
            }
            return (g.a.a.a) local;
        }

        public final class ViewModelCImpl extends ViewModelComponentBase {

            public volatile i.a.a<AddSourceViewModel> addSourceViewModelProvider;

            public volatile i.a.a<BookmarksViewModel> bookmarksViewModelProvider;

            public volatile i.a.a<CategoryViewModel> categoryViewModelProvider;

            public volatile i.a.a<HomeViewModel> homeViewModelProvider;

            public volatile i.a.a<LatestViewModel> latestViewModelProvider;

            public volatile i.a.a<MainActivityViewModel> mainActivityViewModelProvider;

            public volatile i.a.a<PopularPostsViewModel> popularPostsViewModelProvider;

            public volatile i.a.a<PostSingleViewModel> postSingleViewModelProvider;

            public volatile i.a.a<PostViewModel> postViewModelProvider;

            public volatile i.a.a<PublisherPostsViewModel> publisherPostsViewModelProvider;

            public volatile i.a.a<SearchViewModel> searchViewModelProvider;

            public ViewModelCImpl(g0 savedStateHandleParam) {
            }

            @Override
            public Map<String, i.a.a<l0>> getHiltViewModelMap() {
                ImmutableMap.Builder<String, i.a.a<l0>> builder = ImmutableMap.builderWithExpectedSize(11);
                i.a.a<AddSourceViewModel> addSourceProvider = addSourceViewModelProvider;
                if (addSourceProvider == null) {
                    addSourceProvider = new ViewModelSwitchingProvider<>(0);
                    addSourceViewModelProvider = addSourceProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.addsource.AddSourceViewModel", (i.a.a<l0>) (i.a.a) addSourceProvider);
                i.a.a<BookmarksViewModel> bookmarksProvider = bookmarksViewModelProvider;
                if (bookmarksProvider == null) {
                    bookmarksProvider = new ViewModelSwitchingProvider<>(1);
                    bookmarksViewModelProvider = bookmarksProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.bookmarks.BookmarksViewModel", (i.a.a<l0>) (i.a.a) bookmarksProvider);
                i.a.a<CategoryViewModel> categoryProvider = categoryViewModelProvider;
                if (categoryProvider == null) {
                    categoryProvider = new ViewModelSwitchingProvider<>(2);
                    categoryViewModelProvider = categoryProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.category.CategoryViewModel", (i.a.a<l0>) (i.a.a) categoryProvider);
                i.a.a<HomeViewModel> homeProvider = homeViewModelProvider;
                if (homeProvider == null) {
                    homeProvider = new ViewModelSwitchingProvider<>(3);
                    homeViewModelProvider = homeProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.home.HomeViewModel", (i.a.a<l0>) (i.a.a) homeProvider);
                i.a.a<LatestViewModel> latestProvider = latestViewModelProvider;
                if (latestProvider == null) {
                    latestProvider = new ViewModelSwitchingProvider<>(4);
                    latestViewModelProvider = latestProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.latest.LatestViewModel", (i.a.a<l0>) (i.a.a) latestProvider);
                i.a.a<MainActivityViewModel> mainActivityProvider = mainActivityViewModelProvider;
                if (mainActivityProvider == null) {
                    mainActivityProvider = new ViewModelSwitchingProvider<>(5);
                    mainActivityViewModelProvider = mainActivityProvider;
                }
                builder.put("com.dorravan.nyasanews.MainActivityViewModel", (i.a.a<l0>) (i.a.a) mainActivityProvider);
                i.a.a<PopularPostsViewModel> popularPostsProvider = popularPostsViewModelProvider;
                if (popularPostsProvider == null) {
                    popularPostsProvider = new ViewModelSwitchingProvider<>(6);
                    popularPostsViewModelProvider = popularPostsProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.popular.PopularPostsViewModel", (i.a.a<l0>) (i.a.a) popularPostsProvider);
                i.a.a<PostSingleViewModel> postSingleProvider = postSingleViewModelProvider;
                if (postSingleProvider == null) {
                    postSingleProvider = new ViewModelSwitchingProvider<>(7);
                    postSingleViewModelProvider = postSingleProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.postsingle.PostSingleViewModel", (i.a.a<l0>) (i.a.a) postSingleProvider);
                i.a.a<PostViewModel> postProvider = postViewModelProvider;
                if (postProvider == null) {
                    postProvider = new ViewModelSwitchingProvider<>(8);
                    postViewModelProvider = postProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.post.page.PostViewModel", (i.a.a<l0>) (i.a.a) postProvider);
                i.a.a<PublisherPostsViewModel> publisherPostsProvider = publisherPostsViewModelProvider;
                if (publisherPostsProvider == null) {
                    publisherPostsProvider = new ViewModelSwitchingProvider<>(9);
                    publisherPostsViewModelProvider = publisherPostsProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.publisher.PublisherPostsViewModel", (i.a.a<l0>) (i.a.a) publisherPostsProvider);
                i.a.a<SearchViewModel> searchProvider = searchViewModelProvider;
                if (searchProvider == null) {
                    searchProvider = new ViewModelSwitchingProvider<>(10);
                    searchViewModelProvider = searchProvider;
                }
                builder.put("com.dorravan.nyasanews.ui.search.SearchViewModel", (i.a.a<l0>) (i.a.a) searchProvider);
                return builder.build();
            }

            public final BookmarkRepository getBookmarkRepository() {
                BookmarkDao bookmarkDao = AppComponent.this.getNyasaNewsDatabase().bookmarkDao();
                Objects.requireNonNull(bookmarkDao, "Cannot return null from a non-@Nullable @Provides method");
                return new BookmarkRepository(bookmarkDao);
            }

            public final UserPublisherRepository getUserPublisherRepository() {
                UserPublisherDao userPublisherDao = AppComponent.this.getNyasaNewsDatabase().userPublisherDao();
                Objects.requireNonNull(userPublisherDao, "Cannot return null from a non-@Nullable @Provides method");
                return new UserPublisherRepository(userPublisherDao);
            }

            public final class ViewModelSwitchingProvider<T> implements i.a.a<T> {

                public final int id;

                public ViewModelSwitchingProvider(int id) {
                    this.id = id;
                }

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
                        case 5:  {
                            PublisherDao publisherDao = AppComponent.this.getNyasaNewsDatabase().publisherDao();
                            Objects.requireNonNull(publisherDao, "Cannot return null from a non-@Nullable @Provides method");
                            PublisherApi publisherApi = (PublisherApi) AppComponent.this.getRetrofit().b(PublisherApi.class);
                            UserPublisherDao userPublisherDao = AppComponent.this.getNyasaNewsDatabase().userPublisherDao();
                            Objects.requireNonNull(userPublisherDao, "Cannot return null from a non-@Nullable @Provides method");
                            PublisherRepository publisherRepository = new PublisherRepository(publisherDao, publisherApi, userPublisherDao);
                            AppComponent component = AppComponent.this;
                            Object local = component.categoryRepository;
                            if (local instanceof g.b.b) {
                                synchronized (local) {
                                    local = component.categoryRepository;
                                    if (local instanceof g.b.b) {
                                        CategoryDao categoryDao = component.getNyasaNewsDatabase().categoryDao();
                                        Objects.requireNonNull(categoryDao, "Cannot return null from a non-@Nullable @Provides method");
                                        CategoryApi categoryApi = (CategoryApi) component.getRetrofit().b(CategoryApi.class);
                                        local = new CategoryRepository(categoryDao, categoryApi);
                                        g.b.a.a(component.categoryRepository, local);
                                        component.categoryRepository = local;
                                    }
                                }
                            }
                            CategoryRepository categoryRepository = (CategoryRepository) local;
                            BookmarkRepository bookmarkRepository = ViewModelCImpl.this.getBookmarkRepository();
                            UserPublisherRepository userPublisherRepository = ViewModelCImpl.this.getUserPublisherRepository();
                            return (T) new MainActivityViewModel(publisherRepository, categoryRepository, bookmarkRepository, userPublisherRepository);
                        }
                        case 6:  {
                            AppComponent component = AppComponent.this;
                            Object local = component.popularPostsRepository;
                            if (local instanceof g.b.b) {
                                synchronized (local) {
                                    local = component.popularPostsRepository;
                                    if (local instanceof g.b.b) {
                                        PopularPostDao popularPostDao = component.getNyasaNewsDatabase().popularPostDao();
                                        Objects.requireNonNull(popularPostDao, "Cannot return null from a non-@Nullable @Provides method");
                                        PopularPostApi popularPostApi = (PopularPostApi) component.getRetrofit().b(PopularPostApi.class);
                                        TransactionDao transactionDao = component.getNyasaNewsDatabase().transactionDao();
                                        Objects.requireNonNull(transactionDao, "Cannot return null from a non-@Nullable @Provides method");
                                        local = new PopularPostRepository(popularPostDao, popularPostApi, transactionDao);
                                        g.b.a.a(component.popularPostsRepository, local);
                                        component.popularPostsRepository = local;
                                    }
                                }
                            }
                            PopularPostRepository popularPostRepository = (PopularPostRepository) local;
                            return (T) new PopularPostsViewModel(popularPostRepository);
                        }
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

        public final class ActivityComponentBuilder implements g.a.a.c.a.a {

            public Activity activity;

            public ActivityComponentBuilder(PostDownloadWorkerAssistedFactory marker) {
            }
        }

        public final class ActivityCImpl extends ActivityComponentBase {

            public ActivityCImpl(Activity activityParam) {
            }

            @Override
            public void injectMainActivity(MainActivity mainActivity) {
            }

            @Override
            public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
            }

            @Override
            public g.a.a.c.a.c getFragmentComponentBuilder() {
                return new FragmentComponentBuilder(null);
            }

            @Override
            public g.a.a.c.b.c getViewModelFactory() {
                Application application = (Application) appModule.a.getApplicationContext();
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                Set<String> of = ImmutableSet.of("com.dorravan.nyasanews.ui.addsource.AddSourceViewModel", "com.dorravan.nyasanews.ui.bookmarks.BookmarksViewModel", "com.dorravan.nyasanews.ui.category.CategoryViewModel", "com.dorravan.nyasanews.ui.home.HomeViewModel", "com.dorravan.nyasanews.ui.latest.LatestViewModel", "com.dorravan.nyasanews.MainActivityViewModel", "com.dorravan.nyasanews.ui.popular.PopularPostsViewModel", "com.dorravan.nyasanews.ui.postsingle.PostSingleViewModel", "com.dorravan.nyasanews.ui.post.page.PostViewModel", "com.dorravan.nyasanews.ui.publisher.PublisherPostsViewModel", "com.dorravan.nyasanews.ui.search.SearchViewModel");
                return new g.a.a.c.b.c(application, of, new ViewModelComponentBuilder(null));
            }

            public final class FragmentComponentBuilder implements g.a.a.c.a.c {

                public d.p.c.m_2 fragment;

                public FragmentComponentBuilder(PostDownloadWorkerAssistedFactory marker) {
                }
            }

            public final class FragmentCImpl extends FragmentComponentBase {

                public FragmentCImpl(d.p.c.m_2 fragmentParam) {
                }

                @Override
                public void injectSearchFragment(SearchFragment searchFragment) {
                }

                @Override
                public void injectCategoryFragment(CategoryFragment categoryFragment) {
                }

                @Override
                public void injectAddSourceFragment(AddSourceFragment addSourceFragment) {
                }

                @Override
                public void injectBookmarksFragment(BookmarksFragment bookmarksFragment) {
                }

                @Override
                public void injectPopularPostsFragment(PopularPostsFragment popularPostsFragment) {
                }

                @Override
                public void injectHomeFragment(HomeFragment homeFragment) {
                }

                @Override
                public void injectPublisherPostsFragment(PublisherPostsFragment publisherPostsFragment) {
                }

                @Override
                public void injectLatestFragment(LatestFragment latestFragment) {
                }

                @Override
                public void injectPostDetailFragment(PostDetailFragment postDetailFragment) {
                }

                @Override
                public void injectPostSingleFragment(PostSingleFragment postSingleFragment) {
                }

                @Override
                public g.a.a.c.b.c getViewModelFactory() {
                    return ActivityCImpl.this.getViewModelFactory();
                }
            }
        }

        public final class ViewModelComponentBuilder implements g.a.a.c.a.d_2 {

            public g0 savedStateHandle;

            public ViewModelComponentBuilder(PostDownloadWorkerAssistedFactory marker) {
            }
        }
    }
}
