/*
 * Adds a shutter button on top of the liveness overlay. The button sits at the bottom edge of the
 * area of interest in portrait and at its right edge in landscape. calculate() stores the area
 * size that prepareDraw() later uses, and addViews() must run before prepareDraw(), which reads
 * the layout params set there. Extraction updates provide the button's click listener and can
 * change its visibility.
 */
package com.ixrerex.nv.facemanual;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrerex.commons.utils.ScreenUtil;
import com.ixrerex.core.data.document.DocumentFormat;
import com.ixrerex.core.data.document.DocumentScanMode;
import com.ixrerex.core.data.document.ScanSide;
import com.ixrerex.nv.liveness.overlay.LivenessOverlay;
import com.ixrerex.sdk.extraction.ExtractionClient;
import com.ixrerex.sdk.extraction.ExtractionUpdateState;
import com.ixrerex.sdk.view.fragment.BaseScanFragment;

public class FaceManualOverlay extends LivenessOverlay {
    /**
     * Created in the constructor but attached to the view tree only in addViews().
     */
    private ImageView mShutterButton;

    /**
     * Width and height come from the last calculate() call and stay 0 until it has run.
     */
    private int width;


    private int height;

    public FaceManualOverlay(Context context) {
        super(context);

        mShutterButton = new ImageView(context);
    }

    @Override
    public void calculate(DocumentScanMode scanMode, DocumentFormat scanType, Rect areaOfInterest) {
        super.calculate(scanMode, scanType, areaOfInterest);
        width = areaOfInterest.width();
        height = areaOfInterest.height();
    }

    @Override
    public void addViews(ViewGroup parent) {
        super.addViews(parent);

        mShutterButton.setImageDrawable(BaseScanFragment.createShutterButton(parent.getContext()));
        mShutterButton.setAdjustViewBounds(true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mShutterButton.setLayoutParams(params);
        mShutterButton.setVisibility(View.VISIBLE);
        mShutterButton.setContentDescription("Shutter");

        mShutterButton.setClickable(true);
        parent.addView(mShutterButton);
    }

    @Override
    public void setVisible(int visibility) {
        super.setVisible(visibility);
        mShutterButton.setVisibility(visibility);
    }

    @Override
    public void prepareDraw(ScanSide scanSide, boolean fieldsSet, boolean isPortrait) {
        super.prepareDraw(scanSide, fieldsSet, isPortrait);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mShutterButton.getLayoutParams();
        // A margin of 4 dp, converted to pixels for this display, between the button and the edge.
        int OFFSET = ScreenUtil.dipToPx(mShutterButton.getContext(), 4);

        // In portrait the button is centred horizontally and then moved down by translation. For
        // example, with height 1000, a button 150 high and an offset of 12, translationY is 838,
        // so the bottom of the button sits 12 px above y = 1000.
        if (isPortrait) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
            // Passing 0 removes the rule the other orientation may have added, because the same
            // params object is reused on every call.
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0);

            mShutterButton.setTranslationX(0f);
            mShutterButton.setTranslationY(height - mShutterButton.getHeight() - OFFSET);
        } else {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL, 1);

            // In landscape the layout is mirrored. With width 1600, a button 150 wide and an
            // offset of 12, translationX is 1438.
            mShutterButton.setTranslationX(width - mShutterButton.getWidth() - OFFSET);
            mShutterButton.setTranslationY(0f);
        }
    }

    @Override
    public void update(ExtractionClient.ExtractionUpdate update) {
        super.update(update);

        if(update.getState() == ExtractionUpdateState.receiveClickListener){
            // The listener arrives as update data, and the cast assumes the sender put a
            // View.OnClickListener there.
            mShutterButton.setOnClickListener((View.OnClickListener) update.getData());
        } else if (update.getState() == FaceManualUpdateState.showShutterButton){
            // The data is expected to be a View visibility constant boxed as an Integer.
            mShutterButton.setVisibility((Integer) update.getData());
        }
    }
}
