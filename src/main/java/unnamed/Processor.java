package unnamed;

/** How a shape's corner is drawn (rounded, cut, ...); ProcessorFactory picks one by corner family. */
public interface Processor {
}
