package unnamed;

import kotlin.Metadata;

import android.view.View;
import android.view.ViewGroup;

import com.obvetix.readyto.commons.Utils;


@Metadata(mv = {1, 1, 15}, d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001:\u0001\rB!\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0012\u0010\u0004\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u00060\u0005\"\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J%\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u000e\u0010\u0004\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u00060\u0005H\u0002\u00a2\u0006\u0002\u0010\f\u00a8\u0006\u000e"}, d2 = {"Lcom/obvetix/readyto/ui/utils/ExtendedGroup;", "", "showType", "Lcom/obvetix/readyto/ui/utils/ExtendedGroup$ShowType;", "elements", "", "Lcom/obvetix/readyto/ui/utils/ExtendedGroupData;", "(Lcom/obvetix/readyto/ui/utils/ExtendedGroup$ShowType;[Lcom/obvetix/readyto/ui/utils/ExtendedGroupData;)V", "closeAllRest", "", "activeElement", "Landroid/view/ViewGroup;", "(Landroid/view/ViewGroup;[Lcom/obvetix/readyto/ui/utils/ExtendedGroupData;)V", "ShowType", "app_prodRelease"})
public final class ExtendedGroup {
    final ShowType showType;
    
    public ExtendedGroup(@org.jetbrains.annotations.NotNull()
    ShowType showType, @org.jetbrains.annotations.NotNull()
    ExtendedGroupData... elements) {
        super();
        this.showType = showType;
        for (ExtendedGroupData element : elements) {
            element.header.setOnClickListener(view -> {
                if (element.content.getVisibility() == View.GONE) {
                    ExtendedGroupAnimator.smoothExpand(element.content, element.parent);
                } else {
                    ExtendedGroupAnimator.smoothCollapse(element.content, element.parent);
                }
                if (this.showType == ShowType.ONLY_ONE) {
                    closeAllRest(element.header, elements);
                }
                Utils.refresh(element.parent);
            });
        }
    }
    
    // Collapses every other expanded element of the group
    private final void closeAllRest(android.view.ViewGroup activeElement, ExtendedGroupData[] elements) {
        for (ExtendedGroupData element : elements) {
            if (!element.header.equals(activeElement) && element.content.getVisibility() == View.VISIBLE) {
                ExtendedGroupAnimator.smoothCollapse(element.content, element.parent);
            }
        }
    }
    
    @Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0004\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004\u00a8\u0006\u0005"}, d2 = {"Lcom/obvetix/readyto/ui/utils/ExtendedGroup$ShowType;", "", "(Ljava/lang/String;I)V", "ALL", "ONLY_ONE", "app_prodRelease"})
    public enum ShowType {
        ALL,
        ONLY_ONE
    }
}
