/*
 * Works out a card-shaped region of interest inside the scan bounds, then draws a dimmed
 * background with a rounded cut-out, a border around that cut-out and placeholder card texts
 * placed relative to it. The calls must come in order. calculate stores the size and region in
 * fields. prepareDraw reads them to build the paths and the text elements. doDraw then paints what
 * prepareDraw built, and update changes only the text alpha. Calling doDraw or update before
 * prepareDraw would dereference text elements that are still null.
 */
package com.ixrerex.bam.gui;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.ixrerex.bam.R;
import com.ixrerex.bam.environment.BamEnvironment;
import com.ixrerex.bam.extraction.OcrUpdateState;
import com.ixrerex.commons.utils.DrawingUtil;
import com.ixrerex.commons.utils.ScreenUtil;
import com.ixrerex.core.data.document.DocumentFormat;
import com.ixrerex.core.data.document.DocumentScanMode;
import com.ixrerex.core.data.document.ScanSide;
import com.ixrerex.core.overlay.Overlay;
import com.ixrerex.sdk.extraction.ExtractionClient;

/**
 * Drawing CC overlay
 */
public class OcrOverlay implements Overlay {


    /**
     * Width and height of the bounds from the last calculate call; both stay 0 until calculate
     * runs.
     */
    protected int w;
    protected int h;

    /**
     * Both paints are created fresh on each prepareDraw call, so theme color changes take effect
     * only then.
     */
    protected Paint backgroundPaint;
    protected Paint borderPaint;
    private Context context;

    /**
     * Both paths are null until prepareDraw, which is why doDraw checks them.
     */
    private Path backgroundPath;
    private Path borderPath;

    // region of interest
    private int roiLeft;
    /**
     * Region coordinates are measured from (0,0) of the bounds' own size, not from
     * documentBounds.left/top, because calculate reads only width() and height().
     */
    private int roiRight;
    private int roiBottom;
    private int roiTop;

    // text elements
    private static final int FONT_ALPHA = 178;
    /**
     * Corner radius of the rounded cut-out, converted to pixels in prepareDraw.
     */
    private static final int CORNER_RADIUS_IN_DP = 15;

    private static final int BANK_INSTITUTE_TEXT_SIZE_IN_DP = 17;
    private static final int BANK_INSTITUTE_TOP_MARGIN_IN_DP = 18;

    private static final int CARDHOLDER_TEXT_SIZE_IN_DP = 14;
    private static final int CARDHOLDER_LEFT_MARGIN_IN_DP = 20;
    private static final int CARDHOLDER_BOTTOM_MARGIN_IN_DP = 26;

    private static final int CREDIT_CARD_TEXT_SIZE_IN_DP = 19;
    private static final int CREDIT_CARD_LEFT_MARGIN_IN_DP = 20;
    private static final int CREDIT_CARD_BOTTOM_MARGIN_IN_DP = 74;

    private static final int VALID_THRU_TEXT_SIZE_IN_DP = 8;
    private static final int VALID_THRU_LEFT_MARGIN_IN_DP = 122;
    private static final int VALID_THRU_RIGHT_MARGIN_IN_DP = 8;
    private static final int VALID_THRU_BOTTOM_MARGIN_IN_DP = 53;

    private static final int EXPIRY_DATE_TEXT_SIZE_IN_DP = 14;
    private static final int EXPIRY_DATE_BOTTOM_MARGIN_IN_DP = 51;

    /**
     * Width divided by height of the card shape; calculate uses it to derive one side of the
     * region from the other.
     */
    private static final float CREDIT_CARD_WIDTH_TO_HEIGHT_RATIO = 1.586f;

    private TextFadeView useFrontOfCardTextView = null;
    private TextFadeView creditCardHolderTextView = null;
    private TextFadeView creditCardNumberTextView = null;
    private TextFadeView validThruTextView = null;
    private TextFadeView expiryDateTextView = null;

    /**
     * Any value other than View.VISIBLE makes doDraw return without drawing.
     */
    private int mVisibility = View.VISIBLE;

    public OcrOverlay(Context context) {
        // Zero size until calculate supplies real bounds.
        w = h = 0;
        this.context = context;
    }

    @Override
    public void addViews(ViewGroup container) {
    }

