// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.log;

import java.io.File;

public class LogUtils {
    private static String sessionFolderName = "";
    private static File logRoot;

    public static void init() {
    }

    public static void setSesssionLogFolderName(String name) {
        sessionFolderName = name;
    }

    public static File getSubFolder(String name) {
        if (logRoot == null) {
            return null;
        }
        File folder = new File(new File(logRoot, sessionFolderName), name);
        folder.mkdirs();
        return folder;
    }
}
