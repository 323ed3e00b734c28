/*
 * Runs one of three status-viewer actions for one StatusItem, chosen by kind: 0 asks the user to
 * confirm deletion, 1 offers report reasons in a bottom sheet, and any other value removes the
 * item from the open group and moves the viewer on. Each path returns KotlinUnit.INSTANCE.
 */
package unnamed;

import android.app.AlertDialog;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.status.StatusViewerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StatusActionTask implements Action2 {
    public final int kind;
    public final StatusViewerActivity activity;
    public final StatusItem item;

    public StatusActionTask(StatusViewerActivity activity, StatusItem item, int kinds) {
        this.kind = kinds;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;

        StatusItem item = this.item;
        StatusViewerActivity activity = this.activity;
        switch (kind) {

            case 0: {
                int staticState = StatusViewerActivity.staticState;
                // Only the Delete button acts, through ActionClickListener2 with code 11; Cancel
                // has no listener and just closes the dialog.
                new AlertDialog.Builder(activity, R.style.DranoTixDialogTheme)
                        .setTitle("Delete this status?")
                        .setMessage("Only this item is removed; your other updates stay.")
                        .setPositiveButton("Delete",
                                new ActionClickListener2(11, item, activity))
                        .setNegativeButton("Cancel", null)
                        .show();
                return unit;
            }

            case 1: {
                int staticState = StatusViewerActivity.staticState;
                Iterable iterable = (Iterable) ListUtils.listOf(
                        new String[]{"Spam", "Nudity", "Harassment", "Violence", "Other"});
                // One ActionSheetItem per reason, in the listed order, each with a TaskSwitch that
                // carries the chosen reason text.
                ArrayList arrayList = new ArrayList<>(ListUtils.sizeHint(iterable, 10));
                for (Object reason : (Iterable<String>) iterable) {
                    arrayList.add(
                            new ActionSheetItem(R.drawable.ic_flag, (String) reason, false,
                                    new TaskSwitch(item, (String) reason, activity, 11)));
                }
                BottomSheets.show(activity, arrayList, null);
                return unit;
            }

            default: {
                // Removes the item from the current group; a group left empty is dropped as a whole.
                int staticState = StatusViewerActivity.staticState;
                int id = item.id;
                // These guards turn the action into a no-op when the activity is going away, no
                // group is open, or the item shown at itemIndex is no longer this item.
                if (activity.isFinishing() || activity.isDestroyed() || activity.closing) {
                    return unit;
                }
                StatusGroup r = activity.getCurrentRequest();
                if (r == null) {
                    return unit;
                }
                List itemsValue = r.items;
                StatusItem current = (StatusItem) ListUtils.getOrNull(activity.itemIndex,
                        itemsValue);
                if (current == null || current.id != id) {
                    return unit;
                }
                activity.pausePlayback();
                Iterable iterable2 = (Iterable) itemsValue;
                ArrayList arrayList2 = new ArrayList<>();
                // Drops every entry with this id, so duplicates are removed too.
                for (Object next : iterable2) {
                    Object next2 = next;
                    if (((StatusItem) next2).id != id) {
                        arrayList2.add(next2);
                    }
                }
                List row;
                if (arrayList2.isEmpty()) {
                    Iterable iterable3 = (Iterable) activity.requests;
                    ArrayList arrayList3 = new ArrayList<>();
                    int currentIndex = 0;
                    // Keeps every group except the one at requestIndex; currentIndex goes negative
                    // only on int overflow.
                    for (Object entry : iterable3) {
                        int id2 = currentIndex + 1;
                        if (currentIndex < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        StatusGroup currentRow = (StatusGroup) entry;
                        if (currentIndex != activity.requestIndex) {
                            arrayList3.add(entry);
                        }
                        currentIndex = id2;
                    }
                    activity.requests = arrayList3;
                    // requestIndex is left unchanged, so it now points at the group after the
                    // removed one. Example: groups [G0, G1, G2] at index 1 become [G0, G2],
                    // showing G2 from item 0; at index 2 they become [G0, G1], 2 is past the end,
                    // and the activity finishes.
                    if (arrayList3.isEmpty() || activity.requestIndex >= activity.requests.size()) {
                        activity.finish();
                        return unit;
                    }
                    activity.itemIndex = 0;
                } else {
                    row = ListUtils.toMutableList((Collection) activity.requests);
                    row.set(activity.requestIndex,
                            StatusGroup.copyWithItems(r, arrayList2));
                    activity.requests = row;
                    // If the removed item was the last one, step back to the new last item.
                    // Example: [a, b, c] at index 2 removing c leaves [a, b] at index 1, shown by
                    // showCurrentItem; removing b at index 1 leaves c at index 1, which
                    // refreshViewer below handles.
                    if (activity.itemIndex >= arrayList2.size()) {
                        activity.itemIndex = arrayList2.size() - 1;
                        BiometricLoginHelper.showToast(activity, "That update is no longer available.");
                        activity.showCurrentItem();
                        return unit;
                    }
                }
                BiometricLoginHelper.showToast(activity, "That update is no longer available.");
                activity.refreshViewer();
                return unit;
            }
        }
    }
}
