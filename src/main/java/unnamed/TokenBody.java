package unnamed;

/**
 * Single-field body. token has no initializer, so it is null until assigned.
 */
public final class TokenBody {
  @eiv
  @eix(a = "token")
  public String token;
}
