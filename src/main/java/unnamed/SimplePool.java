package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A table of allowed types for one container (0 MP4, 1 WebM): each video type maps to the audio
 * types that may go with it. Also carries, for a failed load, the error and how many times the
 * load has failed in a row.
 */
public final class SimplePool implements ValueSupplier, RequestListener {
    public final int container;
    public final Map entries;
    /** The error of the failed load. */
    public IOException exception;
    /** How many times in a row the load has failed, counting this one. */
    public int errorCount;
    /** Media-button role: the media session service the intents go to. */
    public Object service;
    /** Media-button role: the request code of the last custom-action intent. */
    public int requestCode;

    /** Image-listener role (kind 9): the screen and the face slot an avatar image is loaded for. */
    public Object owner;
    public int slot;

    /** Image-listener role: kind is kept as the container. */
    public SimplePool(Object owner, int slot, int kind) {
        this(kind, null);
        this.owner = owner;
        this.slot = slot;
    }

    public SimplePool(int container, Map entries) {
        this.container = container;
        this.entries = entries;
    }

    /** Maps each of the video types to the list of audio types; a later add replaces an entry. */
    public final void add(List videoTypes, List audioTypes) {
        for (Object type : videoTypes) {
            entries.put(type, audioTypes);
        }
    }

    /**
     * Media-button role: a media-button intent for the session, carrying a key-down event with
     * keyCode and aimed at the service.
     */
    public Intent createCommandIntent(MediaSession2 session, int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setData(session.params.uri);
        intent.setComponent(new ComponentName((android.content.Context) service, service.getClass()));
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return intent;
    }

    /** Image-listener role (kind 9): a loaded splash face is saved for the next start (SwitchTask 6). */
    @Override
    public void onSuccess(SuccessResult result) {
        if (container == 9 && result.drawable instanceof BitmapDrawable) {
            ExecutorHolder.executor.execute(new SwitchTask(owner, ((BitmapDrawable) result.drawable).getBitmap(), slot, 6));
        }
    }

    @Override
    public void onError() {
    }

    /**
     * Graph-binding role (kind 3: owner is a ComponentGraph, slot the binding index): the
     * graph's binding. The graph lists no bindings of its own, so asking for one fails.
     */
    @Override
    public Object get() {
        if (container == 3) {
            throw new IllegalStateException("Component graph has no binding " + slot);
        }
        throw new UnsupportedOperationException("Not a graph binding");
    }
}
