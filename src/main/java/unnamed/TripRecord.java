/*
 * Mutable record of a trip: a UUID, start and end times, a name and title, a position with
 * accuracy and radius, and enabled and completed flags. All fields keep Java defaults (null, 0 or
 * false) until they are assigned.
 */
package unnamed;

import java.util.Date;
import java.util.UUID;

public final class TripRecord {

    public UUID id;

    public Date startedAt;

    public Date endedAt;

    public String name;

    public boolean enabled;

    public boolean completed;

    public double latitude;

    public double longitude;

    public double accuracy;

    public double radius;

    public String title;

    public TripRecord() {
    }

    /**
     * completed starts false. Apart from writing the public field directly, markCompleted is the
     * only way to change it, and that only sets it to true.
     */
    public boolean isCompleted() {
        return this.completed;
    }

    public void markCompleted() {
        this.completed = true;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }
}
