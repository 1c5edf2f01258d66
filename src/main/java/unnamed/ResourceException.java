/*
 * Pairs a key and message with a drawable resource id: the two-argument constructor stores one
 * icon, the overload taking a byte another.
 */
package unnamed;

public final class ResourceException extends Throwable {
    public final String key;
    public final int messageResId;

    ResourceException(String key, String message) {
        super(message);
        this.key = key;
        this.messageResId = R.drawable.ic_resource_error;
    }

    ResourceException(String key, String message, byte b) {
        super(message);
        this.key = key;
        this.messageResId = R.drawable.ic_dialog_info;
    }
}
