/*
 * Feeds a MediaCodec through a handler thread: plain and secure input buffers, parameter bundles
 * and flush requests become messages posted to a DialogMessageHandler that start() builds on the
 * thread's looper. Input messages come from a shared static pool and are allocated when it is
 * empty. Errors come back through pendingException, which the queueing and parameter calls rethrow
 * and clear before posting. start() must run before any posting call, since the handler exists
 * only after it.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncMediaCodecWrapper implements MediaCodecAdapter {
  public static final ArrayDeque messagePool = new ArrayDeque<>();
  public static final Object poolLock = new Object();
  public final MediaCodec codec;
  public final ConditionVariable2 conditionVariable;
  public final HandlerThread handlerThread;
  public boolean started;
  public DialogMessageHandler handler;
  /**
   * Holds at most one RuntimeException; this class only reads and clears it, in
   * maybeThrowException.
   */
  public final AtomicReference pendingException;

  public AsyncMediaCodecWrapper(MediaCodec mediaCodec, HandlerThread handlerThread) {
    ConditionVariable2 conditionVariable = new ConditionVariable2();
    this.codec = mediaCodec;
    this.handlerThread = handlerThread;
    this.conditionVariable = conditionVariable;
    this.pendingException = new AtomicReference<>();
  }

  /**
   * Takes the first pooled message under the deque's lock, or allocates one when the pool is
   * empty; a reused message keeps its old field values until they are overwritten.
   */
  public static MediaCodecMessage obtainMessage() {
    ArrayDeque deque = messagePool;
    synchronized (deque) {
      if (!deque.isEmpty()) {
        return (MediaCodecMessage) deque.removeFirst();
      }
    }
    MediaCodecMessage message = new MediaCodecMessage();
    return message;
  }

  @Override // unnamed.MediaCodecAdapter
  public final void maybeThrowException() {
    // getAndSet clears the slot in the same atomic step, so each stored error is thrown once.
    RuntimeException rt = (RuntimeException) pendingException.getAndSet(null);
    if (rt != null) {
      throw rt;
    }
  }

  @Override // unnamed.MediaCodecAdapter
  public final void setParameters(Bundle bundle) {
    maybeThrowException();
    Handler handler = this.handler;
    // Message code 4 carries the bundle; before start() the handler is null and this throws
    // NullPointerException.
    handler.obtainMessage(4, bundle).sendToTarget();
  }

  @Override // unnamed.MediaCodecAdapter
  public final void queueSecureInputBuffer(int index, CryptoInfoData cryptoInfoData, long presentationTimeUs, int flags) {
    maybeThrowException();
    MediaCodecMessage message = obtainMessage();
    message.index = index;
    message.offset = 0;
    message.presentationTimeUs = presentationTimeUs;
    message.flags = flags;
    MediaCodec.CryptoInfo cryptoInfo = message.cryptoInfo;
    cryptoInfo.numSubSamples = cryptoInfoData.numSubSamples;
    // Each array is copied into the existing one when it fits, otherwise replaced by a copy.
    int[] clearData = cryptoInfoData.numBytesOfClearData;
    int[] numBytesOfClearData = cryptoInfo.numBytesOfClearData;
    if (clearData != null) {
      // With an existing array of length 8 and a source of length 5, the values fill the first
      // five slots and the array keeps length 8; a null source leaves the old array in place.
      if (numBytesOfClearData != null && numBytesOfClearData.length >= clearData.length) {
        System.arraycopy(clearData, 0, numBytesOfClearData, 0, clearData.length);
      } else {
        numBytesOfClearData = Arrays.copyOf(clearData, clearData.length);
      }
    }
    cryptoInfo.numBytesOfClearData = numBytesOfClearData;
    int[] encryptedData = cryptoInfoData.numBytesOfEncryptedData;
    int[] numBytesOfEncryptedData = cryptoInfo.numBytesOfEncryptedData;
    if (encryptedData != null) {
      if (numBytesOfEncryptedData != null && numBytesOfEncryptedData.length >= encryptedData.length) {
        System.arraycopy(encryptedData, 0, numBytesOfEncryptedData, 0, encryptedData.length);
      } else {
        numBytesOfEncryptedData = Arrays.copyOf(encryptedData, encryptedData.length);
      }
    }
    cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
    byte[] sourceKey = cryptoInfoData.key;
    byte[] key = cryptoInfo.key;
    if (sourceKey != null) {
      if (key != null && key.length >= sourceKey.length) {
        System.arraycopy(sourceKey, 0, key, 0, sourceKey.length);
      } else {
        key = Arrays.copyOf(sourceKey, sourceKey.length);
      }
    }
    // getClass() is a null check: if both the source key and the pooled key are null this throws
    // NullPointerException before anything is posted; the IV gets the same check.
    key.getClass();
    cryptoInfo.key = key;
    byte[] sourceIv = cryptoInfoData.iv;
    byte[] iv = cryptoInfo.iv;
    if (sourceIv != null) {
      if (iv != null && iv.length >= sourceIv.length) {
        System.arraycopy(sourceIv, 0, iv, 0, sourceIv.length);
      } else {
        iv = Arrays.copyOf(sourceIv, sourceIv.length);
      }
    }
    iv.getClass();
    cryptoInfo.iv = iv;
    cryptoInfo.mode = cryptoInfoData.mode;
    cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(cryptoInfoData.encryptedBlocks, cryptoInfoData.clearBlocks));
    Handler handler = this.handler;
    // Code 2 marks a secure input buffer; queueInputBuffer uses code 1.
    handler.obtainMessage(2, message).sendToTarget();
  }

  @Override // unnamed.MediaCodecAdapter
  public final void flush() {
    if (started) {
      try {
        Handler handler = this.handler;
        handler.getClass();
        // Drops every queued message, so nothing posted earlier is handled after the flush
        // request.
        handler.removeCallbacksAndMessages(null);
        ConditionVariable2 conditionVariable = this.conditionVariable;
        // Closing before posting code 3 makes block() wait until the variable is opened again,
        // rather than returning on an earlier open.
        conditionVariable.close();
        Handler handler2 = this.handler;
        handler2.getClass();
        handler2.obtainMessage(3).sendToTarget();
        conditionVariable.block();
      } catch (InterruptedException e) {
        // Restores the interrupt flag before passing the exception to
        // ContextLoader.throwIllegalStateCause.
        Thread.currentThread().interrupt();
        ContextLoader.throwIllegalStateCause(e);
      }
    }
  }

  @Override // unnamed.MediaCodecAdapter
  public final void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
    maybeThrowException();
    MediaCodecMessage message = obtainMessage();
    message.index = index;
    // The adapter's input data starts at offset 0, as in the secure path.
    message.offset = 0;
    message.size = size;
    message.presentationTimeUs = presentationTimeUs;
    message.flags = flags;
    Handler handler = this.handler;
    handler.obtainMessage(1, message).sendToTarget();
  }

  @Override
  public final void shutdown() {
    if (this.started) {
      // Flush runs while started is still true; clearing the flag first would make it a no-op.
      this.flush();
      this.handlerThread.quit();
    }
    this.started = false;
  }

  @Override // unnamed.MediaCodecAdapter
  public final void start() {
    if (!started) {
      HandlerThread handlerThread = this.handlerThread;
      // A HandlerThread can be started only once, hence the started guard; getLooper() waits until
      // the thread's looper exists.
      handlerThread.start();
      handler = new DialogMessageHandler(this, handlerThread.getLooper(), 1);
      started = true;
    }
  }
}
