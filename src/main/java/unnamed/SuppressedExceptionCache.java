/*
 * Maps each Throwable to its list of suppressed exceptions without keeping the Throwable alive.
 * Keys hold weak references registered with a queue, and each lookup first purges the entries
 * whose Throwable was collected.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class SuppressedExceptionCache
{
    private final ConcurrentHashMap<WeakThrowableKey, List<Throwable>> cache = new ConcurrentHashMap(16, 0.75F, 10);
    private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue();

    public SuppressedExceptionCache() {
    }

    public final List<Throwable> getSuppressedList(Throwable exception) 
    {
        // Drop entries whose exceptions have been garbage collected
        for(Reference key = this.referenceQueue.poll(); key != null; key = this.referenceQueue.poll()) 
        {
            this.cache.remove(key);
        }

        // This probe key has no queue, so it is never enqueued; the lookup relies on
        // WeakThrowableKey comparing keys by their referent.
        WeakThrowableKey key1 = new WeakThrowableKey(exception, null);
        List suppressed = this.cache.get(key1);
        if(suppressed != null) 
            return suppressed;
        else {
            Vector newList = new Vector(2);
            // putIfAbsent settles races: if another thread inserted first, its list is returned
            // and this one is dropped. Vector keeps concurrent appends thread-safe.
            suppressed = this.cache.putIfAbsent(new WeakThrowableKey(exception, this.referenceQueue), newList);
            return suppressed == null?newList:suppressed;
        }
    }
}
