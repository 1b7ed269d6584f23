/*
 * Interface through which Hilt injects dependencies into AddSourceFragment.
 */
package app.ui.addsource;

import com.dorravan.nyasanews.ui.addsource.AddSourceFragment;

public interface AddSourceInjector {
    void inject(AddSourceFragment addSourceFragment);
}
