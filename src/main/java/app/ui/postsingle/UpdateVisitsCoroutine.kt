package app.ui.postsingle

import androidx.lifecycle.LiveDataScope
import com.dorravan.nyasanews.data.models.PostVisit
import com.dorravan.nyasanews.ui.postsingle.PostSingleViewModel

suspend fun LiveDataScope<Long>.updateVisits(postSingleViewModel: PostSingleViewModel, postId: Long) {
    val postVisit = PostVisit(postId,null, null)
    emit(postSingleViewModel.postVisitRepository.updatePostVisits(postVisit))
}
