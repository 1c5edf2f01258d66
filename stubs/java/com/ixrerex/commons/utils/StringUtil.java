// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.utils;

public class StringUtil {
    public static boolean nullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
