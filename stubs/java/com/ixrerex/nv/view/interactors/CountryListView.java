// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.view.interactors;

import android.content.Context;

public interface CountryListView {
    Context getContext();
}
