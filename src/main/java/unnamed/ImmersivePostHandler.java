/*
 * One callback class picks one of four actions for an immersive post screen by its kind. It
 * removes a user's posts from the adapter, hands a handle back to the main screen, or sets the
 * unread or updates badge on the bottom navigation. Each branch reads the activity's adapter, its
 * binding or its static pending fields, and returns the Kotlin Unit instance.
 */
package unnamed;

import android.content.Intent;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.feed.NativeBottomNavView;

import java.util.ArrayList;

public final class ImmersivePostHandler implements ResultCallback9 {
    /**
     * kind chooses the branch in invoke: 0 removes posts by user id, 1 opens the main screen, 2
     * sets the unread badge, and any other value sets the updates badge.
     */
    public final int kind;
    public final ImmersivePostActivity activity;

    public ImmersivePostHandler(ImmersivePostActivity immersivePostActivity, int kind) {
        this.kind = kind;
        this.activity = immersivePostActivity;
    }

    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        int i = this.kind;
        ImmersivePostActivity immersivePostActivity = this.activity;
        switch (i) {
            case 0: {
                int userId = (Integer) obj;
                ImmersivePostAdapter immersivePostAdapter = immersivePostActivity.adapter;
                if (immersivePostAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList arrayList = immersivePostAdapter.items;
                // The loop walks from the last index down to 0, so removing an item never shifts a
                // position still waiting to be visited.
                int size = arrayList.size() - 1;
                if (size >= 0) {
                    while (true) {
                        if (((ImmersivePost) arrayList.get(size)).userId == userId) {
                            // When the removed post is the selected one, its playback source is
                            // stopped by id first, while the item is still in the list.
                            if (size == immersivePostAdapter.selectedPosition) {
                                immersivePostAdapter.playback.stopSource(((ImmersivePost) arrayList.get(size)).id);
                            }
                            arrayList.remove(size);
                            immersivePostAdapter.notifyItemRemoved(size);
                            // This keeps selectedPosition on the same item: a removal before it
                            // shifts it down by one, and removing it sets it to -1. Example:
                            // selected 3 and removing index 1 gives 2.
                            int selected = immersivePostAdapter.selectedPosition;
                            if (size < selected) {
                                immersivePostAdapter.selectedPosition = selected - 1;
                            } else if (size == selected) {
                                immersivePostAdapter.selectedPosition = -1;
                            }
                        }
                        if (size - 1 < 0) {
                            break;
                        }
                        size--;
                    }
                }
                // Runs after the loop, so the empty state reflects the list once every matching
                // post is gone, and it also runs when nothing matched.
                immersivePostActivity.refreshEmptyState();
                return kotlinUnit;
            }
            case 1: {
                String handle = (String) obj;
                String previousHandle = ImmersivePostActivity.pendingHandle;
                // getClass() throws for a null handle before either static field is written.
                handle.getClass();
                // The handle and return target go into static fields, not the intent, so they
                // outlive this activity after finish() runs.
                ImmersivePostActivity.pendingHandle = handle;
                ImmersivePostActivity.pendingReturnTarget = immersivePostActivity.returnTarget;
                // This reuses an
                // existing MainActivity instead of stacking a new one.
                immersivePostActivity.startActivity(new Intent(immersivePostActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                immersivePostActivity.finish();
                return kotlinUnit;
            }
            case 2: {
                Integer integer = (Integer) obj;
                // A null count leaves the badge untouched; that path only reads the static pending
                // handle.
                if (integer != null) {
                    ImmersiveBinding binding = immersivePostActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.bottomNav.navView.setUnreadBadge(integer);
                } else {
                    String handle = ImmersivePostActivity.pendingHandle;
                }
                return kotlinUnit;
            }
            default: {
                Integer integer = (Integer) obj;
                // Same null rule as the unread branch, applied to the updates badge.
                if (integer != null) {
                    ImmersiveBinding binding = immersivePostActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.bottomNav.navView.setUpdatesBadge(integer);
                } else {
                    String handle = ImmersivePostActivity.pendingHandle;
                }
                return kotlinUnit;
            }
        }
    }
}
