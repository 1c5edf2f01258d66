/*
 * Shows the keys of an OrderedMap as a multi-choice list and, on OK, passes the callback a new
 * OrderedMap that holds only the checked entries. show sets the contacts and callback directly on
 * the instance rather than through arguments, so they are lost when the system recreates the
 * fragment.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists contacts by display name for picking; OK hands the picked names with their details to the
 * callback, in list order.
 */
public final class ContactSelectionDialog extends DialogFragment {
    private OrderedMap<String, List<ContactInfo>> contacts;
    private Function1<? super OrderedMap<String, List<ContactInfo>>, Unit> callback;

    public static void show(FragmentManager fragmentManager, OrderedMap<String, List<ContactInfo>> contacts,
                            Function1<? super OrderedMap<String, List<ContactInfo>>, Unit> callback) {
        ContactSelectionDialog dialog = new ContactSelectionDialog();
        dialog.contacts = contacts;
        dialog.callback = callback;
        dialog.show(fragmentManager, ContactSelectionDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has neither contacts nor callback, so it closes unshown.
        if (callback == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Entries are read by position, so names[i] and contacts.getValue(i) always refer to the
        // same contact.
        final String[] names = new String[contacts.getSize()];
        for (int i = 0; i < names.length; i++) {
            names[i] = contacts.getKey(i);
        }
        // Every entry starts unchecked; the listener below updates this array as boxes toggle, and
        // OK reads it.
        final boolean[] checked = new boolean[names.length];
        // Cancel has no listener, so it closes the dialog without calling the callback.
        return new AlertDialog.Builder(requireContext())
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Built fresh on each OK; with nothing checked, the callback gets an empty
                    // map.
                    OrderedMap<String, List<ContactInfo>> selected = new OrderedMap<>();
                    // Ascending indexes keep the picked entries in the original list order.
                    for (int i = 0; i < names.length; i++) {
                        if (checked[i]) {
                            selected.put(names[i], contacts.getValue(i));
                        }
                    }
                    callback.invoke(selected);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
