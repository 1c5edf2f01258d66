package unnamed;

public class ImmobilizerEngageRequest {
}
