/*
 * Holds a pairing attempt's status: NEW, SUCCESS, one of several specific error states, or
 * UNKNOWN. The status is null until it is assigned.
 */
package unnamed;

public final class PairingInfo {

    public enum PairingStatus {

        NEW,

        SUCCESS,
        MILEAGECHECKTIMEDOUTERROR,
        MILEAGENOTCORRECTERROR,
        DECOUPLINGTIMEDOUTERROR,
        DECOUPLINGERROR,
        PAIREDNOTCOUPLED,
        PAIRINGERROR,
        UNKNOWNERROR,

        UNKNOWN

    }

    public PairingStatus status;

    public PairingStatus getStatus() {
        return this.status;
    }

}
