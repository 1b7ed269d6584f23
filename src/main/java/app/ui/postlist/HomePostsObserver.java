/*
 * Listens to a posts resource for the home screen. On success while a category page is showing, it
 * unwraps each CategoryPost into its Post and stores the list on the home view model. While page 0
 * is current, and for error or loading states, the view model is left unchanged.
 */
package app.ui.postlist;

import com.dorravan.nyasanews.data.models.CategoryPost;
import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.ui.home.HomeFragment;

import androidx.lifecycle.Observer;

import app.resource.Resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HomePostsObserver<T> implements Observer<T> {
    public final HomeFragment fragment;

    public HomePostsObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(T o) {
        Resource resource = (Resource) o;
        if (resource instanceof Resource.Success) {
            // Page 0 is the latest-posts page, so category results that arrive while it is showing
            // are not stored.
            if (this.fragment.currentPage != 0) {
                List list = (List) ((Resource.Success) resource).data;
                ArrayList<Post> posts = null;
                if (list != null) {
                    // Null data stores null rather than an empty list. An empty list maps to an
                    // empty list.
                    posts = new ArrayList<>(list.size());
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        posts.add(((CategoryPost) it.next()).getPost());
                    }
                }
                this.fragment.getViewModel().posts = posts;
            }
        } else if (!(resource instanceof Resource.Error)) {
            boolean loading = resource instanceof Resource.Loading;
        }
    }
}
