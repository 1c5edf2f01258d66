// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.mvp.model;

import java.io.Serializable;

public interface StaticModel extends Serializable {
}
