package unnamed;

/** ParcelCreators under the name some records use; kind names the record it reads. */
public final class ParcelCreator extends ParcelCreators {
    public ParcelCreator(int kind) {
        super(kind);
    }
}
