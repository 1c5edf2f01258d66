package unnamed;

import android.graphics.Bitmap;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/obvetix/readyto/commons/utils/ImageUtils;", "", "()V", "Companion", "app_prodRelease"})
public final class ImageUtils {
    public static final Companion Companion = new Companion((byte) 0);

    // Scales the bitmap so that its longer side becomes 400 px.
    public static final Bitmap createScaledBitmap(Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        int targetWidth = bitmap.getHeight();
        int targetHeight = bitmap.getWidth();
        float factor = (targetWidth <= targetHeight && targetWidth != targetHeight) ? targetHeight <= targetWidth ? 1.0f : ((float) targetHeight) / 400.0f : ((float) targetWidth) / 400.0f;
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (((float) targetHeight) / factor), (int) (((float) targetWidth) / factor), true);
        Intrinsics.checkExpressionValueIsNotNull(scaledBitmap, "Bitmap.createScaledBitma… / factor).toInt(), true)");
        return scaledBitmap;
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0004H\u0007\u00a8\u0006\u0006", d2 = {"Lcom/obvetix/readyto/commons/utils/ImageUtils$Companion;", "", "()V", "createScaledBitmap", "Landroid/graphics/Bitmap;", "bitmap", "app_prodRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
