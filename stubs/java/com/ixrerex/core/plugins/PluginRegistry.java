// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.plugins;

import java.util.ArrayList;

public class PluginRegistry {
    public enum PluginMode {
        AUTH("com.jalvolia.zoom.sdk.ZoomSDK"),
        FACE_ZOOM("com.ixrerex.nv.liveness.LivenessPlugin"),
        OCR("com.ixrerex.nv.ocr.OcrPlugin");

        private final String className;

        PluginMode(String className) {
            this.className = className;
        }

        public String getClassName() {
            return className;
        }
    }

    public static boolean hasPlugin(PluginMode mode) {
        try {
            Class.forName(mode.getClassName());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static ArrayList<String> getAvailablePlugins() {
        ArrayList<String> plugins = new ArrayList<>();
        for (PluginMode mode : PluginMode.values()) {
            if (hasPlugin(mode)) {
                plugins.add(mode.getClassName());
            }
        }
        return plugins;
    }
}
