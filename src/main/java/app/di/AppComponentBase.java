/*
 * Abstract Hilt application component that injects SubApplication and provides the entry point for
 * building activity-retained components. BaseApplication casts its component to this type.
 */
package app.di;

import com.dorravan.nyasanews.SubApplication;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppComponentBase implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

    public abstract void injectSubApplication(SubApplication subApplication);
}
