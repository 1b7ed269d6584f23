package com.dorravan.nyasanews.ui.postsingle;

import androidx.activity.ComponentActivity;

import d.p.c.m_2;
import d.s.o0;
import d.s.p0;

import j.p.a.a;
import j.p.b.l_2;

public final class ViewModelStoreGetter extends l_2 implements a {
    public final int selector;

    public final Object owner;

    @Override
    public final Object d() {
        o0 store;

        switch(this.selector) {
            case 0:
                ComponentActivity activity = ((m_2)this.owner).C0();
                store = activity.k();
                return store;
            case 1:
                store = ((p0)((a)this.owner).d()).k();
                break;
            default:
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
