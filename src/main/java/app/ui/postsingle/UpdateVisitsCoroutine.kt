/*
 * Returns a LiveData that builds a visit record for postId, with both other fields null, and emits
 * the repository's update result.
 */
package app.ui.postsingle

import androidx.lifecycle.liveData
import com.dorravan.nyasanews.data.models.PostVisit
import com.dorravan.nyasanews.ui.postsingle.PostSingleViewModel

fun updateVisits(postSingleViewModel: PostSingleViewModel, postId: Long) = liveData {
    val postVisit = PostVisit(postId,null, null)
    emit(postSingleViewModel.postVisitRepository.updatePostVisits(postVisit))
}
