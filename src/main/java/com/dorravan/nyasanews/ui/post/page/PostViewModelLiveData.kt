/*
 * Each builder runs one suspend repository call when its LiveData first becomes active and emits
 * the result: a visit update for a post, with the other two PostVisit fields null, or posts
 * related to a post and publisher.
 */
package com.dorravan.nyasanews.ui.post.page

import androidx.lifecycle.liveData
import app.data.repository.PostRepository
import app.data.repository.PostVisitRepository
import com.dorravan.nyasanews.data.models.PostVisit

fun visitsLiveData(repository: PostVisitRepository, postId: Long) =
    liveData { emit(repository.updatePostVisits(PostVisit(postId, null, null))) }

fun relatedPostsLiveData(repository: PostRepository, postId: Long, publisherId: Int, publisherIds: String) =
    liveData { emit(repository.getRelatedPosts(postId, publisherId, publisherIds)) }
