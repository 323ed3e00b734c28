/*
 * Receives a badge count and shows it on the owning fragment's navigation view, with the mode
 * picked at construction choosing which badge. Every path returns KotlinUnit.INSTANCE.
 */
package unnamed;


// mode 0 updates the unread-chats badge, any other mode the updates badge
public final class BadgeCallback implements ResultCallback9 {
    public final int mode;
    public final ChatInboxFragment owner;

    public BadgeCallback(ChatInboxFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int which = mode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        ChatInboxFragment fragment = owner;
        Integer count = (Integer) p1;
        switch (which) {
            case 0: {
                ProfileViews binding = fragment.binding;
                // A null binding or a null count skips the update but still returns unit. A
                // non-Integer argument fails the cast above with ClassCastException.
                if (binding != null && count != null) {
                    binding.toolbarBinding.navView.setUnreadBadge(count);
                }
                return unit;
            }
            default: {
                ProfileViews binding = fragment.binding;
                if (binding != null && count != null) {
                    binding.toolbarBinding.navView.setUpdatesBadge(count);
                }
                return unit;
            }
        }
    }
}
