/*
 * Splash screen that waits for the shared view model's categories and publishers LiveData to
 * deliver successful results, then opens MainActivity. Each observer stores its list on the
 * activity and calls openMainIfReady, which goes on only once both fields are non-null, so the
 * order the two results arrive in doesn't matter. The view model is created lazily from this
 * activity's own store and default factory.
 */
package com.dorravan.nyasanews;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import app.resource.Resource;
import app.di.BaseActivity;

import com.dorravan.nyasanews.data.models.Category;
import com.dorravan.nyasanews.data.models.Publisher;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.List;

public final class SplashScreenActivity extends BaseActivity {

    public final Lazy viewModel;
    public List<Category> categories;
    public List<Publisher> publishers;

    public SplashScreenActivity() {
        super();
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        // Nothing is created here: ViewModelLazy invokes the store and factory functions on the
        // first getValue, after the activity is set up.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer);
    }

    public final MainActivityViewModel getViewModel() {
        return (MainActivityViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getViewModel().categories.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Resource resource = (Resource) value;
                // Any resource other than a success is ignored, so the splash stays until both
                // lists succeed.
                if (resource instanceof Resource.ResourceSuccess) {
                    SplashScreenActivity activity = SplashScreenActivity.this;
                    activity.categories = (List) resource.data;
                    activity.getViewModel().setCategories((List) resource.data);
                    openMainIfReady(SplashScreenActivity.this);
                }
            }
        });
        this.getViewModel().publishers.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Resource resource = (Resource) value;
                if (resource instanceof Resource.ResourceSuccess) {
                    SplashScreenActivity activity = SplashScreenActivity.this;
                    activity.publishers = (List) resource.data;
                    openMainIfReady(activity);
                }
            }
        });
    }

    // Opens the main screen once both categories and publishers have been loaded.
    public static final void openMainIfReady(SplashScreenActivity splashActivity) {
        // A success whose data is null leaves its field null, so that list doesn't count as loaded
        // and the splash stays.
        if (splashActivity.categories != null && splashActivity.publishers != null) {
            splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            // Finishing removes the splash from the back stack, so Back on the main screen doesn't
            // return here.
            splashActivity.finish();
            // Zero for both animations turns off the transition between the two screens.
            splashActivity.overridePendingTransition(0, 0);
        }

    }
}
