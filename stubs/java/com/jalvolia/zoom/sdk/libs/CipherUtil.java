// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
// The face SDK's string cipher: hidden strings stay hidden, so it decodes nothing and leaves the
// pair as it is.
package com.jalvolia.zoom.sdk.libs;

public final class CipherUtil {
    public static void decode(char[] pair, char keyA, char keyB, char keyC, char keyD) {
    }
}
