package unnamed;

/** Hears an install run start, warn and close. */
public interface InstallResultCallback {
    void onStart();

    void onWarning(String failureMessage);

    void close();
}
