package unnamed;

/** The buffer a ResumableWorker carries across a suspension. */
public final class ResumeBuffer {
}
