/*
 * Plain holder of a named interval with start and end dates.
 */
package unnamed;

import java.util.Date;

public final class TimeSlot {

    public String name;
    public Date startTime;
    public Date endTime;
}
