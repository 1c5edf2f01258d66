/*
 * Wraps one page of vehicle issues; issues is null until set.
 */
package unnamed;

import java.util.List;

public class IssuePage {
    public List<VehicleIssue> issues;
}
