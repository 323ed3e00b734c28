package unnamed;

/** A screen told about every change of the call state in {@link PhoneCall}. */
public interface CallListener {
    /** Shows the current state of {@link PhoneCall}. */
    void refreshUi();
}
