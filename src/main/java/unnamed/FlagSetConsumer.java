/*
 * On each accept, calls setMutedStream on the given Event with the stored index and flag.
 */
package unnamed;

public final class FlagSetConsumer implements Resolver3 {
    public final boolean enabled;
    public final int index;

    public FlagSetConsumer(boolean z, int i) {
        this.enabled = z;
        this.index = i;
    }

    @Override
    public final void accept(Object obj) {
        ((Event) obj).setMutedStream(this.index, this.enabled);
    }
}
