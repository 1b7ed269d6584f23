/*
 * Sets refreshing to true when a refresh is requested, otherwise to whether the repository reports
 * the popular cache as stale.
 */
package app.ui.popular

import com.dorravan.nyasanews.ui.popular.PopularPostsViewModel

suspend fun PopularPostsViewModel.setRefresh(refresh: Boolean){
    with(popularPostRepository) {
        val initialized = isPopularCacheStale()
        if (!refresh) refreshing.value = initialized else refreshing.value = refresh
    }
}
