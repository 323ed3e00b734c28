/*
 * Callback that receives either a failure as a Throwable or a successful result value.
 */
package unnamed;

public interface ResultListener3 {
   void onError(Throwable error);

   void onSuccess(Object value);
}
