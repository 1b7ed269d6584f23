/*
 * Fills the related posts adapter from a Resource stream, redrawing it only on a success that
 * carries a non-null list.
 */
package app.ui.postdetail;

import androidx.lifecycle.Observer;

import app.resource.Resource;
import app.publisher.adapter.RelatedPostsAdapter;

import java.util.List;

public final class PostListObserver<T> implements Observer<T> {
    @Override
    public void onChanged(T it) {
        // Any other state leaves the adapter's current posts as they are.
        if (it instanceof Resource.ResourceSuccess) {
            List posts = (List) ((Resource) it).data;
            if (posts != null) {
                RelatedPostsAdapter adapter = fragment.getRelatedPostsAdapter();
                adapter.posts = posts;
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final PostDetailFragment fragment;

    public PostListObserver(PostDetailFragment fragment) {
        this.fragment = fragment;
    }
}
