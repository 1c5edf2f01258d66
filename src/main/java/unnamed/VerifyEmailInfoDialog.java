/*
 * Chooses the title, subtitle, button text and request code in onCreate from two arguments, and
 * writes them into the arguments before the base dialog's onCreate runs. Once the view exists, it
 * puts the blocked-until date into the subtitle. A tap on the primary button cancels the dialog
 * and calls the Listener according to the request code. onAttach takes the Listener from the
 * parent fragment first and from the context second, and onDetach clears it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.Date;

/**
 * Tells the owner why pairing cannot start yet: the e-mail address is not verified (resend the
 * e-mail) or the identity check is not done (start it again), or it is blocked until a date.
 */
public final class VerifyEmailInfoDialog extends ActionsDialog {
    public static final Companion companion = new Companion();
    private static final String TAG = VerifyEmailInfoDialog.class.getSimpleName();
    private static final int REQUEST_RESEND = 1;
    private static final int REQUEST_RESTART_IXREREX = 2;
    private static final int REQUEST_CLOSE = 3;
    private Listener infoListener;

    public static String getTAG() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments a new Bundle is used, so the keys below are still written. A missing
        // arg_email_verified reads as false, which selects the resend variant.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        boolean emailVerified = args.getBoolean("arg_email_verified");
        if (!emailVerified) {
            args.putInt("title", R.string.register_step3_verify_email_dialog_title);
            args.putInt("subtitle", R.string.reg_verify_email_info_email_text);
            args.putInt("button1", R.string.reg_verify_email_info_resend);
            args.putInt("request_code", REQUEST_RESEND);
        } else if (args.containsKey("arg_ixrerex_blocked_until")) {
            args.putInt("title", R.string.reg_verify_email_info_ixrerex_title);
            args.putInt("subtitle", R.string.register_step1_welcome_text_2);
            args.putInt("button1", R.string.general_ok);
            args.putInt("request_code", REQUEST_CLOSE);
        } else {
            args.putInt("title", R.string.reg_verify_email_info_ixrerex_title);
            args.putInt("subtitle", R.string.registration_step_id_check_retry_body);
            args.putInt("button1", R.string.reg_verify_email_info_restart_ixrerex);
            args.putInt("request_code", REQUEST_RESTART_IXREREX);
        }
        // The arguments are set before super.onCreate, so they are complete when the base class's
        // onCreate runs.
        setArguments(args);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle args = getArguments();
        // Same condition as the blocked branch in onCreate, so the date is filled in only for that
        // variant.
        if (args != null && args.getBoolean("arg_email_verified") && args.containsKey("arg_ixrerex_blocked_until")) {
            // The stored long becomes a Date, counted in milliseconds since the epoch. It is
            // formatted with weekday, date and time, and String.format places it into the
            // translated subtitle.
            String until = Utils.formatDateWithPattern(new Date(args.getLong("arg_ixrerex_blocked_until")), "EEEE, dd.MM.yyyy HH:mm");
            ((CustomTextView) findCachedView(AppResourceIds.Ids.textViewSubtitle)).setText(
                    String.format(LanguageUtils.translateResource(view.getContext(), R.string.register_step1_welcome_text_2), until));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof Listener) {
            infoListener = (Listener) parentFragment;
        } else if (context instanceof Listener) {
            infoListener = (Listener) context;
        }
        // Clears the inherited listener field after super.onAttach. This dialog reports taps only
        // through infoListener.
        listener = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        infoListener = null;
    }

    @Override
    public void onClick(View view) {
        if (view != null && view.getId() == AppResourceIds.Ids.buttonPrimary) {
            // The dialog is cancelled first, and only then is the listener called.
            cancelDialog();
            Integer requestCode = getRequestCode();
            // REQUEST_CLOSE has no branch, so in the blocked variant the button only closes the
            // dialog. Without a listener, any variant's button also only closes it.
            if (infoListener != null && requestCode != null) {
                if (requestCode == REQUEST_RESEND) {
                    infoListener.onVerifyEmailResendClicked();
                } else if (requestCode == REQUEST_RESTART_IXREREX) {
                    infoListener.onRestartIxrerex();
                }
            }
        } else {
            // Taps on other views go to the base class's click handling.
            super.onClick(view);
        }
    }

    public interface Listener {
        void onVerifyEmailResendClicked();

        void onRestartIxrerex();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
