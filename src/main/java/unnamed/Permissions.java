package unnamed;

/**
 * Every flag is false until it is set.
 */
public final class Permissions {

    public boolean canLock;

    public boolean canUnlock;

    public boolean canStart;

    public boolean canLocate;

    public boolean canHonk;

}
