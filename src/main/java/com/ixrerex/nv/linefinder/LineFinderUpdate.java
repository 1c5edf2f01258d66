package com.ixrerex.nv.linefinder;

/**
 * Immutable result of one line-finder pass: four edge flags plus flash and focus state. All are
 * fixed at construction because there are no setters.
 */
public class LineFinderUpdate {

    /** Indicate if a line is detected on the right edge of the view **/
    private boolean mRight;
    
    /** Indicate if a line is detected on the left edge of the view **/
    private boolean mLeft;

    /** Indicate if a line is detected on the top edge of the view **/
    private boolean mTop;

    /** Indicate if a line is detected on the botton edge of the view **/
    private boolean mBotton;

    /** Indicate if the flash is enabled **/
    private boolean mFlash;

    /** Indicate if the autofocus is triggered successfully **/
    private boolean mFocus;

    /**
     * The arguments are right, left, top, bottom, flash, focus, in that order. Six booleans in the
     * wrong order still compile, so callers must keep this order.
     */
    public LineFinderUpdate(boolean right, boolean left, boolean top,
            boolean botton, boolean flash, boolean focus) {
        super();
        this.mRight = right;
        this.mLeft = left;
        this.mTop = top;
        this.mBotton = botton;
        this.mFlash = flash;
        this.mFocus = focus;
    }

    public boolean isRight() {
        return mRight;
    }

    public boolean isLeft() {
        return mLeft;
    }

    public boolean isTop() {
        return mTop;
    }

    public boolean isBotton() {
        return mBotton;
    }

    public boolean isFlash() {
        return mFlash;
    }

    public boolean isFocus() {
        return mFocus;
    }

}
