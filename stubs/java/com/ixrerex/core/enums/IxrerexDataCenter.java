// Stand-in for the identity-scan SDK's data-center enum (no artifact).
package com.ixrerex.core.enums;

public enum IxrerexDataCenter {
    US,
    EU,
    SG
}
