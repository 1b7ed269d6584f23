package com.dorravan.nyasanews.ui.publisher

import androidx.fragment.app.Fragment
import app.util.helpers.CommonUtils

class RequireActivityProvider(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = CommonUtils.getDefaultViewModelFactory(fragment, "requireActivity()")
}
