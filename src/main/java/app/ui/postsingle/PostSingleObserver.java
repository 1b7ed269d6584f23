/*
 * Observer for related posts: a successful result with a non-null list goes to the fragment's
 * related-posts adapter, which then redraws. Loading, error and null data change nothing.
 */
package app.ui.postsingle;

import app.publisher.adapter.RelatedPostsAdapter;
import app.resource.Resource;

import com.dorravan.nyasanews.ui.postsingle.PostSingleFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class PostSingleObserver<T> implements Observer<T> {

public final PostSingleFragment fragment;

public PostSingleObserver(PostSingleFragment postSingleFragment) {
fragment = postSingleFragment;
}

@Override
public void onChanged(T t) {

Resource resource = (Resource) t;
if (resource instanceof Resource.Success) {
List posts = (List) resource.data;
if (posts != null) {
RelatedPostsAdapter relatedPostsAdapter = (RelatedPostsAdapter) fragment.relatedPostsAdapter.getValue();

relatedPostsAdapter.posts = posts;
// The whole list is replaced, so every row is redrawn rather than single items.
relatedPostsAdapter.notifyDataSetChanged();
}
}
}
}
