/*
 * The checks run in order: action, data, hierarchical URI, then both parameters. Any missing piece
 * returns without showing anything, so the method can be called for any incoming intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Opens the e-mail verification dialog for a verification link (a VIEW intent whose data carries
 * the id and token query parameters).
 */
public final class EmailVerification {
    private EmailVerification() {
    }

    public static void checkForEmailVerification(Intent intent, FragmentManager fragmentManager) {
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
            return;
        }
        Uri data = intent.getData();
        // getQueryParameter throws UnsupportedOperationException on opaque URIs such as mailto:,
        // so these are rejected before it is called.
        if (data == null || data.isOpaque()) {
            return;
        }
        String id = data.getQueryParameter("id");
        String token = data.getQueryParameter("token");
        if (id == null || token == null) {
            return;
        }
        VerifyEmailDialog dialog = new VerifyEmailDialog();
        Bundle args = new Bundle();
        args.putString("arg_id", id);
        args.putString("arg_token", token);
        dialog.setArguments(args);
        dialog.show(fragmentManager, VerifyEmailDialog.getDialogTag());
    }
}
