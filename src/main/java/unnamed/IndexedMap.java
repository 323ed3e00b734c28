package unnamed;

/** An array map whose values are seen through an {@link ArrayMapCollection}. */
public class IndexedMap extends IndexedMapBase {
}
