package unnamed;

/** A still-capture request as the camera takes it (see Timer2.createRequest). */
public interface CaptureRequestSpec {
}
