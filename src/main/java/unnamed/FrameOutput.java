package unnamed;

/** Where a timestamp cursor's audio frames go; the cursor reads nothing from it. */
public final class FrameOutput {
}
