// Stand-in for the 3-D Secure SDK's settings-table entry (name in the table, key in the device data).
package atd.settings;

import android.content.Context;

public abstract class SettingDescriptor {
	public enum Type {
		INTEGER, FLOAT, LONG, STRING
	}

	private final String name;
	private final String key;
	protected Type type = Type.STRING;

	protected SettingDescriptor(String name, String key) {
		this.name = name;
		this.key = key;
	}

	public String getName() {
		return this.name;
	}

	public String getKey() {
		return this.key;
	}

	public Type getType() {
		return this.type;
	}

	public abstract Object read(Context context);
}