    @Override
    public void calculate(
            DocumentScanMode scanMode,
            final DocumentFormat documentFormat,
            Rect documentBounds
    ) {
        // get width & height
        final int width = documentBounds.width();
        final int height = documentBounds.height();

        this.w = width;
        this.h = height;

        // define left, right, top and bottom margins
        final int left, right, top, bottom;

        // Picks which side limits the card. For 1920x1080 the ratio is 1.78, so the wide branch
        // runs: margin (int)(1080*0.138)=149, card width (1080-298)*1.586≈1240.3, and left =
        // round((1920-1240.3)/2)=340. For 1080x1920 the narrow branch runs: left=(int)72.9=72,
        // card height 936/1.586≈590.2, and top = round(664.9)=665.
        if ((float) w / h >= 4f / 3f) {
            // wide bounds (4:3 or wider): card height fits between vertical margins
            final int verticalMargin = (int) (h * 0.138d);
            top = verticalMargin;
            bottom = verticalMargin;
            final float creditCardWidth = (h - top - bottom) * CREDIT_CARD_WIDTH_TO_HEIGHT_RATIO;
            left = Math.round((w - creditCardWidth) / 2f);
            // Both branches keep left equal to right, so the region is always horizontally
            // centered; prepareDraw relies on this when it centers the prompt across the full
            // width.
            right = left;
        } else {
            // narrow bounds: card width fits between horizontal margins, centered vertically
            left = (int) (w * 0.0675d);
            right = (int) (w * 0.0675d);
            final float creditCardHeight = (w - left - right) / CREDIT_CARD_WIDTH_TO_HEIGHT_RATIO;
            top = Math.round((h - creditCardHeight) / 2f);
            bottom = Math.round((h - creditCardHeight) / 2f);
        }

        // Right and bottom are turned from margins into absolute coordinates, as the Rect in
        // getOverlayBounds expects.
        roiLeft = left;
        roiRight = w - right;
        roiTop = top;
        roiBottom = h - bottom;
    }

    @Override
    public void prepareDraw(
            ScanSide side,
            boolean hologramEnabled,
            boolean frameGuidanceEnabled
    ) {
        // obtain colors from theme
        TypedValue typedValue = new TypedValue();
        Theme theme = context.getTheme();
        // With resolveRefs true, a color given as a reference is resolved, so data holds the final
        // ARGB value.
        theme.resolveAttribute(R.attr.bam_scanOverlay, typedValue, true);
        final int overlayColor = typedValue.data;

        // setup overlay paint
        borderPaint = new Paint();
        borderPaint.setColor(overlayColor);
        borderPaint.setStyle(Style.STROKE);
        borderPaint.setDither(true);
        borderPaint.setStrokeJoin(Join.ROUND);
        borderPaint.setStrokeCap(Cap.ROUND);
        borderPaint.setAntiAlias(true);
        // The stroke is 2dp wide whatever the screen density.
        borderPaint.setStrokeWidth(ScreenUtil.dpToPx(context, 2));

        theme.resolveAttribute(R.attr.bam_scanBackground, typedValue, true);
        // convert to drop shadow color (full opaque)
        final int backgroundColor = typedValue.data;
        // Masking clears the alpha byte, and subtracting 0x01000000 then wraps it to 0xFF while
        // keeping the RGB. For example, 0x80112233 becomes 0x00112233, then 0xFF112233.
        final int dropShadowColor = (backgroundColor & 0x00FFFFFF) - 0x01000000;

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Style.FILL);
        backgroundPaint.setDither(true);
        backgroundPaint.setStrokeJoin(Join.ROUND);
        backgroundPaint.setStrokeCap(Cap.ROUND);
        backgroundPaint.setAntiAlias(true);

        // The same pixel radius is passed for all four corners.
        final int cornerDelta = ScreenUtil.dpToPx(context, CORNER_RADIUS_IN_DP);

        // generate border and background paths
        borderPath = DrawingUtil.createRectWithRoundedCornersAsPath(
                getOverlayBounds(),
                cornerDelta,
                cornerDelta,
                cornerDelta,
                cornerDelta
        );
        // With EVEN_ODD fill, the full-size rectangle plus the rounded card path leave the inside
        // of the card unfilled, so the background paint covers only the area around the cut-out.
        backgroundPath = new Path();
        backgroundPath.setFillType(Path.FillType.EVEN_ODD);
        // top left, top right, bottom right, bottom left
        backgroundPath.addRect(0, 0, w, h, Path.Direction.CW);
        backgroundPath.addPath(borderPath);

        // set up text elements
        useFrontOfCardTextView = new TextFadeView();
        useFrontOfCardTextView.setColor(borderPaint.getColor());
        // setAlpha must follow setColor, because setColor replaces the paint's alpha with the
        // color's own alpha.
        useFrontOfCardTextView.setAlpha(FONT_ALPHA);
        useFrontOfCardTextView.setStyle(Style.FILL);
        useFrontOfCardTextView.setTextSize(
                ScreenUtil.dpToPx(context, BANK_INSTITUTE_TEXT_SIZE_IN_DP));
        useFrontOfCardTextView.setText(context.getString(R.string.bam_scan_area_present_your_card_number));
        // The widest line's width is kept to center this prompt horizontally below.
        final int useFrontTextWidth = (int) useFrontOfCardTextView.measureText();

