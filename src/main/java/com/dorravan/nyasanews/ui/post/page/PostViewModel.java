/*
 * Thin view model for the post page that hands requests to two repositories. Each call passes the
 * post id, and for related posts the publisher values too, to a top-level helper and returns the
 * LiveData that helper builds.
 */
package com.dorravan.nyasanews.ui.post.page;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.PostRepository;
import app.data.repository.PostVisitRepository;
import app.resource.Resource;

import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.data.models.PostVisit;

import java.util.List;

public final class PostViewModel extends ViewModel {

    public final PostVisitRepository postVisitRepository;
    public final PostRepository postRepository;

    public PostViewModel(PostVisitRepository postVisitRepository, PostRepository postRepository) {
        super();
        this.postVisitRepository = postVisitRepository;
        this.postRepository = postRepository;
    }

    /**
     * Nothing is kept here, so the caller must observe the returned LiveData itself.
     */
    public final LiveData<Resource<PostVisit>> updateVisits(long postId) {
        return PostViewModelLiveDataKt.visitsLiveData(postVisitRepository, postId);
    }

    public final LiveData<Resource<List<Post>>> getRelatedPosts(long postId, int publisherId, String publisherIds) {
        return PostViewModelLiveDataKt.relatedPostsLiveData(postRepository, postId, publisherId, publisherIds);
    }
}
