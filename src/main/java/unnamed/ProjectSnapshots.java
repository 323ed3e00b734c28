package unnamed;

/** Undo snapshots of the editor project: the project as ProjectJson text. */
public final class ProjectSnapshots {
    private ProjectSnapshots() {
    }

    /** The whole project as JSON text, as {@link HistoryEntry} restores it. */
    public static String capture(Project project) {
        return ProjectJson.projectToJson(project).toString();
    }
}
