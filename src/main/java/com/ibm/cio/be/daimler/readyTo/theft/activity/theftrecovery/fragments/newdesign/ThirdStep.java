/*
 * Fragment for one theft recovery step that shows a single text field for a reference number.
 * Callers read the field through isEditTextFilled and getInputFromEditText, and openKeyboard
 * focuses the field and shows the soft keyboard. When onCreateView finds a non-empty reference
 * number in the shared DataStorage.theftRecoveryResponse, it fills the field with that number and
 * disables it. None of the other methods work until onCreateView has set input: before that they
 * return false, return an empty string or do nothing.
 */
package com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.fragments.newdesign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

public class ThirdStep extends Fragment {

    public static final String TAG = "TheftThirdStep";

    EditText input;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.theft_recovery_third, container, false);
        input = (EditText)view.findViewById(R.id.theft_ref_number_input);

        // All three checks are needed, because a missing response, a null number and an empty
        // number would each fail in setText or show nothing. In any of those cases the field stays
        // blank and editable.
        if(DataStorage.theftRecoveryResponse != null && DataStorage.theftRecoveryResponse.getReferenceNr() != null && !DataStorage.theftRecoveryResponse.getReferenceNr().isEmpty()){
            input.setText(DataStorage.theftRecoveryResponse.getReferenceNr());
            input.setEnabled(false);
        }
        return view;
    }


    /**
     * Returns if the EditText is filled by user contains at least 4 chars
     * @return true if the input has content
     */
    public boolean isEditTextFilled(){
        if(input == null)
            return false;

        // Any length above 3 counts as filled, so "1234" passes and "123" fails. Spaces count as
        // characters.
        return input.getText().toString().length() > 3;
    }

    /**
     * Returns the content of the edit text.
     * @return String with the content
     */
    public String getInputFromEditText(){
        if(input == null)
            return "";

        return input.getText().toString();
    }

    public void openKeyboard(Context context){
        if(input == null)
            return;
        input.requestFocus();
        // Showing the keyboard is posted to the field's queue so it runs after the focus request
        // above has been handled.
        input.post(new Runnable() {
            @Override
            public void run() {

                // The input service comes from the host activity, which must still be attached
                // when the posted task runs.
                final InputMethodManager imm = (InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null) {
                    imm.showSoftInput(input, InputMethodManager.SHOW_FORCED);
                }
            }
        });
    }
}
