/*
 * Connects a LegalDocumentsAdapter document-row holder to its layout. The constructor stores the
 * required TextView legal_documents_text_item from the source view in the holder's text field.
 * unbind clears it.
 */
package com.obvetix.readyto.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.obvetix.readyto.R;

public class LegalDocumentsAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    private LegalDocumentsAdapter.ItemViewHolder target;

    public LegalDocumentsAdapter$ItemViewHolder_ViewBinding(LegalDocumentsAdapter.ItemViewHolder target, View source) {
        this.target = target;
        target.text = Utils.findRequiredViewAsType(source, R.id.legal_documents_text_item, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        LegalDocumentsAdapter.ItemViewHolder target = this.target;
        // target is nulled by the first unbind, so unbinding twice throws instead of silently
        // passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.text = null;
        }
    }
}
