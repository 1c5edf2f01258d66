package unnamed;

public class PermissionDeleteRequest {
}
