package unnamed;

/** Small pickers of the chat screen. */
public final class ChatSheets {
    private ChatSheets() {
    }

    /** The reaction sheet (UiCallback 2) for target: a tapped emoji, or one typed after ➕, goes to target. */
    public static void showPicker(BaseActivity activity, ReactionTarget target) {
        BottomSheets.showSimple(activity, new UiCallback(2, target, activity));
    }
}
