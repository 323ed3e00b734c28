package unnamed;

/** Makes a component's executor from the session that holds its dependencies. */
public interface Handler2 {
    Object createExecutor(ExportSession session);
}
