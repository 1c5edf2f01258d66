/*
 * Titled cost summary holding a total cost value and a list of line items. The no-arg constructor
 * leaves items and cost null; create() fills both. completed stays false until markCompleted is
 * called.
 */
package unnamed;

import com.obvetix.readyto.models.payment.CostValue;

import java.util.ArrayList;
import java.util.List;

public final class CostBreakdown {

    public String title;

    public String subtitle;

    public CostValue cost;

    public List<CostItem> items;

    public boolean completed;

    public CostBreakdown() {
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public CostValue getCost() {
        return this.cost;
    }

    public List<CostItem> getItems() {
        return this.items;
    }

    public void markCompleted() {
        this.completed = true;
    }

    /**
     * Use this factory rather than new when callers will add items or read the cost, since both
     * start out non-null here.
     */
    public static CostBreakdown create() {
        CostBreakdown costBreakdown = new CostBreakdown();
        costBreakdown.items = new ArrayList<>();
        costBreakdown.cost = new CostValue();
        return costBreakdown;
    }

}
