/*
 * Fills a LoaderDialog's icon and title fields from its layout by id and type; unbind nulls them
 * again and throws if called twice. No click listeners are attached here.
 */
package com.obvetix.readyto.ui.dialogs;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import com.obvetix.readyto.R;


public class LoaderDialog_ViewBinding implements Unbinder {

    public LoaderDialog_ViewBinding(final LoaderDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name in its message if the id is
        // missing or the view has another type.
        target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'", ImageView.class);
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        LoaderDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.dialogIcon = null;
            target.dialogTitle = null;
        }
    }

    private LoaderDialog target;
}
