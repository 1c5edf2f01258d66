/*
 * Callback that receives a single boolean flag.
 */
package unnamed;

public interface BooleanListener {
    void onFlagChanged(boolean flag);
}
