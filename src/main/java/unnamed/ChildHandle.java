package unnamed;

/** The link from a parent job to a child job: disposing it detaches the child. */
public interface ChildHandle extends DisposableHandle {
    /** The parent job, or null when there is none. */
    Job getParent();

    /** Told that the child failed with cause; true when the parent takes the failure over. */
    boolean childCancelled(Throwable cause);
}
