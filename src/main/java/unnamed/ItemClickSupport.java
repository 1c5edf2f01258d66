/*
 * Adds item click and long-click callbacks to a RecyclerView. One instance is stored as a tag on
 * the RecyclerView, and getOrCreate returns that instance, so repeated calls share the same
 * listeners. As each child view attaches, it gets the shared click and long-click handlers, which
 * look up the child's view holder. The callback fields must be set before children attach, because
 * handlers are installed only at attach time.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickSupport {
    public OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;

    final RecyclerView recyclerView;
    /**
     * A handler is installed only if the matching callback is non-null when the child attaches.
     * Detaching does nothing, so a recycled view keeps its handlers.
     */
    private RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public final void onChildViewAttachedToWindow(View view) {
            if (onItemClickListener != null) {
                view.setOnClickListener(clickListener);
            }
            if (onItemLongClickListener != null) {
                view.setOnLongClickListener(longClickListener);
            }
        }

        @Override
        public final void onChildViewDetachedFromWindow(View view) {
        }
    };
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            if (onItemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1), for example while the
                // item is being removed. The callback receives that value unchanged.
                onItemClickListener.onItemClicked(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public final boolean onLongClick(View v) {
            if (onItemLongClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // The position is read and then discarded, because the long-click callback takes
                // no arguments. Its return value decides whether the long press is consumed.
                holder.getAdapterPosition();
                return onItemLongClickListener.onItemLongClicked();
            }
            return false;
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Storing the instance under the item_click_support tag is how getOrCreate finds it again,
        // so only one attach listener is added per RecyclerView.
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport getOrCreate(RecyclerView recyclerView) {
        // This cast requires the tag under this id to be set only by this class.
        ItemClickSupport itemClickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if (itemClickSupport == null) {
            itemClickSupport = new ItemClickSupport(recyclerView);
        }
        return itemClickSupport;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked();
    }
}
