package unnamed;

import java.util.Date;

/** Error body of the identity-check endpoint; {@code data} is when the next check is possible. */
public class IxrerexError {
    public Date data;
}
