/*
 * Sets the Context on an AudioTrack.Builder through a static helper call.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;

public abstract class AudioBuilderHelper {

  public static void setBuilderContext(AudioTrack.Builder builder, Context context) {
    builder.setContext(context);
  }
}
