/*
 * Builds one boolean config flag, defaulting to false, once at class initialization from the
 * provider's configuration URI.
 */
package unnamed;

import android.net.Uri;

public final class EdpbFlags {
  public static final ConfigFlag edpbServiceFlag;

  static {
    Uri configUri = ConfigUriProvider.getUri();
    edpbServiceFlag = new FlagFactory(configUri, true, true).createFlag("measurement.edpb.service", false);
  }
}
