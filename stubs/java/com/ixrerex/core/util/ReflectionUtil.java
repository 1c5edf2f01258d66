// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.util;

public class ReflectionUtil {
    public static boolean hasClass(String p0) { return false; }
}
