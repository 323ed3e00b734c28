/*
 * Single shared provider: get returns the value of a ValueHolder built once, around a new
 * ProvidedValue, cast back to that type.
 */
package unnamed;

public final class SingletonSupplier2 implements ValueProvider
{
    public static final SingletonSupplier2 INSTANCE;
    public final ValueHolder lazy;
    
    public SingletonSupplier2() {
        this.lazy = new ValueHolder(new ProvidedValue());
    }
    
    static {
        INSTANCE = new SingletonSupplier2();
    }
    
    @Override
    public final Object get() {
        return (ProvidedValue)this.lazy.value;
    }
}
