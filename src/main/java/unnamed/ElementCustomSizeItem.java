package unnamed;

import kotlin.Metadata;

import java.util.List;


@Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lcom/obvetix/readyto/ui/utils/ElementCustomSizeItem;", "", "()V", "Companion", "app_prodRelease"})
public final class ElementCustomSizeItem {
    public static final Companion Companion = new Companion();
    
    public ElementCustomSizeItem() {
        super();
    }

    @Metadata(mv = {1, 1, 15}, d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0007\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0002J\u0016\u0010\t\u001a\u00020\n2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\fH\u0007\u00a8\u0006\u000e"}, d2 = {"Lcom/obvetix/readyto/ui/utils/ElementCustomSizeItem$Companion;", "", "()V", "getSizeSet", "", "fontSize", "", "context", "Landroid/content/Context;", "prepareItems", "", "items", "", "Lcom/obvetix/readyto/models/share/EmailItem;", "app_prodRelease"})
    public static final class Companion {
        
        // Caps the length at 40 and adds a bonus of at most 2 for short texts
        private static float getSizeSet(int fontSize) {
            float size = Math.min(fontSize, 40);
            return size + Math.min(42.0F / size, 2.0F);
        }
        
        private Companion() {
            super();
        }
        
        public static void prepareItems(@org.jetbrains.annotations.NotNull()
        java.util.List<EmailItem> items) {
            for (EmailItem item : items) {
                item.spanSize = (int) getSizeSet(item.email.length());
            }
        }
    }
}
