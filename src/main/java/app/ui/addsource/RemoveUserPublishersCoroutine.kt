package app.ui.addsource

import com.dorravan.nyasanews.ui.addsource.AddSourceViewModel

class RemoveUserPublishersCoroutine(private val viewModel: AddSourceViewModel, private val publisherId: Int) {
    suspend operator fun invoke(){
        viewModel.repository.userPublisherDao.deleteByPublisherId(publisherId)
    }
}
