/*
 * Turns a view click into a source-click callback carrying the publisher id fixed at construction;
 * the clicked view itself is ignored.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.addsource.SourceListAdapter;

public final class ReadNowListener implements View.OnClickListener {
    public final SourceListAdapter.SourceClickListener listener;
    public final int publisherId;

    public ReadNowListener(SourceListAdapter.SourceClickListener listener, int publisherId) {
        this.listener = listener;
        this.publisherId = publisherId;
    }

    @Override
    public void onClick(View view) {
        listener.onSourceClick(publisherId);
    }
}
