/*
 * Wraps a flow of paging load states so collectors see only emissions whose refresh state is
 * NotLoading. Collecting it collects the source flow and routes each value through
 * FilteredCollector, which forwards or drops it.
 */
package com.dorravan.nyasanews.ui.publisher

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the load states whose refresh has finished.
 */
class FilteredFlow(private val flow: Flow<CombinedLoadStates>) :
    Flow<CombinedLoadStates> {

    class FilteredCollector(private val collector: FlowCollector<CombinedLoadStates>) :
        FlowCollector<CombinedLoadStates> {

        override suspend fun emit(value: CombinedLoadStates) {
            // Emissions whose refresh is Loading or Error are dropped without notice.
            if (value.refresh is LoadState.NotLoading) {
                collector.emit(value)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        flow.collect(FilteredCollector(collector))
    }

}
