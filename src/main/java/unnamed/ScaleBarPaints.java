/*
 * Holds the paints, paths and measured sizes for drawing a scale bar: filled text, stroked lines,
 * and a white outline paint. The constructor configures the paints and then calls measure. measure
 * must be called again after changing the text size, outline or outlineWidth, so that textHeight
 * and barHeight stay in step.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

public final class ScaleBarPaints
{
    public final Paint textPaint = new Paint();
    public final Paint strokePaint = new Paint();
    public final Path path = new Path();
    public final Paint outlinePaint = new Paint();
    public final Path outlinePath = new Path();
    public float barHeight;
    public float textHeight;
    public float strokeWidth = 2f;
    public float halfStrokeWidth = strokeWidth / 2f / 2f;
    public float outlineWidth = 3f;
    public int mode;
    public boolean outline = true;
    public boolean imperial;

    public ScaleBarPaints(int color, float textSize, float strokeWidth, float outlineWidth, boolean outline, boolean imperial)
    {
        textPaint.setAntiAlias(true);
        textPaint.setColor(color);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);

        strokePaint.setAntiAlias(true);
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        // The outline paint copies every stroke setting and only has its color overridden to
        // opaque white, so it stays antialiased and stroked.
        outlinePaint.set(strokePaint);

        outlinePaint.setARGB(255, 255, 255, 255);

        // Stored widths are doubled from the arguments, while halfStrokeWidth halves the raw
        // argument, e.g. 1.5 gives strokeWidth 3 and halfStrokeWidth 0.75.
        this.strokeWidth = (strokeWidth * 2);
        this.halfStrokeWidth = (strokeWidth / 2f);
        this.outlineWidth = (outlineWidth * 2f);
        this.outline = outline;
        this.imperial = imperial;

        measure();
    }

    public void measure()
    {
        outlinePaint.setTextSize(textPaint.getTextSize());
        outlinePaint.setStrokeWidth(outlineWidth);

        // text height
        Rect bounds = new Rect();
        (outline ? outlinePaint : textPaint).getTextBounds("1234567890kmift", 0, 15, bounds);
        textHeight = bounds.height();
        // The bar is 1.5 times the text height, e.g. 20 px of text gives a 30 px bar.
        barHeight = textHeight + (textHeight / 2F);
    }
}
