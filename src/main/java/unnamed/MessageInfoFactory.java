package unnamed;

/**
 * Supplies the schema of generated protobuf message classes.
 */
public interface MessageInfoFactory {
    boolean supports(Class cls);

    RawMessageInfo getTypeAdapter(Class cls);
}
