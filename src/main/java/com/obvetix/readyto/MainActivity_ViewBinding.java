/*
 * Binds MainActivity's own views and its theft-service click on top of the bindings made by
 * BaseActivity_ViewBinding, and undoes both in unbind. Every id here is required, so a layout
 * without one fails during binding.
 */
package com.obvetix.readyto;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.obvetix.uikit.controls.widgets.CustomSplash;


public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity target;
    private View theftServiceView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        // The parent binds its views first, then this class adds MainActivity's.
        super(target, source);
        this.target = target;

        target.customSplash = Utils.findRequiredViewAsType(source, R.id.custom_splash, "field 'customSplash'", CustomSplash.class);
        target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.theftRecoveryActiveOverlay = Utils.findRequiredView(source, R.id.theft_recovery_active_overlay, "field 'theftRecoveryActiveOverlay'");
        View view = Utils.findRequiredView(source, R.id.btn_theft_service, "method 'openTheftService'");
        theftServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.openTheftService(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.customSplash = null;
        target.contentView = null;
        target.theftRecoveryActiveOverlay = null;

        theftServiceView.setOnClickListener(null);
        theftServiceView = null;
        // The parent's bindings are cleared last, after this class's fields and listener.
        super.unbind();
    }
}
