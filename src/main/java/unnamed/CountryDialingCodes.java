package unnamed;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * International dialing codes by ISO 3166 two-letter country code, and country names compared
 * without accents or case.
 */
public final class CountryDialingCodes {
    private static final Map<String, String> CODES = new HashMap<>();

    static {
        String[] pairs = {
                "AT", "+43", "BE", "+32", "BG", "+359", "CH", "+41", "CY", "+357", "CZ", "+420", "DE", "+49",
                "DK", "+45", "EE", "+372", "ES", "+34", "FI", "+358", "FR", "+33", "GB", "+44", "GR", "+30",
                "HR", "+385", "HU", "+36", "IE", "+353", "IS", "+354", "IT", "+39", "LI", "+423", "LT", "+370",
                "LU", "+352", "LV", "+371", "MC", "+377", "MT", "+356", "NL", "+31", "NO", "+47", "PL", "+48",
                "PT", "+351", "RO", "+40", "SE", "+46", "SI", "+386", "SK", "+421", "TR", "+90", "US", "+1",
                "CA", "+1", "AU", "+61", "CN", "+86", "JP", "+81", "IN", "+91", "BR", "+55", "ZA", "+27"};
        for (int i = 0; i < pairs.length; i += 2) {
            CODES.put(pairs[i], pairs[i + 1]);
        }
    }

    private CountryDialingCodes() {
    }

    /** The dialing code, or "" for a country not in the table. */
    public static String getDialingCode(String iso2) {
        String code = iso2 == null ? null : CODES.get(iso2.toUpperCase(Locale.ROOT));
        return code == null ? "" : code;
    }

    /** "Österreich" and "osterreich" give the same name. */
    public static String normalizeCountryName(String name) {
        if (name == null) {
            return null;
        }
        return Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .toLowerCase(Locale.ROOT).trim();
    }
}
