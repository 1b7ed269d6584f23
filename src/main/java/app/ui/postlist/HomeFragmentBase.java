package app.ui.postlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dorravan.nyasanews.ui.home.HomeFragment;

import d.s.n0;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.search.SearchMenuFragment;

public abstract class HomeFragmentBase extends SearchMenuFragment implements g.a.b.b {
    public ContextWrapper contextWrapper;
    public volatile g.a.a.c.c.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            Context context = super.q();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((HomeInjector) d()).inject((HomeFragment) this);
            }
        }
    }

    @Override
    public void T(Activity activity) {
        I = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        e.d.b.b.a.C(contextWrapper == null || g.a.a.c.c.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    @Override // g.a.b.b
    public final Object d() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new g.a.a.c.c.f_2(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public LayoutInflater f0(Bundle bundle) {
        LayoutInflater inflater = z();
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void U(Context context) {
        super.U(context);
        initializeComponentContext();
    }

    @Override
    public Context q() {
        return this.contextWrapper;
    }

    @Override
    public n0.b r() {
        return e.d.b.b.a.g0(this, super.r());
    }
}
