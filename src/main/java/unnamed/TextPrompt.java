/*
 * Prompt text with a title and an optional subtitle. It is built only through two factories, which
 * set cancelable and hasSubtitle to match the arguments.
 */
package unnamed;

import android.text.TextUtils;

public final class TextPrompt {
    public String title;
    public String subtitle;
    public boolean cancelable;
    public boolean hasSubtitle;

    /**
     * Gives a prompt with no subtitle that can be cancelled.
     */
    public static TextPrompt createSimple(String title) {
        return new TextPrompt(title, null, true, false);
    }

    public static TextPrompt createWithSubtitle(String title, String subtitle) {
        // The prompt is never cancelable. hasSubtitle is false when the subtitle is null or has
        // length zero.
        return new TextPrompt(title, subtitle, false, !TextUtils.isEmpty(subtitle));
    }

    private TextPrompt(String title, String subtitle, boolean cancelable, boolean hasSubtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.cancelable = cancelable;
        this.hasSubtitle = hasSubtitle;
    }
}
