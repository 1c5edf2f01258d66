// Stand-in for com.google.maps.android.clustering.ClusterManager (android-maps-utils): groups items whose
// markers would overlap on screen and hands the groups to its renderer at once.
package com.google.maps.android.clustering;

import android.content.Context;
import android.graphics.Point;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    private static final int MAX_DISTANCE_PX = 100;

    private final GoogleMap map;
    private final MarkerManager.Collection markers;
    private final MarkerManager.Collection clusterMarkers;
    private final List<T> items = new ArrayList<>();
    private ClusterRenderer<T> renderer;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        MarkerManager markerManager = new MarkerManager(map);
        markers = markerManager.newCollection();
        clusterMarkers = markerManager.newCollection();
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    public MarkerManager.Collection getClusterMarkerCollection() {
        return clusterMarkers;
    }

    public ClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer.onRemove();
        this.renderer = renderer;
        renderer.onAdd();
    }

    public boolean addItem(T item) {
        return items.add(item);
    }

    public boolean addItems(Collection<T> newItems) {
        return items.addAll(newItems);
    }

    public boolean removeItem(T item) {
        return items.remove(item);
    }

    public void clearItems() {
        items.clear();
    }

    public Collection<T> getItems() {
        return new ArrayList<>(items);
    }

    /**
     * Clusters and renders synchronously on the calling thread; the real cluster() runs the
     * algorithm and the rendering as background tasks.
     */
    public void cluster() {
        Projection projection = map.getProjection();
        Set<StaticCluster<T>> clusters = new LinkedHashSet<>();
        List<T> left = new ArrayList<>(items);
        while (!left.isEmpty()) {
            T first = left.remove(0);
            Point p = projection.toScreenLocation(first.getPosition());
            StaticCluster<T> cluster = new StaticCluster<>(first.getPosition());
            cluster.items.add(first);
            for (int i = 0; i < left.size(); ) {
                Point q = projection.toScreenLocation(left.get(i).getPosition());
                // An item joins the first remaining item's cluster when it lies within 100 raw
                // screen pixels on both axes, a square box, and is never moved to a nearer cluster
                // later; the real algorithm measures about 100 dp in projected world coordinates
                // and gives each item to its closest cluster.
                if (Math.abs(p.x - q.x) <= MAX_DISTANCE_PX && Math.abs(p.y - q.y) <= MAX_DISTANCE_PX) {
                    cluster.items.add(left.remove(i));
                } else {
                    i++;
                }
            }
            clusters.add(cluster);
        }
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Always reports the click as unhandled; the real manager passes the click on to its item
        // and cluster click listeners.
        return false;
    }

    static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng center;
        final List<T> items = new ArrayList<>();

        StaticCluster(LatLng center) {
            this.center = center;
        }

        @Override
        public LatLng getPosition() {
            return center;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
