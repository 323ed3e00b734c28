package unnamed;

public final class TypedEntry extends AbstractCoroutine2 {
    public final int type;

    public TypedEntry(int i) {
        this.type = i;
    }
}
