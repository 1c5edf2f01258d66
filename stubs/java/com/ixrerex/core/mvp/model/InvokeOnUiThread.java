// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.mvp.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface InvokeOnUiThread {
    boolean value() default true;
}
