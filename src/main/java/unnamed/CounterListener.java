package unnamed;

import android.content.Context;

/**
 * Taps in the feed header. Kind 0: a live in the "LIVE now" row opens its viewer. Kind 1: a
 * birthday avatar opens that member's profile.
 */
public final class CounterListener implements ResultCallback9 {
    public final CounterViewHolder holder;
    public final int kind;

    public CounterListener(CounterViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        MeetupFeedFragment fragment = holder.fragment;
        if (kind == 0) {
            Context context = fragment.getContext();
            if (context != null) {
                context.startActivity(LiveViewerIntents.createIntent(context, ((LiveMetadata) item).id));
            }
        } else {
            fragment.openProfile(((BirthdayEntry) item).handle);
        }
        return KotlinUnit.INSTANCE;
    }
}
