package unnamed;

/** Hears a video sink's timing events (first frame shown, frames dropped). */
public interface TimeOffsets {
}
