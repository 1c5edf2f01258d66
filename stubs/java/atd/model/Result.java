// Stand-in for the 3-D Secure SDK's result marker type.
package atd.model;

public interface Result {
}
