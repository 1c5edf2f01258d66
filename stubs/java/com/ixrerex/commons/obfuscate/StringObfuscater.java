// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// Hidden strings stay hidden: the stand-in decodes nothing and hands back the key as it is.
package com.ixrerex.commons.obfuscate;

public class StringObfuscater {
    public static String format(byte[] data, long key) {
        return String.valueOf(key);
    }
}
