package unnamed;

/**
 * Pairs a Requester with the TaskContext that getContext returns. Both are fixed at construction.
 */
public final class ClientHolder implements ContextOwner {
   public final Requester session;
   public final TaskContext tracker;

   public ClientHolder(Requester session, TaskContext tracker) {
      this.session = session;
      this.tracker = tracker;
   }

   @Override
   public final TaskContext getContext() {
      return this.tracker;
   }
}
