package unnamed;

public class LockRequest {
}
