/*
 * Sends one moderation request for a live session and reports the outcome to a callback. invoke
 * builds a JSON body from the action and its optional arguments and POSTs it through LiveCallApi
 * to a path built from liveId. It then delivers null on success or an error message otherwise.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class LiveModerationAction implements Action2 {
   public final String action;
   public final Long userId;
   public final Long commentId;
   public final Integer minutes;
   public final String mode;
   public final Integer slowSec;
   public final long liveId;
   public final TextForwarder callback;

   public LiveModerationAction(String action, Long userId, Long commentId, Integer minutes, String mode, Integer slowSec, long liveId, TextForwarder callback) {
      this.action = action;
      this.userId = userId;
      this.commentId = commentId;
      this.minutes = minutes;
      this.mode = mode;
      this.slowSec = slowSec;
      this.liveId = liveId;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      try {
         JSONObject body;
         Object message;
         result: {
            // Every optional field is still written, as JSONObject.NULL when absent, so the body
            // always carries all six keys.
            body = new JSONObject().put("action", this.action);
            Object value = this.userId;
            if (value == null) {
               value = JSONObject.NULL;
            }

            body = body.put("userId", value);
            value = this.commentId;
            if (value == null) {
               value = JSONObject.NULL;
            }

            body = body.put("commentId", value);
            value = this.minutes;
            if (value == null) {
               value = JSONObject.NULL;
            }

            body = body.put("minutes", value);
            value = this.mode;
            if (value == null) {
               value = JSONObject.NULL;
            }

            body = body.put("mode", value);
            value = this.slowSec;
            if (value == null) {
               value = JSONObject.NULL;
            }

            body = body.put("slowSec", value);
            ExecutorService executor = LiveCallApi.executor;
            // A null response counts as a failure and ends with the generic message.
            JSONObject response = LiveCallApi.request(Registry.concat(this.liveId, "/meetup/live/", "/moderate"), "POST", body);
            if (response != null) {
               // Only an explicit ok: true is success, and success delivers a null message.
               if (response.optBoolean("ok")) {
                  message = null;
                  break result;
               }
            }

            if (response != null) {
               // optString gives an empty string for a missing key, so a blank or absent error
               // falls back to the generic text. A response with ok false and error "Muted"
               // delivers "Muted".
               String error = response.optString("error");
               if (error != null) {
                  boolean notBlank;
                  check: {
                     boolean blank = Strings.isBlank(error);
                     notBlank = true;
                     if(!blank) {
                        break check;
                     }

                     notBlank = false;
                  }

                  message = error;
                  if (!notBlank) {
                     message = null;
                  }

                  if (message == null) {
                     message = "Couldn't do that.";
                  }
                  break result;
               }
            }

            message = "Couldn't do that.";
         }

         // On the normal path the callback is called once per invoke, with either null or a
         // non-blank message.
         LiveCallApi.deliver(this.callback, (String)message);
         return KotlinUnit.INSTANCE;
      } catch (Throwable e) {
         // Failures from building the body, the request or the delivery propagate as they are, not
         // wrapped.
         throw rethrow(e);
      }
   }

   /** Rethrows any throwable, checked or not, without wrapping it. */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
