/*
 * Wraps an InputConnection so that rich content committed by a keyboard is first offered to a
 * callback, falling back to the wrapped connection when the callback declines.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitWrapper extends InputConnectionWrapper {
    public final SampleQueue2 callback;

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        AudioPlayerHost resource = null;
        // The content is wrapped only on API 25 and above with non-null info; otherwise the
        // callback receives null.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            resource = new AudioPlayerHost(25, new InputContentWrapper(inputContentInfo));
        }
        // super.commitContent runs only when the callback returns false.
        return this.callback.onCommitContent(resource, i, bundle) ||
                super.commitContent(inputContentInfo, i, bundle);
    }

    public ContentCommitWrapper(InputConnection inputConnection, SampleQueue2 callback) {
        // Passing false fixes the target, so InputConnectionWrapper rejects later setTarget calls.
        super(inputConnection, false);
        this.callback = callback;
    }
}
