package app.ui.popular;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import ui.search.SearchMenuFragment;

import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;

import d.s.n0;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class PopularPostsFragmentBase extends SearchMenuFragment implements g.a.b.b {

public ContextWrapper contextWrapper;
public volatile g.a.a.c.c.f_2 component;
public final Object componentLock = new Object();
public boolean injected = false;

@Override
public void T(Activity activity) {
I = true;
ContextWrapper contextWrapper = this.contextWrapper;
e.d.b.b.a.C(contextWrapper == null || g.a.a.c.c.f_2.b(contextWrapper) == activity,
"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
initInjection();
}

@Override
public final Object d() {
if (component == null) {
synchronized (componentLock) {
if (component == null) {
component = new g.a.a.c.c.f_2(this);
}
}
}
return component.d();
}

@Override
public LayoutInflater f0(Bundle savedInstanceState) {
LayoutInflater localInflater = z();
return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
}

@Override
public void U(Context context) {
super.U(context);
initInjection();
}

// Wraps the host context once and injects the fragment on first attach.
public final void initInjection() {
if (contextWrapper == null) {
Context ctx = super.q();
contextWrapper = new ViewComponentManager.FragmentContextWrapper(ctx, this);
if (!injected) {
injected = true;
((PopularPostsInjector) d()).inject((PopularPostsFragment) this);
}
}
}

@Override
public Context q() {
return contextWrapper;
}

@Override
public n0.b r() {
return e.d.b.b.a.g0(this, super.r());
}
}
