package app.publisher.ui;

import com.dorravan.nyasanews.ui.publisher.PublisherPostsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class PublisherAdLoadAction extends Lambda implements Function0 {
    public final PublisherPostsFragment fragment;

    public PublisherAdLoadAction(PublisherPostsFragment publisherPostsFragment) {
        super(0);
        this.fragment = publisherPostsFragment;
    }

    @Override
    public Object invoke() {
        Job job = this.fragment.getPostsJob();
        if (job != null) {
            job.cancel(null);
        }
        return Unit.INSTANCE;
    }
}
