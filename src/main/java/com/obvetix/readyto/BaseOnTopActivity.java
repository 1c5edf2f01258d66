package com.obvetix.readyto;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.FragmentManager;
import unnamed.FragmentTransaction;

/**
 * Hosts fragments in the single root_frame container. initContent is empty, so subclasses decide
 * what to show.
 */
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
        FragmentTransaction ft = fragmentManager.a();
        if (replaceFragment) {
            ft.a(R.id.root_frame, fragment, tag);
            ft.a(tag);
        } else {
            ft.b(R.id.root_frame, fragment, tag);
            // Only this branch records currentFragmentTag, which updateTitle uses as its fallback.
            currentFragmentTag = tag;
        }
        ft.c();
    }

    @Override
    public final void popBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.c();
    }
}
