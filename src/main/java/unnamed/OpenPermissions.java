package unnamed;

public class OpenPermissions {
}
