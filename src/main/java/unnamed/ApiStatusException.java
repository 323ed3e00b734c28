/*
 * Wraps an API Status in a StatusException without adding any state.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ApiStatusException extends StatusException
{

   public ApiStatusException (Status status)
   {
      super (status);
   }

}
