/*
 * Returns a LiveData that emits, once, the post stored under postId as read through the
 * repository's DAO, which may be null.
 */
package app.ui.postsingle

import androidx.lifecycle.liveData
import com.dorravan.nyasanews.data.models.Post
import com.dorravan.nyasanews.ui.postsingle.PostSingleViewModel

fun loadPost(postSingleViewModel: PostSingleViewModel, postId: Long) = liveData<Post?> {
    emit(postSingleViewModel.postRepository.postDao.getPostById(postId))
}
