// Stand-in for com.google.android.gms.maps.MapView (play-services-maps): a plain view that hands out one
// GoogleMap stand-in.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Ignores the lifecycle calls below, which the real MapView needs forwarded from its host,
 * starting with onCreate, before it loads or draws the map.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
        addWatermark(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addWatermark(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addWatermark(context);
    }

    // the map's "Google" mark, which apps move by its tag: an image in a RelativeLayout
    private void addWatermark(Context context) {
        RelativeLayout layer = new RelativeLayout(context);
        ImageView watermark = new ImageView(context);
        watermark.setTag("GoogleWatermark");
        layer.addView(watermark, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.setSize(w, h);
    }

    public void onCreate(Bundle savedInstanceState) { }
    public void onStart() { }
    public void onResume() { }
    public void onPause() { }
    public void onStop() { }
    public void onDestroy() { }
    public void onLowMemory() { }
    public void onSaveInstanceState(Bundle outState) { }
}
