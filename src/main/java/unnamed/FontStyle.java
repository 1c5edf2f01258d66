package unnamed;

/**
 * Font styles paired with the integer ids used by the smartFontStyle attribute. createFromId maps
 * an id back to its style and throws for unknown ids.
 */
public enum FontStyle {
    REGULAR(0), BOLD(1), LIGHT(2), SEMIBOLD(3);

    private int id;

    FontStyle(int id) {
        this.id = id;
    }

    static FontStyle createFromId(int id) {
        for (FontStyle style : values()) {
            if (style.id == id) {
                return style;
            }
        }
        throw new IllegalArgumentException();
    }
}
