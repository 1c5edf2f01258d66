/*
 * Groups the backend base URL, two configuration URLs and seven sets of certificate pins.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Addresses and certificate pins that every API service is built with.
 */
public class ApiConfig {
    public String baseUrl;
    public String smartConfigUrl;
    public String ldssoConfigUrl;
    /**
     * The first four pin sets start empty; the three stored sets below start null until assigned.
     */
    public Set<String> certificatePins = new HashSet<>();
    public Set<String> defaultPins = new HashSet<>();
    public Set<String> altPins = new HashSet<>();
    public Set<String> vehicleLocationPins = new HashSet<>();
    public Set<String> storedPins;
    public Set<String> storedPinsBackup;
    public Set<String> storedPinsFallback;
}
