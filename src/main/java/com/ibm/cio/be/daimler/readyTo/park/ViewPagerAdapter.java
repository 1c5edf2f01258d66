/*
 * Supplies the three pages of a fragment pager: getItem builds a map fragment through its factory
 * method for position 0, a new list fragment for 1 and a plain Fragment for any other position,
 * and getPageTitle reads the first two titles from string resources through the stored context,
 * returns an empty title for 2 and null beyond that.
 */
package com.ibm.cio.be.daimler.readyTo.park;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.park.fragments.ListFragment;
import com.ibm.cio.be.daimler.readyTo.park.fragments.MapFragment;

import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;

    public ViewPagerAdapter(Context context, androidx.fragment.app.FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return MapFragment.newInstance();
            case 1:
                return new ListFragment();
        }
        return new Fragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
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

    @Override
    public int getCount() {
        // Fixed at three, so position 2 is requested and receives the plain Fragment and the empty
        // title.
        return 3;
    }
}
