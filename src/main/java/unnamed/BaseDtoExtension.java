/*
 * Subclasses BaseDto without adding any fields or methods of its own.
 */
package unnamed;

public class BaseDtoExtension extends BaseDto {
}
