package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A camera capture session: the metadata of the capture results it has received, in order. */
public class CaptureSession {
    public final List<Object> outputs = new ArrayList<>();
    /** Frame-pipeline role: the listener its failures are reported to (ErrorDelivery). */
    public ResultSink.Callback sink;

    /** Records the metadata of a capture result; partial results (isFinal false) are not kept. */
    public void onCaptureResult(CaptureResult2 result, boolean isFinal) {
        if (isFinal) {
            outputs.add(result.metadata);
        }
    }
}
