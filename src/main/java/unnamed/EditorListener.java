/*
 * Callbacks for clip changes and for item removal or selection by position.
 */
package unnamed;

public interface EditorListener {
    void onClipChanged(int fromVisible, float toVisible);

    void onItemRemoved(int position);

    void onItemSelected(int position);
}
