/*
 * Callback that takes an Integer index into a shared list and stores the picked entry in one field
 * of a SelectionState, with kind choosing the field.
 */
package unnamed;

import java.util.List;

public final class FieldSetter implements ResultCallback9 {
    public final int kind;
    public final SelectionState target;
    public final List values;

    public FieldSetter(SelectionState p, List p2, int z) {
        this.kind = z;
        this.target = p;
        this.values = p2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        List list = this.values;
        SelectionState selectionState = this.target;
        int intValue2 = ((Integer) obj).intValue();
        // Kind 0 sets selectedKey, and any kind other than 0 to 2 sets selectedOption, both from a
        // pair's first String. Kind 1 sets selectedValue from a pair's first Number, and kind 2
        // reads the list element itself as a Number.
        switch (i) {
            case 0:
                Pair2 pair = (Pair2) list.get(intValue2);
                String str = (String) pair.first;
                // Throws NullPointerException when the pair's first is null, so the field is never
                // set to null.
                str.getClass();
                selectionState.selectedKey = str;
                return kotlinUnit;
            case 1:
                Pair2 pair2 = (Pair2) list.get(intValue2);
                selectionState.selectedValue = ((Number) pair2.first).intValue();
                return kotlinUnit;
            case 2:
                selectionState.selectedAmount = ((Number) list.get(intValue2)).intValue();
                return kotlinUnit;
            default:
                Pair2 pair3 = (Pair2) list.get(intValue2);
                String str2 = (String) pair3.first;
                str2.getClass();
                selectionState.selectedOption = str2;
                return kotlinUnit;
        }
    }
}
