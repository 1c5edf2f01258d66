/*
 * Non-cancelable loading dialog showing an icon and a translated title taken from resource ids in
 * its arguments. showLoader builds the arguments, shows the dialog and returns it to the caller;
 * onCreateViewBind reads the arguments back into the bound views. When it is cancelled, onCancel
 * notifies a LoaderListener found on attach in the parent fragment or else the host context.
 */
package com.obvetix.readyto.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.obvetix.readyto.R;
import unnamed.BaseDialog;
import unnamed.LanguageUtils;
import androidx.fragment.app.FragmentManager;

public class LoaderDialog extends BaseDialog {

    public interface LoaderListener {
        void onLoaderCancelled();
    }

    private static final String TAG = LoaderDialog.class.getSimpleName();
    private LoaderListener listener;

    @BindView(R.id.dialog_icon)
    protected ImageView dialogIcon;

    @BindView(R.id.dialog_title)
    protected TextView dialogTitle;

    @Override
    public final int getLayoutViewId() {
        return R.layout.dialog_loader;
    }

    @Override
    public final void onCreateViewBind(Context context) {

        if (getArguments() != null) {
            dialogIcon.setImageResource(getArguments().getInt("arg_dialog_icon"));
            // The title id is first resolved to a string, which is then used as a key for
            // LanguageUtils.translateKey; when that string is empty the title view keeps its
            // layout text.
            String resKey = getString(getArguments().getInt("arg_dialog_title"));

            if (!TextUtils.isEmpty(resKey)) {
                resKey = LanguageUtils.translateKey(context, resKey);
                dialogTitle.setText(resKey);
            }
        }
        // setCancelable(false) stops back presses and outside touches from dismissing the loader.
        setCancelable(false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null){
            listener.onLoaderCancelled();
        }
    }


    public static LoaderDialog showLoader(FragmentManager fragmentManager, int icon, int title) {

        LoaderDialog dialog = new LoaderDialog();

        Bundle args = new Bundle();
        args.putInt("arg_dialog_icon", icon);
        args.putInt("arg_dialog_title", title);
        dialog.setArguments(args);

        dialog.show(fragmentManager, TAG);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parent = getParentFragment();

        if (parent instanceof LoaderListener) {
            listener = (LoaderListener) parent;
        }

        if (listener == null && context instanceof LoaderListener) {
            listener = (LoaderListener) context;
        }
    }


}
