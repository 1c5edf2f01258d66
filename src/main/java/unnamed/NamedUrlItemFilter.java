package unnamed;

import kotlin.text.StringsKt;

/**
 * Keeps URL items whose code matches a combined language_country code such as "de_AT".
 */
public final class NamedUrlItemFilter implements Predicate {
    final String localeCode;

    NamedUrlItemFilter(String str) {
        this.localeCode = str;
    }

    @Override
    public final boolean apply(Object obj) {
        return StringsKt.equals(((LanguageUrl) obj).getCode(), this.localeCode, true);
    }
}
