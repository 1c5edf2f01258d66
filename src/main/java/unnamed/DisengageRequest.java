package unnamed;

public class DisengageRequest {
}
