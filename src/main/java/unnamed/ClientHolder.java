package unnamed;

/**
 * Pairs a Requester with the CoroutineContext that getContext returns. Both are fixed at construction.
 */
public final class ClientHolder implements CoroutineScope {
   public final Requester session;
   public final CoroutineContext tracker;

   public ClientHolder(Requester session, CoroutineContext tracker) {
      this.session = session;
      this.tracker = tracker;
   }

   @Override
   public final CoroutineContext getContext() {
      return this.tracker;
   }
}
