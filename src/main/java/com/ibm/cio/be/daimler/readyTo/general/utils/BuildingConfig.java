package com.ibm.cio.be.daimler.readyTo.general.utils;

/**
 * The build flavour of the services module: "dev" and "qa" builds log more and log in with the mock
 * driver profiles, "prod" logs in with user and password. The build names it (Maven property
 * "flavor", handed on as "readyto.flavor").
 */
public final class BuildingConfig {

    public static String FLAVOR = System.getProperty("readyto.flavor", "prod");

    private BuildingConfig() {
    }

    public static boolean isAnyDev() {
        return "dev".equals(FLAVOR) || "qa".equals(FLAVOR);
    }
}
