package unnamed;

/** The fingerprint dialog's state (0 none, 1 touch the sensor, 2 error, 3 done) and message. */
public final class FingerprintDialogHelper {
    public int state;
    public String message;

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
