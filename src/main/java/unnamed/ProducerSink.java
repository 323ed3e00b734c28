package unnamed;

/**
 * The sending side of a producer coroutine's channel. send may suspend until the element is
 * taken: it then returns the suspension marker and resumes continuation later.
 */
public interface ProducerSink {
    Object send(Object element, Continuation continuation);
}
