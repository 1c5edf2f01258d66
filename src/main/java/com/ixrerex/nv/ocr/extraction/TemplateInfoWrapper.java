/*
 * Wraps a native template match: the public constructor copies the matched polygon's four corners
 * in image coordinates, and setFrameProperties later maps them onto the on-screen surface using
 * the camera preview geometry. The convexity, inside-frame and too-small checks, the screen
 * bounding box and the center all read the mapped corners, so setFrameProperties must run first.
 * Only the image corners, sizes, template size, preview properties and tablet flag go through the
 * parcel, so an unparceled object needs setFrameProperties again before its mapped corners are
 * anything but 0.
 */
package com.ixrerex.nv.ocr.extraction;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixrerex.commons.camera.PreviewProperties;
import com.ixrerex.commons.math.MathUtils;
import com.ixrerex.commons.math.TrigonometryUtils;
import com.ixrerex.commons.math.Vector2D;
import com.ixrerex.jvision.jvdocjava.swig.TemplateInfo;

import java.util.ArrayList;
import java.util.List;

public class TemplateInfoWrapper implements Parcelable {

    // minimum width and height that template should cover
    // on the screen, as a fraction of the surface size
    public static double TEMPLATE_MIN_WIDTH = 0.75;
    public static double TEMPLATE_MIN_HEIGHT = 0.6;

    // width of the margin around the template as a fraction of
    // the longest side
    private static final float MARGIN_WIDTH_PERCENT = 0.0f;

    /**
     * Corner coordinates in native image space after inflation by the margin; toArray, the parcel
     * and getImageBoundingBox use these, never the screen-mapped copies.
     */
    private final float mTLx;
    private final float mTLy;
    private final float mTRx;
    private final float mTRy;
    private final float mBLx;
    private final float mBLy;
    private final float mBRx;
    private final float mBRy;
    private final int mFrameIx;
    /**
     * Preview size; the native-match constructor leaves it at 0 until setFrameProperties copies it
     * in.
     */
    private float mImageHeight;
    private float mImageWidth;

    private PreviewProperties mPreviewProperties;
    private boolean mIsTablet;

    private int mTemplateWidth;
    private int mTemplateHeight;

    /**
     * Corners mapped to surface coordinates by convertPoint; written only in setFrameProperties
     * and not carried through the parcel.
     */
    private float mScaledTLx;
    private float mScaledTLy;
    private float mScaledTRx;
    private float mScaledTRy;
    private float mScaledBLx;
    private float mScaledBLy;
    private float mScaledBRx;
    private float mScaledBRy;

