// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.math;

import android.graphics.Point;

public class TrigonometryUtils {
    public static double getDistanceBetweenTwoPoints(Point a, Point b) {
        return Math.hypot(b.x - a.x, b.y - a.y);
    }
}
