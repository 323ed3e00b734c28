/*
 * Touch-forwarding card for a SpinnerView: it opens the spinner's popup on demand and gives the
 * dropdown popup as the forwarding target.
 */
package unnamed;

public final class SpinnerPopup extends TouchableCard {
    public final SpinnerDropdownPopup forwarder;
    public final SpinnerView view;

    @Override // unnamed.TouchableCard
    public final boolean showPopup() {
        SpinnerView spinner = this.view;
        // Shows the popup only if it is not already open, using the spinner's current text
        // direction and alignment. It reports true either way.
        if (!spinner.getInternalPopup().isShowing()) {
            spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
        }
        return true;
    }

    @Override // unnamed.TouchableCard
    public final ShowableMenu getForwarder() {
        return this.forwarder;
    }

    public SpinnerPopup(SpinnerView spinner, SpinnerView popup, SpinnerDropdownPopup forwarder) {
        super(popup);
        this.forwarder = forwarder;
        this.view = spinner;
    }
}
