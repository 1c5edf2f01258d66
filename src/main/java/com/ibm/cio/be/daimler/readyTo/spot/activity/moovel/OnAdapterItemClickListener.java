/*
 * Callback that receives the position of a clicked adapter row.
 */
package com.ibm.cio.be.daimler.readyTo.spot.activity.moovel;

public interface OnAdapterItemClickListener {
    void onItemClickListener(int itemPosition);
}
