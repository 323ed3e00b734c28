/*
 * Checked exception with a message and cause; loading the class registers its module.
 */
package unnamed;

public final class MuxerException extends Exception {
  static {
    LibraryInfo.registerModule("media3.muxer");
  }

  public MuxerException(String message, Throwable cause) {
    super(message, cause);
  }
}
