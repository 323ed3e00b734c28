package unnamed;

/**
 * Pairs a Requester with the CoroutineContext that getContext returns. Both are fixed at construction.
 */
public final class ClientHolder implements CoroutineScope {
   public final Requester session;
   public final CoroutineContext tracker;

   /** KIND_REQUESTER: a Requester and its context; KIND_WRITER: a writer coroutine's channel and context. */
   public static final int KIND_REQUESTER = 0;
   public static final int KIND_WRITER = 1;
   public final int kind;
   /** The channel the writer body fills (KIND_WRITER). */
   public final StateMachine channel;
   /** The writer coroutine's Kotlin context (KIND_WRITER). */
   public final kotlin.coroutines.CoroutineContext coroutineContext;

   public ClientHolder(Requester session, CoroutineContext tracker) {
      this.session = session;
      this.tracker = tracker;
      this.kind = KIND_REQUESTER;
      this.channel = null;
      this.coroutineContext = null;
   }

   /** The scope a writer body runs in (see ConcurrencyUtils.launchChannelJob). */
   public ClientHolder(StateMachine channel, kotlin.coroutines.CoroutineContext coroutineContext) {
      this.session = null;
      this.tracker = null;
      this.kind = KIND_WRITER;
      this.channel = channel;
      this.coroutineContext = coroutineContext;
   }

   @Override
   public final CoroutineContext getContext() {
      return this.tracker;
   }
}
