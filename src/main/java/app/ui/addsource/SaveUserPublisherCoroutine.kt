package app.ui.addsource

import com.dorravan.nyasanews.data.models.UserPublisher
import com.dorravan.nyasanews.ui.addsource.AddSourceViewModel

class SaveUserPublisherCoroutine(private val viewModel: AddSourceViewModel, private val publisherId: Int) {
    suspend operator fun invoke(){
        viewModel.repository.userPublisherDao.insert(UserPublisher(publisherId = publisherId))
    }
}
