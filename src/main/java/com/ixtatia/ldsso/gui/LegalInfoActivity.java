/*
 * Shows one legal document in a WebView for the requested app identifier and language. From the
 * data protection dialog, it first builds a package list from the bundled assets and the intent's
 * local packages and saves it. On either path it then loads the saved list and renders the
 * matching language's document, and any failure ends the screen with an IllegalStateException.
 */
package com.ixtatia.ldsso.gui;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtatia.ldsso.data.LegalInfoPackage;
import com.ixtatia.ldsso.data.LegalInfoPackageList;
import com.ixtatia.ldsso.data.LegalInfoType;
import com.ixtatia.ldsso.data.LegalStatus;
import com.ixtatia.ldsso.data.LocalLegalInfoPackage;
import com.ixtatia.ldsso.manager.PersistenceManager;
import com.ixtatia.ldsso.util.AssetFileReader;
import com.ixtatia.ldsso.util.LegalInfoPackageReader;

import java.util.ArrayList;

/**
 * Shows one legal document ("ExtraLegalInfoType": a type name or document file name) of the
 * language "ExtraLegalInfoLanguage". Opened from the data protection step, it first stores the
 * documents that ship with the app under "ExtraAppIdentifier", as the legal screens' base does.
 */
public class LegalInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String appIdentifier = getIntent().getStringExtra("ExtraAppIdentifier");
        String language = getIntent().getStringExtra("ExtraLegalInfoLanguage");
        // findType falls back to the data protection notice for a missing or unknown name, so a
        // type is always set.
        LegalInfoType type = findType(getIntent().getStringExtra("ExtraLegalInfoType"));
        PersistenceManager persistenceManager = new PersistenceManager(this);
        try {
            if (getIntent().getBooleanExtra("viewFromDataProtectionDialog", false)) {
                ArrayList<LocalLegalInfoPackage> local =
                        getIntent().getParcelableArrayListExtra("extra_local_legal_info_package_list");
                LegalInfoPackageList list = new LegalInfoPackageList(new LegalStatus(),
                        LegalInfoPackageReader.INSTANCE.read(new AssetFileReader(this, "UTF-8"), local));
                persistenceManager.saveLegalInfoPackageList(appIdentifier, list);
                persistenceManager.switchToAvailableRevisionIfAvailable(appIdentifier);
            }
            for (LegalInfoPackage legalInfoPackage :
                    persistenceManager.loadLegalInfoPackageList(appIdentifier).getLegalInfoPackageList()) {
                // Each package of the matching language loads into the same WebView, so if several
                // match, the last one stays shown; with none, the view stays empty.
                if (legalInfoPackage.getLegalInfoLanguage().equals(language)) {
                    // The asset base URL lets relative links and images in the HTML resolve
                    // against the app's bundled assets.
                    webView.loadDataWithBaseURL("file:///android_asset/",
                            legalInfoPackage.getLegalInfo(type).getHtmlContent(), "text/html", "UTF-8", null);
                }
            }
        } catch (Exception e) {
            // Wraps every failure, including a missing list or document, so the activity fails
            // instead of showing an empty page.
            throw new IllegalStateException("No LegalInfoPackage available", e);
        }
    }

    private static LegalInfoType findType(String name) {
        for (LegalInfoType type : LegalInfoType.values()) {
            // Accepts the enum name, the document value, or that value without ".html", all
            // ignoring case; "data_protection_notice", for example, matches DATA_PROTECTION_NOTICE
            // by name. A null name matches none of the three tests, since equalsIgnoreCase(null)
            // is false and the last one compares against "null.html".
            if (type.name().equalsIgnoreCase(name) || type.getValue().equalsIgnoreCase(name)
                    || type.getValue().equalsIgnoreCase(name + ".html")) {
                return type;
            }
        }
        return LegalInfoType.DATA_PROTECTION_NOTICE;
    }
}
