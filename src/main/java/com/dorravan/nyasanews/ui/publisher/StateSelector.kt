/*
 * Maps combined paging load states to just their refresh state.
 */
package com.dorravan.nyasanews.ui.publisher

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

object StateSelector : (CombinedLoadStates) -> LoadState {
    override fun invoke(state: CombinedLoadStates) = state.refresh
}
