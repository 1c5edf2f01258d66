/*
 * Defines five fixed car status constants, with OK first in ordinal order.
 */
package unnamed;

public enum CarStatus {
    OK, GEO_FENCE_LEFT, THEFT_RECOVERY_STARTED, CAR_UNASSIGNED, DISCONNECTED
}
