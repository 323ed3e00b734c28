package unnamed;

import android.graphics.Matrix;
import android.view.KeyEvent;
import android.view.ScaleGestureDetector;

import com.dranotix.dranotix.chat.ZoomableImageView;
import com.dranotix.dranotix.profile.ProfileEditActivity;

/**
 * Scale gesture listener shared by TrimTimelineView, ProfileEditActivity,
 * TimelineView and ZoomableImageView, selected by mode.
 */
public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final int mode;
    public final KeyEvent.Callback target;

    /**
     * @param mode 0 = TrimTimelineView, 1 = ProfileEditActivity, 2 = TimelineView, any other = ZoomableImageView
     * @param target the view or activity to receive zoom callbacks
     */
    public ZoomGestureListener(KeyEvent.Callback target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {

        // mode decides the cast of target. A target that does not match its mode fails with
        // ClassCastException.
        switch (mode) {
            case 0: {
                // TrimTimelineView
                TrimTimelineView view = (TrimTimelineView) target;
                float zoom = view.getZoom();
                // The focus time comes from xToUs while the old zoom is still in force.
                view.zoomAround(
                        zoom * detector.getScaleFactor(),
                        view.xToUs(detector.getFocusX()),
                        detector.getFocusX()
                );
                // Returning true makes the detector measure the next factor from this event, not
                // from the gesture start.
                return true;
            }
            case 1: {
                // ProfileEditActivity
                ProfileEditActivity activity = (ProfileEditActivity) target;
                float scale = activity.photoScale;

                // The photo scale is kept within 1.0 and the zoom slider's top. For example, 2.0 times 1.5
                // gives 3.0, which is cut to the max if the max is lower.
                scale = MathUtils2.clamp(
                        scale * detector.getScaleFactor(),
                        1.0f,
                        1.0f + ((android.widget.SeekBar) activity.findViewById(com.dranotix.meetup.R.id.positionZoom)).getMax() / 100f
                );
                activity.photoScale = scale;
                activity.applyPhotoTransform();
                return true;
            }
            case 2: {
                // TimelineView
                TimelineView view = (TimelineView) target;
                // pixelsPerSecond never drops below tenDp or goes above maxPixelsPerSecond.
                view.pixelsPerSecond = MathUtils2.clamp(
                        view.pixelsPerSecond * detector.getScaleFactor(),
                        view.tenDp,
                        view.maxPixelsPerSecond
                );
                view.invalidate();
                return true;
            }
            default: {
                // ZoomableImageView
                ZoomableImageView view = (ZoomableImageView) target;

                float newScale = MathUtils2.clamp(
                        view.scale * detector.getScaleFactor(),
                        view.minScale,
                        view.maxScale
                );
                // The factor reflects the clamped scale. For example, with scale 4, max 5 and a
                // gesture factor of 1.5, newScale is 5 and factor is 1.25. It is read before
                // applyScale runs.
                float factor = newScale / view.scale;

                ZoomableImageView.applyScale(view, newScale);
                Matrix imageMatrix = view.imageMatrix;
                imageMatrix.postScale(
                        factor,
                        factor,
                        detector.getFocusX(),
                        detector.getFocusY()
                );

                // Translation is clamped after scaling and before the matrix is applied, so the
                // view gets the clamped result.
                view.clampTranslation();
                view.setImageMatrix(imageMatrix);

                return true;
            }
        }
    }
}
