// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps): plain flags.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean compass = true, mapToolbar = true, zoomControls, myLocationButton = true, indoorLevelPicker = true;
    private boolean rotateGestures = true, scrollGestures = true, zoomGestures = true, tiltGestures = true, allGestures = true;

    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public boolean isCompassEnabled() { return compass; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    public boolean isMapToolbarEnabled() { return mapToolbar; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setIndoorLevelPickerEnabled(boolean enabled) { indoorLevelPicker = enabled; }
    public boolean isIndoorLevelPickerEnabled() { return indoorLevelPicker; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
    public boolean isScrollGesturesEnabled() { return scrollGestures; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    /**
     * Stores only its own flag, while the real call sets the rotate, scroll, zoom and tilt
     * gestures together, so their getters here keep their old values.
     */
    public void setAllGesturesEnabled(boolean enabled) { allGestures = enabled; }
}
