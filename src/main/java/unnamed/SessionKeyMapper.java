/*
 * Maps a buffer source to a StringValue key: the source's string is passed through
 * ContinuationKey.wrap with true and read back as a string. The second argument is only
 * null-checked.
 */
package unnamed;

public final class SessionKeyMapper extends LambdaBase implements Function2 {
   public static final SessionKeyMapper INSTANCE = new SessionKeyMapper(2);

   @Override
   public final Object invoke(Object first, Object second) {
      BufferSource source = (BufferSource)first;
      FileStore store = (FileStore)second;
      // Both arguments must be non-null, or getClass throws NullPointerException.
      source.getClass();
      store.getClass();
      String key = ContinuationKey.wrap(source.delegate.asString(), true).delegate.asString();
      return new StringValue(key);
   }

   public SessionKeyMapper(int arity) {
      super(arity);
   }
}
