/*
 * Legal-info overview screen built on the library's MyLegalOverview. start and createIntent build
 * the same intent, carrying the app identifier and the short code of the legal-info language.
 * onCreate binds a custom toolbar, hides the action bar's own title and up arrow, and maps
 * navigation clicks to back. Both setTitle overrides send titles into the toolbar TextView and
 * leave the action bar title blank; onPostCreate re-applies the current title so it ends up there.
 */
package com.obvetix.readyto.legal;

import com.ixtatia.ldsso.LDSSO;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.ldsso.R;
import com.ixtatia.ldsso.gui.MyLegalOverview;

import unnamed.LegalInfoRepository;

public class LegalOverviewActivity extends MyLegalOverview {
  public static void start(Context context) {
    Intent intent = new Intent(context, LegalOverviewActivity.class);
    // Extra keys come from the library's companion object, so the superclass reads them under the
    // same names.
    intent.putExtra(LegalOverviewActivity.getCompanionObject().getEXTRA_APP_IDENTIFIER(), LDSSO.APP_IDENTIFIER);
    intent.putExtra(LegalOverviewActivity.getCompanionObject().getEXTRA_LEGAL_INFO_LANGUAGE(), LegalInfoRepository.getLegalInfoLanguage(context).getShortCode());
    context.startActivity(intent);
  }

  /**
   * Builds the same extras as start but returns the intent instead of launching it.
   */
  public static Intent createIntent(Context context) {
    Intent intent = new Intent(context, LegalOverviewActivity.class);
    intent.putExtra(LegalOverviewActivity.getCompanionObject().getEXTRA_APP_IDENTIFIER(), LDSSO.APP_IDENTIFIER);
    intent.putExtra(LegalOverviewActivity.getCompanionObject().getEXTRA_LEGAL_INFO_LANGUAGE(), LegalInfoRepository.getLegalInfoLanguage(context).getShortCode());
    return intent;
  }

  @BindView(R.id.toolbar_title)
  protected TextView toolbarTitle;

  @BindView(R.id.toolbar_view)
  protected Toolbar toolbar;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills both fields through LegalOverviewActivity_ViewBinding, whose required lookups throw if
    // the layout lacks either view.
    ButterKnife.bind(this);

    if (toolbar != null) {
      setSupportActionBar(toolbar);

      if (getSupportActionBar() != null) {
        // The title is shown in toolbarTitle instead, so the action bar's own title is turned off.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Registered only when the support action bar exists; a navigation click acts like Back.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
      }
    }

    addPackageVersionNameAndCodeAtTop();
  }

  /**
   * Returning false keeps any options menu from being shown on this screen.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    return false;
  }

  /**
   * The superclass uses this class as the screen for a legal document's details.
   */
  @Override public Class getDetailsClass() {
    return LegalTermsOfUseActivity.class;
  }

  private void onNavigationClick(View view) {
    onBackPressed();
  }

  @Override public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Re-applies the current title after super.onPostCreate so it is routed into toolbarTitle.
    setTitle(getTitle());
  }

  @Override public void setTitle(CharSequence title) {
    if (toolbarTitle != null) {
      toolbarTitle.setText(title);
      // Blanking the action bar title keeps the same text from appearing twice.
      super.setTitle("");
    } else {
      super.setTitle(title);
    }
  }

  @Override public void setTitle(int titleId) {
    if (toolbarTitle != null) {
      toolbarTitle.setText(titleId);
      super.setTitle("");
    } else {
      super.setTitle(titleId);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handles the home item in case it is selected through the action bar.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }
}
