package unnamed;

/**
 * The tiles of the owner's share dashboard.
 */
public enum DashboardTiles {
    BOOKINGS,
    BANK_DATA,
    MY_USERS,
    HOME_ZONE,
    DAMAGE
}
