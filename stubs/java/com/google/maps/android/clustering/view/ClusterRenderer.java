// Stand-in for com.google.maps.android.clustering.view.ClusterRenderer (android-maps-utils).
package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Set;

/**
 * Unlike the library interface, this stub declares no click-listener setters for clusters or
 * items.
 */
public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    void onAdd();

    void onRemove();
}
