/*
 * Gson model holding one certificate fingerprint read from the "fingerprint" key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class CertificatePin {

    @SerializedName(value = "fingerprint")
    public String fingerprint;

}
