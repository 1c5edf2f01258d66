/*
 * Customizes a terms-of-use screen. Launched with an "extra_tou_page" extra it runs fullscreen
 * with toolbar and title hidden; otherwise the toolbar shows an up arrow that finishes the
 * activity and the flow button is hidden. Titles go into toolbarTitle with the framework title
 * left empty, accept and decline are enabled once the text's end is reached, and analytics events
 * are logged for showing, accepting and declining.
 */
package com.obvetix.readyto.legal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.ldsso.R;
import com.ixtatia.ldsso.gui.TermsOfUseActivity;

import unnamed.AnalyticsTracker;

public class LegalTermsOfUseActivity extends TermsOfUseActivity {

    @BindView(R.id.toolbar_title)
    protected TextView toolbarTitle;
    /**
     * Nullable because the layout may lack it; onCreate checks it before use.
     */
    @Nullable
    @BindView(R.id.toolbar_view)
    protected Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before content is set, so the mode is worked out before
        // super.onCreate.
        Intent intent = getIntent();
        boolean isOneWay = intent != null
            && intent.getExtras() != null
            && intent.getExtras().containsKey("extra_tou_page");

        if (isOneWay) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);

                if (!isOneWay) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    toolbar.setNavigationOnClickListener(this::onNavigationClick);

                    findViewById(R.id.btn_flow).setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.GONE);
                    toolbarTitle.setVisibility(View.GONE);
                }
            }
        }

        AnalyticsTracker.logScreen(this, "eula.shown");
    }

    private void onNavigationClick(@Nullable View view) {
        onBackPressed();
    }

    /**
     * Back only finishes, without calling the base back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Re-applies the current title after creation so it passes through the override below into
        // toolbarTitle.
        setTitle(getTitle());
    }

    /**
     * With toolbarTitle bound the text goes there and the framework title is set empty; otherwise
     * the framework title is used as usual.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            super.setTitle("");
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(titleId);
            super.setTitle("");
        } else {
            super.setTitle(titleId);
        }
    }

    /**
     * Called by the base class at the end of the text; until then the user cannot accept or
     * decline.
     */
    @Override
    public void onBottomReached() {
        findViewById(R.id.btn_accept).setEnabled(true);
        findViewById(R.id.btn_decline).setEnabled(true);
    }

    @Override
    public void trackAcceptedEULA() {
        AnalyticsTracker.logScreen(this, "eula.accepted");
    }

    @Override
    public void trackDeclinedEULA() {
        AnalyticsTracker.logScreen(this, "eula.declined");
    }
}
