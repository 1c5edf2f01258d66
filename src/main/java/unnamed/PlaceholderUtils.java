package unnamed;

/**
 * Fills the placeholders of translated texts.
 */
public final class PlaceholderUtils {

    private PlaceholderUtils() {
    }

    /**
     * Replaces the placeholders in order, the first by the first value and so on: "%@ at %@" with
     * ("Mon", "Anna") gives "Mon at Anna". Placeholders beyond the values stay.
     */
    public static String replaceEach(String text, String placeholder, String[] values) {
        String result = text;
        for (String value : values) {
            int index = result.indexOf(placeholder);
            if (index < 0) {
                break;
            }
            result = result.substring(0, index) + value + result.substring(index + placeholder.length());
        }
        return result;
    }
}
