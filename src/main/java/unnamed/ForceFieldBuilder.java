/*
 * Builds ForceField values that hold one behavior tag, either starting from 0 or copied from an
 * existing instance, and validates the tag before storing it.
 */
package unnamed;

public final class ForceFieldBuilder
{
    private int behavior;

    public ForceFieldBuilder()
    {
    }

    public ForceFieldBuilder(ForceField forceField)
    {
        this();
        if(forceField != null) 
        {
            this.behavior = forceField.behavior;
        }

    }

    public final ForceFieldBuilder setBehavior(int behavior) 
    {
        // Only tags 0, 1 and 2 are accepted; any other value throws and leaves the current tag
        // unchanged.
        switch(behavior) 
        {
        case 0:
        case 1:
        case 2:
            this.behavior = behavior;
            return this;
        default:
            throw new IllegalStateException("Unsupported force field behavior tag: " + behavior);
        }
    }

    public final ForceField build() 
    {
        return new ForceField(this.behavior, (byte)0);
    }
}
