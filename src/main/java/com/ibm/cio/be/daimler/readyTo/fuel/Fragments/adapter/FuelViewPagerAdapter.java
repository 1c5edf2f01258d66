package com.ibm.cio.be.daimler.readyTo.fuel.Fragments.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.fuel.Fragments.ListFragmentFuel;
import com.ibm.cio.be.daimler.readyTo.fuel.Fragments.MapFragmentFuel;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Adapter for the ViewPager showing the fuel map and list tabs
 */
public class FuelViewPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;

    public FuelViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    /**
     * Positions other than 0 and 1 get a new empty Fragment on each call.
     */
    @Override
    public Fragment getItem(int position) {
        // Create a new fragment based on the tab chosen
        switch (position) {
            case 0:
                return MapFragmentFuel.newInstance();

            case 1:
                return ListFragmentFuel.newInstance();
        }


        // Default to returning an empty fragment
        return new Fragment();
    }

    /**
     * Position 2 gets an empty Fragment from getItem and an empty title, so the third tab shows
     * nothing.
     */
    @Override
    public int getCount() {
        // 3 tabs to show
        return 3;
    }

    /**
     * Titles reuse the park tab strings; positions beyond 2 return null.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Show a title based on the position
        switch (position) {
            case 0:
                return mContext.getString(R.string.park_map_frag_tab_title);
            case 1:
                return mContext.getString(R.string.park_list_frag_tab_title);
            case 2:
                return "";
        }

        return null;
    }
}
