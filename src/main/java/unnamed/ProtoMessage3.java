/*
 * Message class with a registered default instance, a bit field, a version, two boolean flags and
 * two lists of LayerSettings and ListTwoEntry values. dynamicMethod answers runtime requests by
 * number, and the list setters copy a non-mutable list into a grown one before writing.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage3 extends Delegate {
    private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();
    /**
     * Bit value 1 marks flagOne as present; hasFlagOne tests only that bit.
     */
    private int bitField;
    private int version;
    private boolean flagOne;
    private boolean flagTwo;
    /**
     * Both lists start as the shared EMPTY list until a setter replaces them.
     */
    private ScopedHandle listOne = MutableObjectList.EMPTY;
    private ScopedHandle listTwo = MutableObjectList.EMPTY;

    static {
        Delegate.registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int number, Delegate arg) {
        // Numbers map as follows: 1 gives byte 1, 3 a RawMessageInfo over the default instance
        // naming the two list entry classes, 4 a new message, 5 a DefaultController over the
        // default instance, and 6 the default instance; any other number throws.
        int i = number - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new DefaultController(DEFAULT_INSTANCE);
                }
                return new ProtoMessage3();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", LayerSettings.class, "", ListTwoEntry.class, "", ""});
        }
        return (byte) 1;
    }

    public final boolean hasFlagOne() {
        return (this.bitField & 1) != 0;
    }

    public final int getVersion() {
        return this.version;
    }

    public final List getListOne() {
        return this.listOne;
    }

    public final int getListOneCount() {
        return this.listOne.size();
    }

    public final LayerSettings getListOneItem(int i) {
        return (LayerSettings) this.listOne.get(i);
    }

    public final ScopedHandle getListTwo() {
        return this.listTwo;
    }

    public final int getListTwoCount() {
        return this.listTwo.size();
    }

    public final ListTwoEntry getListTwoItem(int i) {
        return (ListTwoEntry) this.listTwo.get(i);
    }

    public final void setListOneItem(int index, LayerSettings value) {
        ScopedHandle list = this.listOne;
        // A non-mutable list, such as the shared EMPTY, is swapped for grow(size + size) first, so
        // the shared list is not written; size 3 calls grow(6). set then replaces an existing
        // element, so index must be within the list.
        if (!((AbstractMutableList) list).isMutable) {
            int s = list.size();
            this.listOne = list.grow(s + s);
        }
        this.listOne.set(index, value);
    }

    public final void setListTwoItem(int index, ListTwoEntry value) {
        ScopedHandle list = this.listTwo;
        if (!((AbstractMutableList) list).isMutable) {
            int s = list.size();
            this.listTwo = list.grow(s + s);
        }
        this.listTwo.set(index, value);
    }
}
