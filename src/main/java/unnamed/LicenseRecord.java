/*
 * Wraps a list of user licenses in a field named data.
 */
package unnamed;

import java.util.List;

public class LicenseRecord {
    public List<UserLicense> data;
}
