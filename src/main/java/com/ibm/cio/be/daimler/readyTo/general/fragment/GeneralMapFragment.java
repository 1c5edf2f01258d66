/*
 * Abstract base for map screens. Subclasses supply UI setup, loading indicators, the bottom sheet,
 * marker clustering and selection, place picking, search history and filtering. Only focus
 * handling is implemented here, through setFocus, which hides the difference in focus APIs between
 * Android versions.
 */
package com.ibm.cio.be.daimler.readyTo.general.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import com.google.android.gms.maps.model.Marker;

public abstract class GeneralMapFragment extends Fragment {

    protected abstract void setUIComponents(View view);
    protected abstract void setListeners();

    protected abstract void showLoading(String message);
    protected abstract void dismissLoading();

    protected abstract void closeBottomSheet();
    protected abstract void hideAndCloseSelected();

    protected abstract void loadCollapsedInfo(Object selectedFeedback);
    protected abstract void setUpBottomUI(Object feedback);

    protected abstract void loadMarkers(List<Object> mMarkerList);
    protected abstract void refreshClusters();
    protected abstract Marker getClusteredMarker(String id, boolean forLocation);
    protected abstract void selectClusterItem(Object item);
    protected abstract void unclickPrevious();

    protected abstract void showPlacePicker();
    protected abstract void showAddressFragment();

    @SuppressLint("MissingPermission")
    public abstract void centerInLatLng(LatLng latLng);

    protected abstract void refreshSearchHistoryListView();
    protected abstract void checkIfPromptSearchHistoryDialogIsNeeded();

    protected abstract void filterResults(List<Object> addresses);


    /**
     * On API 26 and above, focus goes straight to View.setFocusable(int), where 0 means not
     * focusable, 1 focusable and 16 automatic. Older versions only have the boolean form, so 0
     * maps to false and 1 to true. Any other value, such as 16, leaves focusability unchanged
     * there.
     */
    protected void setFocus(int focus, View mainLayout){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            mainLayout.setFocusable(focus);
        else
            switch (focus) {
                case 0:
                    mainLayout.setFocusable(false);
                    break;
                case 1:
                    mainLayout.setFocusable(true);
                    break;
            }
    }
}
