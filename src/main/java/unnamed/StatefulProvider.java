package unnamed;

public final class StatefulProvider implements ValueSupplier {
    public static final StatefulProvider INSTANCE = new StatefulProvider();
    public final InstanceHolder holder = new InstanceHolder(new MeasurementFlags2());

    @Override
    public final Object get() {
        return (MeasurementFlags2) holder.instance;
    }
}
