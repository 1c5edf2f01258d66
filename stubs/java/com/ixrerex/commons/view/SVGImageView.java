// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class SVGImageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] pathStrings = new String[0];

    public SVGImageView(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setPathString(String pathString) {
        setPathStringStack(new String[]{pathString});
    }

    public void setPathStringStack(String[] pathStrings) {
        this.pathStrings = pathStrings;
        invalidate();
    }

    public String[] getPathStringStack() {
        return pathStrings;
    }
}
