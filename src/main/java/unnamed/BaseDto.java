package unnamed;

/**
 * A services activation notification; it carries nothing beyond objectType.
 */
public class BaseDto extends BaseNotification {
}
