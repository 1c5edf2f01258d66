// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.json;

import org.json.JSONObject;

public class IxrerexJSONObject extends JSONObject {
    public void clear() {
        java.util.Iterator<String> keys = keys();
        java.util.List<String> names = new java.util.ArrayList<>();
        while (keys.hasNext()) {
            names.add(keys.next());
        }
        for (String name : names) {
            remove(name);
        }
    }
}
