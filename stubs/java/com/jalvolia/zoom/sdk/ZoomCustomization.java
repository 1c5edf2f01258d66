// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

public final class ZoomCustomization {
    public final MainStyle mainStyle = new MainStyle();
    public final ReadyStyle readyStyle = new ReadyStyle();
    public final OverlayStyle overlayStyle = new OverlayStyle();
    public final StrokeStyle strokeStyle = new StrokeStyle();
    public final ScreenStyles screenStyles = new ScreenStyles();
    public final ProgressStyle progressStyle = new ProgressStyle();
    public final TextStyle textStyle = new TextStyle();

    public static final class MainStyle {
        public int backgroundColor;
    }

    public static final class ReadyStyle {
        public int foregroundColor;
        public int backgroundColors;
        public int readyScreenOvalFillColor;
    }

    public static final class OverlayStyle {
        public int backgroundColor;
    }

    public static final class StrokeStyle {
        public int strokeColor;
    }

    public static final class ScreenStyles {
        public int selectionScreenBackgroundColors;
        public int selectionScreenForegroundColor;
        public int reviewScreenBackgroundColors;
        public int reviewScreenForegroundColor;
        public int captureScreenForegroundColor;
    }

    public static final class ProgressStyle {
        public int foregroundColor;
        public int uploadProgressTrackColor;
        public int uploadProgressFillColor;
        public int activityIndicatorColor;
    }

    public static final class TextStyle {
        public int textColor;
        public int backgroundColors;
        public int cornerRadius;
    }
}
