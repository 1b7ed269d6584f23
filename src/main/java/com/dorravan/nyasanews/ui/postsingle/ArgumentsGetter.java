/*
 * Supplies a fragment's argument Bundle on demand and throws an IllegalStateException naming the
 * fragment when it has none. The NavArgsLazy in PostSingleFragment calls it the first time navArgs
 * is read, so a missing bundle fails at that point rather than at construction.
 */
package com.dorravan.nyasanews.ui.postsingle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.helpers.CommonUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException(CommonUtils.newBuilderWithString("Fragment ").append(this.fragment).append(" has null arguments").toString());
        } else {
            return arguments;
        }
    }

    public ArgumentsGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
