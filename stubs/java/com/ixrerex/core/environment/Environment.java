// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.environment;

import android.content.Context;

import java.io.File;

public class Environment {
    public static File getDataDirectory(Context context) {
        File dir = new File(context.getFilesDir(), "ixrerex");
        dir.mkdirs();
        return dir;
    }

    // The encryption library is native and not available here; nothing is loaded.
    public static void loadAleLib() {
    }
}
