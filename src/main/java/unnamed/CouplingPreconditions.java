package unnamed;

public class CouplingPreconditions {
}
