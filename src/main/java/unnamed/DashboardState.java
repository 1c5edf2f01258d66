package unnamed;

/**
 * What the owner dashboard has loaded since its last refresh request.
 */
public class DashboardState {

    public boolean refreshRequested;

    public boolean carImageLoaded;

    public boolean contactDetailsLoaded;

    public boolean notificationSettingsLoaded;

    public boolean rentalsLoaded;
}
