/*
 * Turns color settings from the global SDK config into Android colors, drawables and view styling,
 * plus a layout scale factor from the screen width. Each setting is an int that may be a resource
 * id or a literal ARGB color; getColorSource tells them apart by trying a resource lookup, and the
 * apply and get methods switch on that result before calling ContextCompat or using the int as is.
 * Background helpers force drawn colors fully opaque, while getColorAlpha and its wrappers report
 * the alpha of the same setting separately. Every helper reads the config at call time, so changes
 * to it take effect on the next call.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvolia.zoom.sdk.libs.IndicatorDrawable;
import com.jalvolia.zoom.sdk.libs.IndicatorView;

import androidx.core.content.ContextCompat;

final class ThemeColors {

    // Whether a configured value resolves as a resource id or is a literal color.
    enum ColorSource {
        COLOR, RESOURCE
    }

    /**
     * Width in dp relative to a 360 dp baseline, scaled by the frame aspect ratio over 16:9.
     * Example: 1080 px at density 3 is 360 dp, giving 1.0; with a 4:3 frame ratio the factor
     * becomes 1.333 / 1.778 = 0.75.
     */
    static float getScreenWidthScale() {
        float aspectRatioScale = ZoomSDK.getZoomFrameAspectRatio() / (16f / 9f);
        return Resources.getSystem().getDisplayMetrics().widthPixels / (360 * Resources.getSystem().getDisplayMetrics().density) * aspectRatioScale;
    }

    /**
     * A value counts as RESOURCE whenever getValue finds it as an id; any exception, such as
     * Resources.NotFoundException, marks it as a literal color. An int that happens to equal a
     * valid resource id is therefore treated as a resource.
     */
    private static ColorSource getColorSource(Context context, int value) {
        TypedValue typedValue = new TypedValue();
        ColorSource colorSource;

        try {
            context.getResources().getValue(value, typedValue, true);
            colorSource = ColorSource.RESOURCE;
        } catch (Exception e) {
            colorSource = ColorSource.COLOR;
        }

        return colorSource;
    }

    /**
     * Returns the resolved resource color, or the int itself when it is a literal color.
     */
    static int resolveColor(Context context, int color) {
        switch(getColorSource(context, color)) {
            case RESOURCE:
                return ContextCompat.getColor(context, color);
            case COLOR:
            default:
                return color;
        }
    }

    /**
     * For a resource, setBackgroundResource accepts a drawable or a color resource; a literal goes
     * to setBackgroundColor.
     */
    static void applyBackgroundColor(View view) {
        int backgroundColor = ZoomSDK.config.mainStyle.backgroundColor;
        switch(getColorSource(view.getContext(), backgroundColor)) {
            case RESOURCE:
                view.setBackgroundResource(backgroundColor);
                break;
            case COLOR:
                view.setBackgroundColor(backgroundColor);
        }

    }

    static void applyForegroundTint(Context context, Drawable drawable) {
        drawable.setColorFilter(resolveColor(context, ZoomSDK.config.readyStyle.foregroundColor), PorterDuff.Mode.SRC_IN);
    }

    static void applyForegroundTextColor(TextView view) {
        Context context = view.getContext();
        int foregroundColor = ZoomSDK.config.readyStyle.foregroundColor;
        switch(getColorSource(context, foregroundColor)) {
            case RESOURCE:
                view.setTextColor(ContextCompat.getColor(context, foregroundColor));
                break;
            case COLOR:
                view.setTextColor(foregroundColor);
        }

    }

    static void applyFallbackBackground(View view) {
        int backgroundColor = ZoomSDK.config.overlayStyle.backgroundColor;
        switch(getColorSource(view.getContext(), backgroundColor)) {
            case RESOURCE:
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), backgroundColor));
                break;
            case COLOR:
                view.setBackgroundColor(backgroundColor);
                break;
            default:
                view.setBackgroundColor(Color.TRANSPARENT);
        }

    }

    /**
     * Stroke color from the config, resolved through resolveColor.
     */
    static int getStrokeColor(Context context) {
        return resolveColor(context, ZoomSDK.config.strokeStyle.strokeColor);
    }

    static int getOvalFillColor(Context context) {
        return resolveColor(context, ZoomSDK.config.readyStyle.readyScreenOvalFillColor);
    }

    static int getBackgroundColor(Context context) {
        return resolveColor(context, ZoomSDK.config.mainStyle.backgroundColor);
    }

    /**
     * Builds the ready-screen background with alpha forced to 255; a translucent setting such as
     * 0x80FF0000 is drawn as 0xFFFF0000, and its alpha can be read with getBackgroundAlpha.
     */
    static Drawable getBackgroundDrawable(Context context) {
        int backgroundColors = ZoomSDK.config.readyStyle.backgroundColors;
        GradientDrawable gradient;
        switch(getColorSource(context, backgroundColors)) {
            case RESOURCE:
                if (ContextCompat.getDrawable(context, backgroundColors) != null) {
                    // mutate gives this drawable its own state, so the alpha change below does not
                    // reach other drawables loaded from the same resource.
                    Drawable drawable = ContextCompat.getDrawable(context, backgroundColors).mutate();
                    if (drawable instanceof ShapeDrawable) {
                        ((ShapeDrawable)drawable).getPaint().setAlpha(255);
                        return drawable;
                    } else if (drawable instanceof GradientDrawable) {
                        // Gradient resources keep their shape, but each stop is made opaque.
                        return tintGradientColors(context, (GradientDrawable)drawable);
                    } else if (drawable instanceof ColorDrawable) {
                        ((ColorDrawable)drawable).setAlpha(255);
                        return drawable;
                    }

                    // Drawable types other than these three leave the switch and reach the
                    // literal-color path at the end.
                    break;
                }

                // Reached only when getDrawable returns null; the resource is then read as a plain
                // color.
                gradient = new GradientDrawable();
                int color = ContextCompat.getColor(context, backgroundColors);
                gradient.setColor(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)));
                return gradient;
            case COLOR:
            default:
                break;
        }

        gradient = new GradientDrawable();
        gradient.setColor(Color.argb(255, Color.red(backgroundColors), Color.green(backgroundColors), Color.blue(backgroundColors)));
        return gradient;
    }

    /**
     * Changes the drawable passed in and returns it. From API 24, getColors is available and each
     * stop is resolved and given alpha 255; below that the whole drawable becomes one opaque fill
     * of the main background color.
     */
    private static GradientDrawable tintGradientColors(Context context, GradientDrawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] colors = drawable.getColors();
            if (colors != null) {
                for(int index = 0; index < colors.length; ++index) {
                    switch(getColorSource(context, colors[index])) {
                        case RESOURCE:
                            int resolved = ContextCompat.getColor(context, colors[index]);
                            // After a resource stop is resolved, falling through to COLOR forces
                            // alpha 255 again, which leaves the value unchanged.
                            colors[index] = Color.argb(255, Color.red(resolved), Color.green(resolved), Color.blue(resolved));
                            // falls through to COLOR
                        case COLOR:
                            colors[index] = Color.argb(255, Color.red(colors[index]), Color.green(colors[index]), Color.blue(colors[index]));
                    }
                }
            }

            drawable.setColors(colors);
        } else {
            int color = resolveColor(context, ZoomSDK.config.mainStyle.backgroundColor);
            drawable.setColor(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)));
        }

        return drawable;
    }

    /**
     * Returns the alpha, 0 to 255, that a setting would have if drawn. For a literal, the top byte
     * is used: 0x80FFFFFF >> 24 & 255 gives 128, and the mask removes the sign extension.
     */
    static int getColorAlpha(Context context, int value) {
        switch(getColorSource(context, value)) {
            case RESOURCE:
                // The drawable is only read here, so no mutate is needed.
                Drawable drawable = ContextCompat.getDrawable(context, value);
                int color;
                if (drawable != null) {
                    if (drawable instanceof ShapeDrawable) {
                        return ((ShapeDrawable)drawable).getPaint().getAlpha();
                    } else if (!(drawable instanceof GradientDrawable)) {
                        // Drawable types other than these three report full opacity.
                        return drawable instanceof ColorDrawable ? ((ColorDrawable)drawable).getAlpha() : 255;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        int[] colors = ((GradientDrawable)drawable).getColors();
                        int alpha = 255;
                        if (colors != null) {
                            int alphaSum = 0;
                            for(int index = 0; index < colors.length; ++index) {
                                switch(getColorSource(context, colors[index])) {
                                    case RESOURCE:
                                        alphaSum += ContextCompat.getColor(context, colors[index]) >> 24 & 255;
                                        // falls through to COLOR
                                    case COLOR:
                                        alphaSum += colors[index] >> 24 & 255;
                                }
                            }

                            // Integer average over the stops; literal stops with alpha 255 and 0
                            // give 255 / 2 = 127.
                            alpha = alphaSum / colors.length;
                        }

                        return alpha;
                    } else {
                        // Below API 24 the stops cannot be read, so the main background color's
                        // alpha is used.
                        color = resolveColor(context, ZoomSDK.config.mainStyle.backgroundColor);
                        return color >> 24 & 255;
                    }
                } else {
                    color = ContextCompat.getColor(context, value);
                    return color >> 24 & 255;
                }
            case COLOR:
                value = value >> 24 & 255;
                return value;
            default:
                return 255;
        }
    }

    static int getBackgroundAlpha(Context context) {
        return getColorAlpha(context, ZoomSDK.config.readyStyle.backgroundColors);
    }

    static int getSelectionBackgroundAlpha(Context context) {
        return getColorAlpha(context, ZoomSDK.config.screenStyles.selectionScreenBackgroundColors);
    }

    static int getReviewBackgroundAlpha(Context context) {
        return getColorAlpha(context, ZoomSDK.config.screenStyles.reviewScreenBackgroundColors);
    }

    /**
     * Same rules as getBackgroundDrawable, applied straight to the view: every color is drawn with
     * alpha 255. Unrecognized drawable types are set without changes.
     */
    static void applyBackgroundDrawable(View view, int value) {
        switch(getColorSource(view.getContext(), value)) {
            case RESOURCE:
                if (ContextCompat.getDrawable(view.getContext(), value) != null) {
                    Drawable drawable = ContextCompat.getDrawable(view.getContext(), value).mutate();
                    if (drawable instanceof ShapeDrawable) {
                        ((ShapeDrawable)drawable).getPaint().setAlpha(255);
                    } else if (drawable instanceof GradientDrawable) {
                        drawable = tintGradientColors(view.getContext(), (GradientDrawable)drawable);
                    } else if (drawable instanceof ColorDrawable) {
                        ((ColorDrawable)drawable).setAlpha(255);
                    }

                    view.setBackground(drawable);
                } else {
                    int color = ContextCompat.getColor(view.getContext(), value);
                    view.setBackgroundColor(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)));
                }
                break;
            case COLOR:
                view.setBackgroundColor(Color.argb(255, Color.red(value), Color.green(value), Color.blue(value)));
        }

    }

    static void applyAltTextColor(TextView view) {
        int foregroundColor = ZoomSDK.config.progressStyle.foregroundColor;
        switch(getColorSource(view.getContext(), foregroundColor)) {
            case RESOURCE:
                view.setTextColor(ContextCompat.getColor(view.getContext(), foregroundColor));
                break;
            case COLOR:
                view.setTextColor(foregroundColor);
        }

    }

    /**
     * The track must be a GradientDrawable, or the cast throws ClassCastException.
     */
    static void applyProgressTrackColor(ProgressBar bar, Drawable track) {
        int trackColor = ZoomSDK.config.progressStyle.uploadProgressTrackColor;
        switch(getColorSource(bar.getContext(), trackColor)) {
            case RESOURCE:
                ((GradientDrawable)track).setColor(ContextCompat.getColor(bar.getContext(), trackColor));
                break;
            case COLOR:
                ((GradientDrawable)track).setColor(trackColor);
        }

    }

    /**
     * The fill gets the full color and the secondary fill the same color at half alpha; both
     * drawables must be GradientDrawable instances.
     */
    static void applyProgressFillColor(ProgressBar bar, Drawable fill, Drawable secondaryFill) {
        int fillColor = ZoomSDK.config.progressStyle.uploadProgressFillColor;
        switch(getColorSource(bar.getContext(), fillColor)) {
            case RESOURCE:
                ((GradientDrawable)fill).setColor(ContextCompat.getColor(bar.getContext(), fillColor));
                fillColor = withHalfAlpha(ContextCompat.getColor(bar.getContext(), fillColor));
                ((GradientDrawable)secondaryFill).setColor(fillColor);
                break;
            case COLOR:
                ((GradientDrawable)fill).setColor(fillColor);
                fillColor = withHalfAlpha(fillColor);
                ((GradientDrawable)secondaryFill).setColor(fillColor);
        }

    }

    /**
     * Resolves the activity indicator color with the indicator view's context and hands it to the
     * drawable.
     */
    static void applyActivityIndicatorColor(IndicatorDrawable indicator, IndicatorView indicatorView) {
        int indicatorColor = ZoomSDK.config.progressStyle.activityIndicatorColor;
        switch(getColorSource(indicatorView.getContext(), indicatorColor)) {
            case RESOURCE:
                indicator.setColor(ContextCompat.getColor(indicatorView.getContext(), indicatorColor));
                break;
            case COLOR:
                indicator.setColor(indicatorColor);
        }

    }

    static void applyTextColor(TextView view) {
        int textColor = ZoomSDK.config.textStyle.textColor;
        switch(getColorSource(view.getContext(), textColor)) {
            case RESOURCE:
                view.setTextColor(ContextCompat.getColor(view.getContext(), textColor));
                break;
            case COLOR:
                view.setTextColor(textColor);
        }

    }

    static void applySelectionBackground(View view) {
        applyBackgroundDrawable(view, ZoomSDK.config.screenStyles.selectionScreenBackgroundColors);
    }

    static void applySelectionTextColor(TextView view) {
        int foregroundColor = ZoomSDK.config.screenStyles.selectionScreenForegroundColor;
        switch(getColorSource(view.getContext(), foregroundColor)) {
            case RESOURCE:
                view.setTextColor(ContextCompat.getColor(view.getContext(), foregroundColor));
                break;
            case COLOR:
                view.setTextColor(foregroundColor);
        }

    }

    static void applyReviewBackground(View view) {
        applyBackgroundDrawable(view, ZoomSDK.config.screenStyles.reviewScreenBackgroundColors);
    }

    static void applyReviewTextColor(TextView view) {
        int foregroundColor = ZoomSDK.config.screenStyles.reviewScreenForegroundColor;
        switch(getColorSource(view.getContext(), foregroundColor)) {
            case RESOURCE:
                view.setTextColor(ContextCompat.getColor(view.getContext(), foregroundColor));
                break;
            case COLOR:
                view.setTextColor(foregroundColor);
        }

    }

    static void applyCaptureTextColor(TextView view) {
        int foregroundColor = ZoomSDK.config.screenStyles.captureScreenForegroundColor;
        switch(getColorSource(view.getContext(), foregroundColor)) {
            case RESOURCE:
                view.setTextColor(ContextCompat.getColor(view.getContext(), foregroundColor));
                break;
            case COLOR:
                view.setTextColor(foregroundColor);
        }

    }

    /**
     * A resource value may be a drawable or a color resource; a literal becomes a solid background
     * color.
     */
    static void applyButtonBackground(Button button, int value) {
        switch(getColorSource(button.getContext(), value)) {
            case RESOURCE:
                button.setBackgroundResource(value);
                break;
            case COLOR:
                button.setBackgroundColor(value);
        }

    }

    /**
     * The source is checked with the button's context but resolved with the context passed in.
     * Only Shape, Gradient and Color drawables are recolored; other types are left as they are.
     */
    static void applyButtonFill(Context context, Button button, Drawable drawable, int value) {
        switch(getColorSource(button.getContext(), value)) {
            case RESOURCE:
                if (drawable instanceof ShapeDrawable) {
                    ((ShapeDrawable)drawable).getPaint().setColor(ContextCompat.getColor(context, value));
                } else if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable)drawable).setColor(ContextCompat.getColor(context, value));
                } else if (drawable instanceof ColorDrawable) {
                    ((ColorDrawable)drawable).setColor(ContextCompat.getColor(context, value));
                }
                break;
            case COLOR:
                if (drawable instanceof ShapeDrawable) {
                    ((ShapeDrawable)drawable).getPaint().setColor(value);
                } else if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable)drawable).setColor(value);
                } else if (drawable instanceof ColorDrawable) {
                    ((ColorDrawable)drawable).setColor(value);
                }
        }

    }

    /**
     * Only a GradientDrawable receives the stroke and corner radius; strokeWidth and cornerRadius
     * are used as pixel values as given.
     */
    static void applyButtonStroke(Context context, Button button, Drawable drawable, int value, int strokeWidth, double cornerRadius) {
        switch(getColorSource(button.getContext(), value)) {
            case RESOURCE:
                if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradient = (GradientDrawable)drawable;
                    gradient.setStroke(strokeWidth, ContextCompat.getColor(context, value));
                    gradient.setCornerRadius((float)cornerRadius);
                }
                break;
            case COLOR:
                if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradient = (GradientDrawable)drawable;
                    gradient.setStroke(strokeWidth, value);
                    gradient.setCornerRadius((float)cornerRadius);
                }
        }

    }

    /**
     * Same rules as applyButtonFill, checked against the text view's context.
     */
    static void applyTextViewFill(Context context, TextView view, Drawable drawable, int value) {
        switch(getColorSource(view.getContext(), value)) {
            case RESOURCE:
                if (drawable instanceof ShapeDrawable) {
                    ((ShapeDrawable)drawable).getPaint().setColor(ContextCompat.getColor(context, value));
                } else if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable)drawable).setColor(ContextCompat.getColor(context, value));
                } else if (drawable instanceof ColorDrawable) {
                    ((ColorDrawable)drawable).setColor(ContextCompat.getColor(context, value));
                }
                break;
            case COLOR:
                if (drawable instanceof ShapeDrawable) {
                    ((ShapeDrawable)drawable).getPaint().setColor(value);
                } else if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable)drawable).setColor(value);
                } else if (drawable instanceof ColorDrawable) {
                    ((ColorDrawable)drawable).setColor(value);
                }
        }

    }

    static void applyTextViewStroke(Context context, TextView view, Drawable drawable, int value, int strokeWidth, double cornerRadius) {
        switch(getColorSource(view.getContext(), value)) {
            case RESOURCE:
                if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradient = (GradientDrawable)drawable;
                    gradient.setStroke(strokeWidth, ContextCompat.getColor(context, value));
                    gradient.setCornerRadius((float)cornerRadius);
                }
                break;
            case COLOR:
                if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradient = (GradientDrawable)drawable;
                    gradient.setStroke(strokeWidth, value);
                    gradient.setCornerRadius((float)cornerRadius);
                }
        }

    }

    /**
     * Only a GradientDrawable is recolored; other types are ignored.
     */
    static void applyTextViewGradientFill(Context context, TextView view, Drawable drawable, int value) {
        switch(getColorSource(view.getContext(), value)) {
            case RESOURCE:
                if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable)drawable).setColor(ContextCompat.getColor(context, value));
                }
                break;
            case COLOR:
                if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable)drawable).setColor(value);
                }
        }

    }

    /**
     * For a resource that loads as a GradientDrawable, that drawable is used directly and the
     * corner radius is set on it; other resources give a solid fill of the resource color.
     */
    static GradientDrawable createRoundedDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        int backgroundColors = ZoomSDK.config.textStyle.backgroundColors;
        switch(getColorSource(context, backgroundColors)) {
            case RESOURCE:
                if (ContextCompat.getDrawable(context, backgroundColors) instanceof GradientDrawable) {
                    drawable = (GradientDrawable)ContextCompat.getDrawable(context, backgroundColors);
                } else {
                    drawable.setColor(ContextCompat.getColor(context, backgroundColors));
                }
                break;
            case COLOR:
                drawable.setColor(backgroundColors);
        }

        // The configured radius is in dp and is converted to pixels with the system display
        // metrics: 10 dp at density 3 gives 30 px.
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ZoomSDK.config.textStyle.cornerRadius, Resources.getSystem().getDisplayMetrics()));
        return drawable;
    }

    /**
     * Halves the alpha and rounds: 255 gives round(127.5) = 128, and 128 gives 64.
     */
    private static int withHalfAlpha(int color) {
        return Color.argb(Math.round((float)Color.alpha(color) * 0.5F), Color.red(color), Color.green(color), Color.blue(color));
    }
}
