package app.ui.addsource

import com.dorravan.nyasanews.ui.addsource.AddSourceViewModel
import kotlinx.coroutines.CoroutineScope

class RemoveUserPublishersCoroutine(private val viewModel: AddSourceViewModel, private val publisherId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope){
        viewModel.userPublisherRepository.userPublisherDao.deleteByPublisherId(publisherId)
    }
}
