/*
 * Static helpers for buttons and text views that have compound drawables. Two of them recolor the
 * left drawable with the octocat_green color resource: one uses the default tint mode and one uses
 * multiply. The third turns a tap on the right drawable into a click callback. Both tint helpers
 * wrap and mutate the drawable before tinting, so the new color applies to this button's own copy
 * and not to state shared with other users of the same drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class ButtonDrawables {
    private static final String TAG = "bhy";

    /**
     * Throwing here means the class cannot be instantiated, not even through reflection.
     */
    private ButtonDrawables() {
        throw new AssertionError();
    }

    public static void tintLeftDrawable(Context context, Button button) {
        Drawable[] compoundDrawables = button.getCompoundDrawables();
        Drawable leftDrawable = compoundDrawables[0];
        if (leftDrawable != null) {
            int octocat_green = ContextCompat.getColor(context, R.color.octocat_green);
            // mutate gives the wrapped drawable its own state, so the tint does not spread to
            // other views that load the same resource.
            Drawable drawableWrap = DrawableCompat.wrap(leftDrawable).mutate();
            DrawableCompat.setTint(drawableWrap, octocat_green);
            // Passing null for top, right and bottom removes any other compound drawables the
            // button had. The bounds the drawable already has are kept, because this is not the
            // IntrinsicBounds variant.
            button.setCompoundDrawables(drawableWrap, null, null, null);
        }
    }

    public static void tintLeftDrawableMultiply(Context context, Button button) {
        Drawable[] compoundDrawables = button.getCompoundDrawables();
        Drawable buttonDrawable = compoundDrawables[0];
        if (buttonDrawable != null) {
            Drawable buttonDrawableWrap = DrawableCompat.wrap(buttonDrawable).mutate();
            DrawableCompat.setTint(buttonDrawableWrap, ContextCompat.getColor(context, R.color.octocat_green));
            // MULTIPLY scales each pixel by the green, so dark details stay dark. The default
            // SRC_IN mode would turn the whole shape into flat green.
            DrawableCompat.setTintMode(buttonDrawableWrap, PorterDuff.Mode.MULTIPLY);
            // As in tintLeftDrawable, only the left slot is restored and the other three are
            // cleared.
            button.setCompoundDrawables(buttonDrawableWrap, null, null, null);
        }
    }

    public static void setDrawableClickListener(TextView drawableEditText, final View.OnClickListener clickListener) {
        drawableEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A release counts as a drawable tap when its x falls in the rightmost band
                    // that is as wide as the right drawable's bounds. For example, a 300px-wide
                    // view with a 48px drawable fires for x >= 252. Index 2 is the right slot, and
                    // the view must have a drawable there.
                    if (event.getX() >= (view.getWidth() - ((TextView) view).getCompoundDrawables()[2].getBounds().width())) {
                        clickListener.onClick(view);
                        // Returning true consumes the release, so the view's normal click handling
                        // does not also run.
                        return true;
                    }
                }
                // Other actions, and releases outside the band, go on to the view's own handling.
                return false;
            }
        });
    }

}