    public TemplateInfoWrapper(TemplateInfo templateInfo) {
        PointF tl =
            new PointF(templateInfo.getPolygon().getTLx(), templateInfo.getPolygon().getTLy());
        PointF tr =
            new PointF(templateInfo.getPolygon().getTRx(), templateInfo.getPolygon().getTRy());
        PointF br =
            new PointF(templateInfo.getPolygon().getBRx(), templateInfo.getPolygon().getBRy());
        PointF bl =
            new PointF(templateInfo.getPolygon().getBLx(), templateInfo.getPolygon().getBLy());

        // Edge vectors along the top, bottom, right and left sides; the longest sets the margin,
        // e.g. a longest side of 400 gives ceil(400 * 0.0) = 0 with the current percentage.
        Vector2D v1 = new Vector2D(tr.x, tr.y, tl.x, tl.y);
        Vector2D v2 = new Vector2D(br.x, br.y, bl.x, bl.y);
        Vector2D v3 = new Vector2D(tr.x, tr.y, br.x, br.y);
        Vector2D v4 = new Vector2D(tl.x, tl.y, bl.x, bl.y);
        float max = Math.max(Math.max(v1.length(), v2.length()), Math.max(v3.length(), v4.length()));
        int margin = (int) Math.ceil(max * MARGIN_WIDTH_PERCENT);
        // The assignments below read the returned array as TL, TR, BR, BL, the same order as the
        // arguments.
        PointF[] extendedCoordinates = MathUtils.inflatePolygon(tl, tr, br, bl, margin);

        mTLx = extendedCoordinates[0].x;
        mTLy = extendedCoordinates[0].y;
        mTRx = extendedCoordinates[1].x;
        mTRy = extendedCoordinates[1].y;
        mBRx = extendedCoordinates[2].x;
        mBRy = extendedCoordinates[2].y;
        mBLx = extendedCoordinates[3].x;
        mBLy = extendedCoordinates[3].y;

        mFrameIx = templateInfo.getFrameIndex();
        mTemplateWidth = templateInfo.getTemplateWidth();
        mTemplateHeight = templateInfo.getTemplateHeight();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or reordering a field
     * in one needs the same change in the other; the mapped corners stay 0 here.
     */
    private TemplateInfoWrapper(Parcel in) {
        mFrameIx = in.readInt();
        float[] coordinates = new float[8];
        in.readFloatArray(coordinates);
        // same order as written by toArray()
        mTLx = coordinates[0];
        mTLy = coordinates[1];
        mTRx = coordinates[2];
        mTRy = coordinates[3];
        mBRx = coordinates[4];
        mBRy = coordinates[5];
        mBLx = coordinates[6];
        mBLy = coordinates[7];

        mImageWidth = in.readFloat();
        mImageHeight = in.readFloat();

        mTemplateWidth = in.readInt();
        mTemplateHeight = in.readInt();

        mPreviewProperties = (PreviewProperties) in.readSerializable();
        mIsTablet = (in.readByte() == 1);
    }

    /**
     * Writes the shared static, so the new threshold applies to every instance's later
     * isTemplateTooSmall check.
     */
    public static void setTemplateMinWidth(double minWidth) {
        TEMPLATE_MIN_WIDTH = minWidth;
    }

    public static void setTemplateMinHeight(double minHeight) {
        TEMPLATE_MIN_HEIGHT = minHeight;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the private constructor reads back: frame index, eight corner
        // floats, image size, template size, preview properties, tablet byte.
        dest.writeInt(getFrameIndex());
        dest.writeFloatArray(toArray());
        dest.writeFloat(getImageWidth());
        dest.writeFloat(getImageHeight());

        dest.writeInt(mTemplateWidth);
        dest.writeInt(mTemplateHeight);

        dest.writeSerializable(mPreviewProperties);
        dest.writeByte((byte) (mIsTablet ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TemplateInfoWrapper> CREATOR = new Parcelable.Creator<TemplateInfoWrapper>() {
        @Override
        public final TemplateInfoWrapper createFromParcel(Parcel in) {
            return new TemplateInfoWrapper(in);
        }

        @Override
        public final TemplateInfoWrapper[] newArray(int size) {
            return new TemplateInfoWrapper[size];
        }
    };

    // the polygon is convex if the cross products of all consecutive edges have the same sign
    public boolean isConvexPolygon() {
        // Corners go in perimeter order TL, TR, BR, BL, so list neighbors share an edge and the
        // indexes wrap with modulo 4.
        List<PointF> points = new ArrayList<PointF>();
        points.add(getTopLeft());
        points.add(getTopRight());
        points.add(getBottomRight());
        points.add(getBottomLeft());
        int size = points.size();

        boolean pos = false;
        for (int i = 0; i < size; i++) {
            // Cross product of the two edges meeting at vertex i+1, one pointing back to vertex i
            // and one forward to vertex i+2; a product of exactly zero counts as not positive.
            double xmulti = (double) (points.get((i + 2) % size).x - points.get((i + 1) % size).x) *
                    (points.get(i).y - points.get((i + 1) % size).y) -
                    (double) (points.get((i + 2) % size).y - points.get((i + 1) % size).y) *
                            (points.get(i).x - points.get((i + 1) % size).x);
            // The first corner fixes the expected sign and any later corner with the other sign
            // makes the polygon non-convex, e.g. signs +, +, -, + return false at the third
            // corner.
            if (i == 0) {
                pos = xmulti > 0;
            } else if (pos != xmulti > 0) {
                return false;
            }
        }
        return true;
    }

    public boolean isInsideFrame() {
        // Bounds are inclusive, so a corner exactly on 0 or on the surface width or height still
        // counts as inside.
        float maxX = mPreviewProperties.surface.width;
        float maxY = mPreviewProperties.surface.height;

        if (mScaledTLx < 0 || mScaledTLx > maxX || mScaledBLx < 0 || mScaledBLx > maxX || mScaledTRx < 0 || mScaledTRx > maxX || mScaledBRx < 0 || mScaledBRx > maxX ) {
            return false;
        }

        if (mScaledTLy < 0 || mScaledTLy > maxY || mScaledBLy < 0 || mScaledBLy > maxY || mScaledTRy < 0 || mScaledTRy > maxY || mScaledBRy < 0 || mScaledBRy > maxY) {
            return false;
        }

        return true;
    }

    public boolean isTemplateTooSmall() {
        // True when image and template are both landscape (ratio above 1) or both portrait (below
        // 1); a ratio of exactly 1 on either side makes it false, since && binds tighter than ||
        // here.
        boolean tabletCase = ((getImageWidth() / getImageHeight()) > 1 && (getTemplateWidth() / (float) getTemplateHeight()) > 1) ||
                (getImageWidth() / getImageHeight()) < 1 && (getTemplateWidth() / (float) getTemplateHeight()) < 1;
        float maxX = mPreviewProperties.surface.width;
        float maxY = mPreviewProperties.surface.height;

        int height;
        // On a non-tablet with matching orientations only the screen bounding-box height is
        // tested, e.g. a surface height of 1920 with the 0.6 minimum needs at least 1152 pixels.
        if (tabletCase && !mIsTablet) {
            height = getBBox().height();
            return height < maxY * TEMPLATE_MIN_HEIGHT;
        }

        double templateWidth;
        // Otherwise the longer of the top and bottom edges, measured between rounded screen
        // corners, is compared with the minimum width, e.g. edges 800 and 795 on a 1080-wide
        // surface with 0.75 give 800 < 810, so too small.
        double upperSide = TrigonometryUtils.getDistanceBetweenTwoPoints(
                new Point( Math.round(mScaledTRx), Math.round(mScaledTRy) ),
                new Point( Math.round(mScaledTLx), Math.round(mScaledTLy) ));
        double lowerSide = TrigonometryUtils.getDistanceBetweenTwoPoints(
                new Point( Math.round(mScaledBLx), Math.round(mScaledBLy) ),
                new Point( Math.round(mScaledBRx), Math.round(mScaledBRy) ));
        templateWidth = Math.max((int) Math.round(upperSide), (int) Math.round(lowerSide));
        return templateWidth < maxX * TEMPLATE_MIN_WIDTH;
    }

    public float[] toArray() {
        float[] arr = new float[8];
        arr[0] = mTLx;
        arr[1] = mTLy;
        arr[2] = mTRx;
        arr[3] = mTRy;
        arr[4] = mBRx;
        arr[5] = mBRy;
        arr[6] = mBLx;
        arr[7] = mBLy;
        return arr;
    }

    public int getFrameIndex() {
        return mFrameIx;
    }

    public float getImageWidth() {
        return mImageWidth;
    }

    public void setImageWidth(float width) {
        mImageWidth = width;
    }

    public float getImageHeight() {
        return mImageHeight;
    }

    public void setImageHeight(float height) {
        mImageHeight = height;
    }

    /**
     * Axis-aligned box around the screen-mapped corners; the int casts truncate toward zero rather
     * than round.
     */
    public Rect getBBox() {
        Rect bbox = new Rect();
        bbox.top = (int) MathUtils.min(mScaledTLy, mScaledTRy, mScaledBLy, mScaledBRy);
        bbox.left = (int) MathUtils.min(mScaledTLx, mScaledTRx, mScaledBLx, mScaledBRx);
        bbox.bottom = (int) MathUtils.max(mScaledTLy, mScaledTRy, mScaledBLy, mScaledBRy);
        bbox.right = (int) MathUtils.max(mScaledTLx, mScaledTRx, mScaledBRx, mScaledBLx);

        return bbox;
    }

    public Rect getImageBoundingBox() {
        Rect bbox = new Rect();
        bbox.top = (int) MathUtils.min(mTLy, mTRy, mBLy, mBRy);
        bbox.left = (int) MathUtils.min(mTLx, mTRx, mBLx, mBRx);
        bbox.bottom = (int) MathUtils.max(mTLy, mTRy, mBLy, mBRy);
        bbox.right = (int) MathUtils.max(mTLx, mTRx, mBRx, mBLx);

        return bbox;
    }


    /**
     * Midpoint of the TL to BR diagonal only, not the intersection of both diagonals, e.g. TL
     * (100, 200) and BR (500, 400) give (300, 300).
     */
    public PointF getTemplateCenter() {
        PointF templateCenter = new PointF();
        Vector2D topLeft = new Vector2D(mScaledTLx, mScaledTLy);
        Vector2D bottomRight = new Vector2D(mScaledBRx, mScaledBRy);
        Vector2D center = topLeft.add(bottomRight.subtract(topLeft).scale(0.5));
        templateCenter.x = center.getX();
        templateCenter.y = center.getY();

        return templateCenter;
    }

    /**
     * Maps one image point to surface coordinates: scale by the ratio of scaled preview to preview
     * size, subtract half of how far the scaled preview overhangs the surface, then mirror or swap
     * axes by orientation.
     */
    private PointF convertPoint(PointF point, PreviewProperties previewProperties) {
        PointF transformedPoint;

        int rotation = previewProperties.orientation;
        // Orientations 180 and 270 mirror the result against the surface edges, and 90 and 270
        // swap the axes; any other value, including 0, does neither.
        boolean isFlipped = (rotation == 180 || rotation == 270);

        boolean isRotated = (rotation == 90 || rotation == 270);

        // In case the previewSize is different than the size of the screen, we need to adapt the
        // coordinates of the template to give right positioning information
        float widthScalingFactor = (float) previewProperties.scaledPreview.width / previewProperties.preview.width;
        float heightScalingFactor = (float) previewProperties.scaledPreview.height / previewProperties.preview.height;
        float cropFactorX, cropFactorY;

        // Centered crop: e.g. a scaled preview 1280 wide on a 1080-wide surface drops 100 pixels
        // per side, so with a scaling factor of 2 and orientation 0, x = 300 maps to 300 * 2 - 100
        // = 500.
        cropFactorX = (previewProperties.scaledPreview.width - previewProperties.surface.width) / 2.0f;
        cropFactorY = (previewProperties.scaledPreview.height - previewProperties.surface.height) / 2.0f;

        // When rotated, the image y feeds the screen x and is scaled with the width factor, while
        // the image x feeds the screen y with the height factor.
        if (isRotated) {
            if (isFlipped) {
                transformedPoint = new PointF(point.y * widthScalingFactor - cropFactorX, (previewProperties.surface.height - (point.x * heightScalingFactor - cropFactorY)));
            } else {
                transformedPoint = new PointF(previewProperties.surface.width - (point.y * widthScalingFactor - cropFactorX), point.x * heightScalingFactor - cropFactorY);
            }
        } else {
            if (isFlipped) {
                transformedPoint = new PointF(previewProperties.surface.width - (point.x * widthScalingFactor - cropFactorX), previewProperties.surface.height -
                        (point.y * heightScalingFactor - cropFactorY));
            } else {
                transformedPoint = new PointF(point.x * widthScalingFactor - cropFactorX, point.y * heightScalingFactor - cropFactorY);
            }
        }
        return transformedPoint;
    }

    /**
     * Calling this again with new properties recomputes all four mapped corners from the unchanged
     * image coordinates.
     */
    public void setFrameProperties(PreviewProperties previewProperties, boolean isTablet) {
        mPreviewProperties = previewProperties;
        mIsTablet = isTablet;

        setImageHeight(previewProperties.preview.height);
        setImageWidth(previewProperties.preview.width);

        PointF tmpPoint = convertPoint(new PointF(mTRx, mTRy), previewProperties);
        mScaledTRx = tmpPoint.x;
        mScaledTRy = tmpPoint.y;

        tmpPoint = convertPoint(new PointF(mTLx, mTLy), previewProperties);
        mScaledTLx = tmpPoint.x;
        mScaledTLy = tmpPoint.y;

        tmpPoint = convertPoint(new PointF(mBRx, mBRy), previewProperties);
        mScaledBRx = tmpPoint.x;
        mScaledBRy = tmpPoint.y;

        tmpPoint = convertPoint(new PointF(mBLx, mBLy), previewProperties);
        mScaledBLx = tmpPoint.x;
        mScaledBLy = tmpPoint.y;
    }

    public PointF getTopLeft() {
        return new PointF(mScaledTLx, mScaledTLy);
    }
    public PointF getTopRight() {
        return new PointF(mScaledTRx, mScaledTRy);
    }
    public PointF getBottomLeft() {
        return new PointF(mScaledBLx, mScaledBLy);
    }
    public PointF getBottomRight() {
        return new PointF(mScaledBRx, mScaledBRy);
    }

    public int getTemplateWidth() {
        return mTemplateWidth;
    }

    public int getTemplateHeight() {
        return mTemplateHeight;
    }

    public PreviewProperties getPreviewProperties() {
        return mPreviewProperties;
    }
}
