/*
 * Holds a frame processor plus an active flag, token and listener that start unset.
 */
package unnamed;

public final class SessionState3 {
  public final FrameProcessor store;
  public boolean active;
  public FlagFactory token;
  public FrameProcessorListener session;

  public SessionState3(FrameProcessor store) {
    this.store = store;
  }
}
