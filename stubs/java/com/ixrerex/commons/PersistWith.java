// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PersistWith {
    String value();
}
