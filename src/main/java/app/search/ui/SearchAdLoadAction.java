package app.search.ui;

import com.dorravan.nyasanews.ui.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class SearchAdLoadAction extends Lambda implements Function0 {
    public final SearchFragment fragment;

    public SearchAdLoadAction(SearchFragment searchFragment) {
        super(0);
        this.fragment = searchFragment;
    }

    @Override
    public Object invoke() {
        Job job = this.fragment.getSearchJob();
        if (job != null) {
            job.cancel(null);
        }
        return Unit.INSTANCE;
    }
}
