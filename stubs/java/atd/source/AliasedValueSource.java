// Stand-in for the 3-D Secure SDK's value source that is also known under other keys.
package atd.source;

import java.util.List;

public abstract class AliasedValueSource implements ValueSource {
	public abstract List<String> getAliases();
}
