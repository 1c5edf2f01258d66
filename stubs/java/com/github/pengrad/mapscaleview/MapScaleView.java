// Stand-in for com.github.pengrad.mapscaleview.MapScaleView (mapscaleview): a text view showing the scale
// that the project's ScaleBarCalculator works out.
package com.github.pengrad.mapscaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ScaleBarCalculator;
import unnamed.ScaleBarLabel;

/**
 * Shows one text label, meters unless milesOnly is called, while the library's view draws a scale
 * bar with both meters and miles by default.
 */
public class MapScaleView extends TextView {
    private final ScaleBarCalculator calculator;
    private boolean expandRtl;
    private boolean metric = true;

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        calculator = new ScaleBarCalculator(density);
        calculator.minSteps = (int) (100 * density);
    }

    public void setExpandRtlEnabled(boolean enabled) {
        expandRtl = enabled;
    }

    public void metersOnly() {
        metric = true;
    }

    public void milesOnly() {
        metric = false;
    }

    public void update(float zoom, double latitude) {
        calculator.zoomLevel = zoom;
        calculator.latitude = latitude;
        ScaleBarLabel label = calculator.calculate(metric);
        setText(label == null ? "" : label.label);
    }
}
