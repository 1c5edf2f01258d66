/*
 * Draws each ParkoPediaClusterItem as its own map marker and never as a grouped cluster, because
 * shouldRenderAsCluster returns false. Before a marker is added, onBeforeClusterItemRendered looks
 * up the item's id in the activity's pins box to pick an icon and snippet, and then sets
 * transparency and stacking order. Once the marker exists, onClusterItemRendered sets its title
 * and applies transparency and stacking again, this time driven by the stored driver profile's
 * charging-only setting. The static hasLeftActivity flag is shared by all instances, and when it
 * is set both paths end at full opacity.
 */
package com.ibm.cio.be.daimler.readyTo.park.markerClustering;

import io.objectbox.query.QueryBuilder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.model.MarkerOptions;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.utils.MapUtilsAndConfigs;
import com.ibm.cio.be.daimler.readyTo.park.DaimlerMapsActivity;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel_;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.util.Objects;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import androidx.core.content.ContextCompat;

public class ParkoPediaCustomClusterRenderer extends DefaultClusterRenderer<ParkoPediaClusterItem> {

    private final Context mContext;
    private final IconGenerator mClusterIconGenerator;
    private final DaimlerMapsActivity mActivity;

    /**
     * Static, so one value governs every renderer instance; when true, both render paths finish at
     * alpha 1.
     */
    public static boolean hasLeftActivity = false;

    public enum QuisqueAvailability {
        INACTIVE, COMING_SOON, ACTIVE, OUT_OF_SERVICE
    }

    public ParkoPediaCustomClusterRenderer(DaimlerMapsActivity activity, GoogleMap map, ClusterManager<ParkoPediaClusterItem> clusterManager) {
        super(activity.getApplicationContext(), map, clusterManager);
        this.mContext = activity.getApplicationContext();
        this.mActivity = activity;
        mClusterIconGenerator = new IconGenerator(mContext.getApplicationContext());
    }

    @Override
    protected void onBeforeClusterItemRendered(ParkoPediaClusterItem item, MarkerOptions markerOptions) {
        // The snippet starts with the id and a '~' separator; for example, id "42" and helper
        // snippet "S" give "42~S".
        String id = item.getId() + "~";

        if (mActivity != null && mActivity.getPinsBox() != null) {
            // Icon and snippet are set only when a stored pin has exactly this id, compared
            // case-sensitively; otherwise the options keep whatever they already held.
            if (mActivity.getPinsBox().query().equal(PinModel_.id, item.getId(), QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst() != null) {
                String snippet;
                MapUtilsAndConfigs.MarkerOrListIconReturn markerOrListIconReturn = MapUtilsAndConfigs.getParkMarkerBitmapDescriptor(mActivity, Objects.requireNonNull(mActivity.getPinsBox().query().equal(PinModel_.id, item.getId(), QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()), true, item.isClicked(), false, item.isElectricFilterActive());

                BitmapDescriptor markerBitmapDescriptor = markerOrListIconReturn.getBitmapDescriptor();
                snippet = markerOrListIconReturn.getSnippet();
                snippet = id + snippet;
                markerOptions.icon(markerBitmapDescriptor);
                markerOptions.snippet(snippet);
            }
        }

        // Half-transparent when the item's electric filter is on and the spot is non-electric and
        // neither tico nor smartEvents, or when that filter is on and DaimlerMapsActivity reports
        // a clicked marker. For example, filter on, a spot type other than those two and
        // isElectric null give 0.5.
        if (((!item.getSpotType().name().equals("tico") && (!item.getSpotType().name().equals("smartEvents"))) && (item.isElectricFilterActive() && !item.isElectric())) || (item.isElectricFilterActive() && DaimlerMapsActivity.getMarkerClicked())) {
            markerOptions.alpha(0.5F);
        } else {
            markerOptions.alpha(1.0F);
        }

        // Checked after the filter rule, so it overrides it.
        if (hasLeftActivity) {
            markerOptions.alpha(1.0F);
        }
        // tico markers get zIndex 3 and draw above all others, which get 1.
        if (item.getSpotType().name().equals("tico")) {
            markerOptions.zIndex(3.0F);
        } else {
            markerOptions.zIndex(1.0F);
        }
    }

    @Override
    public void onBeforeClusterRendered(Cluster<ParkoPediaClusterItem> cluster, MarkerOptions markerOptions) {
        // A fresh text view is inflated on each call, and the icon text is the cluster size; for
        // example, 12 items give an icon labelled "12".
        mClusterIconGenerator.setBackground(ContextCompat.getDrawable(mContext, R.drawable.park_pin_cluster));
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.park_cluster_item_text, null, false);
        mClusterIconGenerator.setContentView(view);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon(String.valueOf(cluster.getSize()))));
    }

    @Override
    protected void onClusterItemRendered(ParkoPediaClusterItem clusterItem, Marker marker) {
        // The title carries the pin id, which the item's getTitle leaves null.
        marker.setTitle(clusterItem.getId());
        // Uses the saved driver profile's charging-only filter, not the item's own filter flag
        // used in onBeforeClusterItemRendered.
        if (DataStorage.DRIVER_PROFILE.getParkFilterSettings().getChargingSpotsOnly() && (!clusterItem.isElectric())) {
            marker.setAlpha(0.5f);
        } else {
            marker.setAlpha(1f);
        }
        // tico markers are forced on top and fully opaque, even when the charging filter has just
        // faded them.
        if (clusterItem.getSpotType() == PinModel.SpotType.tico) {
            marker.setZIndex(3f);
            marker.setAlpha(1f);
        } else {
            marker.setZIndex(1f);
        }
        // A marker at alpha 0 would be invisible, so it is reset to fully opaque.
        if (marker.getAlpha() == 0f) {
            marker.setAlpha(1f);
        }
        if (hasLeftActivity) {
            marker.setAlpha(1.0F);
        }
        // Runs after title, alpha and zIndex are set.
        super.onClusterItemRendered(clusterItem, marker);
    }

    @Override
    public boolean shouldRenderAsCluster(Cluster<ParkoPediaClusterItem> cluster) {
        // Every item is drawn as its own marker, however many overlap.
        return false;
    }
}
