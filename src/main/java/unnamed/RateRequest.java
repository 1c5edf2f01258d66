package unnamed;

public class RateRequest {
}
