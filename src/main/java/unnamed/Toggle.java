/*
 * A single on/off flag, false until it is set.
 */
package unnamed;

public final class Toggle {

    public boolean enabled;

    public Toggle() {
    }

}
