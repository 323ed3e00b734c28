package unnamed;

import java.util.List;

/** The keys of the share flags (see Flags), in declaration order. */
public final class FlagNames {
    public static final List<String> ENTRIES = List.of("share.max_items", "share.max_targets", "share.timeout_ms",
            "share.max_text_length", "share.max_retries", "share.mime_type", "share.enabled");

    private FlagNames() {
    }
}
