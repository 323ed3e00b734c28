/*
 * Pairs a Handler with a Player listener, plus a mutable active flag.
 */
package unnamed;

import android.os.Handler;

public final class HandlerBinding {
  public final Handler handler;
  public final Player listener;
  public boolean active;

  public HandlerBinding(Handler handler, Player listener) {
    this.handler = handler;
    this.listener = listener;
  }
}
