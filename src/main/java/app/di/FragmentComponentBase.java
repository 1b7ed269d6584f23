/*
 * Abstract Hilt fragment-level component base that gathers FragmentComponent, the default
 * view-model-factory entry point and the generated-component marker with ten per-screen injector
 * interfaces. It declares no members of its own, so all of its contract comes from those
 * interfaces. Each fragment screen that needs injection contributes one injector interface to this
 * list.
 */
package app.di;

import app.publisher.ui.PublisherPostsFragmentInjector;
import app.search.ui.SearchFragmentInjector;
import app.ui.addsource.AddSourceInjector;
import app.ui.bookmarks.BookmarksFragmentInjector;
import app.ui.latest.LatestFragmentInjector;
import app.ui.popular.PopularPostsInjector;
import app.ui.postdetail.PostDetailFragmentInjector;
import app.ui.postlist.HomeInjector;
import app.ui.postsingle.PostSingleFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import e.a.a.a.category.CategoryInjector;

public abstract class FragmentComponentBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
        SearchFragmentInjector, CategoryInjector, AddSourceInjector, BookmarksFragmentInjector, PopularPostsInjector, HomeInjector,
        PublisherPostsFragmentInjector, LatestFragmentInjector, PostDetailFragmentInjector, PostSingleFragmentInjector {
}
