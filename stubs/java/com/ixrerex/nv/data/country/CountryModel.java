// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.data.country;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CountryModel implements Serializable {
    private final List<Country> countries = new ArrayList<>();

    public void add(Country country) {
        countries.add(country);
    }

    // Countries offering at least one of the supported document types (all when none is named).
    public List<Country> getCountriesFor(boolean verificationRequired, boolean dataExtractionOnMobileOnly,
                                         List<String> supportedDocumentTypes, String documentVariant) {
        List<Country> result = new ArrayList<>();
        for (Country country : countries) {
            if (supportedDocumentTypes == null || supportedDocumentTypes.isEmpty()) {
                result.add(country);
                continue;
            }
            for (String type : country.getDocumentTypes()) {
                if (supportedDocumentTypes.contains(type)) {
                    result.add(country);
                    break;
                }
            }
        }
        return result;
    }
}
