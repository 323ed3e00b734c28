package unnamed;

/** The owner of a popup window, told when the popup is dismissed. */
public interface PopupController {
    void onDismissed();
}
