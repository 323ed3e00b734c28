/*
 * Delivers content dropped by a drag-and-drop event into a view through the receive-content path.
 * Both methods request drag permissions from the activity for the event. They wrap the event's
 * clip data in a content-info builder with source 3, chosen by platform level, pass the built
 * payload to performReceiveContent, and return true. The text view variant first places the cursor
 * at the drop point and does its work inside a batch edit.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {
    public static boolean handleDropIntoTextView(DragEvent dragEvent, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        // This is the character offset under the drop coordinates; collapsing the selection there
        // makes received content go in at the drop point.
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());

        textView.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);

            ClipData clipData = dragEvent.getClipData();
            ContentInfoBuilder builder;
            // Android 12 and later use the platform-backed builder; older releases fill the legacy
            // builder's fields directly with the same clip and source.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder = new FactoryProvider(clipData, 3);
            } else {
                LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
                builder = legacyBuilder;
                legacyBuilder.clip = clipData;
                legacyBuilder.source = 3;
            }

            ViewCompatTags.performReceiveContent(textView, builder.build());
        } finally {
            // Ending the batch edit in finally keeps begin and end paired even when receiving
            // content throws.
            textView.endBatchEdit();
        }
        return true;
    }

    public static boolean handleDropIntoView(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);

        ClipData clipData = dragEvent.getClipData();
        ContentInfoBuilder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new FactoryProvider(clipData, 3);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 3;
        }

        ViewCompatTags.performReceiveContent(view, builder.build());

        return true;
    }
}
