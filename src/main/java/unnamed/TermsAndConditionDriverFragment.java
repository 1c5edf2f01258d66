/*
 * Shows the ready-to-share terms a driver must or may accept during registration, and sends the
 * accepted ones to the server. onViewCreated gets the activity-scoped registration view model and
 * observes its terms list. Each emission clears the fragment's lists and rebuilds one row per
 * service document for the customer's country in the optionalDocumentsView container. Documents
 * that have a name get a switch; the others are stored as driver insurances in user preferences.
 * The switch listener keeps acceptedTerms in step with the switches, and the Next listener sends
 * them only once every obligated name is accepted, then tells the view model the step is done.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.legal.LegalOverviewActivity;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.models.Customer;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;
import com.ixtatia.ldsso.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

public final class TermsAndConditionDriverFragment extends Fragment {
    /**
     * Holds only the terms whose type is "readyToShare" from the latest emission. The switch
     * listener searches this list to find which term a document's name refers to.
     */
    private final ArrayList<AcceptedTermsDto> terms = new ArrayList<>();
    /**
     * Static accessor through which the nested filter and listener classes read the obligated
     * names of the given fragment instance.
     */
    public static final ArrayList<String> getObligatedDocumentNames(TermsAndConditionDriverFragment fragment) { return fragment.obligatedDocumentNames; }
    /**
     * Names the driver must accept before Next goes on. It starts as every ready-to-share term
     * name and is then cut down to names that some loaded document actually carries.
     */
    private final ArrayList<String> obligatedDocumentNames = new ArrayList<>();
    public static final ArrayList<AcceptedTermsDto> getAcceptedTerms(TermsAndConditionDriverFragment fragment) { return fragment.acceptedTerms; }
    /**
     * Terms the driver has switched on. The switch listener adds and removes entries, and the Next
     * listener both checks and submits this list.
     */
    private final ArrayList<AcceptedTermsDto> acceptedTerms = new ArrayList<>();
    /**
     * Documents in display order: the obligated ones first, then the rest. This includes documents
     * whose row was not built.
     */
    private final ArrayList<TermsDocument> allDocuments = new ArrayList<>();
    /**
     * Rows added to the container, kept so that the next emission can remove exactly these views
     * before adding new ones.
     */
    private final ArrayList<View> documentRows = new ArrayList<>();
    public static final Companion Companion = new Companion();

    /**
     * Lazily created map from a view id to the view found for it. It is cleared in onDestroyView.
     */
    private HashMap _$_findViewCache;

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching (false), because the fragment framework adds the returned
        // view to the container itself.
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_terms_and_condition_driver, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        // Scoped to the activity rather than the fragment, so every step of the registration
        // shares one view model instance.
        ViewModel viewModelBase = ViewModelProviders.of(activity).get(DriverRegistrationProcessViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModelBase, "ViewModelProviders.of(ac…essViewModel::class.java)");
        this.driverRegistrationProcessViewModel = (DriverRegistrationProcessViewModel) viewModelBase;

        if (this.driverRegistrationProcessViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("driverRegistrationProcessViewModel");
        }
        LifecycleOwner observerOwner = getViewLifecycleOwner();
        if (observerOwner == null) {
            Intrinsics.throwNpe();
        }
        // Observing with the view lifecycle owner ties the observer to this view, so a recreated
        // view gets a fresh observer and rebuilds every row.
        this.driverRegistrationProcessViewModel.termsAndConditions.observe(observerOwner, new Observer() {
            @Override
            public final void onChanged(Object object) {
                List list = (List) object;
                final TermsAndConditionDriverFragment fragment = TermsAndConditionDriverFragment.this;
                Intrinsics.checkExpressionValueIsNotNull(list, "it");
                // Refilled on every emission; a null list leaves it empty, which later skips
                // building any rows.
                fragment.terms.clear();
                if (!(list == null)) {
                    // Only the ready-to-share terms are shown
                    for (AcceptedTermsDto termsDto : (List<AcceptedTermsDto>) list) {
                        if (TextUtils.equals(termsDto != null ? termsDto.getType() : null, "readyToShare")) {
                            fragment.terms.add(termsDto);
                        }
                    }
                }
                Context preferencesContext = fragment.getContext();
                if (preferencesContext != null) {
                    // Stored insurances are cleared before rebuilding, so preferences only hold
                    // insurances from the documents of this emission.
                    UserPreferences.getInstance(preferencesContext).clearDriverInsurances();
                }
                LinearLayout documentsView = (LinearLayout) fragment._$_findCachedViewById(R.id.optionalDocumentsView);
                // Old rows must leave the container before new ones are built; otherwise repeated
                // emissions would stack duplicate rows.
                for (View row : fragment.documentRows) {
                    documentsView.removeView(row);
                }
                fragment.documentRows.clear();
                fragment.acceptedTerms.clear();
                fragment.allDocuments.clear();
                fragment.obligatedDocumentNames.clear();
                ArrayList<AcceptedTermsDto> list1 = fragment.terms;
                // With no ready-to-share terms no rows are built and no names are obligated, so
                // Next would submit an empty accepted list.
                if (list1 != null && list1.size() > 0) {
                    Context servicesContext = fragment.getContext();
                    Context dataContext = fragment.getContext();
                    if (dataContext == null) {
                        Intrinsics.throwNpe();
                    }
                    SessionManager dataInstance = SessionManager.getInstance(dataContext);
                    Intrinsics.checkExpressionValueIsNotNull(dataInstance, "Data.instance(context!!)");
                    Customer customer = dataInstance.getCustomer();
                    Intrinsics.checkExpressionValueIsNotNull(customer, "Data.instance(context!!).customer");
                    // Loads the service documents for the customer's country. When none come back,
                    // obligatedDocumentNames stays empty.
                    List<TermsDocument> list2 = Utils.getReadyToShareDriverServices(servicesContext, customer.country);
                    if (list2 != null && list2.size() > 0) {
                        for (AcceptedTermsDto termsDto2 : fragment.terms) {
                            // Every ready-to-share term name starts as obligated, null names
                            // included; the pass after the loop removes names with no matching
                            // document.
                            fragment.obligatedDocumentNames.add(termsDto2 != null ? termsDto2.getName() : null);
                        }
                        // Obligated documents come first, the optional ones after them
                        List<TermsDocument> obligatedDocuments = (List) Utils.filter(list2, (Predicate) new RequiredDocumentFilter(fragment));
                        // Documents whose name is among the obligated names, with null documents
                        // left out.
                        fragment.allDocuments.addAll((Collection) obligatedDocuments);
                        List<TermsDocument> optionalDocuments = (List) Utils.filter(list2, (Predicate) new OptionalDocumentFilter(fragment));
                        // The complement of the filter above: null documents and documents whose
                        // name is not obligated, so every document lands in exactly one group.
                        fragment.allDocuments.addAll((Collection) optionalDocuments);
                        Iterator it = fragment.allDocuments.iterator();
                        while (it.hasNext()) {
                            final TermsDocument document = (TermsDocument) it.next();
                            Context context = fragment.getContext();
                            LinearLayout linearLayout = new LinearLayout(context);
                            // MATCH_PARENT width and WRAP_CONTENT height, so the row spans the
                            // container and is as tall as its text or switch.
                            LayoutParams layoutParams = new LayoutParams(-1, -2);
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                            linearLayout.setLayoutParams(layoutParams);
                            CustomTextView view = new CustomTextView(fragment.getContext());
                            // The registration name is translated with the app name filled in.
                            // When the result is null, nothing below runs for this document, so it
                            // gets no row and no insurance entry.
                            String string = TranslationUtils.translateWithAppName(fragment.getContext(), document != null ? document.getRegistrationName() : null);
                            if (string != null) {
                                // The name is split at the highlight markers. A single piece is
                                // shown whole in semi-bold; two or more pieces make the second
                                // piece the highlighted part. When the split yields no pieces, the
                                // text view stays empty but the row is still added.
                                String[] terms = Utils.splitString(string, "<smartYellowOrange>|</smartYellowOrange>");
                                if (terms.length == 1) {
                                    SpannableString actualDocumentName = new SpannableString(terms[0]);
                                    actualDocumentName.setSpan(new TextAppearanceSpan(fragment.getContext(), R.style.Poppins_SemiBold), 0, terms[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    view.setText(actualDocumentName);
                                } else if (terms.length > 1) {
                                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                                    String str = "%s";
                                    // Formatting with "%s" only gives the string form of the
                                    // second piece, which then serves both as the displayed middle
                                    // part and as the search key for the highlight.
                                    String stringReplace = String.format(str, Arrays.copyOf(new Object[]{terms[1]}, 1));
                                    Intrinsics.checkExpressionValueIsNotNull(stringReplace, "java.lang.String.format(format, *args)");
                                    StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
                                    String completeString = String.format("%s %s", Arrays.copyOf(new Object[]{terms[0], stringReplace}, 2));
                                    Intrinsics.checkExpressionValueIsNotNull(completeString, "java.lang.String.format(format, *args)");
                                    String actualDocumentName2 = completeString.trim();
                                    if (terms.length > 2) {
                                        actualDocumentName2 = TextUtils.concat((CharSequence) actualDocumentName2, (CharSequence) terms[2]).toString();
                                    }
                                    SpannableString actualDocumentName3 = new SpannableString(actualDocumentName2);
                                    // Case-sensitive search for the first occurrence. In the
                                    // example "insurance" is found at index 14, so the colour and
                                    // bold spans cover 14 to 23. If the same text also appears in
                                    // the first piece, the earlier occurrence is the one
                                    // highlighted.
                                    int color = StringsKt.indexOf((CharSequence) actualDocumentName2, stringReplace, 0, false);
                                    if (color == -1) {
                                        // When the highlight text is not found (for instance
                                        // because trim cut its surrounding spaces), the whole row
                                        // is skipped. The document still stays in allDocuments.
                                        continue;
                                    } else {
                                        // Semi-bold covers the full text; the accent colour and
                                        // bold spans below are added on top for the highlighted
                                        // range only.
                                        actualDocumentName3.setSpan(new TextAppearanceSpan(fragment.getContext(), R.style.Poppins_SemiBold), 0, actualDocumentName2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        Context context2 = fragment.getContext();
                                        if (context2 == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        int color2 = ContextCompat.getColor(context2, R.color.colorAccent);
                                        // The highlighted part is shown in the accent color and in bold
                                        actualDocumentName3.setSpan(new ForegroundColorSpan(color2), color, stringReplace.length() + color, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        actualDocumentName3.setSpan(new StyleSpan(Typeface.BOLD), color, stringReplace.length() + color, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        view.setText(actualDocumentName3);
                                    }
                                }
                                // Zero width with weight 1 lets the text take whatever width is
                                // left beside the switch.
                                LayoutParams layoutParamsTextView = new LayoutParams(0, -2);
                                layoutParamsTextView.weight = 1.0f;
                                Context context2 = fragment.getContext();
                                if (context2 == null) {
                                    Intrinsics.throwNpe();
                                }
                                Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
                                layoutParamsTextView.setMargins(0, 0, 0, context2.getResources().getDimensionPixelSize(R.dimen.margin_l));
                                Context context3 = fragment.getContext();
                                if (context3 == null) {
                                    Intrinsics.throwNpe();
                                }
                                Intrinsics.checkExpressionValueIsNotNull(context3, "context!!");
                                int padding = context3.getResources().getDimensionPixelSize(R.dimen.padding_m);
                                Context context4 = fragment.getContext();
                                if (context4 == null) {
                                    Intrinsics.throwNpe();
                                }
                                Intrinsics.checkExpressionValueIsNotNull(context4, "context!!");
                                view.setPadding(0, padding, 0, context4.getResources().getDimensionPixelSize(R.dimen.padding_m));
                                view.setLayoutParams(layoutParamsTextView);
                                // The link movement method makes clickable spans inside the text
                                // react to taps; a highlight colour of 0 is fully transparent, so
                                // a tapped span shows no coloured flash.
                                view.setMovementMethod(LinkMovementMethod.getInstance());
                                view.setHighlightColor(0);
                                Context context5 = fragment.getContext();
                                if (context5 == null) {
                                    Intrinsics.throwNpe();
                                }
                                Intrinsics.checkExpressionValueIsNotNull(context5, "context!!");
                                view.setLineHeight(context5.getResources().getDimensionPixelSize(R.dimen.h400));
                                // Tapping the text opens the document page. The URL is chosen from
                                // the document's language URLs at click time, using the current
                                // locale and customer.
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        StringBuilder sb = new StringBuilder();
                                        Locale locale = Locale.getDefault();
                                        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                                        // Builds a code like "de_" followed by the customer's
                                        // country. This code is then compared case-insensitively
                                        // against each language URL code.
                                        StringBuilder append = sb.append(locale.getLanguage()).append("_");
                                        Context context = fragment.getContext();
                                        if (context == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        SessionManager dataInstance2 = SessionManager.getInstance(context);
                                        Intrinsics.checkExpressionValueIsNotNull(dataInstance2, "Data.instance(context!!)");
                                        Customer customer2 = dataInstance2.getCustomer();
                                        Intrinsics.checkExpressionValueIsNotNull(customer2, "Data.instance(context!!).customer");
                                        final String countryCodeLanguage = append.append(customer2.country).toString();
                                        // Prefers the URL for language and country, then the one for the country only
                                        List urls = (List) Utils.filter(document != null ? document.getLanguageUrls() : null, (Predicate) new Predicate() {
                                            @Override
                                            public final boolean apply(Object obj) {
                                                LanguageUrl url = (LanguageUrl) obj;
                                                Intrinsics.checkParameterIsNotNull(url, "urlItem");
                                                if (StringsKt.equals(url.getCode(), countryCodeLanguage, true)) {
                                                    return true;
                                                }
                                                return false;
                                            }
                                        });
                                        Context context2 = fragment.getContext();
                                        if (context2 == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        SessionManager dataInstance3 = SessionManager.getInstance(context2);
                                        Intrinsics.checkExpressionValueIsNotNull(dataInstance3, "Data.instance(context!!)");
                                        Customer customerLanguage = dataInstance3.getCustomer();
                                        Intrinsics.checkExpressionValueIsNotNull(customerLanguage, "Data.instance(context!!).customer");
                                        final String countryCode = customerLanguage.country;
                                        // Only when no code matches language and country is the
                                        // country alone tried, so a language-specific URL always
                                        // wins.
                                        if (urls.isEmpty()) {
                                            urls = (List) Utils.filter(document != null ? document.getLanguageUrls() : null, (Predicate) new Predicate() {
                                                @Override
                                                public final boolean apply(Object obj) {
                                                    LanguageUrl url = (LanguageUrl) obj;
                                                    Intrinsics.checkParameterIsNotNull(url, "urlItem");
                                                    if (StringsKt.equals(url.getCode(), countryCode, true)) {
                                                        return true;
                                                    }
                                                    return false;
                                                }
                                            });
                                        }
                                        String urlToOpen = "";
                                        // Only the first match is used, and only if its URL is not
                                        // empty.
                                        if (!urls.isEmpty() && !TextUtils.isEmpty(((LanguageUrl) urls.get(0)).getUrl())) {
                                            urlToOpen = ((LanguageUrl) urls.get(0)).getUrl();
                                            Intrinsics.checkExpressionValueIsNotNull(urlToOpen, "urlItems[0].url");
                                        }
                                        if (urlToOpen.length() > 0) {
                                            Utils.openUrl(fragment.getContext(), urlToOpen);
                                        } else {
                                            // With no matching language URL at all, the document's
                                            // general URL is opened. If a match exists but its URL
                                            // is empty, the general URL is opened only when
                                            // afterActivationOnly is exactly false; a null or true
                                            // value opens nothing.
                                            if (urls.isEmpty()) {
                                                Utils.openUrl(fragment.getContext(), document != null ? document.getUrl() : null);
                                            } else if (Intrinsics.areEqual(document != null ? document.getAfterActivationOnly() : null, false)) {
                                                Utils.openUrl(fragment.getContext(), document.getUrl());
                                            }
                                        }
                                    }
                                });
                                linearLayout.addView(view);
                                // Only documents with a non-empty name get a switch.
                                // TextUtils.isEmpty treats null and "" alike.
                                if (!TextUtils.isEmpty(document != null ? document.getDocumentName() : null)) {
                                    SwitchCompat switchCompat = new SwitchCompat(fragment.getContext());
                                    switchCompat.setLayoutParams(new LayoutParams(-2, -2));
                                    // Every switch starts unchecked, matching acceptedTerms, which
                                    // was just cleared above.
                                    switchCompat.setChecked(false);
                                    // ColorStateList uses the first state set that matches. The
                                    // empty second set matches any state, so it supplies the
                                    // colour whenever the first set does not apply.
                                    int[][] states = new int[][]{new int[]{16842912}, new int[0]};
                                    Context thumbContext = fragment.getContext();
                                    if (thumbContext == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    Context thumbContext2 = fragment.getContext();
                                    if (thumbContext2 == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    // The thumb is white in both states; only the track colour
                                    // below tells on from off.
                                    int[] thumb = new int[]{ContextCompat.getColor(thumbContext, android.R.color.white), ContextCompat.getColor(thumbContext2, android.R.color.white)};
                                    ColorStateList colorState = new ColorStateList(states, thumb);
                                    switchCompat.setThumbTintList(colorState);
                                    states = new int[][]{new int[]{16842912}, new int[0]};
                                    Context trackContext = fragment.getContext();
                                    if (trackContext == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    Context trackContext2 = fragment.getContext();
                                    if (trackContext2 == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    // Track colour is the accent colour for the first state set
                                    // and switch_thumb_off for all other states.
                                    thumb = new int[]{ContextCompat.getColor(trackContext, R.color.accent),
                                            ContextCompat.getColor(trackContext2, R.color.switch_thumb_off)};
                                    colorState = new ColorStateList(states, thumb);
                                    switchCompat.setTrackTintList(colorState);
                                    // The listener holds this row's document, so toggling updates
                                    // acceptedTerms for terms with that document name.
                                    switchCompat.setOnCheckedChangeListener(new SwitchCheckedListener(fragment, document));
                                    linearLayout.addView(switchCompat);
                                } else {
                                    // Falls back from the document name to the short and then the long title
                                    String documentName;
                                    if (document != null) {
                                        documentName = document.getDocumentName();
                                    } else {
                                        documentName = null;
                                    }
                                    // The fallback applies only to null: a document name of "" is
                                    // kept and stored as an empty insurance name, while a null
                                    // name falls to the short title and then the long title, which
                                    // may itself be null.
                                    if (documentName == null) {
                                        String shortTitle;
                                        if (document != null) {
                                            shortTitle = document.getShortTitle();
                                        } else {
                                            shortTitle = null;
                                        }
                                        documentName = shortTitle;
                                    }
                                    if (documentName == null) {
                                        String longTitle;
                                        if (document != null) {
                                            longTitle = document.getLongTitle();
                                        } else {
                                            longTitle = null;
                                        }
                                        documentName = longTitle;
                                    }
                                    Context insuranceContext = fragment.getContext();
                                    // Without a context the insurance is not recorded, but the row
                                    // is still added below.
                                    if (insuranceContext != null) {
                                        UserPreferences instance = UserPreferences.getInstance(insuranceContext);
                                        instance.addDriverInsurance(documentName);
                                    }
                                }
                                ((LinearLayout) fragment._$_findCachedViewById(R.id.optionalDocumentsView)).addView(linearLayout);
                                // Only rows that reached this point are recorded, and only these
                                // are removed on the next emission.
                                fragment.documentRows.add(linearLayout);
                            }
                        }
                        // Collects the non-null document names of allDocuments, including
                        // documents whose row was skipped.
                        List<String> textDocumentsList = new ArrayList<>();
                        Iterator it2 = fragment.allDocuments.iterator();
                        while (it2.hasNext()) {
                            TermsDocument document2 = (TermsDocument) it2.next();
                            if (document2 != null) {
                                String documentName2 = document2.getDocumentName();
                                if (documentName2 != null) {
                                    textDocumentsList.add(documentName2);
                                }
                            }
                        }
                        // Drops obligated names that have no matching document
                        for (int size = ((Collection) fragment.obligatedDocumentNames).size() - 1; size >= 0; size--) {
                            if (!CollectionsKt.contains((Iterable) textDocumentsList, fragment.obligatedDocumentNames.get(size))) {
                                fragment.obligatedDocumentNames.remove(size);
                            }
                        }
                    }
                }
                DriverRegistrationProcessViewModel loadingViewModel = fragment.driverRegistrationProcessViewModel;
                if (loadingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("driverRegistrationProcessViewModel");
                }
                // Progress is hidden after every emission, including ones that built no rows.
                loadingViewModel.showProgress(false);
            }
        });

        ((CustomButton) _$_findCachedViewById(R.id.buttonNext)).setOnClickListener((View.OnClickListener) new NextButtonListener(this));
        ((CustomTextView) _$_findCachedViewById(R.id.termsLogout)).setOnClickListener((View.OnClickListener) new LogoutClickListener(this));
        ((ImageView) _$_findCachedViewById(R.id.introLegalInfo)).setOnClickListener((View.OnClickListener) new LegalInfoClickListener(this));
    }

    /**
     * Emitting Unit on profileUpdated is the signal to the shared view model that this
     * registration step is finished; it is called only after the terms were accepted successfully.
     */
    public static final void finishStep(TermsAndConditionDriverFragment fragment) {
        DriverRegistrationProcessViewModel driverRegistrationProcessViewModelObject = fragment.driverRegistrationProcessViewModel;
        if (driverRegistrationProcessViewModelObject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("driverRegistrationProcessViewModel");
        }
        driverRegistrationProcessViewModelObject.profileUpdated.setValue(Unit.INSTANCE);
    }

    /**
     * Set in onViewCreated; until then every accessor throws an uninitialized-property exception.
     */
    private DriverRegistrationProcessViewModel driverRegistrationProcessViewModel;

    /**
     * Lets the nested listeners reach the view model, and fails loudly if the view was never
     * created.
     */
    public static final DriverRegistrationProcessViewModel getDriverRegistrationProcessViewModel(TermsAndConditionDriverFragment fragment) {
        DriverRegistrationProcessViewModel viewModel = fragment.driverRegistrationProcessViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("driverRegistrationProcessViewModel");
        }
        return viewModel;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view hierarchy, so they must be dropped to avoid
        // returning stale views after the view is recreated.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks the id up in the cache first and otherwise searches the current root view, caching the
     * result. Before a view exists, or after it is destroyed, this returns null, and callers that
     * cast and dereference it would fail.
     */
    public final View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            View findViewById = getView();
            if (findViewById == null) {
                return null;
            }
            view = findViewById.findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * Keeps the documents whose name is among the customer's share terms.
     */
    static final class RequiredDocumentFilter implements Predicate<TermsDocument> {
        /**
         * Fragment whose current obligated names decide the match each time the filter is applied.
         */
        private final TermsAndConditionDriverFragment fragment;

        RequiredDocumentFilter(TermsAndConditionDriverFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean apply(TermsDocument document) {
            // Null documents never count as required; they fall to OptionalDocumentFilter.
            return document != null && getObligatedDocumentNames(fragment).contains(document.getDocumentName());
        }
    }

    /**
     * Keeps the documents that are not among the customer's share terms.
     */
    static final class OptionalDocumentFilter implements Predicate<TermsDocument> {
        /**
         * Fragment whose current obligated names decide the match each time the filter is applied.
         */
        private final TermsAndConditionDriverFragment fragment;

        OptionalDocumentFilter(TermsAndConditionDriverFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean apply(TermsDocument document) {
            // The exact negation of RequiredDocumentFilter, so together they partition the
            // document list.
            return document == null || !getObligatedDocumentNames(fragment).contains(document.getDocumentName());
        }
    }

    /**
     * A switched-on document joins the accepted terms; switched off it leaves them.
     */
    static final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private final TermsAndConditionDriverFragment fragment;
        /**
         * Always a document with a non-empty name, because switches are only created for such
         * documents.
         */
        private final TermsDocument document;

        SwitchCheckedListener(TermsAndConditionDriverFragment fragment, TermsDocument document) {
            this.fragment = fragment;
            this.document = document;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Every term with the same name as the document is handled. The contains check
            // prevents double entries when the switch is turned on; turning it off removes one
            // equal entry per matching term.
            for (AcceptedTermsDto terms : fragment.terms) {
                if (terms != null && TextUtils.equals(terms.getName(), document.getDocumentName())) {
                    if (isChecked) {
                        if (!getAcceptedTerms(fragment).contains(terms)) {
                            getAcceptedTerms(fragment).add(terms);
                        }
                    } else {
                        getAcceptedTerms(fragment).remove(terms);
                    }
                }
            }
        }
    }

    /**
     * Goes on only when every required document is switched on; the accepted terms are sent first.
     */
    static final class NextButtonListener implements View.OnClickListener {
        private final TermsAndConditionDriverFragment fragment;

        NextButtonListener(TermsAndConditionDriverFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Each obligated name needs at least one accepted term with that name. The first
            // missing one shows a message and stops before any request is made.
            for (String name : getObligatedDocumentNames(fragment)) {
                boolean accepted = false;
                for (AcceptedTermsDto terms : getAcceptedTerms(fragment)) {
                    if (TextUtils.equals(terms.getName(), name)) {
                        accepted = true;
                        break;
                    }
                }
                if (!accepted) {
                    MessageDialog.showMessage(fragment.getChildFragmentManager(), fragment.getString(R.string.register_step2_account_message_2));
                    return;
                }
            }
            // Progress is shown before the request and hidden in both callbacks, so the indicator
            // cannot stay on after a reply.
            getDriverRegistrationProcessViewModel(fragment).showProgress(true);
            // The accepted list is sent under the "terms_and_conditions_driver" key. Only on
            // success does the registration move on through finishStep.
            RemoteApi.acceptTerms(view.getContext(), getAcceptedTerms(fragment), "terms_and_conditions_driver", new Callback2<Void>() {
                @Override
                public void onSuccess(Void result) {
                    getDriverRegistrationProcessViewModel(fragment).showProgress(false);
                    finishStep(fragment);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    getDriverRegistrationProcessViewModel(fragment).showProgress(false);
                    // The error dialog is shown through the child fragment manager, which needs
                    // the fragment to still be attached, so a reply arriving after detachment
                    // shows nothing.
                    if (fragment.isAdded()) {
                        MessageDialog.showMessage(fragment.getChildFragmentManager(), throwable.getMessage());
                    }
                }
            });
        }
    }

    static final class LogoutClickListener implements View.OnClickListener {
        private final TermsAndConditionDriverFragment fragment;

        LogoutClickListener(TermsAndConditionDriverFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Logs out using the clicked view's context; the stored fragment is not used.
            Utils.logout(view.getContext());
        }
    }

    static final class LegalInfoClickListener implements View.OnClickListener {
        private final TermsAndConditionDriverFragment fragment;

        LegalInfoClickListener(TermsAndConditionDriverFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Opens the legal overview screen from the clicked view's context.
            LegalOverviewActivity.start(view.getContext());
        }
    }
}
