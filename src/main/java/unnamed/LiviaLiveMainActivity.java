package unnamed;

/**
 * The main screen that shows the share registration steps among its own screens; skipping the
 * intro of a step hands over to its welcome in the given communication unit.
 */
public interface LiviaLiveMainActivity {
    void startLiviaWelcome(String communicationUnitType, String processId);
}
