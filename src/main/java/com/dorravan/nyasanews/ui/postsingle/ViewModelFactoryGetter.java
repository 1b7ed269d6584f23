package com.dorravan.nyasanews.ui.postsingle;

import d.p.c.m_2;

import app.util.helpers.CommonUtils;

import j.p.a.a;
import j.p.b.l_2;

public final class ViewModelFactoryGetter extends l_2 implements a {
    public final m_2 fragment;

    @Override
    public Object d() {
        return CommonUtils.getDefaultViewModelFactory(this.fragment, "requireActivity()");
    }

    public ViewModelFactoryGetter(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
