package com.ixtatia.ldsso;

import android.content.Context;

import java.io.IOException;

import com.ixtatia.ldsso.manager.PersistenceManager;

/**
 * Entry of the legal documents module for the app.
 */
public final class LDSSO {
    /** The app's identifier at the legal documents service; one value for every use. */
    public static final String APP_IDENTIFIER = "readyto";

    private LDSSO() {
    }

    /**
     * Marks the terms of use of the stored revision as accepted. Without a stored revision there
     * is nothing to mark.
     */
    public static void acceptTermsOfUse(Context context, String appIdentifier) throws IOException, ClassNotFoundException {
        new PersistenceManager(context).acceptTermsOfUse(appIdentifier);
    }
}
