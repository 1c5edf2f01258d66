// Stand-in for the 3-D Secure SDK's value source that needs permissions.
package atd.source;

import java.util.List;

public abstract class RestrictedValueSource implements ValueSource {
	public abstract List<String> getRequiredPermissions();
}
