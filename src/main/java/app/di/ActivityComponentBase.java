/*
 * Abstract Hilt activity component with one injection method per activity type, plus the entry
 * points Hilt uses for ViewModel factories and fragment components. BaseActivity casts its
 * component to this type.
 */
package app.di;

import com.dorravan.nyasanews.MainActivity;
import com.dorravan.nyasanews.SplashScreenActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {

    public abstract void injectMainActivity(MainActivity mainActivity);

    public abstract void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
