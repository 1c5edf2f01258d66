/*
 * Records a suppressed exception for a target Throwable in a side table instead of on the
 * Throwable itself, applying the same self and null checks as Throwable.addSuppressed.
 */
package unnamed;

import java.util.List;

final class CachedSuppressionStrategy extends SuppressionStrategy 
{
    private final SuppressedExceptionCache cache = new SuppressedExceptionCache();

    CachedSuppressionStrategy()
    {
    }

    @Override
    public final void suppress(Throwable target, Throwable suppressed) 
    {
        if(suppressed == target) 
        {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        } 
        else if(suppressed == null) 
        {
            throw new NullPointerException("The suppressed exception cannot be null.");
        } 
        else 
        {
            // The list is created on first use for each target and shared by later calls, so
            // entries build up in call order.
            List suppressedExceptions = this.cache.getSuppressedList(target);
            suppressedExceptions.add(suppressed);
        }
    }
}
