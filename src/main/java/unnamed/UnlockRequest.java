package unnamed;

public class UnlockRequest {
}
