/*
 * Holds several unrelated roles in one object, and the constructor used decides the role; each
 * role reuses the same generic fields with its own types. Built from a File, it stores a cache
 * index: save writes version 2, a zero flags word, the entry count, the entries and a sum of
 * per-entry hashes, and load reads this back, wiping both files on any mismatch. Built from a
 * Context and listener, it requests and abandons audio focus. Built from an exchange, a callback
 * and a transport, it opens streams and records connection failures; other constructors drive an
 * audio recorder or release a player and its file. The dirty flag means something different in
 * each role: index changed, focus held, failure seen, resources live, or recording.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.util.SparseArray;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class FileCacheStore implements ContentIndexStorage, EncoderSink {
   public static final TimestampHolder LOCK = new TimestampHolder();
   public final Object store;
   public Object target;
   public boolean dirty;
   public Object writer;
   public Object files;
   /** Audio recorder role: whether the muxer has started, so encoded samples can be written. */
   public boolean muxerStarted;
   /** Audio recorder role: the muxer side the encoded samples go to (a MuxerListener). */
   public Object encoder;

   /**
    * Audio recorder role. The renderer and encoder get callbacks bound to this object, and the
    * stream client is built with video disabled, so only audio is sent.
    */
   public FileCacheStore(DebugLogger logger) {
      // getClass here and elsewhere in this class is a null check that throws NullPointerException
      // on a null value.
      logger.getClass();
      this.dirty = false;
      CallbackAdapter2 queueCallback = new CallbackAdapter2(18, this);
      EncoderCallback encoderCallback = new EncoderCallback(2, this);
      this.target = new Renderer(queueCallback);
      this.files = new AudioEncoder(encoderCallback);
      this.store = new AudioRecorderState(0);
      ContinuationOwner owner = new ContinuationOwner(logger);
      VideoConfig executor = owner.videoConfig;
      executor.getClass();
      executor.videoDisabled = true;
      this.writer = owner;
   }

   /**
    * Network exchange role. writer keeps the connection the transport reports at construction, but
    * trackFailure and acquireConnection ask the transport again.
    */
   public FileCacheStore(ExchangeWrapper exchange, CallCallback callback, NetworkTransport transport) {
      callback.getClass();
      this.store = exchange;
      this.target = callback;
      this.files = transport;
      this.writer = transport.getTimeline();
   }

   public FileCacheStore(Context context) {
      this.store = context;
   }

   /**
    * Audio focus role. dirty tracks whether focus is currently held.
    */
   public FileCacheStore(Context context, AudioSessionListener listener) {
      this.store = listener;
      Object systemService = context.getApplicationContext().getSystemService("audio");
      systemService.getClass();
      this.target = (AudioManager) systemService;
      FocusChangeListener focusListener = new FocusChangeListener(0, this);
      this.files = focusListener;
      // On API 26 and above a prebuilt AudioFocusRequest is kept. Below that, writer stays null
      // and both focus methods fall back to the listener-based AudioManager calls.
      this.writer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ? AudioManagerCompat.newFocusRequestBuilder().setAudioAttributes(AudioDefaults.ATTRIBUTES).setOnAudioFocusChangeListener(focusListener).build()
            : null;
   }

   public FileCacheStore(SourceHandle source, TargetHandle targetHandle, ProcessorHandle processor, OutputHandle output, boolean dirty) {
      this.store = source;
      this.target = targetHandle;
      this.files = processor;
      this.writer = output;
      this.dirty = dirty;
   }

   /**
    * Index storage role. store, read by load as the cipher, and target, read as the key, stay
    * null, so an index whose encryption flag is set is treated as unreadable and discarded.
    */
   public FileCacheStore(File file) {
      this.store = null;
      this.target = null;
      this.files = new RequestToken(file);
   }

   /**
    * The key hash is offset by trackId*31 and the result scaled by 31. Before version 2 only the
    * content length enters, folded to 32 bits by xoring its halves; from version 2 the whole
    * metadata hash is used. Example: trackId 1, key hash 5, length 10 gives (5+31)*31+10 = 1126. A
    * missing length defaults to -1, which folds to 0.
    */
   public static int entryHash(CachedEntry entry, int version) {
      int hash = entry.trackId * 31;
      int keyHash = entry.key.hashCode() + hash;
      Headers metadata = entry.metadata;
      if (version < 2) {
         long length = metadata.get(Headers.KEY_CONTENT_LENGTH, -1L);
         return keyHash * 31 + (int) (length ^ length >>> 32);
      }
      return metadata.hashCode() + keyHash * 31;
   }

   /**
    * Reads fields in the order save writes them: trackId, UTF key, then metadata. Before version 2
    * a single long is read and turned into metadata holding only the content length.
    */
   public static CachedEntry readEntry(int version, DataInputStream input) throws IOException {
      int trackId = input.readInt();
      String key = input.readUTF();
      Headers metadata;
      if (version < 2) {
         long length = input.readLong();
         MetadataBuilder builder = new MetadataBuilder(0);
         builder.put(Headers.KEY_CONTENT_LENGTH, length);
         metadata = Headers.EMPTY.withUpdates(builder);
      } else {
         metadata = MetadataUtils.readMetadata(input);
      }

      return new CachedEntry(trackId, key, metadata);
   }

   @Override
   public void save(HashMap map) throws IOException {
      RequestToken files = (RequestToken) this.files;
      DataOutputStream output = null;
      try {
         AtomicFileOutput fileOutput = files.startWrite();
         ReusableOutputStream buffer = (ReusableOutputStream) this.writer;
         if (buffer == null) {
            this.writer = new ReusableOutputStream(fileOutput);
         } else {
            buffer.reset(fileOutput);
         }
         ReusableOutputStream reusedBuffer = (ReusableOutputStream) this.writer;
         output = new DataOutputStream(reusedBuffer);
         // Header: format version 2, then a flags word of 0 (load reads bit 0 as encrypted), then
         // the entry count.
         output.writeInt(2);
         output.writeInt(0);
         output.writeInt(map.size());
         Iterator iterator = map.values().iterator();
         int hashSum = 0;
         while (iterator.hasNext()) {
            CachedEntry entry = (CachedEntry) iterator.next();
            output.writeInt(entry.trackId);
            output.writeUTF(entry.key);
            MetadataUtils.writeMetadata(entry.metadata, output);
            // The sum may overflow; it wraps identically when load recomputes it, so the
            // comparison still holds.
            hashSum += entryHash(entry, 2);
         }
         output.writeInt(hashSum);
         output.close();
         // Deleting cacheFile after a complete write stops load from renaming that copy over
         // tempFile.
         files.cacheFile.delete();
      } catch (Throwable e) {
         CloseUtils.closeQuietly(output);
         throw e;
      }
      // Cleared only after a successful write.
      this.dirty = false;
   }

   @Override
   public void onEntryAdded(CachedEntry entry, boolean removed) {
      this.dirty = true;
   }

   @Override
   public void onEntryRemoved(CachedEntry entry) {
      this.dirty = true;
   }

   @Override
   public boolean exists() {
      RequestToken files = (RequestToken) this.files;
      return files.tempFile.exists() || files.cacheFile.exists();
   }

   @Override
   public void saveIfDirty(HashMap map) throws IOException {
      if (!this.dirty) {
         return;
      }

      this.save(map);
   }

   @Override
   public void onSizeChanged(long size) {
   }

   @Override
   public void load(HashMap maps, SparseArray sparseArray) {
      // Loading over unsaved changes is refused: checkState fails while dirty is set.
      Assertions.checkState(!this.dirty);

      Cipher cipher = (Cipher) this.store;
      RequestToken files = (RequestToken) this.files;
      File baseFile = files.tempFile;
      File backupFile = files.cacheFile;
      if (!baseFile.exists() && !backupFile.exists()) {
         return;
      }

      boolean loaded = false;
      DataInputStream input = null;
      try {
         // A leftover cacheFile wins: tempFile is deleted and cacheFile renamed to it before
         // reading.
         if (backupFile.exists()) {
            baseFile.delete();
            backupFile.renameTo(baseFile);
         }

         BufferedInputStream baseStream = new BufferedInputStream(new FileInputStream(baseFile));
         input = new DataInputStream(baseStream);
         int input_version = input.readInt();
         // unknown versions and encrypted data without a cipher are discarded below
         if (input_version >= 0 && input_version <= 2) {
            boolean readable = true;
            // Bit 0 of the flags word marks encryption. A 16-byte IV then follows, and the rest is
            // decrypted with the SecretKeySpec held in target.
            if ((input.readInt() & 1) != 0) {
               if (cipher == null) {
                  readable = false;
               } else {
                  byte[] iv = new byte[16];
                  input.readFully(iv);
                  IvParameterSpec ivSpec = new IvParameterSpec(iv);
                  try {
                     SecretKeySpec keySpec = (SecretKeySpec) this.target;
                     cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                  } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
                     // Key or IV errors escape load as IllegalStateException, since only
                     // IOException is caught below.
                     throw new IllegalStateException(e);
                  }
                  // The cipher stream wraps the buffered stream, which is already positioned after
                  // the IV.
                  input = new DataInputStream(new CipherInputStream(baseStream, cipher));
               }
            }

            if (readable) {
               int totalDataRead = input.readInt();
               int hashSum = 0;
               for (int index = 0; index < totalDataRead; index++) {
                  CachedEntry entry = readEntry(input_version, input);

                  String key = entry.key;
                  // Entries go into both maps as they are read, so a later failed check must clear
                  // them.
                  maps.put(key, entry);
                  sparseArray.put(entry.trackId, key);
                  hashSum += entryHash(entry, input_version);
               }

               int storedHash = input.readInt();
               // Success needs the stored sum to match and no further byte after it; any trailing
               // data fails the load.
               boolean atEnd = input.read() == -1;
               loaded = storedHash == hashSum && atEnd;
            }
         }
      } catch (IOException e) {
         // an unreadable index is cleared below
      } finally {
         if (input != null) {
            CloseUtils.closeQuietly(input);
         }
      }

      // An unknown version, a missing cipher, an IOException, or a sum or length mismatch all
      // leave loaded false. Both maps are then emptied and both files deleted.
      if (loaded) {
         return;
      }
      maps.clear();
      sparseArray.clear();
      baseFile.delete();
      backupFile.delete();
   }

   @Override
   public void deleteFiles() {
      RequestToken files = (RequestToken) this.files;
      files.tempFile.delete();
      files.cacheFile.delete();
   }

   /**
    * Acts only while focus is held. The flag is cleared before the call, so focus counts as
    * released even if the call throws. The prebuilt request is used when present, otherwise the
    * listener.
    */
   public void abandonAudioFocus() {
      if (this.dirty) {
         this.dirty = false;
         try {
            AudioFocusRequest request = (AudioFocusRequest) this.writer;
            AudioManager manager = (AudioManager) this.target;
            if (request != null) {
               AudioManagerCompat.abandonAudioFocusRequest(manager, request);
               return;
            }
            manager.abandonAudioFocus((FocusChangeListener) this.files);
         } catch (Throwable ignored) {
            // failures while giving up focus are ignored
         }
      }
   }

   /**
    * A non-null error is recorded before the exchange is finished. The flags are passed to finish
    * with responseDone before requestDone.
    */
   public IOException finishExchange(boolean requestDone, boolean responseDone, IOException e) {
      ExchangeWrapper exchange = (ExchangeWrapper) this.store;
      if (e != null) {
         this.trackFailure(e);
      }

      return exchange.finish(this, responseDone, requestDone, e);
   }

   /**
    * Runs once per live state because dirty is cleared first. It stops and then releases the
    * player, releases the WavOutputConfig, deletes the file in writer, and nulls each field.
    */
   public void release() {
      if (!this.dirty) {
         return;
      }

      this.dirty = false;
      ExoPlayerHandle player = (ExoPlayerHandle) this.target;
      if (player != null) {
         player.stop();
      }

      player = (ExoPlayerHandle) this.target;
      if (player != null) {
         player.release();
      }

      this.target = null;
      WavOutputConfig proxy = (WavOutputConfig) this.files;
      if (proxy != null) {
         proxy.release();
      }

      this.files = null;
      File file = (File) this.writer;
      if (file != null) {
         file.delete();
      }

      this.writer = null;
   }

   /**
    * Does nothing while focus is held. A result of 1 is AUDIOFOCUS_REQUEST_GRANTED; the pre-26
    * path passes stream 3 (STREAM_MUSIC) and gain 1 (AUDIOFOCUS_GAIN). A thrown error becomes a
    * Failure, so dirty ends true only on a grant.
    */
   public void requestAudioFocus() {
      if (this.dirty) {
         return;
      }
      Object result;
      try {
         AudioFocusRequest request = (AudioFocusRequest) this.writer;
         AudioManager manager = (AudioManager) this.target;
         result = (request != null
               ? manager.requestAudioFocus(request)
               : manager.requestAudioFocus((FocusChangeListener) this.files, 3, 1)) == 1;
      } catch (Throwable e) {
         result = new Failure(e);
      }

      this.dirty = (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
   }

   /**
    * Marks the exchange failed and notifies the callback first, then updates the connection
    * counters while holding the connection's lock.
    */
   public void trackFailure(IOException e) {
      this.dirty = true;
      ((CallCallback) this.target).onFailure(e);
      RealConnection connection = ((NetworkTransport) this.files).getTimeline();
      ExchangeWrapper exchange = (ExchangeWrapper) this.store;
      synchronized (connection) {
         if (e instanceof StreamResetException) {
            StreamResetException reset = (StreamResetException) e;
            // Reset code 8 is tolerated once per connection: the second one stops new streams and
            // counts a failure. Code 9 is ignored while the exchange can retry; any other code
            // stops new streams at once.
            if (reset.errorCode == 8) {
               ++connection.streamFailures;
               if (connection.streamFailures > 1) {
                  connection.noNewStreams = true;
                  ++connection.failures;
               }
            } else {
               if (reset.errorCode != 9 || !exchange.canRetry) {
                  connection.noNewStreams = true;
                  ++connection.failures;
               }
            }
         } else {
            // Other errors stop new streams when connection.stream is null or the error is a
            // StreamTransportException. The route failure is recorded and counted only while
            // recorded is 0.
            if (connection.stream == null || e instanceof StreamTransportException) {
               connection.noNewStreams = true;
               if (connection.recorded == 0) {
                  RealConnection.recordFailure(exchange.call, connection.route, e);
                  ++connection.failures;
               }
            }
         }

      }
   }

   /** Audio stream role: each encoded audio buffer is sent by the stream's client (writer). */
   @Override
   public void onEncodedData(java.nio.ByteBuffer buffer, android.media.MediaCodec.BufferInfo info) {
      ((ContinuationOwner) this.writer).sendAudio(buffer, info);
   }

   /** Audio stream role: the client sends audio at the encoder's sample rate. */
   @Override
   public void onFormat(android.media.MediaFormat format) {
      ((ContinuationOwner) this.writer).allocate(format.getInteger(android.media.MediaFormat.KEY_SAMPLE_RATE), format.getInteger(android.media.MediaFormat.KEY_CHANNEL_COUNT, 1));
   }

   /**
    * Marks recording. The encoder's start time, in microseconds from nanoTime/1000, and the
    * renderer start are set only when the recorder state is inactive. The stream client always
    * connects to name.
    */
   public void startRecording(String name) {
      this.dirty = true;
      if (!((AudioRecorderState) this.store).isActive()) {
         long now = System.nanoTime() / 1000L;
         ((AudioEncoder) this.files).setStartTime(now);
         ((Renderer) this.target).start();
      }

      ((ContinuationOwner) this.writer).connect(name, false);
   }

   /**
    * The client stop is launched on the default dispatcher only if recording was marked. The
    * renderer and encoder stop only when the state is no longer RECORDING.
    */
   public void stopRecording() {
      if (this.dirty) {
         this.dirty = false;
         ContinuationOwner owner = (ContinuationOwner) this.writer;
         owner.getClass();
         AsyncRunner2.launch(DispatcherDefaults.DEFAULT, new StopRecordingBlock(owner, null, 0));
      }

      if (((AudioRecorderState) this.store).state == RecordingState.RECORDING) {
         return;
      }

      ((Renderer) this.target).stop();
      ((AudioEncoder) this.files).stop(true);
      ((AudioRecorderState) this.store).getClass();
   }

   /**
    * Sets this object as the new stream's owner. An IOException is recorded through trackFailure,
    * and every exception is rethrown unchanged without being declared.
    */
   public ResponseStream newStream(boolean expectContinue) {
      try {
         ResponseStream stream = ((NetworkTransport) this.files).openStream(expectContinue);
         if (stream != null) {
            stream.owner = this;
         }

         return stream;
      } catch (Exception e) {
         if (e instanceof IOException) {
            this.trackFailure((IOException) e);
         }
         throw sneakyThrow(e);
      }
   }

   /**
    * Allowed once per exchange; a second call reports "Check failed.". It clears the socket read
    * timeout (0 means wait indefinitely), marks the connection, and hands its source and sink to a
    * CloseableConnection tied to this object.
    */
   public CloseableConnection acquireConnection() throws SocketException {
      ExchangeWrapper exchange = (ExchangeWrapper) this.store;
      if (!exchange.acquired) {
         exchange.acquired = true;
         exchange.connectionHolder.exit();
         RealConnection connection = ((NetworkTransport) this.files).getTimeline();
         connection.getClass();
         Socket socket = connection.socket;
         socket.getClass();
         BufferedSourceWrapper source = connection.source;
         source.getClass();
         Sink sink = connection.sink;
         sink.getClass();
         socket.setSoTimeout(0);
         connection.markConnected();
         return new CloseableConnection(source, sink, this);
      }
      DispatchingAdapter.throwIllegalStateMessage("Check failed.");
      return null;
   }

   /**
    * Recorder setup. It creates the renderer from first and third and returns false if that fails.
    * Otherwise it sizes the stream client with third and returns whether the encoder prepares with
    * second and third.
    */
   public boolean reserveConnection(int first, int second, int third) {
      if (!((Renderer) this.target).create(first, third, false, true, true)) {
         return false;
      } else {
         ((ContinuationOwner) this.writer).allocate(third);
         return ((AudioEncoder) this.files).prepare(second, third, false);
      }
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
