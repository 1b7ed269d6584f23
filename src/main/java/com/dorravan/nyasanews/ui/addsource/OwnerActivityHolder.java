package com.dorravan.nyasanews.ui.addsource;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerActivityHolder extends Lambda implements Function0 {

	public final Fragment fragment;

	@Override
	public Fragment invoke() {
		return fragment;
	}

	public OwnerActivityHolder(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
