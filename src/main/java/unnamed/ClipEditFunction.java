package unnamed;

import java.util.function.Function;

/**
 * Applies one quick edit to the clip it is given. Kind 1: {@code type} is the index of the edit in
 * {@link EditKinds#ENTRIES}.
 */
public final class ClipEditFunction implements Function<Object, Object> {
    public final int type;
    public final int kind;

    public ClipEditFunction(int type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Clip clip = (Clip) obj;
        OffsetSettings t = clip.transform;
        switch (EditKinds.ENTRIES.get(type)) {
            case REVERSE:
                clip.reversed = !clip.reversed;
                break;
            case FLIP_HORIZONTAL:
                t.flipX = !t.flipX;
                break;
            case FLIP_VERTICAL:
                t.flipY = !t.flipY;
                break;
            default:
                t.rotation = (t.rotation + 90.0f) % 360.0f;
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
