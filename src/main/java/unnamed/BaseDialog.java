/*
 * Abstract DialogFragment that shows a frameless, transparent-background, non-cancelable dialog
 * whose layout each subclass supplies. onCreateView inflates that layout, binds ButterKnife fields
 * to it, then calls the subclass's onCreateViewBind hook, and onDestroyView releases that binding.
 * show falls back to a state-loss commit if the normal show throws.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialog extends DialogFragment {

    private static final String TAG = "avo";
    private Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
        // With cancelable off, back presses and outside touches do not close the dialog, so it
        // closes only through dismiss or cancelDialog.
        setCancelable(false);

        return dialog;
    }

    protected abstract int getLayoutViewId();

    protected abstract void onCreateViewBind(Context context);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = null;
        if (getActivity() != null) {
            // Uses the activity's inflater while attached and the supplied one otherwise;
            // attachToRoot is false because the fragment adds the view itself.
            layoutView = getActivity().getLayoutInflater().inflate(getLayoutViewId(), container, false);
        } else {
            layoutView = inflater.inflate(getLayoutViewId(), container, false);
        }
        // Binding runs before the hook so subclasses can use bound fields inside onCreateViewBind.
        unbinder = ButterKnife.bind(this, layoutView);
        onCreateViewBind(inflater.getContext());
        return layoutView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void cancelDialog() {
        if (getDialog() != null) {
            getDialog().cancel();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception exception) {
            Log.e(TAG, "show dialog: ", exception);
            final FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }
}
