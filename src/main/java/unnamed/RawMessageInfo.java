package unnamed;

/**
 * The layout of one proto message type as its generated class hands it out: the default instance,
 * the encoded field info string and the objects that string refers to.
 */
public final class RawMessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
