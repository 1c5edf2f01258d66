package unnamed;

/**
 * One section of the share registration intro: its icon, title and text.
 */
public final class RegistrationShareIntro {
    public final int icon;
    public final String title;
    public final String text;

    public RegistrationShareIntro(int icon, String title, String text) {
        this.icon = icon;
        this.title = title;
        this.text = text;
    }
}
