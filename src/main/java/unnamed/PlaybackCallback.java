/*
 * Receives the end of playback and each change to its integer state.
 */
package unnamed;

public interface PlaybackCallback {
  void onFinished();

  void onStateChanged(int newState);
}
