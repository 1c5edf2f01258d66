package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * One element of an ExtendedGroup: the header that is tapped, the content it shows or hides, and
 * the arrow view turned with it.
 */
public final class ExtendedGroupData {
    final ViewGroup header;
    final View content;
    final View parent;

    public ExtendedGroupData(ViewGroup header, View content, View parent) {
        this.header = header;
        this.content = content;
        this.parent = parent;
    }
}
