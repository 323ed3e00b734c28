/*
 * Builds three boolean flags, each defaulting to true, from one factory tied to the content URI
 * from ConfigUriProvider, and exposes only the double-conversion flag as a field.
 */
package unnamed;

import android.net.Uri;

public final class AdImpressionFlags {
   public static final ConfigFlag CONVERT_VALUE_TO_DOUBLE;

   static {
      Uri uri = ConfigUriProvider.contentUri();
      FlagFactory factory = new FlagFactory(uri, true, true);
      CONVERT_VALUE_TO_DOUBLE = factory.createFlag("measurement.service.ad_impression.convert_value_to_double", true);
      factory.createFlag("measurement.service.separate_public_internal_event_blacklisting", true);
      factory.createFlag("measurement.service.ad_impression", true);
   }
}
