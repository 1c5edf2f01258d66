package unnamed;

/**
 * Notification payload of objectType VehiclePermissionRequestsDto (JsonConfig picks it by that name).
 */
public class VehiclePermissionRequestsDto extends BaseNotification {
}
