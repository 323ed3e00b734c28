package unnamed;

/** Told to start ID verification with the document types offered and the payout number (or null). */
public interface PayoutCallback {
    void onResult(String docTypesJson, String payoutNumber);
}
