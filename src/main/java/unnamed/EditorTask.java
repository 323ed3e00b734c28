/*
 * A Runnable that runs one of three editor jobs, picked by which constructor built it. The jobs
 * are: following the largest detected face with position keyframes, loading beat times, or
 * stabilizing the clip. Each job catches its own failures and substitutes an empty list or zero.
 * It then hands the outcome back through activity.runOnUiThread. The face job also posts progress
 * after each sample and needs activity.project and activity.provider to be set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EditorTask implements Runnable {
    public final int mode; // 0, 1, or 2
    public final Clip request;
    public final TimelineEditorActivity activity;
    public final String label;

    /**
     * Mode 0: keyframes the clip's position so it follows the largest detected face.
     */
    public EditorTask(Clip request, TimelineEditorActivity activity, String label) {
        this.mode = 0;
        this.request = request;
        this.activity = activity;
        this.label = label;
    }

    /**
     * Mode 1: loads beat times.
     */
    public EditorTask(TimelineEditorActivity activity, String label, Clip request) {
        this.mode = 1;
        this.activity = activity;
        this.label = label;
        this.request = request;
    }

    /**
     * Mode 2: stabilizes the clip.
     */
    public EditorTask(TimelineEditorActivity activity, Clip request, String label) {
        this.mode = 2;
        this.activity = activity;
        this.request = request;
        this.label = label;
    }

    @Override
    public final void run() {
        int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        // The fallback list used whenever face detection or beat loading fails.
        Object empty = EmptyList.INSTANCE;
        TimelineEditorActivity activity = this.activity;
        Clip request = this.request;

        switch (this.mode) {
            case 0: {
                int i3 = 0;
                // A missing project or provider throws here, outside any try, so the exception
                // escapes run instead of becoming a zero result.
                Project p = activity.project;
                if (p == null) {
                    NullChecks.throwUninitialized("project");
                    throw null;
                }
                MediaProvider fs3 = activity.provider;
                if (fs3 == null) {
                    NullChecks.throwUninitialized("provider");
                    throw null;
                }
                SourceRef s = request.source;
                if (s != null) {
                    Bitmap bmp = fs3.frameAt(s, request.sourceInUs);
                    if (bmp != null) {
                        // The natural source size is preferred; zero or negative values fall back
                        // to the decoded frame's size.
                        int sw = s.naturalWidth; sw = sw>0 ? sw : bmp.getWidth();
                        int sh = s.naturalHeight; sh = sh>0 ? sh : bmp.getHeight();

                        Pair2 sc = LayoutMath.fitCrop(request.transform,
                                sw, sh, p.canvas.width, p.canvas.height);
                        float sx = ((Number) sc.first).floatValue(), sy = ((Number) sc.second).floatValue();
                        // ex and ey keep only the part of each fitCrop scale above 1, floored at
                        // 0. For example, sx 1.5 gives ex 0.5 and sx 0.8 gives 0.
                        float ex = Math.max(0f, sx-1f);
                        float ey = Math.max(0f, sy-1f);

                        // No motion required when both overflows are below the threshold
                        if (!(ex < 0.02F) || !(ey < 0.02F)) {
                            // Keyframes accepted by DispatchFunction(23) are removed before new
                            // ones are added.
                            CollectionAdder.removeIf(request.keyframes, new DispatchFunction(23));

                            long step = 500000L;    // ~0.5 sec
                            // st is the number of whole steps in the clip, at least 1, and serves
                            // only as the progress denominator. A 2,000,000 us clip gives 4.
                            long st = Math.max(1L, (request.endUs-request.startUs)/step);
                            Pair2 e1 = null;

                            // Samples run from startUs to endUs inclusive, so a duration that is
                            // an exact multiple of the step yields st+1 samples.
                            for (long t = request.startUs; t <= request.endUs; t+=step) {
                                // Non-video clips always sample source time 0.
                                long tm = request.kind == ElementType.VIDEO ? request.sourceTimeAt(t) : 0L;

                                Rect r = null;

                                Bitmap f = fs3.frameAt(s, tm);
                                if (f != null) {
                                    Object faces;
                                    try {
                                        FaceDetectorApi detector = (FaceDetectorApi) MediaAudioUtils.faceDetector.getValue();
                                        DetectorImage image = DetectorImage.fromBitmap(f);
                                        // The detector result is awaited. Any exception while
                                        // detecting or collecting the boxes becomes a Failure and
                                        // then the empty list.
                                        Iterable found = (Iterable) TaskWaiter.await(((FaceDetectorClient) detector).process(image));
                                        ArrayList boxes = new ArrayList<>(ListUtils.sizeHint(found, 10));
                                        faces = boxes;
                                        for (DetectedFace face : (Iterable<DetectedFace>) found) {
                                            boxes.add(face.bounds);
                                        }
                                    } catch (Throwable throwable) {
                                        faces = new Failure(throwable);
                                    }
                                    if (faces instanceof Failure)
                                        faces = empty;

                                    // Largest bounding box by area
                                    Iterator it = ((List) faces).iterator();
                                    // Only a strictly larger area replaces the current box, so
                                    // among equal largest boxes the first one wins. No faces
                                    // leaves r null, and no keyframe is added.
                                    if (it.hasNext()) {
                                        r = (Rect) it.next();
                                        int best = r.width() * r.height();
                                        while (it.hasNext()) {
                                            Rect next = (Rect) it.next();
                                            int area = next.width() * next.height();
                                            if (best < area) {
                                                best = area;
                                                r = next;
                                            }
                                        }
                                    }
                                }

                                if (f != null && r != null) {
                                    // Focus on face
                                    float cx = r.exactCenterX()/f.getWidth();
                                    float cy = r.exactCenterY()/f.getHeight();

                                    // Smoothing
                                    float alpha = 0.4F;
                                    if (e1 != null) {
                                        float ox = ((Number) e1.first).floatValue(), oy = ((Number) e1.second).floatValue();
                                        // Exponential smoothing against the previous sample: an
                                        // old value of 0.5 and a new value of 0.8 give
                                        // 0.5*0.6+0.8*0.4 = 0.62.
                                        cx = ox*(1f-alpha)+cx*alpha;
                                        cy = oy*(1f-alpha)+cy*alpha;
                                    }

                                    e1 = new Pair2(cx, cy);

                                    // Normalize to center position relative to frame
                                    float tx = (0.5F-cx)*sx;
                                    float ty = (0.5F-cy)*sy;

                                    float mx = ex/2F, my = ey/2F;

                                    // Clamp so content never leaves frame
                                    tx = MathUtils2.clamp(0.5F+tx, 0.5F-mx, 0.5F+mx);
                                    ty = MathUtils2.clamp(0.5F+ty, 0.5F-my, 0.5F+my);

                                    Easing ease = Easing.EASE_IN_OUT;
                                    // Keyframe times are relative to the clip start.
                                    long lt = t-request.startUs;

                                    // Each axis is animated only if its own overflow reaches 0.02.
                                    if (ex >= 0.02F) {
                                        ClipAnimator a = ClipAnimator.INSTANCE;
                                        ClipAnimator.addKeyframe(request, "transform.cx", lt, tx, ease);
                                    }

                                    if (ey >= 0.02F) {
                                        ClipAnimator a = ClipAnimator.INSTANCE;
                                        ClipAnimator.addKeyframe(request, "transform.cy", lt, ty, ease);
                                    }

                                    // Counts the samples where a face was found; this count is
                                    // reported through ProcessingTask.
                                    i3++;
                                }
                                // The whole steps are divided as longs before the float cast. With
                                // st 4, the first sample reports 0.25, and the extra final sample,
                                // (4+1)/4, is capped at 1.
                                activity.runOnUiThread(new ProgressUpdateTask(activity, Math.min(1f, (float) ((t-request.startUs)/step+1)/st), 1));
                            }
                        }
                    }
                }
                // Also reached when the source, the first frame or the overflow is missing; it
                // then reports 0.
                activity.runOnUiThread(new ProcessingTask(activity, i3, label, 2));
                return;
            }
            case 1: {
                Object obj2;
                try {
                    obj2 = MediaAudioUtils.INSTANCE.beatTimes(activity, label);
                } catch (Throwable throwable1) {
                    obj2 = new Failure(throwable1);
                }
                // A failed beat lookup yields the empty list rather than an error.
                List beats = (List) (!(obj2 instanceof Failure) ? obj2 : empty);
                activity.runOnUiThread(new TimelineTaskRunnable(activity, beats, request, 1));
                return;
            }
            default: {
                Object obj;
                // The provider check sits inside this try, so a missing provider becomes a Failure
                // and reports 0 instead of throwing as it does in the face job.
                try {
                    MediaAudioUtils utils = MediaAudioUtils.INSTANCE;
                    MediaProvider fs2 = activity.provider;
                    if (fs2 == null) {
                        NullChecks.throwUninitialized("provider");
                        throw null;
                    }
                    obj = MediaAudioUtils.stabilizeVideo(request, fs2, new EditorPanelRenderer(activity, 13));
                } catch (Throwable throwable) {
                    obj = new Failure(throwable);
                }
                Integer zero = 0;
                // A successful result is read as a Number, and its int value goes to
                // ProcessingTask.
                int i2 = ((Number) (obj instanceof Failure ? zero : obj)).intValue();
                activity.runOnUiThread(new ProcessingTask(activity, i2, label, 1));
                return;
            }
        }
    }
}
