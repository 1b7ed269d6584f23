/*
 * Zero-argument function that returns the given activity's default view model factory.
 * SplashScreenActivity passes it to its lazily created view model.
 */
package com.dorravan.nyasanews;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(ComponentActivity receiver) {
        super(0);
        activity = receiver;
    }
}
