/*
 * RecyclerView holder for a native ad row: it finds the TemplateView in the item layout and gives
 * it a new NativeTemplateStyle once, when the holder is constructed.
 */
package app.ui.postlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.nyasanews.R;
import com.dorravan.nyasanews.ui.nativeads.TemplateView;

import e.a.a.ui.nativeads.NativeTemplateStyle;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final TemplateView templateView;
    public final NativeTemplateStyle templateStyle;

    public NativeAdViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        View findViewById = view.findViewById(R.id.my_template);
        // Throws a NullPointerException at once if the item layout has no my_template view, rather
        // than failing later.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.my_template)");
        this.templateView = (TemplateView) findViewById;
        this.templateStyle = new NativeTemplateStyle();
        this.templateView.setStyles(this.templateStyle);
    }
}
