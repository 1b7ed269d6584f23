/*
 * Base application class that owns the Hilt application component and injects SubApplication at
 * startup. The supplier builds the component only on the first call to generatedComponent, using
 * this application as the context module.
 */
package app.di;

import android.app.Application;

import com.dorravan.nyasanews.SubApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder().setAppModule(new ApplicationContextModule(BaseApplication.this)).build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate, so injected fields are already set when
     * Application.onCreate runs.
     */
    @Override
    public void onCreate() {
        ((AppComponentBase) generatedComponent()).injectSubApplication((SubApplication) this);
        super.onCreate();
    }
}
