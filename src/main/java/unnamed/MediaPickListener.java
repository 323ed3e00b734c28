/*
 * Callback that receives an Event2 when media has been picked.
 */
package unnamed;

public interface MediaPickListener {
    void onMediaPicked(Event2 event2);
}
