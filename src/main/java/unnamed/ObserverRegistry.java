package unnamed;

/** One undoable edit of a project: addListener takes it back, removeListener applies it again. */
public interface ObserverRegistry {
    String getName();
    void addListener(Project project);
    void removeListener(Project project);
}
