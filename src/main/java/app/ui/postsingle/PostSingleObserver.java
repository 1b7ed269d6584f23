package app.ui.postsingle;

import app.publisher.adapter.RelatedPostsAdapter;
import app.util.Resource;

import com.dorravan.nyasanews.ui.postsingle.PostSingleFragment;

import d.s.d0;

import java.util.List;

public final class PostSingleObserver<T> implements d0 {

public final PostSingleFragment fragment;

public PostSingleObserver(PostSingleFragment postSingleFragment) {
fragment = postSingleFragment;
}

@Override
public void a(Object t) {

Resource resource = (Resource) t;
if (resource instanceof Resource.Success) {
List posts = (List) resource.data;
if (posts != null) {
RelatedPostsAdapter relatedPostsAdapter = (RelatedPostsAdapter) fragment.relatedPostsAdapter.getValue();

relatedPostsAdapter.posts = posts;
relatedPostsAdapter.a_4.b();
}
}
}
}
