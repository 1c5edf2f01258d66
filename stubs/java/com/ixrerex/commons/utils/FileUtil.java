// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.utils;

import com.ixrerex.commons.log.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtil {
    public static byte[] readFile(String path, String sessionKey) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            Log.printStackTrace(e);
            return null;
        }
    }

    public static class IxrerexFilenameFilter implements FilenameFilter {
        private final String prefix;

        public IxrerexFilenameFilter(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public boolean accept(File dir, String name) {
            return name.startsWith(prefix);
        }
    }
}
