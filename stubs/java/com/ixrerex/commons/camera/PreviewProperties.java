// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.camera;

import java.io.Serializable;

public class PreviewProperties implements Serializable {
    public boolean isPortrait;
    public int orientation;
    public Size surface;
    public Size preview;
    public Size scaledPreview;
}
