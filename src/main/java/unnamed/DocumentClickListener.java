/*
 * Opens the web page for one terms document when its row is tapped. It looks through the
 * document's per-language URL entries, first for a language-plus-country code built from the
 * device locale and the stored customer's country, then for the country alone. When neither gives
 * a usable entry, it falls back to the document's general URL.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

final class DocumentClickListener implements View.OnClickListener {
    final ShareRegistrationAcceptDocumentsFragment fragment;
    final TermsDocument document;

    DocumentClickListener(ShareRegistrationAcceptDocumentsFragment shareRegistrationAcceptDocumentsFragment, TermsDocument termsDocument) {
        this.fragment = shareRegistrationAcceptDocumentsFragment;
        this.document = termsDocument;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder stringBuilder = new StringBuilder();
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        stringBuilder = stringBuilder.append(locale.getLanguage()).append("_");
        Context context = this.fragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        SessionManager sessionManager = SessionManager.getInstance(context);
        Intrinsics.checkExpressionValueIsNotNull(sessionManager, "Data.instance(context!!)");
        Customer customer = sessionManager.getCustomer();
        Intrinsics.checkExpressionValueIsNotNull(customer, "Data.instance(context!!).customer");
        // A device language of "en" and a customer country of "DE" give "en_DE"; the filters
        // compare codes ignoring case, so an entry coded "EN_de" also matches.
        String localeCode = stringBuilder.append(customer.country).toString();
        // prefer the URL for language and country, then the one for the country only
        List urlItems = (List) Utils.filter(this.document != null ? this.document.getLanguageUrls() : null, (Predicate) new NamedUrlItemFilter(localeCode));
        context = this.fragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        SessionManager sessionManager2 = SessionManager.getInstance(context);
        Intrinsics.checkExpressionValueIsNotNull(sessionManager2, "Data.instance(context!!)");
        Customer customer2 = sessionManager2.getCustomer();
        Intrinsics.checkExpressionValueIsNotNull(customer2, "Data.instance(context!!).customer");
        String country = customer2.country;
        if (urlItems.isEmpty()) {
            // Tried only when nothing matched the combined code; for the same customer, an entry
            // coded "DE" would then be picked.
            urlItems = (List) Utils.filter(this.document != null ? this.document.getLanguageUrls() : null, (Predicate) new CustomerUrlItemFilter(country));
        }
        String url;
        // Only the first match counts; if its URL is empty, url stays the empty string and control
        // moves on to the fallbacks below.
        if (!urlItems.isEmpty() && !TextUtils.isEmpty(((LanguageUrl) urlItems.get(0)).getUrl())) {
            url = ((LanguageUrl) urlItems.get(0)).getUrl();
            Intrinsics.checkExpressionValueIsNotNull(url, "urlItems[0].url");
        } else {
            url = "";
        }
        if (url.length() > 0) {
            Utils.openUrl(this.fragment.getContext(), url);
            return;
        }
        // No entry matched either code, so the document's own URL is opened without further
        // checks.
        if (urlItems.isEmpty()) {
            Utils.openUrl(this.fragment.getContext(), this.document != null ? this.document.getUrl() : null);
            return;
        }
        // An entry matched but its URL is empty; the general URL is then opened only when
        // afterActivationOnly is exactly false, so true or null opens nothing.
        if (Intrinsics.areEqual(this.document != null ? this.document.getAfterActivationOnly() : null, Boolean.FALSE)) {
            Utils.openUrl(this.fragment.getContext(), this.document.getUrl());
        }
    }
}
