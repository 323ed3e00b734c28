package unnamed;

/** Processes the capture sequences of a configured camera capture session. */
public interface SequenceProcessor {
}
