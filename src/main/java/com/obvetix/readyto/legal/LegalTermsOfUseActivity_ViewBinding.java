/*
 * Assigns LegalTermsOfUseActivity's toolbarTitle and toolbar from the views under a root by id,
 * failing if either is missing, and clears both again in unbind.
 */
package com.obvetix.readyto.legal;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ixtatia.ldsso.R;


public class LegalTermsOfUseActivity_ViewBinding implements Unbinder {

    private LegalTermsOfUseActivity target;

    public LegalTermsOfUseActivity_ViewBinding(LegalTermsOfUseActivity target, View source) {
        this.target = target;
        target.toolbarTitle = Utils
            .findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils
            .findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LegalTermsOfUseActivity target = this.target;
        // target is nulled on the first call, so this check makes a second unbind throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbarTitle = null;
            target.toolbar = null;
        }
    }
}
