/*
 * A collapsible step section holding a free-text note input. initialize fills the input from the
 * selected reservation when that value is non-empty, sets a translated hint, and hides the
 * keyboard when the input loses focus. A header tap reports TAG to the listener, and getNoteText
 * returns whatever was typed.
 */
package com.obvetix.readyto.ui.fragments.drop.reservation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;

import unnamed.LanguageUtils;
import unnamed.SessionManager;
import unnamed.ShopSelectionFragment;

public class NoteFragment extends ShopSelectionFragment {

    public static final String TAG = NoteFragment.class.getSimpleName();

    @BindView(R.id.note_edit_button)
    protected ImageButton editButton;
    @BindView(R.id.note_input_et)
    protected EditText noteInputET;
    @BindView(R.id.note_step_marker)
    protected View stepMarker;

    /**
     * Only expand and collapse change this, together with the input's visibility, the arrow icon
     * and the step marker.
     */
    public boolean expanded;

    public static NoteFragment newInstance() {
        NoteFragment fragment = new NoteFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    @LayoutRes
    public final int getLayoutRes() {
        return R.layout.fragment_drop_note;
    }

    @Override
    public final void initialize(@NonNull Context context, @Nullable Bundle savedInstanceState) {
        @Nullable
        String text = SessionManager.getInstance(context).getSelectedDropReservation().id;
        // TextUtils.isEmpty covers both null and the empty string, so in either case the input
        // keeps its layout text.
        if (!TextUtils.isEmpty(text)) {
            noteInputET.setText(text);
        }

        noteInputET.setHint(LanguageUtils.translateResource(context, R.string.drop_payment_note_hint));

        // Hides the keyboard when the note loses focus, for example on moving to another section;
        // gaining focus does nothing.
        noteInputET.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                Utils.hideKeyboard(v);
            }
        });
    }

    @OnClick(R.id.edit_note_message)
    @SuppressWarnings("unused")
    protected void editNoteMessage(View view) {
        // Reports this section's TAG so the listener can decide which section to expand.
        listener.onCodeSelected(TAG);
    }

    /**
     * Still returns the typed text while the input is collapsed, because GONE only hides the view.
     */
    public final String getNoteText() {
        return noteInputET.getText().toString();
    }

    public final void expand() {
        noteInputET.setVisibility(View.VISIBLE);
        editButton.setImageResource(R.drawable.arrow_up_icon);
        expanded = true;
        stepMarker.setEnabled(true);
    }

    public final void collapse() {
        noteInputET.setVisibility(View.GONE);
        editButton.setImageResource(R.drawable.arrow_down_icon);
        expanded = false;
        stepMarker.setEnabled(false);
    }
}
