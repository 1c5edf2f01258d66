package unnamed;

import com.obvetix.rest.api.model.services.ServicesConfigItem;

import java.util.List;

/**
 * services has no initializer, so it is null until assigned.
 */
public class ServicesConfig {
  @eiv
  @eix(a = "services")
  public List<ServicesConfigItem> services;
}
