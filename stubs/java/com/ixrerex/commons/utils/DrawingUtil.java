// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.utils;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class DrawingUtil {
    public static Path createRectWithRoundedCornersAsPath(Rect rect, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        Path path = new Path();
        path.addRoundRect(new RectF(rect), new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        return path;
    }
}
