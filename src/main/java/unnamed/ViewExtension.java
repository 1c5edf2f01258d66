package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/obvetix/readyto/ui/utils/ViewExtension;", "", "()V", "Companion", "app_prodRelease"})
public final class ViewExtension {
    public static final Companion companion = new Companion((byte) 0);

    @kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\u0006\u0010\u0006\u001a\u00020\u0007J\u0014\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u00042\u0006\u0010\u0006\u001a\u00020\u0007J\u000e\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r\u00a8\u0006\u000e", d2 = {"Lcom/obvetix/readyto/ui/utils/ViewExtension$Companion;", "", "()V", "getAllChildImageViewInView", "", "Landroid/widget/ImageView;", "viewGroup", "Landroid/view/ViewGroup;", "getAllChildTextViewInView", "Landroid/widget/TextView;", "rotateArrow", "", "arrow", "Landroid/view/View;", "app_prodRelease"})
    public static final class Companion {
        private Companion() {
        }

        // Marker constructor used to create the shared instance.
        public Companion(byte marker) {
            this();
        }

        public static void rotateArrow(View arrow) {
            Intrinsics.checkParameterIsNotNull(arrow, "arrow");
            if (arrow.getRotation() == 0.0f) {
                arrow.setRotation(180.0f);
                return;
            }
            arrow.setRotation(0.0f);
        }
    }
}
