package unnamed;

public class EngageRequest {
}
