package com.dorravan.nyasanews.ui.postsingle;

import com.dorravan.nyasanews.data.models.Post;

import d.s.c0;
import d.s.l0;

import app.data.repository.PostRepository;
import app.data.repository.PostVisitRepository;
import app.navigation.Resource;

import java.util.List;

public final class PostSingleViewModel extends l0 {

    public c0<Resource<List<Post>>> posts;
    public final PostRepository postRepository;
    public final PostVisitRepository postVisitRepository;


    public PostSingleViewModel(PostRepository postRepository, PostVisitRepository postVisitRepository) {
        super();
        this.postRepository = postRepository;
        this.postVisitRepository = postVisitRepository;
        this.posts = new c0();
    }
}
