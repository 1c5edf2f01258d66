/*
 * Base screen that lists every legal document type under a title derived from its enum name; a tap
 * starts the subclass's details activity. The details intent carries all of this screen's own
 * extras plus the chosen type's enum name. That is how the app identifier and language reach the
 * details screen.
 */
package com.ixtatia.ldsso.gui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtatia.ldsso.R;
import com.ixtatia.ldsso.data.LegalInfoType;

/**
 * Lists the legal documents of the app; a tap opens the details screen (getDetailsClass) with the
 * app identifier, language and document type.
 */
public abstract class MyLegalOverview extends AppCompatActivity {

    /** The extras' names, as the legal screens read them. */
    public static final class Companion {
        /**
         * These strings must match the keys LegalInfoActivity reads from its intent.
         */
        public final String getEXTRA_APP_IDENTIFIER() {
            return "ExtraAppIdentifier";
        }

        public final String getEXTRA_LEGAL_INFO_LANGUAGE() {
            return "ExtraLegalInfoLanguage";
        }
    }

    private static final Companion COMPANION = new Companion();

    public static Companion getCompanionObject() {
        return COMPANION;
    }

    private TextView header;

    public abstract Class getDetailsClass();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ldsso_legal_overview);
        header = findViewById(R.id.ldsso_header);
        final LegalInfoType[] types = LegalInfoType.values();
        String[] titles = new String[types.length];
        // Titles are built in enum order, so a list position indexes straight back into types in
        // the click handler.
        for (int i = 0; i < types.length; i++) {
            titles[i] = title(types[i]);
        }
        ListView list = findViewById(R.id.ldsso_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, getDetailsClass());
            // Copies the incoming extras, such as the app identifier and language, so the details
            // screen gets them without this class reading them.
            intent.putExtras(getIntent());
            intent.putExtra("ExtraLegalInfoType", types[position].name());
            startActivity(intent);
        });
    }

    /** "Version 4.3.1 (205945)" above the list. */
    protected final void addPackageVersionNameAndCodeAtTop() {
        // Uses header, which onCreate sets, so this must be called after onCreate; if the package
        // cannot be found the header is cleared.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            header.setText("Version " + info.versionName + " (" + info.versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            header.setText("");
        }
    }

    static String title(LegalInfoType type) {
        // Locale.ROOT keeps lowercasing independent of the device language. DATA_PROTECTION_NOTICE
        // becomes "data protection notice" and then "Data protection notice".
        String words = type.name().replace('_', ' ').toLowerCase(java.util.Locale.ROOT);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
