/*
 * Callbacks a host implements to receive a screen's primary and secondary actions.
 */
package unnamed;

public interface ActionListener {
    void onPrimaryAction();

    void onSecondaryAction();
}
