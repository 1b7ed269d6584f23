/*
 * Sets up Hilt injection by hand for the latest-posts fragment. It owns the fragment's component,
 * wraps the host context in a Hilt context, and injects once on first attach. Either onAttach
 * overload reaches injectIfNeeded, which builds the wrapper and then has the lazily built
 * component inject. getContext and the layout inflater expose the wrapped context, and the view
 * model factory goes through Hilt.
 */
package app.ui.latest;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LatestFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public LatestFragmentBase() {
        this.injected = false;
        this.componentLock = new Object();
    }

    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;
    @Nullable
    public ContextWrapper contextWrapper;


    /**
     * Acts only while contextWrapper is null, so repeated attaches do nothing; super.getContext is
     * used because this class's getContext returns the wrapper.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The injected flag limits injection to one run per instance; the cast below requires
            // this object to be a LatestFragment, or it throws ClassCastException.
            if (!this.injected) {
                this.injected = true;
                ((LatestFragmentInjector) this.generatedComponent()).injectLatestFragment((LatestFragment) this);
            }
        }

    }

    @Override
    public void onAttach(@NotNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity;
        // On a re-attach the existing wrapper must belong to the same activity; a first attach has
        // no wrapper yet and passes.
        if (wrapper != null) {
            sameActivity = FragmentComponentManager.findActivity(wrapper) == activity;
        } else {
            sameActivity = true;
        }

        String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        if (!sameActivity) {
            throw new IllegalStateException(message);
        } else {
            this.injectIfNeeded();
        }
    }

    @NotNull
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // inner check stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @NotNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated here reach this fragment's Hilt
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
    }


    /**
     * Null until the first attach has built the wrapper.
     */
    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @NotNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected;
}
