/*
 * Renders one stored legal document in a WebView and turns the screen's buttons into an answer for
 * the caller. onCreate reads the app identifier, language and document type from the intent, finds
 * the stored package of that language and loads its HTML. Accepting records the acceptance through
 * LDSSO.acceptTermsOfUse and returns RESULT_OK; declining returns RESULT_CANCELED.
 */
package com.ixtatia.ldsso.gui;

import android.os.Bundle;

import java.io.IOException;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;


import com.ixtatia.ldsso.LDSSO;
import com.ixtatia.ldsso.R;
import com.ixtatia.ldsso.data.LegalInfoPackage;
import com.ixtatia.ldsso.data.LegalInfoType;
import com.ixtatia.ldsso.manager.PersistenceManager;

/**
 * Shows a stored legal document (the terms of use unless "ExtraLegalInfoType" names another). In
 * the one-way flow ("extra_tou_page") its button accepts the terms of use and closes the screen.
 */
public class TermsOfUseActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ldsso_terms_of_use);
        String appIdentifier = getIntent().getStringExtra("ExtraAppIdentifier");
        String language = getIntent().getStringExtra("ExtraLegalInfoLanguage");
        String typeName = getIntent().getStringExtra("ExtraLegalInfoType");
        // A missing type name falls back to the terms of use; a given name must match a
        // LegalInfoType constant exactly.
        LegalInfoType type = typeName == null ? LegalInfoType.TERMS_OF_USE : LegalInfoType.valueOf(typeName);
        setTitle(MyLegalOverview.title(type));
        WebView webView = findViewById(R.id.ldsso_document);
        try {
            // Every package whose language matches is loaded in turn, so with duplicates the last
            // one is shown; a null or unmatched language loads nothing.
            for (LegalInfoPackage legalInfoPackage : new PersistenceManager(this)
                    .loadLegalInfoPackageList(appIdentifier).getLegalInfoPackageList()) {
                if (legalInfoPackage.getLegalInfoLanguage().equals(language)) {
                    webView.loadDataWithBaseURL("file:///android_asset/",
                            legalInfoPackage.getLegalInfo(type).getHtmlContent(), "text/html", "UTF-8", null);
                }
            }
        } catch (Exception e) {
            // Any failure while reading the stored list or its document shows an empty page
            // instead of ending the activity.
            webView.loadData("", "text/html", "UTF-8");
        }
        webView.setOnScrollChangeListener((view, x, y, oldX, oldY) -> {
            // canScrollVertically(1) is false once nothing is left below, so the hook runs on
            // every scroll event that ends at the bottom, possibly more than once.
            if (!view.canScrollVertically(1)) {
                onBottomReached();
            }
        });
        // Both accept buttons share this handler. Tracking runs before the save, so it happens
        // even when saving fails; the screen then stays open for another try.
        View.OnClickListener accept = view -> {
            trackAcceptedEULA();
            try {
                LDSSO.acceptTermsOfUse(this, appIdentifier);
                setResult(RESULT_OK);
                finish();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, "The acceptance could not be saved. Please try again.",
                        Toast.LENGTH_LONG).show();
            }
        };
        findViewById(R.id.btn_flow).setOnClickListener(accept);
        findViewById(R.id.btn_accept).setOnClickListener(accept);
        findViewById(R.id.btn_decline).setOnClickListener(view -> {
            trackDeclinedEULA();
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    /** The document was read to its end: accepting becomes possible. */
    public void onBottomReached() {
    }

    public void trackAcceptedEULA() {
    }

    public void trackDeclinedEULA() {
    }
}
