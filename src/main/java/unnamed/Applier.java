package unnamed;

/** A {@link ValueSink} that acts on the value it is given, mostly a media controller. */
public interface Applier extends ValueSink {
}
