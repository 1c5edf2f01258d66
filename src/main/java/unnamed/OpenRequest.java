/*
 * A request type with no fields at all.
 */
package unnamed;

public class OpenRequest {
}
