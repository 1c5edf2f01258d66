package com.ibm.cio.be.daimler.readyTo.general.utils;

/**
 * The build flavour of the services module: "dev" and "qa" builds log more and log in with the mock
 * driver profiles, "prod" logs in with user and password.
 */
public final class BuildingConfig {

    public static String FLAVOR = "prod";

    private BuildingConfig() {
    }

    public static boolean isAnyDev() {
        return "dev".equals(FLAVOR) || "qa".equals(FLAVOR);
    }
}
