// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core;

import com.ixrerex.jvision.jvcorejava.swig.ImageSource;
public class ImageQuality {
    public static int calculateFocus(ImageSource p0) { return 0; }
}
