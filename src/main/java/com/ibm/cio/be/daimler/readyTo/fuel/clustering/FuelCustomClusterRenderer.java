/*
 * Draws every fuel item as its own marker instead of a grouped cluster icon, while remembering the
 * last cluster it was given so that items can be found by id. onBeforeClusterItemRendered builds
 * each marker from the item's brand, prices, color and click and cheapest flags.
 * onClusterItemRendered then tags the marker with the item id and fades it in only on its first
 * appearance.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.clustering;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.model.MarkerOptions;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.utils.MapUtilsAndConfigs;

import unnamed.BitmapDescriptorFactory;
import unnamed.Cluster;
import unnamed.ClusterManager;
import unnamed.DefaultClusterRenderer;
import unnamed.IconGenerator;
import unnamed.MapController;
import unnamed.Marker;

public class FuelCustomClusterRenderer extends DefaultClusterRenderer<FuelClusterItem> {

    private final Context mContext;
    private final Activity mActivity;
    private final IconGenerator mClusterIconGenerator;
    /**
     * Last cluster passed to shouldRenderAsCluster or onBeforeClusterRendered; getClusterItemBy
     * searches only this cluster.
     */
    Cluster<FuelClusterItem> clusterList;

    private static final boolean isClusteringEnabled = false;

    public FuelCustomClusterRenderer(Activity activity, MapController mapController, ClusterManager<FuelClusterItem> clusterManager) {
        super(activity.getApplicationContext(), mapController, clusterManager);
        mContext = activity.getApplicationContext();
        this.mActivity = activity;
        this.mClusterIconGenerator = new IconGenerator(mContext.getApplicationContext());
    }

    /**
     * Linear search by id through the remembered cluster; returns null before any cluster has been
     * seen or when no item matches.
     */
    public FuelClusterItem getClusterItemBy(long chargingLocId) {
        if (clusterList != null) {
            for (FuelClusterItem item : clusterList.getItems()) {
                if (item.getId() == chargingLocId) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public boolean shouldRenderAsCluster(Cluster<FuelClusterItem> cluster) {
        clusterList = cluster;
        // Always false, so each item is drawn individually; the only other effect is storing the
        // cluster for getClusterItemBy.
        return false;
    }

    @Override
    protected void onBeforeClusterItemRendered(FuelClusterItem item, MarkerOptions markerOptions) {
        markerOptions.c = MapUtilsAndConfigs.getFuelMarkerBitmapDescriptor(mContext, item.getBrandName(), item.getMainPrice(), item.getSubPrice(), item.getColor(), item.getClicked(), item.isCheapest(), item.isBrandLogos(), false);
        markerOptions.b = item.getSupportSnippet();
        markerOptions.g = item.isCheapest() ? 1000F : 100F;
        // Items not yet flagged as rendered get 0; onClusterItemRendered then sets the flag, so
        // redraws of the same item take the 1 branch.
        if (!item.isRendered()) {
            markerOptions.f = 0F;
        } else {
            markerOptions.f = 1F;
        }
    }

    @Override
    public void onBeforeClusterRendered(Cluster<FuelClusterItem> cluster, MarkerOptions markerOptions) {
        // Draw multiple items.
        clusterList = cluster;
        mClusterIconGenerator.setBackground(null);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.fuel_cluster_layout, null, false);

        mClusterIconGenerator.setContentView(layout);
        // The icon text is the cluster's item count, for example "5" for five stations.
        markerOptions.c = BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon(String
                .valueOf(cluster.getSize())));
    }

    @Override
    public Cluster<FuelClusterItem> getCluster(Marker marker) {
        return super.getCluster(marker);
    }

    @Override
    protected void onClusterItemRendered(FuelClusterItem clusterItem, Marker marker) {
        // The tag is the boxed item id, the same key getClusterItemBy takes.
        marker.setTag(clusterItem.getId());
        if (!clusterItem.isRendered()) {
            clusterItem.setRendered(true);
            // On first display the alpha fades to 1 over 300 ms; the flag is set before the
            // animation, so a redraw during the fade goes straight to full opacity.
            ObjectAnimator oa = ObjectAnimator.ofFloat(marker, "alpha", 1.f);
            oa.setDuration(300);
            oa.start();
        } else {
            marker.setAlpha(1.0f);
        }
        super.onClusterItemRendered(clusterItem, marker);
    }

}
