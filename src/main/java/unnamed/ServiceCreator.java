package unnamed;

/** Makes the object that implements one security provider service. */
public interface ServiceCreator {
    Object create() throws Exception;
}
