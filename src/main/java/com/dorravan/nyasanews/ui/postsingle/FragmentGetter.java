package com.dorravan.nyasanews.ui.postsingle;

import d.p.c.m_2;

import j.p.a.a;
import j.p.b.l_2;

public final class FragmentGetter extends l_2 implements a {
    public final m_2 fragment;

    @Override
    public Object d() {
        return this.fragment;
    }

    public FragmentGetter(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
