package unnamed;

public final class SpinnerPopup extends TouchableCard {
    public final SpinnerDropdownPopup forwarder;
    public final CompatSpinner view;

    @Override // unnamed.TouchableCard
    public final boolean showPopup() {
        CompatSpinner spinner = this.view;
        if (!spinner.getInternalPopup().isShowing()) {
            spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
        }
        return true;
    }

    @Override // unnamed.TouchableCard
    public final ShowableMenu getForwarder() {
        return this.forwarder;
    }

    public SpinnerPopup(CompatSpinner spinner, CompatSpinner popup, SpinnerDropdownPopup forwarder) {
        super(popup);
        this.forwarder = forwarder;
        this.view = spinner;
    }
}
