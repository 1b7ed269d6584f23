package app.ui.addsource;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dorravan.nyasanews.ui.addsource.AddSourceFragment;

import d.p.c.m_2;
import d.s.n0;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base fragment that injects {@link AddSourceFragment}.
 */
public abstract class AddSourceFragmentBase extends m_2 implements g.a.b.b {

    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile g.a.a.c.c.f_2 componentManager;
    public boolean injected = false;

    @Override
    public Context q() {
        return componentContext;
    }

    @Override
    public n0.b r() {
        return e.d.b.b.a.g0(this, super.r());
    }



    /**
     * Constructor that takes a layout resource.
     * @param resId layout to be inflated
     */
    public AddSourceFragmentBase(int resId) {
        super(resId);
    }

    /**
     * Default constructor
     */
    public AddSourceFragmentBase() {}

    /**
     * Injects new dagger context wrapper when the fragment attaches.
     * @param context context that is being attached to
     */
    @Override
    public void U(Context context) {
        super.U(context);
        injectIfNecessary();
    }

    public final void injectIfNecessary() {
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.q(), this);
            if (!injected) {
                injected = true;
                ((AddSourceInjector) d()).inject((AddSourceFragment) this);
            }
        }
    }

    /**
     * Additional check in case the fragment is attached to different activity.
     * @param activity activity that the fragment is attached to.
     */
    @Override
    public void T(Activity activity) {
        I = true;
        ContextWrapper componentContext = this.componentContext;
        e.d.b.b.a.C(componentContext == null || g.a.a.c.c.f_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public final Object d() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new g.a.a.c.c.f_2(this);
                }
            }
        }
        return componentManager.d();
    }

    /**
     * Wraps the inflater in a {@link ViewComponentManager.FragmentContextWrapper} so that views
     * get the fragment's dagger component as their context.
     *
     * @param savedInstanceState existing saved state
     * @return inflater bound to the wrapped context
     */
    @Override
    public LayoutInflater f0(Bundle savedInstanceState) {
        LayoutInflater lf = z();
        return lf.from(new ViewComponentManager.FragmentContextWrapper(lf, this));
    }
}
