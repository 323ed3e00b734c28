package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

/** Views of an included status ring (layout view_status_ring): the ring and the initial inside. */
public final class StatusRingBinding {
    public final FrameLayout root;
    public final View ring;
    public final TextView initial;

    public StatusRingBinding(FrameLayout root, View ring, TextView initial) {
        this.root = root;
        this.ring = ring;
        this.initial = initial;
    }

    /** Looks the ring's views up in {@code view}, the included ring layout. */
    public static StatusRingBinding bind(View view) {
        View ring = view.findViewById(R.id.ringBorder);
        TextView initial = view.findViewById(R.id.ringInitial);
        if (ring == null || initial == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(ring == null ? R.id.ringBorder : R.id.ringInitial));
        }
        return new StatusRingBinding((FrameLayout) view, ring, initial);
    }
}
