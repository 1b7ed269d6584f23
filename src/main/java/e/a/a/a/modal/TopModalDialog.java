/*
 * Dialog fragment that shows a no-internet notice. onCreateDialog removes the title bar,
 * onCreateView inflates the modal layout, and onViewCreated fills the title and summary from
 * string resources, makes the close icon dismiss the dialog, and pads the top of the view.
 */
package e.a.a.a.modal;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorravan.nyasanews.R;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TopModalDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        // Window features must be requested before content is set, and the dialog's content view
        // is only attached later, so the call is in time here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.d("Modal", "Clicked out");
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the dialog fragment adds the returned view to its dialog
        // itself.
        return layoutInflater.inflate(R.layout.dialog_top_modal, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        View titleView = view.findViewById(R.id.textViewDialogTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.textViewDialogTitle)");
        TextView titleText = (TextView) titleView;
        View summaryView = view.findViewById(R.id.textViewDialogSummary);
        Intrinsics.checkNotNullExpressionValue(summaryView, "view.findViewById(R.id.textViewDialogSummary)");
        TextView summaryText = (TextView) summaryView;
        View closeView = view.findViewById(R.id.imgViewDialogClose);
        Intrinsics.checkNotNullExpressionValue(closeView, "view.findViewById(R.id.imgViewDialogClose)");
        ((ImageView) closeView).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Log.d("Modal", "Clicked");
                // Dismissing removes both the fragment and its dialog.
                TopModalDialog.this.dismiss();
            }
        });
        titleText.setText(getString(R.string.no_internet_connection));
        summaryText.setText(getString(R.string.no_internet_summary));
        // Pad the top by the status bar height, or 80 px if it is not found.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which the > 0 test catches before
        // the size is read.
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 80, 0, 0);
    }
}
