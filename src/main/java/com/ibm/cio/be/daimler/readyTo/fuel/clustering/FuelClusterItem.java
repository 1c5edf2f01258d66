/*
 * Holds one fuel station's marker data for the maps clustering library: id, brand, two price
 * strings, color, position and snippet, plus mutable display flags. The renderer reads these
 * values to build each marker, and flips the rendered flag the first time the marker appears so
 * that later redraws skip the fade-in.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.clustering;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;

public class FuelClusterItem implements ClusterItem {

    private final long id;
    private final String brandName;
    private final String mainPrice;
    private final String subPrice;
    private final String color;
    private final com.google.android.gms.maps.model.LatLng latLng;
    private final String snippet;
    /**
     * Boxed Boolean that starts at false; setClicked also accepts null, and the renderer passes
     * the value unchanged to the marker-icon builder.
     */
    private Boolean clicked = false;
    private boolean cheapest;
    /**
     * Starts at 100, but the renderer computes its own 1000 or 100 from isCheapest rather than
     * reading this field.
     */
    private float zIndex = 100;
    /**
     * False until onClusterItemRendered first shows the marker and sets it true, so only the first
     * display is animated.
     */
    private boolean isRendered = false;
    private boolean brandLogos;

    public FuelClusterItem(long id, String brandName, String mainPrice, String subPrice, String color, com.google.android.gms.maps.model.LatLng latLng, String snippet, boolean cheapest, boolean isBrandLogos, boolean isRendered) {
        this.id = id;
        this.brandName = brandName;
        this.mainPrice = mainPrice;
        this.subPrice = subPrice;
        this.color = color;
        this.latLng = latLng;
        this.snippet = snippet;
        this.cheapest = cheapest;
        this.setBrandLogos(isBrandLogos);
        this.setRendered(isRendered);
    }

    @Override
    public com.google.android.gms.maps.model.LatLng getPosition() {
        return latLng;
    }

    public String getSupportSnippet() {
        return snippet;
    }

    /**
     * Returns null whatever snippet was stored; the renderer reads getSupportSnippet instead to
     * get the text.
     */
    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public long getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getMainPrice() {
        return mainPrice;
    }

    public String getSubPrice() {
        return subPrice;
    }

    public String getColor() {
        return color;
    }

    public Boolean getClicked() {
        return clicked;
    }

    public void setClicked(Boolean clicked) {
        this.clicked = clicked;
    }

    public float getzIndex() {
        return this.zIndex;
    }

    public void setzIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isCheapest() {
        return cheapest;
    }

    public boolean isRendered() {
        return isRendered;
    }

    public void setRendered(boolean rendered) {
        isRendered = rendered;
    }

    public boolean isBrandLogos() {
        return this.brandLogos;
    }

    public void setBrandLogos(boolean brandLogos) {
        this.brandLogos = brandLogos;
    }
}
