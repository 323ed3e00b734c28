package unnamed;

import java.util.Objects;

/**
 * A handle the chat inbox suggests starting a chat with. Compared by value, so an unchanged
 * suggestion list from a refresh is recognised as equal and not redrawn.
 */
public final class HandleSuggestion {
    public final String handle;
    /** May be null when the member has no photo. */
    public final String photoThumbUrl;
    public final String photoPos;

    public HandleSuggestion(String handle, String photoThumbUrl, String photoPos) {
        this.handle = handle;
        this.photoThumbUrl = photoThumbUrl;
        this.photoPos = photoPos;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HandleSuggestion)) {
            return false;
        }
        HandleSuggestion o = (HandleSuggestion) other;
        return Objects.equals(handle, o.handle) && Objects.equals(photoThumbUrl, o.photoThumbUrl)
                && Objects.equals(photoPos, o.photoPos);
    }

    @Override
    public int hashCode() {
        return Objects.hash(handle, photoThumbUrl, photoPos);
    }
}
