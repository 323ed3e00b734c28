package unnamed;

/** A protobuf message of the app's lite runtime, as a builder hands it out. */
public interface LazyMessage {
}
