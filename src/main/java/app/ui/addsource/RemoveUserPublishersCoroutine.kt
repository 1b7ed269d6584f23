/*
 * Deletes the user-publisher records for one publisher id through the view model's repository DAO,
 * either awaited via invoke or started with launchIn.
 */
package app.ui.addsource

import com.dorravan.nyasanews.ui.addsource.AddSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RemoveUserPublishersCoroutine(private val viewModel: AddSourceViewModel, private val publisherId: Int) {
    suspend operator fun invoke(){
        viewModel.userPublisherRepository.userPublisherDao.deleteByPublisherId(publisherId)
    }

    fun launchIn(scope: CoroutineScope) = scope.launch { invoke() }
}
