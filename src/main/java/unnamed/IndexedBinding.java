/*
 * Adds a fixed integer index to a base adapter built from holder and source.
 */
package unnamed;

public final class IndexedBinding extends BaseListAdapter
{
    public final int index;
    
    public IndexedBinding(final OutputOptionsHolder holder, final BindingSource source, final int index) {
        super(holder, source);
        this.index = index;
    }
}
