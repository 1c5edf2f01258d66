/*
 * Reads the terms list from the activity-scoped DriverRegistrationProcessViewModel, keeps only the
 * entries whose accepted flag is explicitly false, and adds a plain text row with each name. The
 * accept button sends exactly those entries to RemoteApi.acceptTerms while progress is shown. On
 * success it sets termsAndConditionsSet, so observers of the shared view model can move on. On
 * failure it shows the error message.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.obvetix.readyto.R;
import com.obvetix.readyto.ui.dialogs.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Lists the customer's terms that are not accepted (yet or any more); accepting them lets the
 * invited driver go on to the terms of the share service.
 */
public final class TermsUpdateFragment extends Fragment {
    private DriverRegistrationProcessViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_terms_update, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this fragment shares its state with the other steps that use
        // the same view model.
        viewModel = ViewModelProviders.of(requireActivity()).get(DriverRegistrationProcessViewModel.class);
        // Built once here and captured by the click listener. A later change to the view model's
        // list is not sent.
        final List<AcceptedTermsDto> unaccepted = new ArrayList<>();
        List<AcceptedTermsDto> terms = viewModel.termsAndConditions.getValue();
        if (terms != null) {
            for (AcceptedTermsDto item : terms) {
                // Boolean.FALSE.equals is false for both null and true. An entry whose accepted
                // state is unknown is therefore neither listed nor sent.
                if (item != null && Boolean.FALSE.equals(item.getAccepted())) {
                    unaccepted.add(item);
                }
            }
        }
        LinearLayout list = view.findViewById(R.id.termsUpdateList);
        for (AcceptedTermsDto item : unaccepted) {
            TextView row = new TextView(view.getContext());
            row.setText(item.getName());
            list.addView(row);
        }
        view.findViewById(R.id.termsUpdateAccept).setOnClickListener(button -> {
            viewModel.showProgress(true);
            RemoteApi.acceptTerms(button.getContext(), unaccepted, "terms_update", new Callback2<Void>() {
                @Override
                public void onSuccess(Void result) {
                    viewModel.showProgress(false);
                    // Unit.INSTANCE only signals completion; the value carries no data.
                    viewModel.termsAndConditionsSet.setValue(Unit.INSTANCE);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    viewModel.showProgress(false);
                    // The answer can arrive after the fragment has been removed. The child
                    // fragment manager is used only while the fragment is still attached.
                    if (isAdded()) {
                        MessageDialog.showMessage(getChildFragmentManager(), throwable.getMessage());
                    }
                }
            });
        });
    }
}
