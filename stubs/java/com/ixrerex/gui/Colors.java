// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.gui;

public class Colors {
    public static int getSolidColor(int p0, int p1) { return 0; }
}
