package app.ui.addsource

import com.dorravan.nyasanews.data.models.UserPublisher
import com.dorravan.nyasanews.ui.addsource.AddSourceViewModel
import kotlinx.coroutines.CoroutineScope

class SaveUserPublisherCoroutine(private val viewModel: AddSourceViewModel, private val publisherId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope){
        viewModel.userPublisherRepository.userPublisherDao.insert(UserPublisher(publisher_id = publisherId))
    }
}
