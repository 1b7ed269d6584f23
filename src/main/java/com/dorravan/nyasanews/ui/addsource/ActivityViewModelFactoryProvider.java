/*
 * Zero-argument function that returns the view model factory
 * CommonUtils.getDefaultViewModelFactory yields for the stored fragment. AddSourceFragment passes
 * it when creating its shared MainActivityViewModel.
 */
package com.dorravan.nyasanews.ui.addsource;

import androidx.fragment.app.Fragment;

import app.util.helpers.CommonUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	@Override
	public Object invoke() {
		return CommonUtils.getDefaultViewModelFactory(this.fragment, "requireActivity()");
	}

	public ActivityViewModelFactoryProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
