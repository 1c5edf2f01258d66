/*
 * Shows the share-registration congratulations screen: the translated text has its line breaks
 * turned into HTML breaks and is rendered as HTML, and the next button signals the registration
 * view model. The view model is taken from the activity scope, so it is the same instance other
 * fragments of that activity obtain. Views are looked up through a per-view cache that
 * onDestroyView empties through clearViewCache.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import kotlin.Unit;
import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.HashMap;

public final class ShareRegistrationCongratulationsFragment extends BaseShareRegistrationFragment {
    /**
     * Maps view ids to views of the current hierarchy; it is created on first lookup.
     */
    private HashMap _$_findViewCache;
    private RegistrationProcessViewModel shareRegistrationProcessViewModel;

    /**
     * Lets the click listener reach the view model assigned in onViewCreated.
     */
    public static final RegistrationProcessViewModel getShareRegistrationProcessViewModel(ShareRegistrationCongratulationsFragment fragment) {
        return fragment.shareRegistrationProcessViewModel;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String str = null;
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        ViewModel viewModel = ViewModelProviders.of(activity).get(RegistrationProcessViewModel.class);
        this.shareRegistrationProcessViewModel = (RegistrationProcessViewModel) viewModel;
        ((CustomButton) findCachedView(AppResourceIds.Ids.next_payment)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Posting Unit only signals the tap; observers of congratulationsEvent decide what
                // follows.
                getShareRegistrationProcessViewModel(ShareRegistrationCongratulationsFragment.this).congratulationsEvent.setValue(Unit.INSTANCE);
            }
        });
        // From Android N on, the overload of Html.fromHtml that takes flags is used, and older
        // versions use the single-argument form; both branches render the same text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CustomTextView customTextView = (CustomTextView) findCachedView(AppResourceIds.Ids.congratulations_text);
            Context context = getContext();
            if (context != null) {
                // Example: "Well done\nContinue" becomes "Well done<br />Continue", keeping the
                // break that HTML rendering would otherwise collapse into a space.
                String translation = LanguageUtils.translateResource(context, R.string.share_registration_congratulations_text);
                // Here "\n" is passed as the break to replace, as in the older branch.
                str = StringsKt.replace(translation, "\n", "<br />", false);
            }
            customTextView.setText(Html.fromHtml(str, 63));
            return;
        }
        CustomTextView customTextView2 = (CustomTextView) findCachedView(AppResourceIds.Ids.congratulations_text);
        Context context2 = getContext();
        if (context2 != null) {
            String translation2 = LanguageUtils.translateResource(context2, R.string.share_registration_congratulations_text);
            str = StringsKt.replace(translation2, "\n", "<br />", false);
        }
        customTextView2.setText(Html.fromHtml(str));
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_share_registration_congratulations;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
