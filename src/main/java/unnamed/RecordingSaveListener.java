/*
 * Handles a button press in the music picker's recording dialog: kind 0 saves the recording and
 * any other kind discards it. Both paths first stop the repeating pollTask on the handler and
 * clear the activity's player. Saving closes the session's player and recorder, then keeps the
 * recorded file as a new item only if it exists and holds more than 2000 bytes, and tells the user
 * through a toast either way.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.dranotix.dranotix.editor.MusicPickerActivity;

import java.io.File;

public final class RecordingSaveListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Handler handler;
    public final PollTask pollTask;
    public final FileCacheStore session;
    public final MusicPickerActivity activity;

    public RecordingSaveListener(Handler handler, PollTask pollTask, FileCacheStore fileCacheStore, MusicPickerActivity musicPickerActivity, int i) {
        this.kind = i;
        this.handler = handler;
        this.pollTask = pollTask;
        this.session = fileCacheStore;
        this.activity = musicPickerActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        MusicPickerActivity musicPickerActivity = this.activity;
        FileCacheStore fileCacheStore = this.session;
        PollTask pollTask = this.pollTask;
        Handler handler = this.handler;
        switch (i2) {
            case 0:
                int i3 = MusicPickerActivity.TAB_FOR_YOU;
                handler.removeCallbacks(pollTask);
                // The item title is "Demo Radio" plus the current date and time in the form "MMM
                // d, h:mm a".
                String str = "Demo Radio " + DateFormat.format("MMM d, h:mm a", System.currentTimeMillis());
                AudioItem savedItem = null;
                // dirty is cleared before anything is released, so a second save on the same
                // session skips this block and shows the no-audio toast.
                if (fileCacheStore.dirty) {
                    fileCacheStore.dirty = false;
                    // The player is stopped, then released, then dropped, so later code finds no
                    // player.
                    ExoPlayerHandle exoPlayerHandle = (ExoPlayerHandle) fileCacheStore.target;
                    if (exoPlayerHandle != null) {
                        exoPlayerHandle.stop();
                    }
                    ExoPlayerHandle exoPlayerHandle2 = (ExoPlayerHandle) fileCacheStore.target;
                    if (exoPlayerHandle2 != null) {
                        exoPlayerHandle2.release();
                    }
                    fileCacheStore.target = null;
                    WavOutputConfig recorder = (WavOutputConfig) fileCacheStore.files;
                    if (recorder != null) {
                        recorder.release();
                    }
                    fileCacheStore.files = null;
                    File file = (File) fileCacheStore.writer;
                    if (file != null) {
                        // Recordings of 2000 bytes or less are treated as empty and discarded
                        if (!file.exists() || file.length() <= 2000) {
                            file.delete();
                            savedItem = null;
                        } else {
                            // The item is created from the file with the built title, using the
                            // store's Context.
                            savedItem = ListStorage.createItem((Context) fileCacheStore.store, file, str, "Demo Radio");
                        }
                    }
                }
                musicPickerActivity.player = null;
                if (savedItem != null) {
                    // Tab 1 is selected and the content redrawn so that the new item shows up.
                    musicPickerActivity.selectedTab = 1;
                    musicPickerActivity.renderContent();
                    Toast.makeText(musicPickerActivity, "Saved to Local", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(musicPickerActivity, "No audio captured — try again.", Toast.LENGTH_SHORT).show();
                return;
            default:
                int i4 = MusicPickerActivity.TAB_FOR_YOU;
                handler.removeCallbacks(pollTask);
                // Discarding hands all cleanup to FileCacheStore.release.
                fileCacheStore.release();
                musicPickerActivity.player = null;
                return;
        }
    }
}
