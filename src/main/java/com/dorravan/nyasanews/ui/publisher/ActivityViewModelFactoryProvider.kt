/*
 * Supplies a ViewModel factory for a fragment by passing the fragment and a fixed string to
 * CommonUtils.getDefaultViewModelFactory.
 */
package com.dorravan.nyasanews.ui.publisher

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.helpers.CommonUtils

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = CommonUtils.getDefaultViewModelFactory(fragment, "requireActivity()")
}
