// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.plugins;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface FragmentPlugin {
    void preload(Context context);

    Fragment getFragment(Bundle extras);
}
