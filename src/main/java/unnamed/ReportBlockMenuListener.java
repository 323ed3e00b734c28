/*
 * Handles the profile menu for one user id. The report path turns label/code pairs into a label
 * list for a bottom sheet and hands the full pair list to the callback. The block path either
 * unblocks directly or asks for confirmation first. Both paths need profile.handle: if it is null,
 * Intrinsics.throwUninitialized throws before any UI is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Profile popup menu callback: item 2 opens the report sheet, any other item
 * unblocks an already blocked user or asks to confirm a block.
 */
public final class ReportBlockMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ProfileActivity profile;
    public final int userId;

    public ReportBlockMenuListener(ProfileActivity profile, int userId) {
        this.profile = profile;
        this.userId = userId;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        List list;
        if (itemId == 2) {
            // The labels are shown in this order and the report callback gets the same list, so labels
            // and codes must stay paired.
            list = ListUtils.listOf(new Pair2[]{
                    new Pair2("Spam", "spam"),
                    new Pair2("Pretending to be me", "impersonating_me"),
                    new Pair2("Using my photos", "my_photos"),
                    new Pair2("Pretending to be someone else", "impersonation"),
                    new Pair2("Nudity", "nudity"),
                    new Pair2("Harassment", "harassment"),
                    new Pair2("Hate", "hate"),
                    new Pair2("Other", "other")
            });
            String str2 = profile.handle;
            if (str2 != null) {
                String str3 = "Report @" + str2;
                Iterator it = list.iterator();
                // Takes each pair's first element in list order, so position i in the sheet
                // corresponds to pair i of list.
                ArrayList arrayList = new ArrayList(ListUtils.sizeHint(list, 10));
                while (it.hasNext()) {
                    arrayList.add((String) ((Pair2) it.next()).first);
                }
                // The callback gets the whole pair list plus the user id, so it can map the chosen
                // position back to its code.
                TimelineTask reportCallback = new TimelineTask(list, userId, profile, 2);
                DialogActionHandler dialogHandler = new DialogActionHandler(profile, str3, arrayList, -1, reportCallback);
                // The sheet is shown only while the activity is alive and its fragment state is
                // unsaved; showing a dialog fragment after state save throws, so the tap is
                // dropped instead.
                if (!profile.isFinishing() && !profile.getSupportFragmentManager().isStateSaved()) {
                    PostingBottomSheet postingBottomSheet = new PostingBottomSheet();
                    postingBottomSheet.bottomContent = dialogHandler;
                    postingBottomSheet.show(profile.getSupportFragmentManager(), "sella_sheet");
                }
            } else {
                Intrinsics.throwUninitialized("handle");
                throw null;
            }
        } else {
            // An already blocked user is unblocked at once, with no confirmation.
            if (profile.isBlocked) {
                profile.setBlocked(userId, false);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(profile, R.style.DranoTixDialogTheme);
                String str2 = profile.handle;
                if (str2 != null) {
                    AlertDialog.Builder builder2 = builder.setTitle("Block @" + str2 + "?");
                    // The block happens only in the positive button's listener; Cancel just closes
                    // the dialog.
                    builder2.setMessage("You won't see their posts anymore, and they won't be able to message you.").setPositiveButton("Block", new ProfileClickListener(profile, userId)).setNegativeButton("Cancel", null).show();
                } else {
                    Intrinsics.throwUninitialized("handle");
                    throw null;
                }
            }
        }
        // Every item counts as handled, so the menu always consumes the click.
        return true;
    }
}
