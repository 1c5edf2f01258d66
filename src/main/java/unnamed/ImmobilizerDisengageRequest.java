package unnamed;

public class ImmobilizerDisengageRequest {
}
