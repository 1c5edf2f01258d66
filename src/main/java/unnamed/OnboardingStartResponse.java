/*
 * Connects a ServerResponse to the onboarding flow: any response, whatever its content, starts
 * fetchCustomer, while an error hides the flow's progress indicator and shows the onboarding-start
 * message dialog.
 */
package unnamed;

import android.content.Context;

import com.obvetix.readyto.ui.dialogs.MessageDialog;

public final class OnboardingStartResponse implements ServerResponse<Object> {
    final OnboardingFlow flow;
    final FragmentManager fragmentManager;
    final Context context;

    public OnboardingStartResponse(OnboardingFlow flow, FragmentManager fragmentManager, Context context) {
        this.flow = flow;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    @Override
    public final void onError(Throwable t) {
        flow.fragment.setProgressVisible(false);
        MessageDialog.showMessageWithIcon(fragmentManager, R.drawable.ic_dialog_info, R.string.message_dialog_title, LanguageUtils.translateResource(context, R.string.onboarding_start_message));
    }

    @Override
    public final void onResponse(Object response) {
        // The response object is not inspected.
        flow.fetchCustomer();
    }
}
