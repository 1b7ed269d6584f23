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

import d.p.c.l_2;

import j.p.b.k_2;

public final class TopModalDialog extends l_2 {
    @Override // d.p.c.l_2
    public Dialog S0(Bundle bundle) {
        Dialog onCreateDialog = super.S0(bundle);
        k_2.d(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        onCreateDialog.requestWindowFeature(1);
        Log.d("Modal", "Clicked out");
        return onCreateDialog;
    }

    @Override
    public View b0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k_2.e(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_top_modal, viewGroup, false);
    }

    @Override
    public void v0(View view, Bundle bundle) {
        k_2.e(view, "view");
        View findViewById = view.findViewById(R.id.textViewDialogTitle);
        k_2.d(findViewById, "view.findViewById(R.id.textViewDialogTitle)");
        TextView textView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.textViewDialogSummary);
        k_2.d(findViewById2, "view.findViewById(R.id.textViewDialogSummary)");
        TextView textView2 = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.imgViewDialogClose);
        k_2.d(findViewById3, "view.findViewById(R.id.imgViewDialogClose)");
        ((ImageView) findViewById3).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Log.d("Modal", "Clicked");
                TopModalDialog.this.R0(false, false);
            }
        });
        textView.setText(K(R.string.no_internet_connection));
        textView2.setText(K(R.string.no_internet_summary));
        // Pad the top by the status bar height, or 80 px if it is not found.
        int identifier = G().getIdentifier("status_bar_height", "dimen", "android");
        view.setPadding(0, identifier > 0 ? G().getDimensionPixelSize(identifier) : 80, 0, 0);
    }
}
