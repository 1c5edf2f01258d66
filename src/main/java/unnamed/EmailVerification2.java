package unnamed;

public class EmailVerification2 {
}
