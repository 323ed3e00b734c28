/*
 * Reports the end of a file operation by marking a shared CompletionFlag done and posting a
 * follow-up task to a Handler, with kind choosing the task class and its code. Success hands the
 * file to the task; failure deletes the file first and hands over the error instead. Kind 1 also
 * clears the static ExportStatus.running flag on both paths.
 */
package unnamed;

import android.os.Handler;

import java.io.File;

public final class FileCallback implements CallbackListener {
    public final int kind;
    public final CompletionFlag holder;
    public final Handler handler;
    public final Object payload;
    public final File file;

    /**
     * The File passed as directory is stored as file and is what failure deletes; any kind outside
     * 0–3 takes the default branch in both callbacks.
     */
    public FileCallback(CompletionFlag holder, Handler handler, Object payload, File directory, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.handler = handler;
        this.payload = payload;
        this.file = directory;
    }

    @Override
    public final void onSuccess(Composition session, ListingDetails details) {
        switch (this.kind) {
            case 0: {
                this.holder.done = true;
                Handler handler = this.handler;
                Object state = this.payload;
                Object meta = file;
                handler.post(new DispatchTask8(27, state, meta));
                return;
            }
            case 1: {
                this.holder.done = true;
                // Cleared before the post, so code reading the flag sees the export as stopped as
                // soon as this callback returns.
                ExportStatus.running = false;
                Handler handler = this.handler;
                Object state = this.payload;
                Object meta = file;
                handler.post(new ApiRequest(5, state, meta));
                return;
            }
            case 2: {
                this.holder.done = true;
                Handler handler = this.handler;
                Object state = this.payload;
                Object meta = file;
                handler.post(new ApiRequest(19, state, meta));
                return;
            }
            case 3: {
                this.holder.done = true;
                Handler handler = this.handler;
                Object state = this.payload;
                Object meta = file;
                handler.post(new BackgroundTask(2, state, meta));
                return;
            }
            default: {
                this.holder.done = true;
                Handler handler = this.handler;
                Object state = this.payload;
                Object meta = file;
                handler.post(new ClaimRequestTask(13, state, meta));
                return;
            }
        }
    }

    @Override
    public final void onFailure(Composition session, ListingDetails details, ExportException error) {
        switch (this.kind) {
            case 0: {
                this.holder.done = true;
                file.delete();
                Handler handler = this.handler;
                Object state = this.payload;
                Object meta = error;
                handler.post(new DispatchTask8(28, state, meta));
                return;
            }
            case 1: {
                this.holder.done = true;
                ExportStatus.running = false;
                file.delete();
                Handler handler = this.handler;
                Object state = this.payload;
                Object meta = error;
                handler.post(new ApiRequest(6, state, meta));
                return;
            }
            case 2: {
                this.holder.done = true;
                file.delete();
                Handler handler = this.handler;
                Object state = this.payload;
                Object meta = error;
                handler.post(new ApiRequest(18, state, meta));
                return;
            }
            case 3: {
                this.holder.done = true;
                file.delete();
                Handler handler = this.handler;
                Object state = this.payload;
                Object meta = error;
                handler.post(new BackgroundTask(3, state, meta));
                return;
            }
            default: {
                this.holder.done = true;
                file.delete();
                Handler handler = this.handler;
                Object state = this.payload;
                Object meta = error;
                handler.post(new ClaimRequestTask(12, state, meta));
                return;
            }
        }
    }
}
