package app.ui.bookmarks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dorravan.nyasanews.ui.bookmarks.BookmarksFragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base fragment that injects {@link BookmarksFragment}.
 */
public abstract class BookmarksFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    /**
     * Returns the component wrapper instead of the host context, so it is null before the first
     * attach.
     */
    @Override
    public Context getContext() {
        return componentContext;
    }

    /**
     * Wraps the default factory so Hilt view models can be built for this fragment.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }



    /**
     * Constructor that takes a layout resource.
     * @param resId layout to be inflated
     */
    public BookmarksFragmentBase(int resId) {
        super(resId);
    }

    /**
     * Default constructor
     */
    public BookmarksFragmentBase() {}

    /**
     * Injects new dagger context wrapper when the fragment attaches.
     * @param context context that is being attached to
     */
    @Override
    public void onAttach(Context context) {
        // The superclass attaches first so that super.getContext() below is non-null.
        super.onAttach(context);
        injectIfNecessary();
    }

    /**
     * Shared by both onAttach overloads; the wrapper is made once and injection runs at most once.
     */
    public final void injectIfNecessary() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Tracked separately so a rebuilt wrapper never causes a second injection.
            if (!injected) {
                injected = true;
                ((BookmarksFragmentInjector) generatedComponent()).inject((BookmarksFragment) this);
            }
        }
    }

    /**
     * Additional check in case the fragment is attached to different activity.
     * @param activity activity that the fragment is attached to.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The check is skipped on the first attach; later attaches must use the same activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; volatile lets other threads see the fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Wraps the inflater in a {@link ViewComponentManager.FragmentContextWrapper} so that views
     * get the fragment's dagger component as their context.
     *
     * @param savedInstanceState existing saved state
     * @return inflater bound to the wrapped context
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater lf = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive the wrapped context and its component.
        return lf.from(FragmentComponentManager.createContextWrapper(lf, this));
    }
}
