package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** The kind of a timeline track. Visual tracks are drawn over each other; audio tracks are mixed. */
public enum TrackType {
    VIDEO,
    PHOTO,
    TEXT,
    CAPTION,
    SFX;

    /** Track types drawn on the canvas. */
    public static final Set VISUAL_TYPES = Collections.unmodifiableSet(EnumSet.of(VIDEO, PHOTO, TEXT, CAPTION));
    /** Track types that only sound. */
    public static final Set AUDIO_TYPES = Collections.unmodifiableSet(EnumSet.of(SFX));
}
