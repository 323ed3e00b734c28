package unnamed;

/** What a ResumableWorker writes to, kept while it is suspended. */
public final class ResumeTarget {
}
