/*
 * Inserts a new UserPublisher built from only the given publisher id through the view model's
 * repository DAO; invoke suspends until the insert ends, while launchIn returns the launched Job.
 */
package app.ui.addsource

import com.dorravan.nyasanews.data.models.UserPublisher
import com.dorravan.nyasanews.ui.addsource.AddSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveUserPublisherCoroutine(private val viewModel: AddSourceViewModel, private val publisherId: Int) {
    suspend operator fun invoke(){
        viewModel.userPublisherRepository.userPublisherDao.insertUserPublisher(UserPublisher(publisher_id = publisherId))
    }

    fun launchIn(scope: CoroutineScope) = scope.launch { invoke() }
}
