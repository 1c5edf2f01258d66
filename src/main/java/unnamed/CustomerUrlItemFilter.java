/*
 * Matches a language URL entry whose code equals the stored country code, ignoring letter case, so
 * it can serve as a list filter.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class CustomerUrlItemFilter implements Predicate {
    final String country;

    CustomerUrlItemFilter(String str) {
        this.country = str;
    }

    @Override
    public final boolean apply(Object obj) {
        return StringsKt.equals(((LanguageUrl) obj).getCode(), this.country, true);
    }
}
