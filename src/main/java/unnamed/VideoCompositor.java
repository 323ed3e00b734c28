package unnamed;

import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Joins the frames of several inputs. Each output frame is timed by the primary input; a secondary
 * input contributes the frame that was current at that time. Composited frames go to the output
 * listener, which gives them back to their producers; older secondary frames are given back here.
 */
public final class VideoCompositor {
    /** Inputs by index; an input is registered before frames are queued to it. */
    public final SparseArray<InputSource> inputSources = new SparseArray<>();
    /** How inputs are laid out over each other. */
    public final Object settings;
    public final int primaryInputIndex;
    public final FrameOutputListener output;
    public final TaskQueue taskExecutor = new TaskQueue();
    /** The colour info of the first queued frame; every later frame must match it. */
    public Cache configuredColorInfo;

    public VideoCompositor(Object settings, int primaryInputIndex, FrameOutputListener output) {
        this.settings = settings;
        this.primaryInputIndex = primaryInputIndex;
        this.output = output;
    }

    /** Registers an input. */
    public synchronized void registerInput(int inputIndex) {
        inputSources.put(inputIndex, new InputSource());
    }

    /** Trims every secondary input to what the current primary frame can still use. */
    public synchronized void releaseExcessFramesInAllSecondaries() {
        for (int i = 0; i < inputSources.size(); i++) {
            if (inputSources.keyAt(i) != primaryInputIndex) {
                releaseExcessFrames(inputSources.valueAt(i));
            }
        }
    }

    /**
     * Gives back a secondary input's frames that are older than its frame current at the primary's
     * next frame time: only the last frame at or before that time is kept.
     */
    public synchronized void releaseExcessFrames(InputSource secondary) {
        InputSource primary = inputSources.get(primaryInputIndex);
        if (primary == null || primary.frameInfos.isEmpty()) {
            return;
        }
        long primaryTimeUs = primary.frameInfos.peek().timedTexture.presentationTimeUs;
        ArrayDeque<InputFrameInfo> frames = secondary.frameInfos;
        while (frames.size() > 1) {
            InputFrameInfo first = frames.poll();
            if (frames.peek().timedTexture.presentationTimeUs > primaryTimeUs) {
                frames.addFirst(first);
                break;
            }
            first.release();
        }
    }

    /**
     * Outputs the primary's oldest frame once every other input has a frame for its time (or
     * ended), then gives that primary frame back.
     */
    public synchronized void maybeComposite() {
        InputSource primary = inputSources.get(primaryInputIndex);
        if (primary == null || primary.frameInfos.isEmpty()) {
            return;
        }
        InputFrameInfo frame = primary.frameInfos.peek();
        for (int i = 0; i < inputSources.size(); i++) {
            InputSource source = inputSources.valueAt(i);
            if (source != primary && source.frameInfos.isEmpty() && !source.ended) {
                return;
            }
        }
        primary.frameInfos.poll();
        // The output gives the frame back to its producer when done with it.
        output.queueInput(frame.producer, frame.timedTexture.texture, frame.timedTexture.presentationTimeUs);
    }

    /** The compositor's one thread; tasks run in the order given. */
    public static final class TaskQueue {
        private final ExecutorService thread = Executors.newSingleThreadExecutor();

        /** Queues the task; a high-priority one is one that frees input frames. */
        public void submit(Runnable task, boolean isHighPriority) {
            thread.execute(task);
        }
    }
}
