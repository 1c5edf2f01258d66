/*
 * Shows each RegistrationShareIntro as an icon, a title and a text that can be shown or hidden.
 * The open state lives in the adapter, not in the views, so it survives recycling and is applied
 * again on each bind. In ONLY_ONE mode a single openPosition decides which text is visible, and a
 * tap rebinds the whole list. In ALL mode a set of positions decides it, and a tap changes only
 * the tapped holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the intro sections; tapping a title shows or hides its text, and in ONLY_ONE mode opening
 * one section closes the others.
 */
public final class ShareContentAdapter extends RecyclerView.Adapter<ShareContentAdapter.ViewHolder> {
    private final List<RegistrationShareIntro> items;
    private final AdapterMode mode;
    /**
     * -1 means no section is open. Only ONLY_ONE mode reads it.
     */
    private int openPosition = -1;
    /**
     * Holds the positions whose text is shown in ALL mode. It is keyed by adapter position, not by
     * item.
     */
    private final Set<Integer> openPositions = new HashSet<>();

    public ShareContentAdapter(List<RegistrationShareIntro> items, AdapterMode mode) {
        this.items = items;
        this.mode = mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RegistrationShareIntro item = items.get(position);
        holder.image.setImageResource(item.icon);
        holder.title.setText(item.title);
        holder.description.setText(item.text);
        if (mode == AdapterMode.ONLY_ONE) {
            holder.description.setVisibility(position == openPosition ? View.VISIBLE : View.GONE);
        } else {
            holder.description.setVisibility(openPositions.contains(position) ? View.VISIBLE : View.GONE);
        }
        holder.title.setOnClickListener(view -> {
            if (mode == AdapterMode.ONLY_ONE) {
                // A tap on the open section closes it and a tap on another opens it. Example: with
                // 2 open, tapping 2 gives -1 and tapping 4 gives 4. notifyDataSetChanged then
                // rebinds every row, so the row that was open before collapses too.
                openPosition = openPosition == holder.getAdapterPosition() ? -1 : holder.getAdapterPosition();
                notifyDataSetChanged();
            } else {
                int clicked = holder.getAdapterPosition();
                // remove returns false when the position was not in the set. One call therefore
                // closes an open section and also finds a closed one, which is then added.
                if (!openPositions.remove(clicked)) {
                    openPositions.add(clicked);
                }
                // Only this holder changes, because in ALL mode no other section depends on this
                // tap.
                holder.description.setVisibility(openPositions.contains(clicked) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public enum AdapterMode {
        ALL,
        ONLY_ONE
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView description;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.share_title_image);
            title = view.findViewById(R.id.share_title_title);
            description = view.findViewById(R.id.share_title_description);
        }
    }
}
