// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.sdk.util;

import java.util.List;

public class PluginMap {
    public String encodeAttributes(List<String> modules) {
        return String.join(",", modules);
    }
}
