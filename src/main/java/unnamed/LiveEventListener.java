package unnamed;

/** Told of a tapped live bubble (gets its LiveMetadata). */
public interface LiveEventListener extends ResultCallback9 {
}
