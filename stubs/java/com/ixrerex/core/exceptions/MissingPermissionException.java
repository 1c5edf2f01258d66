// Stand-in for the identity-scan SDK's missing-permission exception (no artifact).
package com.ixrerex.core.exceptions;

import java.util.Arrays;

public class MissingPermissionException extends Exception {
    private final String[] permissions;

    public MissingPermissionException(String[] permissions) {
        super("Missing permissions: " + Arrays.toString(permissions));
        this.permissions = permissions;
    }

    public String[] getPermissions() {
        return permissions;
    }
}
