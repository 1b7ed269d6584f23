/*
 * Drives the category screen from a posts resource. Loading shows the progress bar and Error hides
 * it. Success unwraps each CategoryPost into its Post, hands the list to the adapter for a
 * rebuild, stores it on the fragment and hides the bar. Any other state changes nothing.
 */
package e.a.a.a.category;

import android.view.View;

import com.dorravan.nyasanews.data.models.CategoryPost;
import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.ui.category.CategoryFragment;

import androidx.lifecycle.Observer;

import app.ui.postlist.PostListAdapter;
import app.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PostsStateObserver<T> implements Observer<T> {
    public final CategoryFragment fragment;

    public PostsStateObserver(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public void onChanged(T o) {
        Resource resource = (Resource) o;
        ArrayList<Post> posts = null;
        if (resource instanceof Resource.Success) {
            List list = (List) ((Resource.Success) resource).data;
            // With null data the adapter keeps its old posts, but fragment.posts is still set to
            // null.
            if (list != null) {
                ArrayList<Post> mappedPosts = new ArrayList<>(list.size());
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    mappedPosts.add(((CategoryPost) it.next()).getPost());
                }
                posts = mappedPosts;
            }
            if (posts != null) {
                PostListAdapter adapter = CategoryFragment.getAdapter(this.fragment);
                // Throws if the adapter has not been created yet.
                Objects.requireNonNull(adapter);
                Intrinsics.checkNotNullParameter(posts, "responsePosts");
                adapter.posts = posts;
                adapter.rebuildItems();
            }
            this.fragment.posts = posts;
            CategoryFragment.getProgressBar(this.fragment).setVisibility(View.GONE);
        } else if (resource instanceof Resource.Error) {
            CategoryFragment.getProgressBar(this.fragment).setVisibility(View.GONE);
        } else if (resource instanceof Resource.Loading) {
            CategoryFragment.getProgressBar(this.fragment).setVisibility(View.VISIBLE);
        }
    }
}
