package com.dorravan.nyasanews.ui.postsingle;

import android.os.Bundle;

import d.p.c.m_2;

import app.util.helpers.CommonUtils;

import j.p.a.a;
import j.p.b.l_2;

public final class ArgumentsGetter extends l_2 implements a {
    public final m_2 fragment;

    @Override
    public Object d() {
        Bundle arguments = this.fragment.k;
        if (arguments == null) {
            throw new IllegalStateException(CommonUtils.newBuilderWithString("Fragment ").append(this.fragment).append(" has null arguments").toString());
        } else {
            return arguments;
        }
    }

    public ArgumentsGetter(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
