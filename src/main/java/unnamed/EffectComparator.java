package unnamed;

import java.util.Comparator;

/** The timeline's orders, picked by kind: 0, 14, 15 and 16 tracks by order, 6 effects by render order, any other clips by start. */
public final class EffectComparator implements Comparator {
    public final int kind;

    public EffectComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 0:
            case 14:
            case 15:
            case 16:
                return Integer.compare(((Track) a).order, ((Track) b).order);
            case 6:
                return Integer.compare(((Effect) a).renderOrder, ((Effect) b).renderOrder);
            default:
                return Long.compare(((Clip) a).startUs, ((Clip) b).startUs);
        }
    }
}
