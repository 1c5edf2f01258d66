/*
 * Reads a map scale view's styling from XML attributes and the theme, and fills in density-scaled
 * defaults for anything left unset. All values are read once in the constructor into final fields,
 * and the TypedArray is recycled in finally even if a read throws.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

public final class ScaleBarAttributes
{
    private static final int MIN_DISTANCE_DP = 100;

    public final int color;
    public final int maxBarWidth;
    public final float textSize;
    public final float strokeWidth;
    public final boolean miles;
    public final boolean outline;
    public final boolean expandRtl;

    public ScaleBarAttributes(Context context, AttributeSet attrs)
    {
        float densityFactor = context.getResources().getDisplayMetrics().density;

        // The bar width cap is 100 dp converted to pixels and is not read from attributes, e.g.
        // 100 * 2.0 = 200 px on a density-2 screen.
        maxBarWidth = (int) (MIN_DISTANCE_DP * densityFactor);

        TypedArray themedAttributes = context.getTheme().obtainStyledAttributes(attrs, AppResources.Styleable.MapScaleView, 0, 0);

        try
        {
            color = themedAttributes.getColor(AppResources.Styleable.MapScaleView_scale_color, Color.parseColor("#333333"));
            // Defaults are 12 dp for text and 1.5 dp for the stroke, both in pixels; getDimension
            // also returns pixels for values that are set.
            textSize = themedAttributes.getDimension(AppResources.Styleable.MapScaleView_scale_textSize, 12 * densityFactor);
            strokeWidth = themedAttributes.getDimension(AppResources.Styleable.MapScaleView_scale_strokeWidth, 1.5f * densityFactor);
            miles = themedAttributes.getBoolean(AppResources.Styleable.MapScaleView_scale_miles, false);
            outline = themedAttributes.getBoolean(AppResources.Styleable.MapScaleView_scale_outline, true);
            expandRtl = themedAttributes.getBoolean(AppResources.Styleable.MapScaleView_scale_expandRtl, false);
        }
        finally
        {
            themedAttributes.recycle();
        }
    }
}
