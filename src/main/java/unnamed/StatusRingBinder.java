package unnamed;

import android.graphics.Color;
import android.view.View;

import java.util.Locale;

/** Fills a status ring: the letter in the middle and the ring's colour. */
public final class StatusRingBinder {
    /** Colour of the ring around unseen statuses. */
    public static final int UNSEEN = 0xFF6A3DE8;
    /** Colour of the ring around statuses already seen. */
    public static final int SEEN = 0xFF8A8795;

    private StatusRingBinder() {
    }

    /**
     * Shows the first letter of {@code name} (else of {@code fallback}, minus a leading "@") and a
     * ring when {@code hasStatus}: purple while {@code unseen}, grey once seen.
     */
    public static void bind(StatusRingBinding ring, String name, String subtitle, String fallback, boolean unseen, boolean hasStatus) {
        String source = name != null && !Strings.isBlank(name) ? name : fallback;
        if (source == null || Strings.isBlank(source)) source = "?";
        source = source.trim();
        if (source.startsWith("@") && source.length() > 1) source = source.substring(1);
        ring.initial.setText(source.substring(0, source.offsetByCodePoints(0, 1)).toUpperCase(Locale.ROOT));
        String label = name != null && !Strings.isBlank(name) ? name : fallback;
        ring.root.setContentDescription(label == null ? subtitle : subtitle != null ? label + ", " + subtitle : label);
        ring.ring.setVisibility(hasStatus ? View.VISIBLE : View.INVISIBLE);
        ring.ring.getBackground().mutate().setTint(unseen ? UNSEEN : SEEN);
        ring.initial.setTextColor(Color.WHITE);
    }
}
