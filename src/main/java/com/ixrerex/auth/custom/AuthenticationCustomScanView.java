package com.ixrerex.auth.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ixrerex.auth.R;
import com.ixrerex.sdk.custom.IxrerexCustomScanView;

/**
 * The view that takes over the responsibility to arrange all components needed for scanning an authentication.
 */
public final class AuthenticationCustomScanView extends IxrerexCustomScanView {

    /**
     * Top position for the close button in px.
     */
    private int closeButtonTop = 0;

    /**
     * Left position for the close button in px.
     */
    private int closeButtonLeft = 0;

    /**
     * Width for the close button in px.
     */
    private int closeButtonWidth = 0;

    /**
     * Height for the close button in px.
     */
    private int closeButtonHeight = 0;

    /**
     * Resource ID for the close button.
     */
    private int closeButtonResId = android.R.color.transparent;

    /**
     * Constructor for ScanView.
     *
     * @param context holds a reference to the activity context
     */
    public AuthenticationCustomScanView(final Context context) {
        super(context);
    }

    /**
     * Constructor for ScanView.
     *
     * @param context holds a reference to the activity context
     * @param attrs   holds a reference to the passed XML attributes
     */
    public AuthenticationCustomScanView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor for ScanView.
     *
     * @param context  holds a reference to the activity context
     * @param attrs    holds a reference to the passed XML attributes
     * @param defStyle refers to any default style
     */
    public AuthenticationCustomScanView(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Initializes the internal members from the XML attributes.
     *
     * @param context holds a reference to the activity context
     * @param attrs   holds a reference to the passed XML attributes
     */
    @Override
    public final void init(final Context context, final AttributeSet attrs) {
        // read the XML fields
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AuthenticationCustomScanView, 0, 0);

        // The finally block makes sure the TypedArray is recycled even if reading an attribute
        // throws.
        try {
            // A ratio of 0 is used when the XML does not set one.
            ratio = attributes.getFloat(R.styleable.AuthenticationCustomScanView_ixrerex_ratio, 0);

            // If no resource is given, the transparent colour is used as the close button
            // resource.
            this.closeButtonResId = attributes.getResourceId(R.styleable.AuthenticationCustomScanView_authentication_close_button_resource, android.R.color.transparent);

            // getDimensionPixelSize resolves XML dimensions to whole pixels. All close-button
            // values are kept in px, and the controller converts them to dp when it builds the
            // cancel-button rect.
            this.closeButtonTop = attributes.getDimensionPixelSize(R.styleable.AuthenticationCustomScanView_authentication_close_button_top, 0);
            this.closeButtonLeft = attributes.getDimensionPixelSize(R.styleable.AuthenticationCustomScanView_authentication_close_button_left, 0);

            this.closeButtonWidth = attributes.getDimensionPixelSize(R.styleable.AuthenticationCustomScanView_authentication_close_button_width, 0);
            this.closeButtonHeight = attributes.getDimensionPixelSize(R.styleable.AuthenticationCustomScanView_authentication_close_button_height, 0);
        } finally {
            attributes.recycle();
        }

        // override minimum ratio
        MIN_RATIO = 1.0f;
    }

    public final int getCloseButtonResId() {
        return this.closeButtonResId;
    }

    /**
     * Call this method to set the close button resource.
     *
     * @param closeButtonResId value of the resource
     */
    public final void setCloseButtonResId(int closeButtonResId) {
        // Setters take the same px units as the XML attributes. The controller reads these values
        // each time it builds the cancel-button rect.
        this.closeButtonResId = closeButtonResId;
    }

    public final int getCloseButtonTop() {
        return this.closeButtonTop;
    }

    /**
     * Call this method to set the close button top.
     *
     * @param closeButtonTop value for the top position
     */
    public final void setCloseButtonTop(int closeButtonTop) {
        // A top of 0 matches the XML default when no attribute is given.
        this.closeButtonTop = closeButtonTop;
    }

    public final int getCloseButtonLeft() {
        return this.closeButtonLeft;
    }

    /**
     * Call this method to set the close button left.
     *
     * @param closeButtonLeft value for the left position
     */
    public final void setCloseButtonLeft(int closeButtonLeft) {
        this.closeButtonLeft = closeButtonLeft;
    }

    public final int getCloseButtonWidth() {
        return this.closeButtonWidth;
    }

    /**
     * Call this method to set the close button width.
     *
     * @param closeButtonWidth value for the width
     */
    public final void setCloseButtonWidth(int closeButtonWidth) {
        this.closeButtonWidth = closeButtonWidth;
    }

    public final int getCloseButtonHeight() {
        return this.closeButtonHeight;
    }

    /**
     * Call this method to set the close button height.
     *
     * @param closeButtonHeight value for the height
     */
    public final void setCloseButtonHeight(int closeButtonHeight) {
        this.closeButtonHeight = closeButtonHeight;
    }
}
