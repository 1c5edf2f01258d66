package unnamed;

import android.content.Context;

/**
 * An e-mail address (or phone number) in the share invite lists; selected marks it for deletion and
 * spanSize is the grid width ElementCustomSizeItem gives it.
 */
public final class EmailItem {
    public final String email;
    public boolean selected;
    public int spanSize;

    public EmailItem(String email, Context context) {
        this.email = email;
    }
}
