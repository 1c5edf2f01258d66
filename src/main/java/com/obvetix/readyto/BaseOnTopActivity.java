/*
 * Base for activities that show a single fragment container. The layout is fixed, initContent does
 * nothing, and content comes only through showFragment and popBackStack. showFragment with true
 * stacks the fragment on the back stack; with false it replaces the root fragment and records
 * currentFragmentTag, which BaseActivity.updateTitle reads.
 */
package com.obvetix.readyto;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseOnTopActivity extends BaseActivity {

    @Override
    protected void initContent(Bundle savedInstanceState) {

    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_only_container;
    }

    @Override
    public final void showFragment(Fragment fragment, String tag, boolean replaceFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // A stacked fragment's back-stack entry is named by its tag, which lets
        // clearFragmentsByTag and updateTitle find it.
        if (replaceFragment) {
            ft.add(R.id.root_frame, fragment, tag);
            ft.addToBackStack(tag);
        } else {
            ft.replace(R.id.root_frame, fragment, tag);
            currentFragmentTag = tag;
        }
        ft.commit();
    }

    @Override
    public final void popBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Queues a pop of the top entry; with an empty back stack nothing happens.
        fragmentManager.popBackStack();
    }
}
