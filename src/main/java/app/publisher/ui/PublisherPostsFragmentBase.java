/*
 * Sets up dependency injection for the publisher posts fragment in the Hilt style. Both onAttach
 * overloads call injectIfNeeded. The first of these calls wraps the host context and injects the
 * fragment once through a lazily created component manager. The Activity overload also checks that
 * a second attach uses the same activity. The layout inflater and the default ViewModel factory
 * are routed through Hilt, so inflated views and view models can receive injected dependencies.
 * getContext returns the wrapper, so it is null until the fragment is attached.
 */
package app.publisher.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PublisherPostsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * This stays null until the first attach. Once set, it marks setup as done and is what
     * getContext returns.
     */
    public ContextWrapper contextWrapper;
    /**
     * The field is volatile and paired with componentLock, so lazy creation across threads builds
     * at most one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the inject call on its own, separate from the wrapper check.
     */
    public boolean injected = false;

    public PublisherPostsFragmentBase() {
    }

    public PublisherPostsFragmentBase(int layoutId) {
        super(layoutId);
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // super.getContext is used because this class's getContext returns the wrapper, which
            // is still null at this point.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                // The flag is set before inject runs, so the body cannot run twice for this
                // fragment.
                this.injected = true;
                ((PublisherPostsFragmentInjector) generatedComponent()).inject((PublisherPostsFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked test avoids locking once the manager exists, and
        // the locked test stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existing = this.contextWrapper;
        boolean sameContext = false;
        // Passes on the first attach, when there is no wrapper yet, or when the wrapper's activity
        // is the one being attached. Otherwise checkState throws.
        if (existing == null || FragmentComponentManager.findActivity(existing) == activity) {
            sameContext = true;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so views inflated for this fragment can reach its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels created for this fragment can be built by
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
