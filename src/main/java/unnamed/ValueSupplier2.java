/*
 * Supplies current flag values by kind: 0 returns a Boolean, 1 an Integer and any other kind a
 * Long, each read from a different flag holder. It also acts as a type registry that supports no
 * class, so asking it for an adapter always throws.
 */
package unnamed;

import java.util.List;

public final class ValueSupplier2 implements ValueSupplier, TypeRegistry6 {

    public static final ValueSupplier2 BOOLEAN_FLAG = new ValueSupplier2(0);
    public static final ValueSupplier2 INT_FLAG = new ValueSupplier2(1);
    public static final ValueSupplier2 LONG_FLAG = new ValueSupplier2(2);

    public final int kind;

    public ValueSupplier2(int i) {
        this.kind = i;
    }

    @Override
    public final RawMessageInfo getTypeAdapter(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean supports(Class cls) {
        return false;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Reading FlagsHolder.FLAGS first forces that class to initialize before the flag
                // is read.
                List list = FlagsHolder.FLAGS;
                BooleanFlag booleanFlag = (BooleanFlag) Config.KIND_1.supplier.value;
                Boolean bool = (Boolean) BooleanFlag.value.getValue();
                bool.getClass();
                return bool;
            case 1:
                List list2 = FlagsHolder.FLAGS;
                ConfigProvider.INSTANCE.get();
                // The long flag value is narrowed with an int cast, so values outside the int
                // range wrap: 4294967297 becomes 1.
                return Integer.valueOf((int) ((Long) Flags.KIND_4.getValue()).longValue());
            default:
                List list3 = FlagsHolder.FLAGS;
                ConfigProvider.INSTANCE.get();
                Long l = (Long) Flags.LONG_FLAG.getValue();
                l.getClass();
                return l;
        }
    }
}
