/*
 * Hilt base for the category fragment. Both onAttach overloads go through
 * initializeComponentContext, which builds a component-aware context wrapper once and injects the
 * fragment a single time through CategoryInjector. The component manager is created lazily on the
 * first generatedComponent call. getContext, layout inflation and the default ViewModel factory
 * all expose their Hilt-aware versions.
 */
package e.a.a.a.category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dorravan.nyasanews.ui.category.CategoryFragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class CategoryFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Skipped once the wrapper exists. The cast requires the concrete class to be
     * CategoryFragment, or a ClassCastException is thrown.
     */
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((CategoryInjector) generatedComponent()).inject((CategoryFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is allowed only for the activity the cached wrapper already belongs to;
        // a different one fails this state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read keeps the common path lock-free, and the lock
        // ensures only one manager is ever built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped with this fragment's component instead of the plain
        // inflater context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public CategoryFragmentBase() {
    }

    /**
     * Passes a layout id up to Fragment, which then inflates it by default in onCreateView.
     */
    public CategoryFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public Context getContext() {
        // Null until onAttach has run, because the wrapper is only created there.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
