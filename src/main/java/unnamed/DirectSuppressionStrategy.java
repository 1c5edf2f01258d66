/*
 * Suppression that delegates straight to Throwable.addSuppressed, which does its own null and self
 * checks.
 */
package unnamed;

final class DirectSuppressionStrategy extends SuppressionStrategy 
{
    DirectSuppressionStrategy() 
    {
    }

    @Override
    public final void suppress(Throwable target, Throwable suppressed) 
    {
        target.addSuppressed(suppressed);
    }
}
