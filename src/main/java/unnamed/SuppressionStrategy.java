/*
 * Common type for the ways of attaching a suppressed exception to a target Throwable.
 */
package unnamed;

abstract class SuppressionStrategy
{
    SuppressionStrategy() 
    {
    }

    public abstract void suppress(Throwable target, Throwable suppressed);
}
