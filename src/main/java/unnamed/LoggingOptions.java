/*
 * An options object with no fields. All instances are equal, share one fixed hash code and print
 * the same fixed description string.
 */
package unnamed;

public final class LoggingOptions {
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof LoggingOptions) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return 1269983555;
   }

   @Override
   public final String toString() {
      return "MLKitLoggingOptions{libraryName=vision-common, enableFirelog=true, firelogEventType=1}";
   }
}
