/*
 * Lists the capture steps in declaration order. Each step carries a short label and the
 * instruction text for that photo.
 */
package unnamed;

/** The three photos, in order. */
public enum IdCaptureStep {
  SELFIE(
      "Selfie",
      "Face the camera in good light, no hat or glasses. Your whole face must be in the picture."),
  FRONT("Front of ID", "Lay the ID flat in good light and fill the frame so every word is sharp."),
  BACK("Back of ID", "Now turn the ID over and take the back the same way.");

  public final String label;
  public final String hint;

  IdCaptureStep(String label, String hint) {
    this.label = label;
    this.hint = hint;
  }
}
