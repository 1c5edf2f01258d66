// Stand-in for the 3-D Secure SDK's value source failure.
package atd.source;

public class SourceException extends Exception {
	public enum ErrorKind {
		UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED
	}

	private final ErrorKind kind;

	public SourceException(ErrorKind kind, Throwable cause) {
		super(kind.name(), cause);
		this.kind = kind;
	}

	public ErrorKind getKind() {
		return this.kind;
	}
}
