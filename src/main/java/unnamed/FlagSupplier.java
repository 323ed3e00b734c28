/*
 * Supplies one of three boolean flags chosen by kind, with one shared instance per kind: 0 reads
 * FirstFlags.FLAG, 1 reads SecondFlags.FLAG, and any other kind reads ProvidedValue.FLAG. Each
 * branch first reaches its module's value or holder, then reads the flag.
 */
package unnamed;

import java.util.List;

public final class FlagSupplier implements ValueSupplier {
    public static final FlagSupplier VALUE_FIRST = new FlagSupplier(0);
    public static final FlagSupplier VALUE_SECOND = new FlagSupplier(1);
    public static final FlagSupplier VALUE_THIRD = new FlagSupplier(2);
    public final int kind;

    public FlagSupplier(int i) {
        this.kind = i;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                {
                    List list = FlagsHolder.flags;
                    FirstFlags flags = (FirstFlags) FlagModule.INSTANCE.supplier.value;
                    Boolean value = (Boolean) FirstFlags.FLAG.read();
                    return value;
                }
            case 1:
                {
                    List list = FlagsHolder.flags;
                    FlagSourceModule.INSTANCE.get();
                    Boolean value = (Boolean) SecondFlags.FLAG.read();
                    return value;
                }
            default:
                {
                    ProvidedValue flags = (ProvidedValue) SingletonSupplier2.INSTANCE.lazy.value;
                    boolean booleanValue = (Boolean) ProvidedValue.FLAG.read();
                    // This branch unboxes the read value and boxes it again, while kinds 0 and 1
                    // return the Boolean from read() as it is.
                    return new Boolean(booleanValue);
                }
        }
    }
}
