package unnamed;

/** The default corner treatment: the corner is drawn as its size gives it, with nothing added. */
public final class NoOpProcessor implements Processor {
}
