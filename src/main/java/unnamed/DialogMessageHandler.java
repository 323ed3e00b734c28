package unnamed;

import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handles messages for one of two owners, chosen by kind. Kind 0 (no-argument constructor)
 * serves a dialog: messages -1, -2 and -3 call the button's click listener, 1 dismisses the
 * dialog. Kind 1 serves an AsyncMediaCodecWrapper on its codec thread: 1 queues an input buffer,
 * 2 a secure input buffer, 3 marks a flush as done and 4 sets codec parameters; a codec failure is
 * kept for the wrapper to rethrow.
 */
public final class DialogMessageHandler extends Handler {
    public final int kind;
    public final Object owner;
    /** The dialog passed to click listeners (kind 0). */
    public WeakReference dialogRef;

    public DialogMessageHandler() {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        this.kind = 0;
        this.owner = null;
    }

    public DialogMessageHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (kind == 0) {
            switch (msg.what) {
                case -3:
                case -2:
                case -1:
                    DialogInterface dialog = dialogRef == null ? null : (DialogInterface) dialogRef.get();
                    ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
                    break;
                case 1:
                    ((DialogInterface) msg.obj).dismiss();
                    break;
                default:
                    break;
            }
            return;
        }
        AsyncMediaCodecWrapper wrapper = (AsyncMediaCodecWrapper) owner;
        MediaCodecMessage queued = null;
        try {
            switch (msg.what) {
                case 1:
                    queued = (MediaCodecMessage) msg.obj;
                    wrapper.codec.queueInputBuffer(queued.index, queued.offset, queued.size, queued.presentationTimeUs, queued.flags);
                    break;
                case 2:
                    queued = (MediaCodecMessage) msg.obj;
                    synchronized (AsyncMediaCodecWrapper.poolLock) {
                        wrapper.codec.queueSecureInputBuffer(queued.index, queued.offset, queued.cryptoInfo,
                                queued.presentationTimeUs, queued.flags);
                    }
                    break;
                case 3:
                    wrapper.conditionVariable.open();
                    break;
                case 4:
                    wrapper.codec.setParameters((Bundle) msg.obj);
                    break;
                default:
                    wrapper.pendingException.compareAndSet(null, new IllegalStateException(String.valueOf(msg.what)));
                    break;
            }
        } catch (RuntimeException e) {
            wrapper.pendingException.compareAndSet(null, e);
        }
        if (queued != null) {
            synchronized (AsyncMediaCodecWrapper.messagePool) {
                AsyncMediaCodecWrapper.messagePool.add(queued);
            }
        }
    }
}
