/*
 * Picks the ViewModelStore that a lazy view model lives in, chosen by the selector at
 * construction. Selector 0 treats owner as a Fragment and returns its activity's store, so the
 * model is shared by the fragments of that activity. Selector 1 treats owner as a Function0 that
 * yields a ViewModelStoreOwner and returns that owner's store.
 */
package com.dorravan.nyasanews.ui.postsingle;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final int selector;

    public final Object owner;

    @Override
    public final Object invoke() {
        ViewModelStore store;

        switch(this.selector) {
            case 0:
                ComponentActivity activity = ((Fragment)this.owner).requireActivity();
                store = activity.getViewModelStore();
                return store;
            case 1:
                store = ((ViewModelStoreOwner)((Function0)this.owner).invoke()).getViewModelStore();
                break;
            default:
                // Any other selector throws a NullPointerException, since throwing null does so.
                throw null;
        }

        return store;
    }

    public ViewModelStoreGetter(int selector, Object owner) {
        super(0);
        this.selector = selector;
        this.owner = owner;
    }
}
