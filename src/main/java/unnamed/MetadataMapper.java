package unnamed;

/** Kind 18: after new media items are set, prepares the player of the Event it is given. */
public final class MetadataMapper implements Resolver3 {
    public final int kind;

    public MetadataMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ((androidx.media3.common.Player) ((Event) value).target).prepare();
    }
}
