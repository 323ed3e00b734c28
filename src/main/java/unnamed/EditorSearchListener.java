/*
 * Runs a profile search on a MeetupBrowseFragment when the search action or Enter key fires in a
 * text field. Both modes switch to the "browse" tab, trim the field text and pass it to
 * loadProfiles, or pass null when it is blank. A mode other than 0 first clears every pending
 * callback and message on the fragment's mainHandler. The method returns true only when the event
 * was handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorSearchListener implements TextView.OnEditorActionListener {
    public final int mode;

    public EditorSearchListener(MeetupBrowseFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }
    public final MeetupBrowseFragment owner;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean z = false;
        int i = this.mode;
        String str = null;
        MeetupBrowseFragment fragment = this.owner;
        switch (i) {
            case 0:
                // Action id 3 is the IME search action. Otherwise only a key-down (action 0) of
                // key code 66, Enter, triggers, so the key-up of the same press does not search
                // twice.
                if (actionId == 3 || (event != null && event.getKeyCode() == 66 && event.getAction() == 0)) {
                    fragment.selectTab("browse");
                    CharSequence q = v.getText();
                    Object s = q.toString();
                    q = StringUtils.trim((String) s);
                    s = q.toString();
                    if (!Strings.isBlank((String) s)) {
                        str = (String) s;
                    }
                    fragment.loadProfiles(str);
                    z = true;
                }
                return z;
            default:
                if (actionId == 3 || (event != null && event.getKeyCode() == 66 && event.getAction() == 0)) {
                    fragment = this.owner;
                    fragment.mainHandler.removeCallbacksAndMessages(null);
                    fragment.selectTab("browse");
                    CharSequence q = v.getText();
                    Object s = q.toString();
                    q = StringUtils.trim((String) s);
                    s = q.toString();
                    if (!Strings.isBlank((String) s)) {
                        str = (String) s;
                    }
                    fragment.loadProfiles(str);
                    z = true;
                }
                return z;
        }
    }
}
