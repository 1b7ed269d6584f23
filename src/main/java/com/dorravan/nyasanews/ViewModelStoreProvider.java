/*
 * Zero-argument function returning the given activity's ViewModelStore. SplashScreenActivity uses
 * it as the store source for its lazy view model, so the model lives as long as that activity's
 * store.
 */
package com.dorravan.nyasanews;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        // Fails with a null-check error naming viewModelStore if the activity returns none.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(ComponentActivity receiver) {
        super(0);
        activity = receiver;
    }
}
