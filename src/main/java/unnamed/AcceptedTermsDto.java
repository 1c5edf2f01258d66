package unnamed;

public class AcceptedTermsDto {
}
