/*
 * ResultCallback9 that updates one TextView according to kind: a sticker-save toast, hiding the
 * view, or showing a microsecond duration as minutes and seconds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.live.LiveViewerActivity;

import java.util.Arrays;

public final class ViewUpdater implements ResultCallback9 {
    public final int kind;
    public final TextView view;

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                StickerResult r = (StickerResult)value;
                r.getClass();
                Context context = view.getContext();
                context.getClass();
                String msg;
                // A failure shows the result's errorMessage, or a fixed text when that is null.
                if (r.success) {
                    msg = "Saved to your stickers";
                } else if ((msg = r.errorMessage) == null) {
                    msg = "Couldn't save that sticker.";
                }
                BiometricLoginHelper.showToast(context, msg);
                return KotlinUnit.INSTANCE;
            case 1:
                boolean visible = (Boolean)value;
                int noValue2 = LiveViewerActivity.NO_VALUE;
                // Only true acts; false never makes the view visible again.
                if(visible) {
                    view.setVisibility(View.GONE);
                }
                return KotlinUnit.INSTANCE;
            default:
                long l = (Long)value;
                int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Splits into whole minutes and fractional seconds: 75,500,000 µs gives 1 and
                // 15.5, shown as 1:15.50, and %05.2f zero-pads so 5.5 s shows as 05.50.
                Object[] args3 = { l / 60_000_000L,  (l % 60_000_000L) / 1_000_000.0 };
                // String.format uses the default locale, so the decimal separator follows it.
                view.setText(String.format("%d:%05.2f", Arrays.copyOf(args3, 2)));
                return KotlinUnit.INSTANCE;
        }
    }

    public ViewUpdater(TextView view, int i) {
        this.kind = i;
        this.view = view;
    }
}
