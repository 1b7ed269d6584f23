/*
 * Base for the app's activities. It creates a Hilt activity component on first use and injects the
 * concrete activity before the framework's onCreate runs. Default ViewModel creation is routed
 * through Hilt's factory.
 */
package app.di;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorravan.nyasanews.MainActivity;
import com.dorravan.nyasanews.SplashScreenActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile plus the lock give double-checked creation, so at most one manager is built even if
     * two threads ask at once.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards against injecting twice if onCreate runs again on the same instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!injected) {
            injected = true;
            ActivityComponentBase component = (ActivityComponentBase) generatedComponent();
            // Any subclass other than MainActivity is cast to SplashScreenActivity, so this branch
            // accepts only these two subclasses.
            if (this instanceof MainActivity) component.injectMainActivity((MainActivity) this);
            else component.injectSplashScreenActivity((SplashScreenActivity) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
