package unnamed;

/** Builds one component's instance from the container that holds its dependencies. */
public interface InstanceFactory {
    Object create(ExportSession session);
}
