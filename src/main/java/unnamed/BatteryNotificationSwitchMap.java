package unnamed;

public final class BatteryNotificationSwitchMap {

    // Maps each battery level ordinal to its switch case index.
    public static final int[] BATTERY_LEVEL_SWITCH_MAP =
            new int[BatteryNotification.BatteryLevel.values().length];

    static {
        // Only these two levels get nonzero entries. Every other ordinal keeps 0, the value for no
        // matching case.
        BATTERY_LEVEL_SWITCH_MAP[BatteryNotification.BatteryLevel.BATTERY_LOW.ordinal()] = 1;
        BATTERY_LEVEL_SWITCH_MAP[BatteryNotification.BatteryLevel.SLEEP.ordinal()] = 2;
    }
}
