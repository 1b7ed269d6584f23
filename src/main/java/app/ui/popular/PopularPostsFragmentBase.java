/*
 * Hilt base class for the popular-posts fragment. On attach it wraps the host context once, builds
 * the fragment component lazily and injects the concrete fragment a single time. getContext and
 * the layout inflater both hand out the Hilt-wrapped context, and view models come from Hilt's
 * fragment factory. getContext returns null until onAttach has run, so nothing may read it before
 * attachment.
 */
package app.ui.popular;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import ui.search.SearchMenuFragment;

import com.dorravan.nyasanews.ui.popular.PopularPostsFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PopularPostsFragmentBase extends SearchMenuFragment implements GeneratedComponentManager<Object> {

public ContextWrapper contextWrapper;
public volatile FragmentComponentManager component;
public final Object componentLock = new Object();
public boolean injected = false;

@Override
public void onAttach(Activity activity) {
super.onAttach(activity);
ContextWrapper contextWrapper = this.contextWrapper;
// Stops the fragment from being attached again to a different activity, which would leave its
// injected objects bound to the old one.
Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
initInjection();
}

@Override
public final Object generatedComponent() {
// Double-checked locking: the volatile field lets later calls skip the lock, and the second check
// inside the lock stops two threads from each creating a manager.
if (component == null) {
synchronized (componentLock) {
if (component == null) {
component = new FragmentComponentManager(this);
}
}
}
return component.generatedComponent();
}

@Override
public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
// Wrapping the inflater's context lets views inflated by this fragment resolve Hilt bindings.
return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
}

@Override
public void onAttach(Context context) {
super.onAttach(context);
initInjection();
}

// Wraps the host context once and injects the fragment on first attach.
public final void initInjection() {
if (contextWrapper == null) {
Context ctx = super.getContext();
contextWrapper = FragmentComponentManager.createContextWrapper(ctx, this);
if (!injected) {
injected = true;
((PopularPostsInjector) generatedComponent()).inject((PopularPostsFragment) this);
}
}
}

@Override
public Context getContext() {
return contextWrapper;
}

@Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
}
}
