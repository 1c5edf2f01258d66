/*
 * Connects a LegalDocumentsAdapter header holder to its layout. The constructor fetches the
 * required TextView with id legal_documents_text_header from the source view into the holder's
 * text field. unbind later releases it.
 */
package com.obvetix.readyto.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.obvetix.readyto.R;

public class LegalDocumentsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

    private LegalDocumentsAdapter.HeaderViewHolder target;

    public LegalDocumentsAdapter$HeaderViewHolder_ViewBinding(LegalDocumentsAdapter.HeaderViewHolder target, View source) {
        this.target = target;
        target.text = Utils.findRequiredViewAsType(source, R.id.legal_documents_text_header, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        LegalDocumentsAdapter.HeaderViewHolder target = this.target;
        // The first unbind nulls target, so any repeat call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.text = null;
        }
    }
}
