/*
 * Maps four font styles to font asset paths, which are read once from string resources, and
 * applies the matching typeface to text views. A singleton holds the paths, while TypefaceCache
 * loads the typefaces and caches them by path. applyAttributes takes a style from a view's XML
 * attributes. applyToChildren walks a view tree and gives every TextView it finds the same style.
 * When a path is empty or a font fails to load, the view keeps its current typeface.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public final class FontManager {
    private static FontManager instance;
    public static final FontStyle defaultStyle = FontStyle.REGULAR;
    private final String boldPath;
    private final String lightPath;
    private final String semiboldPath;
    private final String regularPath;
    /**
     * Paths are read using the context from the first call only; contexts passed on later calls
     * are not used for path lookup.
     */
    public static FontManager getInstance(Context context) {
        if (instance == null) {
            instance = new FontManager(context);
        }

        return instance;
    }

    private FontManager(Context context) {
        this.regularPath = context.getString(R.string.custom_font_path_regular);
        this.boldPath = context.getString(R.string.custom_font_path_bold);
        this.lightPath = context.getString(R.string.custom_font_path_light);
        this.semiboldPath = context.getString(R.string.custom_font_path_semibold);
    }

    /**
     * The default branch is reached by none of the four constants and falls back to the regular
     * path. A null style throws NullPointerException at the switch.
     */
    private String getPath(FontStyle fontStyle) {
        switch (fontStyle) {
            case REGULAR:
                return regularPath;
            case BOLD:
                return boldPath;
            case LIGHT:
                return lightPath;
            case SEMIBOLD:
                return semiboldPath;
            default:
                return regularPath;
        }
    }

    /**
     * Unlike applyTypeface, there is no empty-path check here, and the result is null if loading
     * fails.
     */
    public final Typeface getTypeface(Context context, FontStyle fontStyle) {
        String typefacePath = getPath(fontStyle);
        return TypefaceCache.loadTypeface(context, typefacePath);
    }

    public final void applyAttributes(TextView textView, AttributeSet attrs) {
        FontStyle fontStyle = defaultStyle;
        if (attrs != null) {
            Resources.Theme theme = textView.getContext().getTheme();
            TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);
            // A missing attribute reads as 0, which is REGULAR. Any id outside 0 to 3 makes
            // createFromId throw IllegalArgumentException.
            int id = ta.getInt(R.styleable.CustomTextView_smartFontStyle, 0);
            fontStyle = FontStyle.createFromId(id);
            // recycle returns the array to the shared pool, so ta must not be read after this.
            ta.recycle();
        }

        applyTypeface(textView, fontStyle);
    }

    private void applyTypeface(TextView textView, FontStyle fontStyle) {
        String typefacePath = getPath(fontStyle);
        // An empty path, for example from an empty font string resource, leaves the view
        // unchanged.
        if (!TextUtils.isEmpty(typefacePath)) {
            Typeface typeface = TypefaceCache.loadTypeface(textView.getContext(), typefacePath);
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
        }
    }

    public final void applyToChildren(ViewGroup vg, FontStyle fontStyle) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            // Subclasses such as Button and EditText match this check as well. Nested layouts are
            // walked recursively, so a TextView at any depth receives the style.
            if (TextView.class.isAssignableFrom(vg.getChildAt(i).getClass())) {
                applyTypeface((TextView) vg.getChildAt(i), fontStyle);
            } else if (ViewGroup.class.isAssignableFrom(vg.getChildAt(i).getClass())) {
                applyToChildren((ViewGroup) vg.getChildAt(i), fontStyle);
            }
        }
    }
}
