/*
 * One labelled entry in a CostBreakdown's item list.
 */
package unnamed;

public final class CostItem {

    public String label;

    public CostItem() {
    }

    public String getLabel() {
        return this.label;
    }
}
