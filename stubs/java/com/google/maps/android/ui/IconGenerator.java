// Stand-in for com.google.maps.android.ui.IconGenerator (android-maps-utils): draws its content view into a bitmap.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class IconGenerator {
    private final Context context;
    private final FrameLayout container;
    private View contentView;
    private TextView textView;

    public IconGenerator(Context context) {
        this.context = context;
        // A bare FrameLayout, unlike the library's inflated bubble with its default background.
        container = new FrameLayout(context);
        textView = new TextView(context);
        setContentView(textView);
    }

    public void setContentView(View contentView) {
        container.removeAllViews();
        container.addView(contentView);
        this.contentView = contentView;
        // The library matches only its own text id; here text1, tag "text" or the content view
        // itself count.
        View text = contentView.findViewById(android.R.id.text1);
        if (text == null) text = contentView.findViewWithTag("text");
        textView = text instanceof TextView ? (TextView) text : contentView instanceof TextView ? (TextView) contentView : null;
    }

    public void setBackground(Drawable background) {
        container.setBackground(background);
    }

    public void setTextAppearance(int resid) {
        if (textView != null) textView.setTextAppearance(resid);
    }

    public Bitmap makeIcon(CharSequence text) {
        if (textView != null) textView.setText(text);
        return makeIcon();
    }

    public Bitmap makeIcon() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(spec, spec);
        int w = Math.max(1, container.getMeasuredWidth()), h = Math.max(1, container.getMeasuredHeight());
        container.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        return bitmap;
    }
}
