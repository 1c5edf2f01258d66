/*
 * Shows one row for each terms document in this registration step, with translated text, an
 * optional accept switch and a tap handler that opens the document's page. initialize must run
 * first to fetch the activity-scoped RegistrationProcessViewModel. onViewCreated then copies that
 * model's document lists into terms and allDocuments; the switch listeners read both lists while
 * they edit acceptedTerms. The continue button starts disabled, and its listener submits
 * acceptedTerms. View lookups by id are cached and the cache is cleared when the view is
 * destroyed.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;
import com.ixtatia.ldsso.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShareRegistrationAcceptDocumentsFragment extends BaseShareRegistrationFragment {
    /**
     * Map from view id to the view found for it; findCachedView creates and fills it lazily, and
     * onDestroyView empties it.
     */
    private HashMap _$_findViewCache;
    RegistrationProcessViewModel shareRegistrationProcessViewModel;
    /**
     * Replaced in onViewCreated by the view model's allDocuments; ReadyToShareCheckListener looks
     * up a document's id here by its document name.
     */
    ArrayList<AcceptedTermsDto> terms = new ArrayList();
    /**
     * Replaced in onViewCreated by the view model's termsList. Each entry becomes one row, and the
     * list's size is the number of accepted entries needed to enable continue.
     */
    ArrayList<TermsDocument> allDocuments = new ArrayList();
    /**
     * Entries the user has switched on; being final, the switch listeners and
     * ShareButtonClickListener all work on this one list object.
     */
    final ArrayList<AcceptedTermsDto> acceptedTerms = new ArrayList();
    private static final String TAG;
    public static final Companion Companion = new Companion((byte) 0);

    static {
        // TAG holds the plain class name and is set once, when the class loads.
        String simpleName = ShareRegistrationAcceptDocumentsFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "ShareRegistrationAcceptD\u2026nt::class.java.simpleName");
        TAG = simpleName;
    }

    public static final String getTAG() {
        return TAG;
    }

    @Override
    public final void initialize(Context context, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.initialize(context, bundle);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        // Scoping the view model to the activity means this fragment gets the same instance as
        // every other fragment in that activity.
        ViewModel viewModel = ViewModelProviders.of(activity).get(RegistrationProcessViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac\u2026essViewModel::class.java)");
        this.shareRegistrationProcessViewModel = (RegistrationProcessViewModel) viewModel;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String format;
        Intrinsics.checkParameterIsNotNull(view, "view");
        ((CustomButton) findCachedView(AppResourceIds.Ids.buttonContinue)).setOnClickListener((View.OnClickListener) new ShareButtonClickListener(this));
        ((CustomTextView) findCachedView(AppResourceIds.Ids.detailed_service_information)).setOnClickListener((View.OnClickListener) new DetailInfoClickListener(this));
        CustomButton customButton = (CustomButton) findCachedView(AppResourceIds.Ids.buttonContinue);
        Intrinsics.checkExpressionValueIsNotNull(customButton, "buttonContinue");
        // Continue stays disabled until the switch listeners find as many accepted entries as
        // there are documents.
        customButton.setEnabled(false);
        RegistrationProcessViewModel viewModel = this.shareRegistrationProcessViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareRegistrationProcessViewModel");
        }
        this.terms = viewModel.allDocuments;
        viewModel = this.shareRegistrationProcessViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareRegistrationProcessViewModel");
        }
        this.allDocuments = viewModel.termsList;
        // Each document gets a horizontal row holding a weighted text view and, for named
        // documents, a switch; the row is then appended to documentsView.
        for (TermsDocument termsDocument : this.allDocuments) {
            Context context = getContext();
            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            this.allDocuments.indexOf(termsDocument);
            if (termsDocument == null || (format = termsDocument.getRegistrationName()) == null) {
                format = LanguageUtils.translate(getContext(), termsDocument != null ? termsDocument.getRegistrationName() : null);
            } else {
                format = LanguageUtils.translate(getContext(), termsDocument != null ? termsDocument.getShortTitle() : null);
            }
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
            CustomTextView customTextView = new CustomTextView(getContext());
            // A null translation means no row is built, so nothing is shown for that document.
            if (format != null) {
                // The parts are used by position. With one part, the whole text is shown plain;
                // with two or more, part 1 is highlighted between part 0 and an optional part 2.
                // With zero parts, the text view stays empty but the row is still added.
                String[] splitString = Utils.splitString(format, "<smartYellowOrange>|</smartYellowOrange>");
                SpannableString spannableString;
                if (splitString.length == 1) {
                    String firstPart = splitString[0];
                    spannableString = new SpannableString((CharSequence) firstPart);
                    spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.CustomFont_RobotoRegular_16_GrayDark), 0, firstPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    customTextView.setText((CharSequence) spannableString);
                } else if (splitString.length > 1) {
                    // the second part is the highlighted one
                    format = "%s";
                    Object[] toArray = new Object[]{splitString[1]};
                    // Formatting with "%s" returns part 1 unchanged; the result is also the search
                    // term for the highlight below.
                    format = String.format(format, Arrays.copyOf(toArray, toArray.length));
                    Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                    Object[] toArray2 = new Object[]{splitString[0], format};
                    String joined = String.format("%s %s", toArray2);
                    Intrinsics.checkExpressionValueIsNotNull(joined, "java.lang.String.format(format, *args)");
                    // trims leading and trailing characters up to the space character
                    CharSequence untrimmed = joined;
                    int end = untrimmed.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    while (start <= end) {
                        // Any character at or below the space character counts as blank, so tabs
                        // and line breaks are trimmed too; an empty part 0 turns " terms" into
                        // "terms".
                        boolean isBlank = untrimmed.charAt(!startFound ? start : end) <= ' ';
                        if (!startFound) {
                            if (!isBlank) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else {
                            if (!isBlank) {
                                break;
                            }
                            end--;
                        }
                    }
                    String text = untrimmed.subSequence(start, end + 1).toString();
                    if (splitString.length > 2) {
                        text = TextUtils.concat(new CharSequence[]{text, splitString[2]}).toString();
                    }
                    spannableString = new SpannableString(text);
                    int highlightStart = StringsKt.indexOf((CharSequence) text, format, 0, false);
                    if (highlightStart == -1) {
                        // Without a match, the loop moves on to the next document, and this row is
                        // never added to the screen.
                        continue;
                    }
                    // The base style covers the whole text; the accent color and bold are layered
                    // on the highlighted range only.
                    spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.CustomFont_RobotoRegular_16_GrayDark), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Context context3 = getContext();
                    if (context3 == null) {
                        Intrinsics.throwNpe();
                    }
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context3, R.color.colorAccent)), highlightStart, format.length() + highlightStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), highlightStart, format.length() + highlightStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    customTextView.setText((CharSequence) spannableString);
                }
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -2);
                // A zero width with weight 1 lets the text take all the width the switch leaves
                // free.
                layoutParams2.weight = 1.0f;
                Context context4 = getContext();
                if (context4 == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(context4, "context!!");
                layoutParams2.setMargins(0, 0, 0, context4.getResources().getDimensionPixelSize(R.dimen.margin_size11));
                context4 = getContext();
                if (context4 == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(context4, "context!!");
                int dimensionPixelSize = context4.getResources().getDimensionPixelSize(R.dimen.padding_size13);
                context4 = getContext();
                if (context4 == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(context4, "context!!");
                customTextView.setPadding(0, dimensionPixelSize, 0, context4.getResources().getDimensionPixelSize(R.dimen.padding_size13));
                customTextView.setLayoutParams((ViewGroup.LayoutParams) layoutParams2);
                // Link movement makes clickable spans in the text respond to taps, and a highlight
                // color of 0 keeps a pressed link from being shaded.
                customTextView.setMovementMethod(LinkMovementMethod.getInstance());
                customTextView.setHighlightColor(0);
                context4 = getContext();
                if (context4 == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(context4, "context!!");
                customTextView.setLineHeight(context4.getResources().getDimensionPixelSize(R.dimen.line_height));
                // Tapping anywhere on the text opens the document's page through
                // DocumentClickListener.
                customTextView.setOnClickListener((View.OnClickListener) new DocumentClickListener(this, termsDocument));
                linearLayout.addView((View) customTextView);
                // only documents with a name get a switch to accept them
                if (!TextUtils.isEmpty(termsDocument != null ? termsDocument.getDocumentName() : null)) {
                    SwitchCompat switchCompat = new SwitchCompat(getContext());
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
                    switchCompat.setLayoutParams((ViewGroup.LayoutParams) layoutParams3);
                    switchCompat.setChecked(false);
                    // In each tint list, the first state set takes the first color and the empty
                    // set matches every other state. The thumb is white in both cases, while the
                    // track uses two different colors.
                    switchCompat.setThumbTintList(new ColorStateList(new int[][]{new int[]{16842912}, new int[0]}, new int[]{ContextCompat.getColor(getContext(), android.R.color.white), ContextCompat.getColor(getContext(), android.R.color.white)}));
                    switchCompat.setTrackTintList(new ColorStateList(new int[][]{new int[]{16842912}, new int[0]}, new int[]{ContextCompat.getColor(getContext(), R.color.switch_on_track), ContextCompat.getColor(getContext(), R.color.switch_off_track)}));
                    // Each switch edits acceptedTerms for its own document only and then
                    // re-evaluates the continue button.
                    switchCompat.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) new ReadyToShareCheckListener(this, termsDocument));
                    linearLayout.addView((View) switchCompat);
                }
                ((LinearLayout) findCachedView(AppResourceIds.Ids.documentsView)).addView((View) linearLayout);
            }
        }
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
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_share_registration_accept_documents;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed keeps a recreated view from being handed
        // views from the old hierarchy.
        clearViewCache();
    }

    /**
     * Holds no state; the byte constructor is the one the static Companion field calls.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
