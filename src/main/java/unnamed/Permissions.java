package unnamed;

/**
 * What the owner home has loaded; OwnerHomeFragment sets each flag as its load comes in (canStart:
 * refresh started, canLock: car image, canUnlock: contact details, canHonk: notification settings,
 * canLocate: rentals) and the tiles hide their loader once theirs are set. Every flag is false
 * until it is set.
 */
public final class Permissions {

    public boolean canLock;

    public boolean canUnlock;

    public boolean canStart;

    public boolean canLocate;

    public boolean canHonk;

}
