/*
 * Plain data holder for a named booking with start, end and creation times.
 */
package unnamed;

import java.util.Date;

public final class Booking {

    public String id;

    public String name;

    public Date startTime;

    public Date endTime;

    public Date createdTime;

}
