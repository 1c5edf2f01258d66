/*
 * The adapter must set position and onClick while binding. The listener reads both only at tap
 * time, so a tap before onClick is set throws NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One entry of EmailShareAdapter; a tap hands its position to onClick.
 */
public final class EmailViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public int position;
    public Function1<Integer, Unit> onClick;

    public EmailViewHolder(View view) {
        super(view);
        // The item view itself must be a TextView, or this cast throws ClassCastException.
        this.textView = (TextView) view;
        view.setOnClickListener(v -> onClick.invoke(position));
    }
}
