package unnamed;

/** The cut corner treatment (corner family 1): the corner is cut off along a straight line. */
public final class DefaultProcessor implements Processor {
}
