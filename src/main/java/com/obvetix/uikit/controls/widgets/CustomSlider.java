/*
 * A slide-to-confirm control: an image thumb is dragged horizontally between two bounds and
 * springs back on release, and a listener hears when it is pressed, released, and slid far enough.
 * The layout is inflated into the view itself. Each time the view becomes visible, a one-shot
 * layout listener measures the bounds, keeps them once they are nonzero, and attaches the thumb's
 * touch listener a single time. The touch handler then works from those bounds and from the offset
 * it stores on DOWN.
 */
package com.obvetix.uikit.controls.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.R;

public class CustomSlider extends RelativeLayout {

    public interface SliderListener {
        void onSlideCompleted();

        void onPressedChanged(boolean isPressed);
    }

    private ImageView imageView;
    private CustomTextView textView;
    private SliderListener listener;
    /**
     * minX is the thumb's resting x and the left drag bound; maxX mirrors that margin on the
     * right. Both stay 0 until the first layout after the view becomes visible.
     */
    private float minX;
    private float maxX;
    /**
     * The distance from the finger's screen x to the thumb's x at DOWN, so the thumb keeps its
     * grip point while it is dragged.
     */
    private float touchOffsetX;
    private float parentWidth;
    private boolean touchListenerAttached;

    public CustomSlider(Context context) {
        super(context);
        initViews();
    }

    public CustomSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CustomSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_slider, this);
        imageView = (ImageView) findViewById(R.id.slider_image);
        textView = (CustomTextView) findViewById(R.id.slider_text);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removes itself, so the measurement runs once for each change to VISIBLE.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    parentWidth = getMeasuredWidth();
                    // Nonzero bounds are never measured again, so a later change of width keeps
                    // the old ones.
                    if (minX == 0) {
                        minX = imageView.getX();
                    }
                    if (maxX == 0) {
                        // With width 400, a thumb 80 wide and minX 10, maxX = 400 - 80 - 10 = 310.
                        maxX = parentWidth - imageView.getWidth() - minX;
                    }
                    if (!touchListenerAttached) {
                        touchListenerAttached = true;
                        imageView.setOnTouchListener(new OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        if (listener != null) {
                                            listener.onPressedChanged(true);
                                        }
                                        touchOffsetX = event.getRawX() - view.getX();
                                        break;

                                    case MotionEvent.ACTION_MOVE:
                                        float newX = event.getRawX() - touchOffsetX;
                                        // Clamped to [minX, maxX], so the finger can move past
                                        // either end without moving the thumb further.
                                        if (newX < minX) {
                                            newX = minX;
                                        }
                                        if (newX > maxX) {
                                            newX = maxX;
                                        }
                                        view.setX(newX);
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        if (listener != null) {
                                            listener.onPressedChanged(false);
                                        }
                                        view.animate()
                                                .x(minX)
                                                .setDuration(300)
                                                .start();
                                        // Uses the unclamped target x, so dragging beyond the end
                                        // still counts. With the numbers above the threshold is
                                        // 400 - 96 = 304: a release at 305 completes, and one at
                                        // 300 does not. The check runs after the spring-back
                                        // animation has started.
                                        if (event.getRawX() - touchOffsetX > parentWidth - imageView.getWidth() * 1.2f && listener != null) {
                                            listener.onSlideCompleted();
                                        }
                                        break;
                                    // Cancel resets the thumb the same way as UP but never reports
                                    // completion.
                                    case MotionEvent.ACTION_CANCEL:
                                        if (listener != null) {
                                            listener.onPressedChanged(false);
                                        }
                                        view.animate()
                                                .x(minX)
                                                .setDuration(300)
                                                .start();
                                        break;
                                    default:
                                        // Other actions are not consumed; returning true for DOWN
                                        // keeps the following MOVE and UP events coming to this
                                        // listener.
                                        return false;
                                }
                                return true;
                            }
                        });
                    }
                }
            });
        }
    }

    public void setListener(SliderListener listener) {
        this.listener = listener;
    }

    public void setState(int resourceImage, int resourceBackground, int textId) {
        if (this.imageView != null) {
            this.imageView.setVisibility(VISIBLE);
            this.imageView.setImageResource(resourceImage);
            this.imageView.setBackgroundResource(resourceBackground);
        }
        if (this.textView != null) {
            // Goes through TextView.setText(int) to CustomTextView's setText, so a string resource
            // that starts with "key." is translated.
            this.textView.setText(textId);
        }
    }
}
