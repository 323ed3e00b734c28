package unnamed;

/**
 * Pairs a Requester with the CoroutineContext that getCoroutineContext returns. Both are fixed at construction.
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

   /** KIND_SRT / KIND_UDP: a live push client over SRT or UDP (port 9000 / 1234 unless the url names one). */
   public static final int KIND_SRT = 2;
   public static final int KIND_UDP = 3;
   /** Client role: the stream settings (SrtCommands for SRT, a NowPlayingAnimator for UDP). */
   public Object commands;
   public LiveLink link;
   public String url;

   /** Client role: protocol 0 is SRT, 1 is UDP. */
   public ClientHolder(DebugLogger listener, int protocol) {
      this.session = null;
      this.tracker = null;
      this.channel = null;
      this.coroutineContext = null;
      this.kind = protocol == 0 ? KIND_SRT : KIND_UDP;
      this.commands = protocol == 0 ? new SrtCommands() : new NowPlayingAnimator(null);
      this.link = new LiveLink(listener, protocol == 0 ? 9000 : 1234, true);
      this.state = protocol == 0 ? new VideoStreamSettings() : this.commands;
      this.client = protocol == 0 ? new SrtSink(link, (VideoStreamSettings) state) : new LoadScope(link, (NowPlayingAnimator) commands);
   }

   /** Client role, video side: the stream state (VideoStreamSettings for SRT, the NowPlayingAnimator settings for UDP) and the sender (SrtSink / LoadScope). */
   public Object state;
   public Object client;

   /** Client role: connects to url; a retry reuses the url after a dropped connection. */
   public void connect(String url, boolean isRetry) {
      this.url = url;
      link.close();
      link.connect(url);
   }

   public void disconnect() {
      if (link != null) {
         link.close();
      }
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      if (this.kind == KIND_WRITER) {
         return this.coroutineContext instanceof CoroutineContext ? (CoroutineContext) this.coroutineContext : EmptyContext.INSTANCE;
      }
      return this.tracker;
   }
}
