package unnamed;

import java.util.ArrayDeque;

/** One input of a {@link VideoCompositor}: its queued frames, oldest first, and whether it ended. */
public final class InputSource {
    public final ArrayDeque<InputFrameInfo> frameInfos = new ArrayDeque<>();
    public boolean ended;
}
