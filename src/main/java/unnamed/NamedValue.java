/*
 * Base DataHandler that carries a name and prints as that name.
 */
package unnamed;

public abstract class NamedValue implements DataHandler {
    public final String name;
    
    public NamedValue(final String name) {
        this.name = name;
    }
    
    @Override
    public String toString() {
        return this.name;
    }
}
