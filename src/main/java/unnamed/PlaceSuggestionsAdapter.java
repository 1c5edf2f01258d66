/*
 * Shows Places autocomplete predictions as one-line rows in a RecyclerView. A tapped row is
 * reported as its place id and full text through the Function2 given at construction. The whole
 * list can be swapped with setSuggestions, and the list must not be null because getItemCount
 * reads its size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Address suggestions for the home zone input; a tap hands (place id, full text) on.
 */
final class PlaceSuggestionsAdapter extends RecyclerView.Adapter<PlaceSuggestionsAdapter.ViewHolder> {
    private List<AutocompletePrediction> suggestions;
    private final Function2<String, String, Unit> onPlaceSelected;

    PlaceSuggestionsAdapter(List<AutocompletePrediction> suggestions, Function2<String, String, Unit> onPlaceSelected) {
        this.suggestions = suggestions;
        this.onPlaceSelected = onPlaceSelected;
    }

    public final void setSuggestions(List<AutocompletePrediction> suggestions, String text) {
        this.suggestions = suggestions;
        // The whole list may have changed, so every row is rebound instead of single inserts or
        // removals being reported.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AutocompletePrediction prediction = suggestions.get(position);
        // Passing null applies no styling to the matched parts, so the plain text is both shown
        // and handed on.
        String text = prediction.getFullText(null).toString();
        holder.textView.setText(text);
        // The listener is set again on every bind because holders are recycled; it captures this
        // position's prediction, so a tap reports the row that is currently shown.
        holder.itemView.setOnClickListener(view -> onPlaceSelected.invoke(prediction.getPlaceId(), text));
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(View view) {
            super(view);
            textView = view.findViewById(android.R.id.text1);
        }
    }
}
