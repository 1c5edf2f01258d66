/*
 * Two independent lookups map a status to a string resource and a colour resource. Statuses not
 * listed fall to the default branch. A null status throws NullPointerException at the switch.
 */
package unnamed;

import com.obvetix.readyto.R;
import com.obvetix.readyto.models.DropReservation;

/**
 * Text and colour shown for each drop reservation status.
 */
public final class DropReservationResources {

    private DropReservationResources() {
    }

    public static int getStatusTextRes(DropReservation.DropReservationStatus status) {
        switch (status) {
            case ACTIVE:
                return R.string.drop_reservation_status_active;
            case DELIVERED:
                return R.string.drop_reservation_status_delivered;
            case REVOKED:
                return R.string.drop_reservation_status_revoked;
            case INVALIDATED:
                return R.string.drop_reservation_status_invalidated;
            // Any status not named above, including ones added to the enum later, shows the
            // unknown text.
            default:
                return R.string.drop_reservation_status_unknown;
        }
    }

    /**
     * ACTIVE and DELIVERED share the valid colour; REVOKED, INVALIDATED and every other status get
     * the invalid colour.
     */
    public static int getStatusColorRes(DropReservation.DropReservationStatus status) {
        switch (status) {
            case ACTIVE:
            case DELIVERED:
                return R.color.drop_reservation_status_valid;
            default:
                return R.color.drop_reservation_status_invalid;
        }
    }
}