        creditCardHolderTextView = new TextFadeView();
        creditCardHolderTextView.setColor(borderPaint.getColor());
        creditCardHolderTextView.setDropShadow(dropShadowColor);
        creditCardHolderTextView.setAlpha(FONT_ALPHA);
        creditCardHolderTextView.setStyle(Style.FILL);
        creditCardHolderTextView.setTextSize(
                ScreenUtil.dpToPx(context, CARDHOLDER_TEXT_SIZE_IN_DP));
        creditCardHolderTextView.setTypeface(BamEnvironment.loadOcraFontTypeface(context));
        creditCardHolderTextView.setText(context.getString(R.string.bam_scan_area_card_holder));

        validThruTextView = new TextFadeView();
        validThruTextView.setColor(borderPaint.getColor());
        validThruTextView.setDropShadow(dropShadowColor);
        validThruTextView.setAlpha(FONT_ALPHA);
        validThruTextView.setStyle(Style.FILL);
        validThruTextView.setTextSize(
                ScreenUtil.dpToPx(context, VALID_THRU_TEXT_SIZE_IN_DP));
        validThruTextView.setText(context.getString(R.string.bam_scan_area_valid_thru));
        // Measured so that the expiry text can start just after the end of this label.
        final int validThruTextWidth = (int) validThruTextView.measureText();

        expiryDateTextView = new TextFadeView();
        expiryDateTextView.setColor(borderPaint.getColor());
        expiryDateTextView.setDropShadow(dropShadowColor);
        expiryDateTextView.setAlpha(FONT_ALPHA);
        expiryDateTextView.setStyle(Style.FILL);
        expiryDateTextView.setTextSize(
                ScreenUtil.dpToPx(context, EXPIRY_DATE_TEXT_SIZE_IN_DP));
        expiryDateTextView.setTypeface(BamEnvironment.loadOcraFontTypeface(context));
        expiryDateTextView.setText(context.getString(R.string.bam_scan_area_expiry_date));

        creditCardNumberTextView = new TextFadeView();
        creditCardNumberTextView.setColor(borderPaint.getColor());
        creditCardNumberTextView.setDropShadow(dropShadowColor);
        creditCardNumberTextView.setAlpha(FONT_ALPHA);
        creditCardNumberTextView.setStyle(Style.FILL);
        creditCardNumberTextView.setTextSize(
                ScreenUtil.dpToPx(context, CREDIT_CARD_TEXT_SIZE_IN_DP));
        creditCardNumberTextView.setTypeface(BamEnvironment.loadOcraFontTypeface(context));
        creditCardNumberTextView.setText(context.getString(R.string.bam_scan_area_creditcard_number));


        // The prompt baseline sits 35dp below the top of the region.
        final int bankInstituteTopMargin = ScreenUtil.dpToPx(context, 35);
        final int creditCardBottomMargin = ScreenUtil.dpToPx(context,
                CREDIT_CARD_BOTTOM_MARGIN_IN_DP);
        final int creditCardLeftMargin = ScreenUtil.dpToPx(context,
                CREDIT_CARD_LEFT_MARGIN_IN_DP);
        final int validThruLeftMargin = ScreenUtil.dpToPx(context,
                VALID_THRU_LEFT_MARGIN_IN_DP);
        final int validThruRightMargin = ScreenUtil.dpToPx(context,
                VALID_THRU_RIGHT_MARGIN_IN_DP);
        final int validThruBottomMargin = ScreenUtil.dpToPx(context,
                VALID_THRU_BOTTOM_MARGIN_IN_DP);
        final int expiryDateBottomMargin = ScreenUtil.dpToPx(context,
                EXPIRY_DATE_BOTTOM_MARGIN_IN_DP);
        final int creditCardHolderLeftMargin = ScreenUtil.dpToPx(context,
                CARDHOLDER_LEFT_MARGIN_IN_DP);
        final int creditCardHolderBottomMargin = ScreenUtil.dpToPx(context,
                CARDHOLDER_BOTTOM_MARGIN_IN_DP);

        // Centered across the full width w; since the region is centered, this is also the
        // region's center.
        final float useFrontXCoord = (float) ((w - useFrontTextWidth) * 0.5);
        // The y values are baselines for drawText, and multi-line texts are spread around them by
        // TextFadeView.draw.
        final float useFrontYCoord = roiTop + bankInstituteTopMargin;
        useFrontOfCardTextView.setPosition(useFrontXCoord, useFrontYCoord);

        final float creditCardHolderXCoord = roiLeft + creditCardHolderLeftMargin;
        final float creditCardHolderYCoord = roiBottom - creditCardHolderBottomMargin;
        creditCardNumberTextView.setPosition(
                roiLeft + creditCardLeftMargin,
                roiBottom - creditCardBottomMargin);

