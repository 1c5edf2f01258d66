/*
 * Lists TextPrompt entries in a RecyclerView as header rows and document rows, splitting them by
 * each entry's cancelable flag. Callers fill the public documents list directly. Every count, view
 * type, bind and click reads that list by adapter position, so RecyclerView only shows a change
 * after a notify call. The constructor routes item clicks from ItemClickSupport to the
 * LegalDocClickListener, but only for document rows.
 */
package com.obvetix.readyto.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvetix.readyto.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemClickSupport;
import unnamed.LanguageManager;
import unnamed.TextPrompt;

public final class LegalDocumentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter never copies or filters this list, so its order is the on-screen order.
     */
    public List<TextPrompt> documents = new ArrayList<>();

    public LegalDocumentsAdapter(RecyclerView recyclerView, final LegalDocClickListener listener) {
        ItemClickSupport support = ItemClickSupport.getOrCreate(recyclerView);
        // Assigning the field sets the click handler for the whole RecyclerView; position is the
        // adapter index used to find the tapped entry.
        support.onItemClickListener = (parent, position, view) -> handleDocumentClick(listener, parent, position, view);
    }

    private void handleDocumentClick(LegalDocClickListener linkListener, RecyclerView parent, int position, View view) {
        TextPrompt textPrompt = documents.get(position);

        // Header entries (cancelable true) swallow the tap, so the listener only ever sees
        // document entries.
        if (!textPrompt.cancelable) {
            linkListener.onLegalDocClicked(textPrompt);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // cancelable true maps to header type 0 and false to document type 1; both
        // onCreateViewHolder and onBindViewHolder depend on these two numbers.
        return documents.get(position).cancelable ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        //0 - header
        //1 - document item
        if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_legal_doc_link_terms, parent, false);
            return new ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_legal_doc_link_index, parent, false);
            return new HeaderViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextPrompt item = documents.get(position);
        // Uses the holder's own type, so each cast below matches the holder class that
        // onCreateViewHolder built for it.
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case 0:
                ((HeaderViewHolder) holder).text.setText(LanguageManager.getInstance(((HeaderViewHolder) holder).text.getContext()).translate(item.title));
                break;

            case 1:
                ItemViewHolder itemHolder = ((ItemViewHolder) holder);
                itemHolder.text.setText(LanguageManager.getInstance(itemHolder.text.getContext()).translate(item.title));
                // hasSubtitle puts an arrow at the end of the text. The else clears it because a
                // recycled holder may still carry the arrow from an earlier entry.
                if (item.hasSubtitle) {
                    itemHolder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_forward_20dp, 0);
                } else {
                    itemHolder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    /**
     * Called with document entries only; see handleDocumentClick.
     */
    public interface LegalDocClickListener {

        void onLegalDocClicked(TextPrompt textPrompt);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.legal_documents_text_header)
        TextView text;

        HeaderViewHolder(View view) {
            super(view);
            // Fills text from this row's layout; onBindViewHolder relies on it being non-null.
            ButterKnife.bind(this, view);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.legal_documents_text_item)
        TextView text;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
