package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * Face detection on the phone's own detector. It works on RGB 565 frames of even width, so the
 * frame is converted first; each face's box is built around the point between the eyes, two eye
 * distances wide and two and a half high. The task completes before process returns.
 */
public final class FaceDetectorClient implements FaceDetectorApi {
    /** At most this many faces are reported per frame. */
    public static final int MAX_FACES = 8;

    @Override
    public final Task process(DetectorImage image) {
        Task task = new Task();
        try {
            task.setResult(detect(image.bitmap));
        } catch (RuntimeException e) {
            task.setException(e);
        }
        return task;
    }

    private static List<DetectedFace> detect(Bitmap source) {
        int width = source.getWidth() & ~1;
        int height = source.getHeight();
        List<DetectedFace> faces = new ArrayList<>();
        if (width < 2 || height < 1) {
            return faces;
        }
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        new android.graphics.Canvas(frame).drawBitmap(source, 0f, 0f, null);
        FaceDetector.Face[] found = new FaceDetector.Face[MAX_FACES];
        int count = new FaceDetector(width, height, MAX_FACES).findFaces(frame, found);
        frame.recycle();
        PointF mid = new PointF();
        for (int i = 0; i < count; i++) {
            FaceDetector.Face face = found[i];
            face.getMidPoint(mid);
            float eyes = face.eyesDistance();
            faces.add(new DetectedFace(new Rect(Math.round(mid.x - eyes), Math.round(mid.y - eyes),
                    Math.round(mid.x + eyes), Math.round(mid.y + 1.5f * eyes))));
        }
        return faces;
    }
}
