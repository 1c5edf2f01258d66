package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Public key pins (in base64 representation) accepted for certificate pinning.
 */
public final class CertificatePins {

    /**
     * Membership is by exact string match. A set, so order and duplicates carry no meaning.
     */
    public static Set<String> pins = new HashSet<>(Arrays.asList(
            "7QbvFB7f4rW0Hfw52aZs3YJB5JNhpu01MfbPaD4LGW0=",
            "KM3iZPSceB+hgYuNI+cSg4LRgTiUxCeGjrfXRQAY6Rs=",
            "SkntvS+PgjC9VZKzE1c/4cFypF+pgBHMHt27Nq3j/OU="
    ));

}
