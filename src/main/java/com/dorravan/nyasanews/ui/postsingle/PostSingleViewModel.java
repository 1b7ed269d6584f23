/*
 * Holds the repositories for a single-post page and a posts LiveData, which starts with no value
 * and is observed by PostSingleFragment.
 */
package com.dorravan.nyasanews.ui.postsingle;

import com.dorravan.nyasanews.data.models.Post;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.PostRepository;
import app.data.repository.PostVisitRepository;
import app.resource.Resource;

import java.util.List;

public final class PostSingleViewModel extends ViewModel {

    /**
     * Not final, so assigning a new object here would leave observers that are already registered
     * attached to the old one.
     */
    public MutableLiveData<Resource<List<Post>>> posts;
    public final PostRepository postRepository;
    public final PostVisitRepository postVisitRepository;


    public PostSingleViewModel(PostRepository postRepository, PostVisitRepository postVisitRepository) {
        super();
        this.postRepository = postRepository;
        this.postVisitRepository = postVisitRepository;
        this.posts = new MutableLiveData<>();
    }
}
