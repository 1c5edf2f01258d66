package unnamed;

public class ContactPreferences {
}
