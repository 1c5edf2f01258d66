// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.math;

import android.graphics.PointF;

public class MathUtils {
    public static float min(float a, float b, float c, float d) {
        return Math.min(Math.min(a, b), Math.min(c, d));
    }

    public static float max(float a, float b, float c, float d) {
        return Math.max(Math.max(a, b), Math.max(c, d));
    }

    // Moves each corner away from the polygon's centre by the margin.
    public static PointF[] inflatePolygon(PointF tl, PointF tr, PointF br, PointF bl, int margin) {
        PointF[] corners = {tl, tr, br, bl};
        float cx = (tl.x + tr.x + br.x + bl.x) / 4f;
        float cy = (tl.y + tr.y + br.y + bl.y) / 4f;
        PointF[] result = new PointF[4];
        for (int i = 0; i < 4; i++) {
            Vector2D direction = new Vector2D(cx, cy, corners[i].x, corners[i].y);
            float length = direction.length();
            Vector2D offset = length == 0 ? new Vector2D(0, 0) : direction.scale(margin / length);
            result[i] = new PointF(corners[i].x + offset.getX(), corners[i].y + offset.getY());
        }
        return result;
    }
}
