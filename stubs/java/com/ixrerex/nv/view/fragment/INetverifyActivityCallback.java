// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.view.fragment;

import com.ixrerex.sdk.view.fragment.IBaseActivityCallback;

public interface INetverifyActivityCallback extends IBaseActivityCallback {
}
