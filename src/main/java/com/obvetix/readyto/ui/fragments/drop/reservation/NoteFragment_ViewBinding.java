/*
 * Binds NoteFragment's edit button, note input and step marker, and sends clicks on
 * edit_note_message to editNoteMessage through a debounced listener. unbind clears these and
 * throws if it already ran.
 */
package com.obvetix.readyto.ui.fragments.drop.reservation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoteFragment_ViewBinding implements Unbinder {
    private NoteFragment target;

    /**
     * Held only so unbind can detach its listener; the fragment has no field for this view.
     */
    private View editNoteView;

    @UiThread
    public NoteFragment_ViewBinding(final NoteFragment target, View source) {
        this.target = target;

        target.editButton = Utils.findRequiredViewAsType(source, R.id.note_edit_button, "field 'editButton'", ImageButton.class);
        target.noteInputET = Utils.findRequiredViewAsType(source, R.id.note_input_et, "field 'noteInputET'", EditText.class);
        // Typed as plain View, since the fragment only switches its enabled state.
        target.stepMarker = Utils.findRequiredView(source, R.id.note_step_marker, "field 'stepMarker'");
        editNoteView = Utils.findRequiredView(source, R.id.edit_note_message, "method 'editNoteMessage'");
        // Debouncing filters out rapid repeated taps on the note header.
        editNoteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editNoteMessage(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editButton = null;
        target.noteInputET = null;
        target.stepMarker = null;

        // Clearing the listener drops its reference to the fragment.
        editNoteView.setOnClickListener(null);
        editNoteView = null;
    }
}
