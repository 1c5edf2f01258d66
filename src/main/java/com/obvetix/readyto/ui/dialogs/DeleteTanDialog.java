/*
 * Dialog over the dialog_delete_tan layout with a delete button and a cancel button bound through
 * click annotations. On attach it looks for a DeleteTanListener, first in the parent fragment and
 * then in the host context, and drops it on detach.
 */
package com.obvetix.readyto.ui.dialogs;

import android.content.Context;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.obvetix.readyto.R;
import unnamed.BaseDialog;

public class DeleteTanDialog extends BaseDialog {

    public interface DeleteTanListener {
    }
    private static final String TAG = DeleteTanDialog.class.getSimpleName();

    private DeleteTanListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parent = getParentFragment();

        if (parent instanceof DeleteTanListener) {
            listener = (DeleteTanListener) parent;
        }

        // The parent fragment wins; the context is consulted only when the parent does not
        // implement the interface.
        if (listener == null && context instanceof DeleteTanListener) {
            listener = (DeleteTanListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the dialog holds no reference to a host that is going away.
        listener = null;
    }

    @Override
    public final int getLayoutViewId() {
        return R.layout.dialog_delete_tan;
    }

    @Override
    public final void onCreateViewBind(Context context) {
    }

    @OnClick(R.id.dialog_button_delete_tan)
    protected void deleteTan() {
        cancel();
    }

    @OnClick(R.id.dialog_button_cancel)
    protected void cancel() {
        cancelDialog();
    }

}
