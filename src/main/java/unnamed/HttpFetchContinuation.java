/*
 * Resumption object for HttpFetcher.fetch: invokeSuspend records the resumed value, sets the top
 * bit of resumeFlags and calls fetch again, passing itself.
 */
package unnamed;

public final class HttpFetchContinuation extends ContextualCoroutine {
   public final HttpFetcher owner;
   public int resumeFlags;
   public CacheSnapshot frame;
   public Object resumeValue;
   public Object firstValue;
   public HttpFetcher delegate;

   public HttpFetchContinuation(HttpFetcher owner, ContextualCoroutine completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resumeValue = result;
      this.resumeFlags |= Integer.MIN_VALUE;
      return this.owner.fetch(this);
   }
}
