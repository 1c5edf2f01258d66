/*
 * A RelativeLayout that drops touch events arriving while another window covers it, and shows a
 * toast about screen overlays instead; other touches pass through the normal filter.
 */
package com.obvetix.uikit.controls.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class CustomRelativeLayout extends RelativeLayout {

    public CustomRelativeLayout(Context context) {
        super(context);
        init();
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
    }

    @Override
    public boolean onFilterTouchEventForSecurity(MotionEvent event) {
        // The flag is set when another visible window lay over this one at the time of the touch.
        // Returning false discards the event for this layout and its children, and the toast is
        // shown again for each such event.
        if ((event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) == MotionEvent.FLAG_WINDOW_IS_OBSCURED) {
            if (getContext() != null) {
                Toast.makeText(getContext(), "Screen overlay detected! Please turn off the screen overlay from: Settings -> Apps", Toast.LENGTH_LONG).show();
            }
            return false;
        } else {
            return super.onFilterTouchEventForSecurity(event);
        }
    }
}
