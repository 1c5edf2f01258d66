package unnamed;

import java.util.List;

/**
 * None of the four fields has an initializer, so any field left unset is null.
 */
public final class ConfigRequest {
  @eiv
  @eix(a = "locale")
  public String locale;
  
  @eiv
  @eix(a = "services")
  public List<String> services;
  
  @eiv
  @eix(a = "timeZone")
  public String timeZone;
  
  @eiv
  @eix(a = "token")
  public String token;
}
