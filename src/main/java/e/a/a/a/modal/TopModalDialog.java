package e.a.a.a.modal;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorravan.nyasanews.R;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TopModalDialog extends DialogFragment {
    @Override // d.p.c.l_2
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        onCreateDialog.requestWindowFeature(1);
        Log.d("Modal", "Clicked out");
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_top_modal, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.textViewDialogTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.textViewDialogTitle)");
        TextView textView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.textViewDialogSummary);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.textViewDialogSummary)");
        TextView textView2 = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.imgViewDialogClose);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.imgViewDialogClose)");
        ((ImageView) findViewById3).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Log.d("Modal", "Clicked");
                TopModalDialog.this.dismiss();
            }
        });
        textView.setText(getString(R.string.no_internet_connection));
        textView2.setText(getString(R.string.no_internet_summary));
        // Pad the top by the status bar height, or 80 px if it is not found.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 80, 0, 0);
    }
}
