package unnamed;

public class IxrerexError2 {
}
