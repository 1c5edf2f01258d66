// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.data.country;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Country implements Comparable<Country>, Serializable {
    private final String isoCode;
    private final String name;
    private final List<String> documentTypes;

    public Country(String isoCode, String name, List<String> documentTypes) {
        this.isoCode = isoCode;
        this.name = name;
        this.documentTypes = documentTypes != null ? documentTypes : new ArrayList<String>();
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getName() {
        return name;
    }

    public List<String> getDocumentTypes() {
        return documentTypes;
    }

    @Override
    public int compareTo(Country other) {
        return name.compareToIgnoreCase(other.name);
    }
}
