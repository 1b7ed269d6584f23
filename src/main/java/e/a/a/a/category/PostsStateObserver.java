package e.a.a.a.category;

import com.dorravan.nyasanews.data.models.CategoryPost;
import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.ui.category.CategoryFragment;

import d.s.d0;

import app.ui.postlist.PostListAdapter;
import e.a.a.util.Resource;

import j.p.b.k_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PostsStateObserver<T> implements d0 {
    public final CategoryFragment this$0;

    public PostsStateObserver(CategoryFragment categoryFragment) {
        this.this$0 = categoryFragment;
    }

    @Override
    public void a(Object o) {
        Resource resource = (Resource) o;
        ArrayList<Post> posts = null;
        if (resource instanceof Resource.Success) {
            List list = (List) ((Resource.Success) resource).data;
            if (list != null) {
                ArrayList<Post> mappedPosts = new ArrayList<>(e.d.b.b.a.G(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    mappedPosts.add(((CategoryPost) it.next()).getPost());
                }
                posts = mappedPosts;
            }
            if (posts != null) {
                PostListAdapter adapter = CategoryFragment.getAdapter(this.this$0);
                Objects.requireNonNull(adapter);
                k_2.e(posts, "responsePosts");
                adapter.posts = posts;
                adapter.w();
            }
            this.this$0.posts = posts;
            CategoryFragment.getProgressBar(this.this$0).setVisibility(8);
        } else if (resource instanceof Resource.Error) {
            CategoryFragment.getProgressBar(this.this$0).setVisibility(8);
        } else if (resource instanceof Resource.Loading) {
            CategoryFragment.getProgressBar(this.this$0).setVisibility(0);
        }
    }
}
