/*
 * Three nullable Boolean flags: e-mail notifications, push notifications and private mode.
 */
package unnamed;

public class ContactPreferences {

    public Boolean emailNotifications;

    public Boolean pushNotifications;

    public Boolean privateMode;
}
