/*
 * Supplies the value held by one Holder, built around a new Resource for each supplier; get reads
 * that field on every call.
 */
package unnamed;

public final class SingletonSupplier implements ValueProvider {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final Holder holder;

    public SingletonSupplier() {
        Resource resource = new Resource();
        this.holder = new Holder(resource);
    }

    @Override
    public final Object get() {
        return this.holder.value;
    }
}
