package unnamed;

public class TermsAndConditionsItemDocument {
}
