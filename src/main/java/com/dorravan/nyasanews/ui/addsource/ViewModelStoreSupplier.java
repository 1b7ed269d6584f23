/*
 * Zero-argument function that returns a ViewModelStore chosen by kind. Kind 0 treats source as a
 * Fragment and returns its activity's store. Kind 1 treats source as a function producing a
 * ViewModelStoreOwner and returns that owner's store.
 */
package com.dorravan.nyasanews.ui.addsource;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
	// 0: the fragment's activity store, 1: the store of the owner produced by the wrapped function
	public final int kind;

	/**
	 * Its type must match kind; a mismatch fails with a ClassCastException when invoke runs.
	 */
	public final Object source;

	@Override
	public final Object invoke() {
		Object result;
		ViewModelStore store;
		ComponentActivity activity;
		switch (kind) {
			case 0:
				// requireActivity throws if the fragment isn't attached, so this must be invoked
				// only after attachment.
				activity = ((Fragment) this.source).requireActivity();
				Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
				store = activity.getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
				result = store;
				break;
			case 1:
				store = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
				result = store;
				break;
			default:
				// Any kind other than 0 or 1 throws a NullPointerException.
				throw null;
		}

		return result;
	}

	public ViewModelStoreSupplier(int kind, Object source) {
		super(0);
		this.kind = kind;
		this.source = source;
	}
}
