/*
 * A frame layout for a native ad that shows the ad's headline in a text view added at
 * construction. setNativeAd keeps the ad and copies its headline into that view; setStyles only
 * stores the style.
 */
package com.dorravan.nyasanews.ui.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import e.a.a.ui.nativeads.NativeTemplateStyle;

public class TemplateView extends FrameLayout {
    public final TextView headlineView;
    public NativeTemplateStyle styles;
    public NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        addView(headlineView);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // A null headline leaves the text empty; a null ad throws here.
        headlineView.setText(nativeAd.getHeadline());
    }
}
