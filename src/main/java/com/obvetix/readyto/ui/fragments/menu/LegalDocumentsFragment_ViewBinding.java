/*
 * Binds the RecyclerView of LegalDocumentsFragment from the layout by id, checking its type, and
 * clears the field again on unbind. Unbinding twice throws IllegalStateException.
 */
package com.obvetix.readyto.ui.fragments.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.Utils;

public class LegalDocumentsFragment_ViewBinding implements Unbinder {
  private LegalDocumentsFragment target;

  public LegalDocumentsFragment_ViewBinding(LegalDocumentsFragment target, View source) {
    this.target = target;

    // Fails at once if the layout lacks rvLegalDocuments or that view is not a RecyclerView.
    target.legalDocumentsRV = Utils.findRequiredViewAsType(source, R.id.rvLegalDocuments, "field 'legalDocumentsRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LegalDocumentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.legalDocumentsRV = null;
  }
}
