/*
 * Gives the card detector's settings path inside the environment data directory, and loads the
 * native template-matcher library once, guarded by a static flag.
 */
package com.ixrerex.nv.ocr.environment;

import android.content.Context;

import com.ixrerex.core.environment.Environment;

import java.io.File;

public class NVOcrEnvironment extends Environment {

    public static final String JVISION_VERSION = "0.6.0";
    public static final String BUILD_VERSION = "3.5.0";

    private static final String CARD_DETECTOR_CONFIG_FILE = "card_detector/card_detection_engine.xml";
    private static boolean TEMPLATE_MATCHER_LIB_IS_LOADED = false;

    public static String getCardDetectionSettingsPath(Context context) {
        return new File(getDataDirectory(context), CARD_DETECTOR_CONFIG_FILE).getAbsolutePath();
    }

    /**
     * Synchronized so two callers cannot both load the library; a failed load throws before the
     * flag is set, so the next call tries again.
     */
    public static synchronized boolean loadTemplateMatcherLib() {
        if (!TEMPLATE_MATCHER_LIB_IS_LOADED) {
            System.loadLibrary("JVDocJava");
            TEMPLATE_MATCHER_LIB_IS_LOADED = true;
        }
        return true;
    }

}
