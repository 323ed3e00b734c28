package unnamed;

/** What a ResumableWorker reads from, kept while it is suspended. */
public final class ResumeSource {
}
