package app.ui.postsingle

import androidx.lifecycle.LiveDataScope
import com.dorravan.nyasanews.data.models.Post
import com.dorravan.nyasanews.ui.postsingle.PostSingleViewModel

suspend fun LiveDataScope<Post?>.loadPost(postSingleViewModel: PostSingleViewModel, postId: Long){
    emit(postSingleViewModel.postRepository.postDao.getPost(postId))
}
