/*
 * Lets WorkManager build PostDownloadWorker instances. Each create call makes a new worker from
 * the given context and parameters and takes the post repository from the app component.
 */
package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.dorravan.nyasanews.utils.PostDownloadWorker;

public final class PostDownloadWorkerAssistedFactory implements WorkerAssistedFactory<PostDownloadWorker> {

    public final AppComponent component;

    public PostDownloadWorkerAssistedFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public PostDownloadWorker create(Context context, WorkerParameters params) {
        return new PostDownloadWorker(context, params, component.getPostRepository());
    }
}
