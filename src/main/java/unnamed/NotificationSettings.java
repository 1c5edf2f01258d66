/*
 * Plain flags for push, email and private mode, all false until set.
 */
package unnamed;

public final class NotificationSettings {

    public boolean pushEnabled;

    public boolean emailEnabled;

    public boolean privateMode;
}
