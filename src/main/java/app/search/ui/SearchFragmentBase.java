package app.search.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dorravan.nyasanews.ui.search.SearchFragment;

import d.p.c.m_2;
import d.s.n0;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class SearchFragmentBase extends m_2 implements g.a.b.b {
    public ContextWrapper contextWrapper;
    public volatile g.a.a.c.c.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SearchFragmentBase() {
    }

    public SearchFragmentBase(int layoutId) {
        super(layoutId);
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.q(), this);
            if (!this.injected) {
                this.injected = true;
                ((SearchFragmentInjector) d()).inject((SearchFragment) this);
            }
        }
    }

    @Override
    public final Object d() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g.a.a.c.c.f_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public void U(Context context) {
        super.U(context);
        injectIfNeeded();
    }

    @Override
    public Context q() {
        return this.contextWrapper;
    }

    @Override
    public void T(Activity activity) {
        this.I = true;
        ContextWrapper existing = this.contextWrapper;
        boolean sameContext = false;
        if (existing == null || g.a.a.c.c.f_2.b(existing) == activity) {
            sameContext = true;
        }
        e.d.b.b.a.C(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater f0(Bundle bundle) {
        LayoutInflater inflater = z();
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public n0.b r() {
        return e.d.b.b.a.g0(this, super.r());
    }
}
