package unnamed;

import java.util.Date;

/**
 * The vehicle's state as the vehicle control screens poll it (DtoMapper.toProfile fills it from
 * the vehicle status), plus the flags that choose the car marker's look on the map.
 */
public class ProfileDto {

    public Float batteryLevel;

    public String connectionType;

    public Date connectedAt;

    public boolean connected;

    public boolean allDoorsClosed;

    public boolean leftDoorOpen;

    public boolean locked;

    public boolean rearLeftOpen;

    public boolean rearRightOpen;

    public boolean rightOpen;

    public boolean trunkOpen;

    public boolean kchConnected;

    public int kchItemCount;

    public boolean engineOn;

    public Integer fuelLevel;

    public Double extraValueA;

    public Double extraValueB;

    public boolean hasExtra;

    public boolean ignitionOn;

    public boolean immobilizerEngaged;

    public Integer mileage;

    public Integer distanceRemaining;

    public String powerState;

    public String vin;

    public boolean unlocked;

    public boolean locationActive;

    public boolean homeZoneActive;
}
