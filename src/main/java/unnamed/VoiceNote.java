/*
 * A pending voice-note attachment made of a local file and its length in milliseconds, with value
 * equality over both.
 */
package unnamed;

import java.io.File;

/** A voice note. [file] is the local audio file; [durationMs] its length. */
public final class VoiceNote extends PendingAttachment {
    public final File file;
    public final long durationMs;
    public VoiceNote(File file, long durationMs) { this.file = file; this.durationMs = durationMs; }
    @Override public String toString() {
        return "VoiceNote(file=" + file + ", durationMs=" + durationMs + ")";
    }
    @Override 
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VoiceNote)) return false;
        VoiceNote vN = (VoiceNote) o;
        // Files compare through Intrinsics.areEqual, durations exactly.
        return Intrinsics.areEqual(file, vN.file) && durationMs == vN.durationMs;
    }
    @Override 
    public int hashCode() {
        // Example: durationMs 5000 adds Long.hashCode(5000) = 5000 to file.hashCode() * 31.
        return file.hashCode() * 31 + Long.hashCode(this.durationMs);
    }
}
