/*
 * Abstract base for list screens that hold a ListView and an untyped model list, leaving
 * filtering, list setup and emptying to subclasses.
 */
package com.ibm.cio.be.daimler.readyTo.general.fragment;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class GeneralListFragment extends Fragment {
    protected ListView listView = null;
    protected List<Object> model;

    protected abstract void applyCorrectList();
    protected abstract List<Object> filterResults(List<Object> model);
    public abstract void emptyList();
}
