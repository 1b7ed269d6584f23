/*
 * Suspend block for launch that only hands its stored refresh flag to the view model's setRefresh.
 */
package app.ui.popular

import com.dorravan.nyasanews.ui.popular.PopularPostsViewModel
import kotlinx.coroutines.CoroutineScope

class LoadPopularPostsCoroutine(private val model: PopularPostsViewModel, private val refresh: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.setRefresh(refresh)
}
