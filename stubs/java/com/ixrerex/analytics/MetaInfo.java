// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.analytics;

import java.util.HashMap;

public class MetaInfo extends HashMap<String, Object> {
}
