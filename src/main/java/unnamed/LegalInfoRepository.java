/*
 * Supplies the legal-document asset paths for each listed market and picks which market's
 * documents to show. getLegalInfoPackages builds a new list with one LocalLegalInfoPackage per
 * named LegalInfoLanguage. Each package ties that value to seven HTML paths under a folder named
 * either for the country or in language_country form. getLegalInfoLanguage reads the selected
 * country from UserPreferences and combines it with the device language. It then matches against
 * the LegalInfoLanguage short codes, first using the combined code and then the country alone, and
 * falls back to GERMANY.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ixtatia.ldsso.data.LegalInfoLanguage;
import com.ixtatia.ldsso.data.LocalLegalInfoPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.ixtatia.ldsso.data.LegalInfoLanguage.*;

public final class LegalInfoRepository {

    /**
     * A new list is built on every call, so callers may change it freely. Each entry passes the
     * seven paths in the same order: disclaimer, app description, terms of use, privacy, open
     * source, foreign content and legal advice. To add a market, add one entry with its folder
     * prefix and keep that argument order.
     */
    public static List<LocalLegalInfoPackage> getLegalInfoPackages() {
        List<LocalLegalInfoPackage> packages = new ArrayList<>();
        packages.add(new LocalLegalInfoPackage(AUSTRIA, "AT/disclaimer.html", "AT/appDescription.html",
                "AT/termsOfUse.html", "AT/privacy.html", "AT/openSource.html",
                "AT/foreignContent.html", "AT/legalAdvice.html"));
        packages.add(new LocalLegalInfoPackage(BELGIUM, "BE/disclaimer.html", "BE/appDescription.html",
                "BE/termsOfUse.html", "BE/privacy.html", "BE/openSource.html",
                "BE/foreignContent.html", "BE/legalAdvice.html"));
        packages.add(new LocalLegalInfoPackage(SWITZERLAND, "CH/disclaimer.html", "CH/appDescription.html",
                "CH/termsOfUse.html", "CH/privacy.html", "CH/openSource.html",
                "CH/foreignContent.html", "CH/legalAdvice.html"));
        packages.add(new LocalLegalInfoPackage(GERMANY, "DE/disclaimer.html", "DE/appDescription.html",
                "DE/termsOfUse.html", "DE/privacy.html", "DE/openSource.html",
                "DE/foreignContent.html", "DE/legalAdvice.html"));
        packages.add(new LocalLegalInfoPackage(SPAIN, "ES/disclaimer.html", "ES/appDescription.html",
                "ES/termsOfUse.html", "ES/privacy.html", "ES/openSource.html",
                "ES/foreignContent.html", "ES/legalAdvice.html"));
        packages.add(new LocalLegalInfoPackage(FRANCE, "FR/disclaimer.html", "FR/appDescription.html",
                "FR/termsOfUse.html", "FR/privacy.html", "FR/openSource.html",
                "FR/foreignContent.html", "FR/legalAdvice.html"));
        // Language variants use a lowercase language prefix and an uppercase country in the folder
        // name, e.g. nl_BE, rather than a bare country code.
        packages.add(new LocalLegalInfoPackage(BELGIUM_nl, "nl_BE/disclaimer.html", "nl_BE/appDescription.html",
                "nl_BE/termsOfUse.html", "nl_BE/privacy.html", "nl_BE/openSource.html",
                "nl_BE/foreignContent.html", "nl_BE/legalAdvice.html"));
        packages.add(new LocalLegalInfoPackage(SWITZERLAND_fr, "fr_CH/disclaimer.html", "fr_CH/appDescription.html",
                "fr_CH/termsOfUse.html", "fr_CH/privacy.html", "fr_CH/openSource.html",
                "fr_CH/foreignContent.html", "fr_CH/legalAdvice.html"));
        packages.add(new LocalLegalInfoPackage(ITALIA, "IT/disclaimer.html", "IT/appDescription.html",
                "IT/termsOfUse.html", "IT/privacy.html", "IT/openSource.html",
                "IT/foreignContent.html", "IT/legalAdvice.html"));
        packages.add(new LocalLegalInfoPackage(SWITZERLAND_it, "it_CH/disclaimer.html", "it_CH/appDescription.html",
                "it_CH/termsOfUse.html", "it_CH/privacy.html", "it_CH/openSource.html",
                "it_CH/foreignContent.html", "it_CH/legalAdvice.html"));
        packages.add(new LocalLegalInfoPackage(NETHERLANDS, "NL/disclaimer.html", "NL/appDescription.html",
                "NL/termsOfUse.html", "NL/privacy.html", "NL/openSource.html",
                "NL/foreignContent.html", "NL/legalAdvice.html"));
        packages.add(new LocalLegalInfoPackage(PORTUGAL, "PT/disclaimer.html", "PT/appDescription.html",
                "PT/termsOfUse.html", "PT/privacy.html", "PT/openSource.html",
                "PT/foreignContent.html", "PT/legalAdvice.html"));
        packages.add(new LocalLegalInfoPackage(UNITED_KINGDOM, "UK/disclaimer.html", "UK/appDescription.html",
                "UK/termsOfUse.html", "UK/privacy.html", "UK/openSource.html",
                "UK/foreignContent.html", "UK/legalAdvice.html"));
        return packages;
    }

    public static LegalInfoLanguage getLegalInfoLanguage(Context context) {
        // Returns null when no country has been chosen. The compound code then ends in the text
        // "null", e.g. "de_null", and the second pass compares short codes against null.
        String countryShortCode = UserPreferences.getInstance(context).getString("user_preferences.country_selected", null);
        Locale current = Locale.getDefault();
        // Locale.toString gives forms such as "fr_CH". Splitting on "_" and taking element 0 keeps
        // the language, lowercased, e.g. "fr"; with the country CH the compound becomes "fr_CH".
        // Element 0 always exists, because split returns at least one element.
        String compoundShortCode = current.toString().split("_")[0].toLowerCase() + "_" + countryShortCode;

        /* Find corresponding language that matches compound short code */
        for (LegalInfoLanguage legalInfoLanguage : LegalInfoLanguage.values()) {
            // TextUtils.equals accepts null on either side. The first enum value in declaration
            // order whose short code matches is returned.
            if (TextUtils.equals(legalInfoLanguage.getShortCode(), compoundShortCode)) {
                return legalInfoLanguage;
            }
        }

        /* As a fallback we check for languages using country short code only */
        for (LegalInfoLanguage legalInfoLanguage : LegalInfoLanguage.values()) {
            // Reached only when no combined code matches. For example, device language en with
            // country CH gives "en_CH"; if nothing has that code, a value whose short code equals
            // the country is taken here.
            if (TextUtils.equals(legalInfoLanguage.getShortCode(), countryShortCode))
                return legalInfoLanguage;
        }

        // Default when neither pass finds a match.
        return GERMANY;
    }

}
