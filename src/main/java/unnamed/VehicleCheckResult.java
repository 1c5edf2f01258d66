package unnamed;

/**
 * Result of the coupling precondition check for a VIN: whether the vehicle was found, can be
 * taken over and may couple by a mileage check, and whether it is paired already.
 */
public class VehicleCheckResult {
    public boolean vinValid;
    public boolean plateValid;
    public boolean available;
    public boolean eligible;
    public boolean paired;

    public boolean isVinValid() {
        return vinValid;
    }

    public boolean isPlateValid() {
        return plateValid;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isEligible() {
        return eligible;
    }
}
