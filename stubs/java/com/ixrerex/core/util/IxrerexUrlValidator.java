// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.util;

public class IxrerexUrlValidator {
    public IxrerexUrlValidator(String[] p0, boolean p1, boolean p2, boolean p3, boolean p4) { }
    public IxrerexUrlValidator() { }
    public boolean isValid(String p0) { return false; }
}
