package unnamed;

/** Hears the success and failure of an image request. */
public interface RequestListener {
    void onError();

    void onSuccess(SuccessResult result);
}
