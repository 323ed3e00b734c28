/*
 * Api call task, built with 4 passed to its superclass, that reports to a TokenConsumer. execute
 * removes the client's callback entry keyed by null and completes with false. run routes errors to
 * the same consumer. canRun reports false and getRequiredFeatures returns null for every client.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class TaskFeatureCall extends ApiCallTask {
   public final TokenConsumer completionSource;

   public TaskFeatureCall(FeatureSet feature, TokenConsumer completionSource) {
      super(4);
      this.completionSource = completionSource;
   }

   @Override
   public final boolean canRun(TaskClient client) {
      ListenerHolder holder = (ListenerHolder) client.callbackMap.get(null);
      return false;
   }

   @Override
   public final ApiFeature[] getRequiredFeatures(TaskClient client) {
      ListenerHolder holder = (ListenerHolder) client.callbackMap.get(null);
      return null;
   }

   @Override
   public final void onFailure(Status status) {
      StatusError error = new StatusError(status);
      this.completionSource.setException(error);
   }

   @Override
   public final void onException(Exception e) {
      this.completionSource.setException(e);
   }

   /**
    * DeadObjectException extends RemoteException, so its catch must come first. It is reported and
    * also rethrown to the caller. Other remote errors are only reported, as a Status, and runtime
    * errors go to the consumer unchanged.
    */
   @Override
   public final void run(TaskClient client) throws DeadObjectException {
      try {
         this.execute(client);
      } catch (DeadObjectException e) {
         this.onFailure(ApiCallTask.statusFromRemoteException(e));
         throw e;
      } catch (RemoteException e) {
         this.onFailure(ApiCallTask.statusFromRemoteException(e));
      } catch (RuntimeException e) {
         this.completionSource.setException(e);
      }
   }

   @Override
   public final void onComplete(JsEvaluator evaluator, boolean isCancelled) {
   }

   public final void execute(TaskClient client) throws RemoteException {
      // remove is used rather than get, so the null-keyed entry is gone after one execute.
      ListenerHolder holder = (ListenerHolder) client.callbackMap.remove(null);
      this.completionSource.setResult(Boolean.FALSE);
   }
}
