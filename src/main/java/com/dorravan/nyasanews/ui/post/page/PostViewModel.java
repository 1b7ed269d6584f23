package com.dorravan.nyasanews.ui.post.page;

import d.s.l0;

import app.data.repository.PostRepository;
import app.data.repository.PostVisitRepository;

public final class PostViewModel extends l0 {

    public final PostVisitRepository postVisitRepository;
    public final PostRepository postRepository;

    public PostViewModel(PostVisitRepository postVisitRepository, PostRepository postRepository) {
        super();
        this.postVisitRepository = postVisitRepository;
        this.postRepository = postRepository;
    }
}
