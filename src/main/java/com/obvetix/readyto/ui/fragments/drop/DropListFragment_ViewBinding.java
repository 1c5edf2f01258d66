/*
 * Connects the list fragment's RecyclerView field to the view with id drop_list_rv in the given
 * layout and clears it again on unbind.
 */
package com.obvetix.readyto.ui.fragments.drop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.Utils;

public class DropListFragment_ViewBinding implements Unbinder {
    private DropListFragment target;

    @UiThread
    public DropListFragment_ViewBinding(DropListFragment target, View source) {
        this.target = target;

        target.dropListRV = Utils.findRequiredViewAsType(source, R.id.drop_list_rv, "field 'dropListRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DropListFragment target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.dropListRV = null;
    }
}
