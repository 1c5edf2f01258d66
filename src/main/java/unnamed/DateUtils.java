/*
 * Static helpers that turn server date strings and millisecond durations into display text, and
 * that test whether a day string lies after the current moment.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    /**
     * Null in gives null out, and any parse failure returns the input unchanged, so the caller
     * always has something to show. The output day is taken in the JVM's default time zone, so an
     * instant near midnight UTC can show a neighbouring day.
     */
    public static String formatDate(String date) {
        if (date == null) {
            return null;
        }

        try {
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US);
            Date d = input.parse(date);

            SimpleDateFormat output = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
            return output.format(d);

        } catch (Exception e) {
            return date;
        }
    }

    public static String formatDuration(long millis) {

        // Counts whole minutes, dropping seconds, and clamps negatives to zero. For example,
        // 5,430,000 ms is 90 minutes and prints as "01h 30m". Hours are not capped, so 6,000
        // minutes prints "100h 00m".
        long min = (millis / 1000) / 60;

        if (min < 0) {
            min = 0;
        }

        long hours = min / 60;
        long minutes = min - (hours * 60);

        return String.format(Locale.US, "%02dh %02dm", hours, minutes);
    }

    public static boolean isFutureDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {

            // A yyyy-MM-dd day parses to its local midnight, so today's date is not in the future
            // and tomorrow's is; unparsable text falls through to false.
            Date firstDate = sdf.parse(date);

            Calendar today = Calendar.getInstance();
            Calendar targetDay = Calendar.getInstance();
            targetDay.setTimeInMillis(firstDate.getTime());

            return today.before(targetDay) && !today.equals(targetDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }
}
