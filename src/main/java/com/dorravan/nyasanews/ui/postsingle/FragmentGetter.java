/*
 * Returns the fragment it was given, so a ViewModelStoreGetter with selector 1 resolves to that
 * fragment's own ViewModelStore rather than the activity's.
 */
package com.dorravan.nyasanews.ui.postsingle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
