/*
 * Gson wrapper for a list of CertificatePin entries under "certificatePins".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PinnedCertificates {

    @SerializedName(value = "certificatePins")
    public List<CertificatePin> certificatePins;
}
