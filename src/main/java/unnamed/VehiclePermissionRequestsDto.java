package unnamed;

/**
 * Open vehicle permission requests of drivers.
 */
public class VehiclePermissionRequestsDto extends BaseNotification {
}
