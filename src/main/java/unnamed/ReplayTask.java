/*
 * ResultHolder that carries a typed payload; resolve sets the holder's value to that payload.
 */
package unnamed;

public final class ReplayTask extends ResultHolder {
    public final int type;
    public final Object payload;

    public ReplayTask(int i, Object obj) {
        this.type = i;
        this.payload = obj;
    }

    public final void resolve() {
        super.set(this.payload);
    }
}