        // The valid-thru label is offset from the card number's left edge, not from the region's
        // edge.
        final int validThruXCoord = roiLeft + creditCardLeftMargin + validThruLeftMargin;
        final float validThruYCoord = roiBottom - validThruBottomMargin;
        validThruTextView.setPosition(validThruXCoord, validThruYCoord);

        // The expiry text starts after the measured valid-thru width plus an 8dp gap, so a longer
        // localized label pushes it to the right.
        final float expiryDateXCoord =
                validThruXCoord + validThruTextWidth + validThruRightMargin;
        final float expiryDateYCoord = roiBottom - expiryDateBottomMargin;
        expiryDateTextView.setPosition(expiryDateXCoord, expiryDateYCoord);

        creditCardHolderTextView.setPosition(creditCardHolderXCoord, creditCardHolderYCoord);

    }

    @Override
    public void doDraw(Canvas canvas) {
        // Hidden overlays skip all drawing, including the text.
        if (mVisibility != View.VISIBLE) {
            return;
        }

        // Border and background are drawn only once prepareDraw has built them.
        if (borderPath != null) {
            canvas.drawPath(borderPath, borderPaint);
        }

        if (backgroundPath != null) {
            canvas.drawPath(backgroundPath, backgroundPaint);
        }

        // The text elements are drawn last so they lie on top of both paths.
        useFrontOfCardTextView.draw(canvas);
        creditCardHolderTextView.draw(canvas);
        expiryDateTextView.draw(canvas);
        validThruTextView.draw(canvas);
        creditCardNumberTextView.draw(canvas);
    }

    @Override
    public void update(ExtractionClient.ExtractionUpdate update) {
        // Only this state is handled; any other update is ignored. Its data is cast to Boolean, so
        // it must carry one.
        if (update.getState() == OcrUpdateState.overlayTextVisible) {
            int alpha = 0;
            // True restores FONT_ALPHA (178); false sets alpha 0, which hides the texts without
            // removing them.
            if ((Boolean) update.getData()) {
                alpha = FONT_ALPHA;
            }
            useFrontOfCardTextView.setAlpha(alpha);
            creditCardHolderTextView.setAlpha(alpha);
            creditCardNumberTextView.setAlpha(alpha);
            validThruTextView.setAlpha(alpha);
            expiryDateTextView.setAlpha(alpha);
        }
    }

    @Override
    public void setVisible(int visibility) {
        // Only stored here; it takes effect on the next doDraw.
        mVisibility = visibility;
    }

    @Override
    public Rect getOverlayBounds() {
        // Returns a new Rect on each call, so callers may change it freely; prepareDraw uses it
        // for the border path, so calculate must have run first.
        return new Rect(roiLeft, roiTop, roiRight, roiBottom);
    }

    /**
     * Wraps one Paint and a text split into lines, and draws the lines as a block centered
     * vertically on the y position.
     */
    class TextFadeView {

        /**
         * Each instance owns its paint, so alpha changes from update affect only this text.
         */
        private Paint paint = null;
        private String[] text = null;

        private float x = 0;
        private float y = 0;

        public TextFadeView() {
            paint = new Paint();
            paint.setAntiAlias(true);
        }

        public void setColor(int color) {
            paint.setColor(color);
        }

        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        public void setDropShadow(int dropShadowColor) {
            // Adds a 1px blur shadow offset 1px right and down in the given color.
            paint.setShadowLayer(1, 1, 1, dropShadowColor);
        }

        public void setStyle(Paint.Style style) {
            paint.setStyle(style);
        }

        public void setTextSize(float textSize) {
            paint.setTextSize(textSize);
        }

        public float getTextSize() {
            return paint.getTextSize();
        }

        public void setTypeface(Typeface typeface) {
            paint.setTypeface(typeface);
        }

        public void setText(String text) {
            // Splitting on newlines lets a resource string span several lines; a null argument
            // keeps the previous text.
            if (text != null)
                this.text = text.split("\n");
        }

        /**
         * Returns the width of the widest line, or 0 when no text has been set.
         */
        public float measureText() {
            float maxWidth = 0;

            if (text == null || text.length == 0) {
                return maxWidth;
            }

            for (String s : text) {
                final float width = paint.measureText(s);
                if (width > maxWidth)
                    maxWidth = width;
            }

            return maxWidth;
        }

        public void setPosition(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public void draw(Canvas canvas) {
            if (text == null) {
                return;
            }

            // The line height equals the text size truncated to int. With 3 lines at size 20,
            // shift is 20, so the baselines fall at y-20, y and y+20. With 2 lines at size 15,
            // shift is 15/2=7 by integer division, so they fall at y-7 and y+8.
            int lineHeight = (int) getTextSize();
            int shift = (text.length - 1) * lineHeight / 2;
            for (int i = 0; i < text.length; ++i) {
                canvas.drawText(text[i], x, y - shift + i * lineHeight, paint);
            }
        }
    }
}
