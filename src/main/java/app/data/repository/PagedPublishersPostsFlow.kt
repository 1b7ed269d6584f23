/*
 * Same wrapping as LatestPostsFlow: posts become PostItems and the collected source is forwarded
 * downstream with ad separators. The only difference is that the early ad slot falls at the second
 * separator instead of the third.
 */
package app.data.repository

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import app.data.model.ListItem
import app.data.model.ListItem.AdItem
import app.data.model.ListItem.PostItem
import com.dorravan.nyasanews.data.models.Post
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagedPublishersPostsFlow(private val flow: Flow<PagingData<Post>>): Flow<PagingData<ListItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<ListItem>>) {
        flow.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<PagingData<ListItem>>): FlowCollector<PagingData<Post>> {
        override suspend fun emit(value: PagingData<Post>) {

            // The counter restarts for each PagingData. Edge separator calls, where a neighbour is
            // null, still increment it and never produce an ad. Candidate indices are 2, 15, 30
            // and so on.
            var pagingAd = 0
            val new = value.map { post ->
                PostItem(post)
            }.insertSeparators<PostItem, ListItem> { before, after ->

                val index = ++pagingAd

                // ad slot at the second separator and at every 15th one
                if (before!= null && after!= null && (index%15 == 0 || index == 2)){
                    AdItem(null, before.post.id)
                }else {
                    null
                }
            }
            collector.emit(new)

        }

    }

}
