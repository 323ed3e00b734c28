/*
 * Runs one of many unrelated small jobs, chosen by an integer kind and fed three untyped
 * arguments. The jobs include stopping or flushing an encoder, registering listeners, posting
 * feedback over HTTP, applying contact-sync results, downloading and saving files, routing
 * media-session commands and keys, updating a photo editor and configuring a video encoder
 * session. Several jobs hand off to a new instance of this class with a different kind, to
 * continue on another thread: kind 4 posts kind 5 to the main handler, and kinds 24 and 26 post
 * kinds 25 and 27 through runOnUiThread. run() catches every throwable and rethrows it unchanged
 * through rethrowUnchecked, so checked exceptions also leave run().
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.AttachedSurfaceControl;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.Toast;
import android.window.SurfaceSyncGroup;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.editor.OverlayCanvasView;
import com.dranotix.dranotix.editor.PhotoEditorActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.people.FindPeopleActivity;
import com.dranotix.dranotix.profile.PostDetailActivity;
import com.dranotix.dranotix.profile.ProfileEditActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields are final, so each instance carries one fixed job. The kind decides how run() casts the
 * three Object fields. A caller must pass objects of exactly the types its case expects, or run()
 * fails with a ClassCastException.
 */
public final class DispatchTask5 implements Runnable {
   /**
    * Values 0 to 28 select a named case. Any other value falls to the default branch, which
    * handles a video surface request.
    */
   public final int taskKind;
   /**
    * Its meaning and type depend on taskKind. For example, it is an encoder for kind 0, a URL
    * string for kinds 9 and 24, and a byte array for kinds 25 and 27.
    */
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;

   /**
    * Fixes the kind at 13. The session host, command name and extras become the three arguments
    * read by the custom-command branch.
    */
   public DispatchTask5(MediaNotificationManager holder, SessionHost host, String value, Bundle extras) {
      super();
      this.taskKind = 13;
      this.firstArg = host;
      this.secondArg = value;
      this.thirdArg = extras;
   }

   @Override
   public final void run() {
      // One try covers the whole switch, so any Throwable, including checked I/O and JSON
      // exceptions, reaches rethrowUnchecked at the end.
      try {
         switch (this.taskKind) {
            case 0: {
               RecorderEncoder codec = (RecorderEncoder) this.firstArg;
               ArrayList inputBuffers = (ArrayList) this.secondArg;
               Runnable cleanup = (Runnable) this.thirdArg;
               // State 8 skips stopping or flushing the codec. The cleanup and the state
               // bookkeeping below still run in every state.
               if (codec.state != 8) {
                  if (!inputBuffers.isEmpty()) {
                     DebugFlags.debug(codec.tag, "encoded data and input buffers are returned");
                  }

                  // Three conditions lead to a plain stop without marking stopPending: a backend
                  // that is not a BufferCodecBackend, a paused codec, or a registered
                  // stop-after-surface-removal quirk. Otherwise stopMode picks stop or flush, and
                  // both of those paths set stopPending.
                  if (!(codec.backend instanceof BufferCodecBackend) || codec.paused || QuirkRegistry.instance.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) != null) {
                     DebugFlags.debug(codec.tag, "mMediaCodec.stop()");
                     codec.mediaCodec.stop();
                  } else if (codec.stopMode) {
                     DebugFlags.debug(codec.tag, "mMediaCodec.stop()");
                     codec.mediaCodec.stop();
                     codec.stopPending = true;
                  } else {
                     DebugFlags.debug(codec.tag, "mMediaCodec.flush()");
                     codec.mediaCodec.flush();
                     codec.stopPending = true;
                  }
               }

               // The cleanup runs after the codec is stopped or flushed and before the state
               // changes, so it sees the state as it was on entry.
               cleanup.run();
               // The state is saved here because setState(1) overwrites it. Traces: state 7 calls
               // only onFinished and leaves the state alone. State 5 ends in state 1 and calls
               // onStopped. State 6 ends in state 1 and calls onStopped, then onReleased.
               int releasedState = codec.state;
               if (releasedState == 7) {
                  codec.onFinished();
               } else {
                  // stopPending suppresses releaseOutputs. The outputs are only released here when
                  // this pass did not set that flag.
                  if (!codec.stopPending) {
                     codec.releaseOutputs();
                  }

                  codec.setState(1);
                  if (releasedState == 5 || releasedState == 6) {
                     codec.onStopped();
                  }

                  if (releasedState == 6) {
                     codec.onReleased();
                  }
               }
               return;
            }
            case 1: {
               FlowDataSource owner = (FlowDataSource) this.firstArg;
               Observer listener = (Observer) this.secondArg;
               Executor executor = (Executor) this.thirdArg;
               // Registers the listener with its executor, then immediately delivers the owner's
               // current state on that same executor. A new observer therefore starts with the
               // present value without waiting for a change.
               Map listenerMap = owner.listeners;
               // These getClass calls act as null checks. They throw NullPointerException before
               // the map is touched.
               listener.getClass();
               executor.getClass();
               listenerMap.put(listener, executor);
               ActiveState currentState = owner.state;
               executor.execute(new RunnableTask(4, listener, currentState));
               return;
            }
            case 2: {
               CodecInput owner = (CodecInput) this.firstArg;
               Executor executor = (Executor) this.secondArg;
               EncoderListener e = (EncoderListener) this.thirdArg;
               RecorderEncoder codec = owner.encoder;
               // Nothing is posted once the encoder is in state 8. A post rejected by the supplied
               // executor is logged as a warning rather than thrown.
               if (codec.state != 8) {
                  try {
                     Objects.requireNonNull(e);
                     executor.execute(new DelayedRunner(e, 1));
                  } catch (RejectedExecutionException rejected) {
                     DebugFlags.logWarning(codec.tag, "Unable to post to the supplied executor.", rejected);
                  }
               }
               return;
            }
            case 3: {
               FirebaseMessagingService receiver = (FirebaseMessagingService) this.firstArg;
               Intent message = (Intent) this.secondArg;
               TokenConsumer callback = (TokenConsumer) this.thirdArg;

               // The finally block ensures the callback receives null even when handleIntent
               // throws. The exception still propagates through run() after the callback returns.
               try {
                  receiver.handleIntent(message);
               } finally {
                  callback.accept((String) null);
               }
               return;
            }
            case 4: {
               String kind = (String) this.firstArg;
               String body = (String) this.secondArg;
               UiCallback callback = (UiCallback) this.thirdArg;
               // The two holders carry the HTTP status and the server's error text out of this
               // background work into the kind-5 task. The status is written only once a response
               // code is read.
               IntHolder statusHolder = new IntHolder();
               ObjectRef errHolder = new ObjectRef();
               HttpURLConnection conn = null;
               // Every failure step breaks out of this labelled block straight to the disconnect
               // and the callback post. The callback is therefore posted whatever happens to the
               // request.
               sendFeedback: {
                  String payload;
                  OutputStream out;
                  try {
                     // Builds a form-encoded body of kind, body, platform and app version, each
                     // escaped as UTF-8. For example, a kind of "bug report" is sent as
                     // kind=bug+report.
                     payload = "kind=" + URLEncoder.encode(kind, "UTF-8") + "&body=" + URLEncoder.encode(body, "UTF-8") + "&platform=android&version=" + URLEncoder.encode("1.7.36 (64)", "UTF-8");
                     // The feedback path is appended to the backend base URL. The cookie lookup
                     // below uses the same base URL, so both refer to the same site.
                     URLConnection rawConnection = new URL(AppBackend.url() + "/meetup/feedback").openConnection();
                     rawConnection.getClass();
                     conn = (HttpURLConnection) rawConnection;
                     conn.setRequestMethod("POST");
                     conn.setDoOutput(true);
                     conn.setConnectTimeout(15000);
                     conn.setReadTimeout(15000);
                     // Redirects are not followed, so a 3xx answer reaches the callback as its
                     // status code instead of being chased.
                     conn.setInstanceFollowRedirects(false);
                     // The WebView cookie store supplies the backend session cookie. The header is
                     // added only when a cookie exists for that URL.
                     String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                     if (cookie != null) {
                        conn.setRequestProperty("Cookie", cookie);
                     }

                     conn.setRequestProperty("Accept", "application/json");
                     conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                     out = conn.getOutputStream();
                  } catch (Throwable ignored) {
                     break sendFeedback;
                  }

                  Charset charset;
                  try {
                     charset = Charsets2.utf8;
                     byte[] bytes = payload.getBytes(charset);
                     bytes.getClass();
                     // If the write fails, the stream is closed together with that failure and the
                     // request is abandoned. Status and error then keep whatever values they had.
                     out.write(bytes);
                  } catch (Throwable t) {
                     try {
                        CloseUtils.closeSuppressed(out, t);
                     } catch (Throwable ignored) {
                     }
                     break sendFeedback;
                  }

                  String response;
                  readResponse: {
                     BufferedReader reader;
                     try {
                        out.close();
                        int code = conn.getResponseCode();
                        statusHolder.value = code;
                        InputStream ins;
                        // A 2xx code reads the normal body, and any other code reads the error
                        // stream. Either stream may be null, which leaves the response null, so no
                        // error text is set.
                        if (200 <= code && code < 300) {
                           ins = conn.getInputStream();
                        } else {
                           ins = conn.getErrorStream();
                        }

                        if (ins == null) {
                           response = null;
                           break readResponse;
                        }

                        // Decodes the response with the same UTF-8 charset used to encode the
                        // request body.
                        InputStreamReader streamReader = new InputStreamReader(ins, charset);
                        reader = new BufferedReader(streamReader, 8192);
                     } catch (Throwable ignored) {
                        break sendFeedback;
                     }

                     try {
                        response = IoUtils.readAll(reader);
                     } catch (Throwable t) {
                        try {
                           CloseUtils.closeSuppressed(reader, t);
                        } catch (Throwable ignored) {
                        }
                        break sendFeedback;
                     }

                     try {
                        reader.close();
                     } catch (Throwable ignored) {
                        break sendFeedback;
                     }
                  }

                  try {
                     conn.disconnect();
                     Object error = null;
                     if (response != null) {
                        Object parsed;
                        try {
                           // The error text comes from the JSON "error" field, and a blank value
                           // counts as no error. A body that is not JSON, such as an HTML error
                           // page, becomes a Failure and also leaves the error null.
                           String message = new JSONObject(response).optString("error");
                           parsed = message;
                           parsed.getClass();
                           if (Strings.isBlank(message)) {
                              parsed = null;
                           }
                        } catch (Throwable t) {
                           parsed = new Failure(t);
                        }

                        if (!(parsed instanceof Failure)) {
                           error = parsed;
                        }
                     }

                     errHolder.element = (String) error;
                  } catch (Throwable ignored) {
                     // Failures are not reported; the callback only gets the status and error text.
                  }
               }

               if (conn != null) {
                  conn.disconnect();
               }

               // Arguments are given in the order callback, status, error, then kind 5. The new
               // task runs on the main handler, and there it reads the holders' final values.
               LiveCallApi.main.post(new DispatchTask5(callback, statusHolder, errHolder, 5));
               return;
            }
            case 5: {
               UiCallback onDone = (UiCallback) this.firstArg;
               IntHolder status = (IntHolder) this.secondArg;
               ObjectRef error = (ObjectRef) this.thirdArg;
               // Reads the holders only when this task runs, so it sees every value the background
               // kind-4 work wrote before posting.
               onDone.invoke(status.value, (String) error.element);
               return;
            }
            case 6: {
               FindPeopleActivity activity = (FindPeopleActivity) this.firstArg;
               List contacts = (List) this.secondArg;
               Object result = this.thirdArg;
               int requestCode = FindPeopleActivity.FLAG_NONE;
               // A destroyed activity is left untouched, because everything below updates its
               // views and fields.
               if (!activity.isDestroyed()) {
                  activity.contactsLoading = false;
                  SwipeRefreshLayout refresher = activity.refreshLayout;
                  if (refresher == null) {
                     // Mirrors a late-initialised property check. The refresher must have been set
                     // before this result arrives.
                     Intrinsics.throwUninitializedPropertyAccessException("refresher");
                     throw null;
                  }

                  refresher.setRefreshing(false);
                  activity.contacts = contacts;
                  // Each contact is converted to a JSON row with key, name, phones and hashes,
                  // then written to the "contacts" cache in the background. An empty list writes
                  // nothing.
                  if (!((Collection) contacts).isEmpty()) {
                     ExecutorService cacheExecutor = ChatCache.executor;
                     Iterable entries = (Iterable) contacts;
                     int capacity = ListUtils.sizeHint(entries, 10);
                     ArrayList contactJson = new ArrayList<>(capacity);
                     for (Object item : entries) {
                        ContactDetails entry = (ContactDetails) item;
                        JSONObject object = new JSONObject().put("key", entry.key).put("name", entry.name);
                        Collection phones = (Collection) entry.phones;
                        JSONObject withPhones = object.put("phones", new JSONArray(phones));
                        Collection hashes = (Collection) entry.hashes;
                        contactJson.add(withPhones.put("hashes", new JSONArray(hashes)));
                     }

                     ChatCache.saveBatchAsync(activity, "contacts", contactJson, 1500, new FindPeopleCallback(1));
                  }

                  // Only a successful result updates the matches, the invited set and the link. A
                  // Failure skips straight to the error toast.
                  if (!(result instanceof Failure)) {
                     MatchResult matchResult = (MatchResult) result;
                     ArrayList matches = matchResult.matches;
                     Set invited = matchResult.invited;
                     String inviteLink = matchResult.inviteLink;
                     int capacity = MapSizing.capacity(ListUtils.sizeHint(matches, 10));
                     // The map is sized from the match count and never below 16. Insertion order
                     // is kept, and a repeated hash keeps the later match under that key.
                     int mapCapacity = capacity < 16 ? 16 : capacity;
                     Map byHash = new LinkedHashMap<>(mapCapacity);
                     int size = matches.size();
                     int index = 0;
                     while (index < size) {
                        Object match = matches.get(index);
                        index++;
                        byHash.put(((MessageDetails) match).hash, match);
                     }

                     activity.usersByPhone = byHash;
                     activity.selectedNumbers = new java.util.LinkedHashSet(invited);
                     // A blank invite link keeps the activity's existing download URL instead of
                     // clearing it.
                     if (!Strings.isBlank(inviteLink)) {
                        activity.downloadUrl = inviteLink;
                     }

                     ExecutorService matchExecutor = ChatCache.executor;
                     int matchCount = ListUtils.sizeHint(matches, 10);
                     ArrayList matchJson = new ArrayList<>(matchCount);
                     int matchSize = matches.size();
                     int position = 0;
                     while (position < matchSize) {
                        Object item = matches.get(position);
                        position++;
                        MessageDetails match = (MessageDetails) item;
                        // Each match is cached as hash, handle, thumbnail URL and photo position,
                        // in list order.
                        matchJson.add(new JSONObject().put("hash", match.hash).put("handle", match.handle)
                              .put("photoThumbUrl", match.photoThumbUrl).put("photoPos", match.photoPos));
                     }

                     ChatCache.saveBatchAsync(activity, "contact_matches", matchJson, 1000, new FindPeopleCallback(2));
                     JSONObject meta = new JSONObject();
                     Collection invitedList = (Collection) ListUtils.toList(invited);
                     // Meta data is cached as a single row holding the invited set as a JSON array
                     // and the invite link.
                     ChatCache.saveBatchAsync(activity, "contact_meta",
                           ListUtils.singletonList(meta.put("invited", new JSONArray(invitedList)).put("link", inviteLink)), 1,
                           new ResultMapper(20));
                  }

                  Throwable error = Result.exceptionOrNull(result);
                  // The toast appears only while contactsLoaded is still false. That flag is set
                  // below after any result, so a first failure shows a toast but a later failure
                  // does not. A null message falls back to a fixed sentence.
                  if (error != null && !activity.contactsLoaded) {
                     String message = error.getMessage();
                     Toast.makeText(activity, message == null ? "Couldn't check your contacts." : message, Toast.LENGTH_LONG).show();
                  }

                  activity.contactsLoaded = true;
                  // Rows are rebuilt last, after contacts, matches, invitations and flags are all
                  // updated.
                  activity.buildRows();
               }
               return;
            }
            case 7: {
               InjectorState state = (InjectorState) this.firstArg;
               IntHolder status = (IntHolder) this.secondArg;
               JSONObject obj = (JSONObject) this.thirdArg;
               // Hands the status code and JSON body from the holders to the injector state.
               state.onResult(status.value, obj);
               return;
            }
            case 8: {
               AudioPlayerHost owner = (AudioPlayerHost) this.firstArg;
               Bitmap frame = (Bitmap) this.secondArg;
               TrackFormat request = (TrackFormat) this.thirdArg;
               ((Renderer) owner.delegate).render(frame, request);
               return;
            }
            case 9: {
               ImmersivePostActivity activity = (ImmersivePostActivity) this.firstArg;
               String sourceUrl = (String) this.secondArg;
               Uri destination = (Uri) this.thirdArg;
               String tag = ImmersivePostActivity.TAG;
               Object downloaded;
               // Produces either the downloaded bytes or a Failure. The URL stream is closed on
               // both the success and failure paths.
               download: {
                  Throwable failure;
                  readStream: {
                     InputStream stream;
                     try {
                        stream = new URL(sourceUrl).openStream();
                     } catch (Throwable t) {
                        failure = t;
                        break readStream;
                     }

                     try {
                        stream.getClass();
                        downloaded = StreamUtils2.readBytes(stream);
                     } catch (Throwable t) {
                        try {
                           CloseUtils.closeSuppressed(stream, t);
                           failure = t;
                        } catch (Throwable closeFailure) {
                           failure = closeFailure;
                        }
                        break readStream;
                     }

                     // Closing successfully is the only way to leave with bytes. A failing close
                     // turns the whole download into a Failure, even though all the bytes were
                     // read.
                     try {
                        stream.close();
                        break download;
                     } catch (Throwable t) {
                        failure = t;
                     }
                  }

                  downloaded = new Failure(failure);
               }

               // A failed download leaves ok false and skips the write entirely.
               byte[] bytes = (byte[]) (downloaded instanceof Failure ? null : downloaded);
               boolean ok = false;
               if (bytes != null) {
                  Object writeResult = null;
                  write: {
                     Throwable failure;
                     writeStream: {
                        OutputStream out;
                        try {
                           // The content resolver may return null for the destination URI. That
                           // case is treated as a failure with its own exception.
                           out = activity.getContentResolver().openOutputStream(destination);
                           if (out == null) {
                              failure = new IllegalStateException("No output stream");
                              break writeStream;
                           }
                        } catch (Throwable t) {
                           failure = t;
                           break writeStream;
                        }

                        try {
                           out.write(bytes);
                        } catch (Throwable t) {
                           try {
                              CloseUtils.closeSuppressed(out, t);
                              failure = t;
                           } catch (Throwable closeFailure) {
                              failure = closeFailure;
                           }
                           break writeStream;
                        }

                        // The write counts as done only after the stream closes without error,
                        // because buffered bytes may be flushed during close.
                        try {
                           out.close();
                           writeResult = KotlinUnit.INSTANCE;
                           break write;
                        } catch (Throwable t) {
                           failure = t;
                        }
                     }

                     writeResult = new Failure(failure);
                  }

                  if (!(writeResult instanceof Failure)) {
                     ok = true;
                  }
               }

               // The outcome flag is handed to the UI thread, since this method runs its I/O off
               // that thread.
               activity.runOnUiThread(new ActivityUiTask(6, activity, ok));
               return;
            }
            case 10: {
               ListenableFuture futureResult = (ListenableFuture) this.firstArg;
               PlaceholderState target = (PlaceholderState) this.secondArg;
               MediaItem mediaItem = (MediaItem) this.thirdArg;
               Bitmap bitmap = null;

               try {
                  // Blocks until the bitmap future completes, ignoring interruption. Cancellation
                  // or failure is logged, and bitmap stays null.
                  bitmap = (Bitmap) FutureUtils.getUninterruptibly(futureResult);
               } catch (CancellationException | ExecutionException e) {
                  LogUtil.debug("MLSLegacyStub", "failed to get bitmap", e);
               }

               // The target is set in every case, with a null bitmap when loading failed, so
               // anything waiting on it is not left hanging.
               target.set(MediaItemFactory.fromMediaItemAlt(mediaItem, bitmap));
               return;
            }
            case 11: {
               SessionHandle session = (SessionHandle) this.firstArg;
               ControllerInfo controller = (ControllerInfo) this.secondArg;
               String value = (String) this.thirdArg;
               // The value is dispatched only if the controller passes the permission check for
               // that command code. Otherwise it is dropped without any reply.
               if (session.permissionManager.checkPermission(controller, 50002)) {
                  session.dispatcher.dispatch(controller, value);
               }
               return;
            }
            case 12: {
               MediaSessionImpl owner = (MediaSessionImpl) this.firstArg;
               ControllerInfo controller = (ControllerInfo) this.secondArg;
               String key = (String) this.thirdArg;
               owner.getClass();
               BinderCallback binder = controller.callback;
               binder.getClass();
               // Removes the subscription in both directions: the controller under the key, and
               // the key under the controller's binder.
               owner.subscriptions.remove(key, controller);
               owner.subscribedKeys.remove(binder, key);
               return;
            }
            case 13: {
               SessionHost program = (SessionHost) this.firstArg;
               String slotChar = (String) this.secondArg;
               Bundle args = (Bundle) this.thirdArg;
               // Makes sure the host is connected before its active commands are read.
               program.ensureConnected();
               SessionHost registry = program;
               // An inactive host is given an empty command set, so only names that Dispatcher
               // recognises can pass below.
               SessionCommands active = !registry.isActive() ? SessionCommands.EMPTY : registry.getActiveCommands();
               Iterator iterator = active.commands.iterator();
               Object match = null;

               while (iterator.hasNext()) {
                  CustomCommandDescriptor cmd = (CustomCommandDescriptor) iterator.next();
                  // The first command with type 0 and an exactly equal name is the match.
                  if (cmd.type == 0 && cmd.name.equals(slotChar)) {
                     match = cmd;
                     break;
                  }
               }

               // The command is sent when it is listed or recognised. Otherwise nothing is sent
               // and no callback is attached.
               if (match != null || Dispatcher.isRecognized(slotChar)) {
                  CustomCommandDescriptor command = new CustomCommandDescriptor(slotChar, args);
                  Bundle emptyExtras = Bundle.EMPTY;
                  program.ensureConnected();
                  ListenableFuture future;
                  if (registry.isActive()) {
                     future = registry.sendCustomCommand(command);
                  } else {
                     // When the host is inactive, an immediately completed future carrying error
                     // code -100 stands in for the send, so the listener below still runs.
                     ErrorCode permissionError = new ErrorCode(-100);
                     future = new ImmediateFuture(permissionError);
                  }

                  CommandCallback callback = new CommandCallback(slotChar);
                  DirectExecutor2 destination = DirectExecutor2.INSTANCE;
                  // The direct executor runs the cleanup on whichever thread completes the future.
                  // For the immediate future, that is this thread, at once.
                  future.addListener(new CleanupCallback(0, future, callback), destination);
               }
               return;
            }
            case 14: {
               Coordinator sharedFlowImpl = (Coordinator) this.firstArg;
               ArgBuilder bulk = (ArgBuilder) this.secondArg;
               PlayerState dec = (PlayerState) this.thirdArg;
               Player encoderSession = sharedFlowImpl.player;
               ColumnBatch inputSurface = bulk.build();
               AudioEffectStore holder = encoderSession.store;
               PlayerControl channelCollector = encoderSession.control;
               channelCollector.getClass();
               holder.getClass();
               // The state list is replaced by a copy of the built batch. The current entry and
               // player state change only when the batch has at least one element.
               holder.states = ImmutableList2.copyOf(inputSurface);
               if (!inputSurface.isEmpty()) {
                  holder.current = (PlayerState) inputSurface.get(0);
                  dec.getClass();
                  holder.playerState = dec;
               }

               // The effect is created only once, from the states, current entry and period at
               // that moment. Later runs reuse it.
               if (holder.effect == null) {
                  holder.effect = AudioEffectStore.create(channelCollector, (ImmutableList2) holder.states, (PlayerState) holder.current, (Period) holder.period);
               }

               // Syncs the store's state with the control's state after every update.
               holder.setState(channelCollector.getState());
               return;
            }
            case 15: {
               KeyEventHolder keyHolder = (KeyEventHolder) this.firstArg;
               ControllerInfo controller = (ControllerInfo) this.secondArg;
               KeyEvent keyEvent = (KeyEvent) this.thirdArg;
               MediaSessionImpl dispatcher = (MediaSessionImpl) keyHolder.request;
               // A known controller's key event is dispatched directly. An unknown controller
               // instead gets a session task posted to it.
               if (dispatcher.isKnownController(controller)) {
                  dispatcher.dispatchKey(keyEvent, false, false);
               } else {
                  MediaSessionCore sessionImpl = dispatcher.sessionImpl;
                  RemoteUser identity = controller.remoteUser;
                  identity.getClass();
                  sessionImpl.getClass();
                  sessionImpl.postToController(1, new SessionTask(sessionImpl, 0), identity, true);
               }

               // The pending request is cleared on both branches once the key has been handled.
               keyHolder.pending = null;
               return;
            }
            case 16: {
               MediaSessionImpl owner = (MediaSessionImpl) this.firstArg;
               SessionEvent event = (SessionEvent) this.thirdArg;
               // Events arriving after the owner stops are discarded instead of being sent to its
               // callbacks.
               if (!owner.isStopped()) {
                  Notifier.dispatch(owner.callbacks, event);
               }
               return;
            }
            case 17: {
               LegacyStubOwner owner = (LegacyStubOwner) this.firstArg;
               Pair state = (Pair) this.secondArg;
               ContinuationKey continuation = (ContinuationKey) this.thirdArg;
               ((Player) owner.host.player).onEvent((Integer) state.first, (PlayerState) state.second, continuation);
               return;
            }
            case 18: {
               LegacyStubOwner owner = (LegacyStubOwner) this.firstArg;
               Pair state = (Pair) this.secondArg;
               Exception err = (Exception) this.thirdArg;
               ((Player) owner.host.player).onError((Integer) state.first, (PlayerState) state.second, err);
               return;
            }
            case 19: {
               Serializable result = (Serializable) this.firstArg;
               NleDraftsActivity activity = (NleDraftsActivity) this.secondArg;
               List localDrafts = (List) this.thirdArg;
               int requestCode = NleDraftsActivity.DEFAULT_FLAG;
               // Only success replaces the cloud projects and usage and clears the cloud status. On
               // failure the previously shown cloud projects stay.
               if (!(result instanceof Failure)) {
                  Pair2 pair = (Pair2) result;
                  List drafts = (List) pair.first;
                  CloudStatus summary = (CloudStatus) pair.second;
                  activity.cloudProjects = drafts;
                  activity.cloudState = summary;
                  activity.cloudStatus = null;
               }

               Throwable error = Result.exceptionOrNull(result);
               if (error != null) {
                  CloudException draftsError;
                  if (error instanceof CloudException) {
                     draftsError = (CloudException) error;
                  } else {
                     draftsError = null;
                  }

                  // A cloud error with code "auth" shows "auth". Any other error shows its
                  // message, or "offline" when the message is null. For example, an IOException
                  // with no message yields "offline".
                  Object code = draftsError != null ? draftsError.code : null;
                  String message = "auth";
                  if (!Intrinsics.areEqual(code, "auth")) {
                     message = error.getMessage();
                     if (message == null) {
                        message = "offline";
                     }
                  }

                  activity.cloudStatus = message;
               }

               // Always re-renders with the given local drafts, after both success and failure.
               activity.populateCloud(localDrafts);
               return;
            }
            case 20: {
               PhotoEditorActivity activity = (PhotoEditorActivity) this.firstArg;
               Bitmap source = (Bitmap) this.secondArg;
               RetouchSpec retouchState = (RetouchSpec) this.thirdArg;
               int requestCode = PhotoEditorActivity.DEFAULT_VALUE;
               Object rendered;
               // Any throwable from applying effects becomes a Failure. The UI task then receives
               // a null bitmap instead of the exception.
               try {
                  rendered = BitmapEffects.applyEffects(source, retouchState);
               } catch (Throwable e) {
                  rendered = new Failure(e);
               }

               Bitmap result = (Bitmap) (!(rendered instanceof Failure) ? rendered : null);
               activity.runOnUiThread(new ExportResultTask(result, activity));
               return;
            }
            case 21: {
               PhotoEditorActivity activity = (PhotoEditorActivity) this.firstArg;
               Bitmap source = (Bitmap) this.secondArg;
               PhotoEditState nullableState = (PhotoEditState) this.thirdArg;
               // The loading bar is hidden first, so it goes away on both success and failure.
               View loading = activity.loadingBar;
               if (loading == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("loading");
                  throw null;
               }

               loading.setVisibility(View.GONE);
               // A draft opens only when both the bitmap and its edit state are present. Otherwise
               // the user sees a toast and the editor closes.
               if (source != null && nullableState != null) {
                  activity.editState = nullableState;
                  OverlayCanvasView overlays = activity.overlays;
                  if (overlays == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("overlays");
                     throw null;
                  }

                  overlays.setLayers(nullableState.layers);
                  // The source, rendered and thumbnail bitmaps are reset together. The rendered
                  // bitmap starts out equal to the source until edits are applied.
                  activity.sourceBitmap = source;
                  activity.renderedBitmap = source;
                  activity.thumbnailBitmap = PhotoEditorActivity.scaleToThumbnail(source);
                  ImageView imageView = activity.image;
                  if (imageView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("image");
                     throw null;
                  }

                  imageView.setImageBitmap(source);
                  // The transform is applied before the edit state, and both are applied after the
                  // image view shows the source.
                  activity.applyTransform();
                  activity.applyEditState();
                  View image = activity.image;
                  if (image == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("image");
                     throw null;
                  }

                  // The follow-up is queued on the image view, so it runs after the current UI
                  // work.
                  image.post(new PhotoEditorTask2(activity, 1));
               } else {
                  Toast.makeText(activity, "Couldn't open that draft.", Toast.LENGTH_SHORT).show();
                  activity.finish();
               }
               return;
            }
            case 22: {
               VideoRenderer source = (VideoRenderer) this.firstArg;
               java.util.function.Consumer sink = (java.util.function.Consumer) this.secondArg;
               FrameError error = (FrameError) this.thirdArg;
               TrackFormat request = source.inputFormat;
               request.getClass();
               // Pairs the frame error with the renderer's current input format before passing it
               // to the sink.
               sink.accept(new FrameTask(error, request));
               return;
            }
            case 23: {
               SyncHolder owner = (SyncHolder) this.firstArg;
               SurfaceView surfaceView = (SurfaceView) this.secondArg;
               DispatchTask9 configureTask = (DispatchTask9) this.thirdArg;
               owner.getClass();
               AttachedSurfaceControl surfaceControl = surfaceView.getRootSurfaceControl();
               // Without a root surface control, no sync group is created and the configure task
               // is not run.
               if (surfaceControl != null) {
                  SurfaceSyncGroup syncGroup = SurfaceSyncs.create();
                  owner.syncGroup = syncGroup;
                  // The add must succeed, as checked by Assertions.check, before the configure
                  // task runs inside the group.
                  Assertions.check(syncGroup.add(surfaceControl, new TaskDispatcher2(6)));
                  configureTask.run();
                  // The transaction is applied only after configuration, so the changes are
                  // synchronised together.
                  PlatformApi3.applyTransaction(surfaceControl, Transactions.create());
               }
               return;
            }
            case 24: {
               Activity activity = (PostDetailActivity) this.firstArg;
               String sourceUrl = (String) this.secondArg;
               Uri destination = (Uri) this.thirdArg;
               int flag = PostDetailActivity.DEFAULT_FLAG;
               Object downloaded;
               download: {
                  Throwable failure;
                  readStream: {
                     InputStream stream;
                     try {
                        // Downloads the URL into memory off the UI thread, with the same
                        // close-on-all-paths handling as kind 9.
                        stream = new URL(sourceUrl).openStream();
                     } catch (Throwable t) {
                        failure = t;
                        break readStream;
                     }

                     try {
                        stream.getClass();
                        downloaded = StreamUtils2.readBytes(stream);
                     } catch (Throwable t) {
                        try {
                           CloseUtils.closeSuppressed(stream, t);
                           failure = t;
                        } catch (Throwable closeFailure) {
                           failure = closeFailure;
                        }
                        break readStream;
                     }

                     try {
                        stream.close();
                        break download;
                     } catch (Throwable t) {
                        failure = t;
                     }
                  }

                  downloaded = new Failure(failure);
               }

               byte[] bytes = (byte[]) (!(downloaded instanceof Failure) ? downloaded : null);
               // The bytes, or null on failure, move to the UI thread as kind 25 in the order
               // bytes, activity, destination.
               activity.runOnUiThread(new DispatchTask5(bytes, activity, destination, 25));
               return;
            }
            case 25: {
               byte[] bytes = (byte[]) this.firstArg;
               Context context = (PostDetailActivity) this.secondArg;
               Uri destination = (Uri) this.thirdArg;
               int flag = PostDetailActivity.DEFAULT_FLAG;
               // Null bytes mean the download failed, so nothing is written and only a toast is
               // shown.
               if (bytes == null) {
                  Toast.makeText(context, "Couldn't download that file.", Toast.LENGTH_SHORT).show();
               } else {
                  Object writeResult = null;
                  write: {
                     Throwable failure;
                     writeStream: {
                        OutputStream out;
                        try {
                           // The content resolver writes to the chosen URI. A null stream is
                           // treated as a write failure.
                           out = context.getContentResolver().openOutputStream(destination);
                           if (out == null) {
                              failure = new IllegalStateException("No output stream");
                              break writeStream;
                           }
                        } catch (Throwable t) {
                           failure = t;
                           break writeStream;
                        }

                        try {
                           out.write(bytes);
                        } catch (Throwable t) {
                           try {
                              CloseUtils.closeSuppressed(out, t);
                              failure = t;
                           } catch (Throwable closeFailure) {
                              failure = closeFailure;
                           }
                           break writeStream;
                        }

                        try {
                           out.close();
                           writeResult = KotlinUnit.INSTANCE;
                           break write;
                        } catch (Throwable t) {
                           failure = t;
                        }
                     }

                     writeResult = new Failure(failure);
                  }

                  // The toast reports whether the write and close both succeeded.
                  Toast.makeText(context, !(writeResult instanceof Failure) ? "Saved." : "Couldn't save that file.", Toast.LENGTH_SHORT).show();
               }
               return;
            }
            case 26: {
               ProfileEditActivity activity = (ProfileEditActivity) this.firstArg;
               Uri localUri = (Uri) this.secondArg;
               String mime = (String) this.thirdArg;
               String tag = ProfileEditActivity.TAG;
               Object read;
               readImage: {
                  Throwable failure;
                  readStream: {
                     InputStream stream;
                     try {
                        stream = activity.getContentResolver().openInputStream(localUri);
                        // A null stream sets read to null rather than a Failure. Both outcomes
                        // still reach kind 27 as null bytes.
                        if (stream == null) {
                           read = null;
                           break readImage;
                        }
                     } catch (Throwable t) {
                        failure = t;
                        break readStream;
                     }

                     try {
                        read = StreamUtils2.readBytes(stream);
                     } catch (Throwable t) {
                        try {
                           CloseUtils.closeSuppressed(stream, t);
                           failure = t;
                        } catch (Throwable closeFailure) {
                           failure = closeFailure;
                        }
                        break readStream;
                     }

                     try {
                        stream.close();
                        break readImage;
                     } catch (Throwable t) {
                        failure = t;
                     }
                  }

                  read = new Failure(failure);
               }

               byte[] bytes = (byte[]) (!(read instanceof Failure) ? read : null);
               // The bytes and MIME type move to the UI thread as kind 27.
               activity.runOnUiThread(new DispatchTask5(bytes, activity, mime, 27));
               return;
            }
            case 27: {
               byte[] bytes = (byte[]) this.firstArg;
               ProfileEditActivity activity = (ProfileEditActivity) this.secondArg;
               String mime = (String) this.thirdArg;
               if (bytes == null) {
                  // On read failure, the uploading flag is cleared and the photo progress is
                  // hidden before the toast, so the user can pick another image.
                  activity.uploadingPhoto = false;
                  ProfileEditBinding binding = activity.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  binding.photoProgress.setVisibility(View.GONE);
                  Toast.makeText(activity, "Could not read that image — please try again.", Toast.LENGTH_SHORT).show();
               } else {
                  String tag = ProfileEditActivity.TAG;
                  // The extension is the part after the last slash, or the whole MIME type when
                  // there is no slash, and "jpg" when blank. For example, "image/png" gives
                  // profile.png.
                  String ext = Strings.substringAfterLast(mime, '/', mime);
                  String fileName = "profile." + String.valueOf(Strings.isBlank(ext) ? "jpg" : ext);
                  ProfileEditCallback3 onDone = new ProfileEditCallback3(activity, 1);
                  ProfileEditCallback2 onFail = new ProfileEditCallback2(activity, 3);
                  // The upload runs on the parser executor, with separate callbacks for success
                  // and failure.
                  ApiResponseParser.EXECUTOR.execute(new UploadTask(onFail, bytes, fileName, mime, onDone, 5));
               }
               return;
            }
            case 28: {
               SwitchCallback2 callback = (SwitchCallback2) this.firstArg;
               IntHolder status = (IntHolder) this.secondArg;
               JSONObject body = (JSONObject) this.thirdArg;
               // Hands the status code and JSON body from the holder to the callback.
               callback.invoke(status.value, body);
               return;
            }
            default: {
               TimedTask owner = (TimedTask) this.firstArg;
               SurfaceRequest surfaceRequest = (SurfaceRequest) this.secondArg;
               TaskListener listener = (TaskListener) this.thirdArg;
               ignoreRequest: {
                  // A request that is already completed is not configured. It falls through to the
                  // log at the end.
                  if (!surfaceRequest.future.isDone()) {
                     VideoEncoderSession currentSession = owner.scheduler.encoderSession;
                     int stateIndex = DrawableFactory.ordinal(currentSession.state);
                     // States 0, 2 and 4 always go on to build a new session. States 1 and 3 do so
                     // unless the session already serves this request. Any other state logs a
                     // warning and returns without configuring.
                     switch (stateIndex) {
                        case 0:
                        case 2:
                        case 4:
                           break;
                        case 1:
                        case 3:
                           // The current session already serves this request.
                           if (currentSession.surfaceRequest == surfaceRequest) {
                              break ignoreRequest;
                           }
                           break;
                        default:
                           Logger2.warn(HashUtils.toStateName(currentSession.state), " is not handled", "State ");
                           return;
                     }

                     ContextLoader contextLoader = owner.scheduler.loader;
                     AudioStreamListener audioStream = owner.scheduler.listener;
                     Executor executor = owner.scheduler.executor;
                     // The new session uses the scheduler's loader, listener and executor. It
                     // replaces the current session only after configuration has been started.
                     VideoEncoderSession encoderSession = new VideoEncoderSession(contextLoader, audioStream, executor);
                     RecordingSpec specProvider = (RecordingSpec) VideoRecorder.resolve(owner.scheduler.pendingSpec);
                     DynamicRangeProfile profile = surfaceRequest.dynamicRange;
                     // The encoder resolution is chosen from the scheduler's profiles, using the
                     // request's dynamic range and the resolved recording spec.
                     Resolution resolution = MapHolder.resolve(owner.scheduler.profiles, profile, specProvider);
                     VideoSpec spec = specProvider.videoSpec;
                     Size srfSize = surfaceRequest.size;
                     Range fpsRange = surfaceRequest.range;
                     listener.getClass();
                     spec.getClass();
                     srfSize.getClass();
                     fpsRange.getClass();
                     String mimeType = resolution.mimeType;
                     VideoProfileInfo videoProfile = resolution.profileInfo;
                     ProfileSupplier supplier;
                     // When profile info is present, the config comes from an ItemBinding that
                     // carries it. Otherwise a FallbackSupplier builds the config from the
                     // remaining values.
                     if (videoProfile != null) {
                        listener.getClass();
                        spec.getClass();
                        srfSize.getClass();
                        videoProfile.getClass();
                        profile.getClass();
                        fpsRange.getClass();
                        ItemBinding binding = new ItemBinding();
                        supplier = binding;
                        binding.mimeType = mimeType;
                        binding.listener = listener;
                        binding.videoSpec = spec;
                        binding.surfaceSize = srfSize;
                        binding.profileInfo = videoProfile;
                        binding.dynamicRange = profile;
                        binding.frameRateRange = fpsRange;
                     } else {
                        supplier = new FallbackSupplier(mimeType, listener, spec, srfSize, profile, fpsRange);
                     }

                     VideoEncoderConfig config = (VideoEncoderConfig) supplier.get();
                     boolean useFullDataSpaceOnSdr = owner.scheduler.dataSpaceFix;
                     // The config is rebuilt only when the data space is UNKNOWN, the scheduler's
                     // flag is set and the quirk is registered. The rebuild copies every field,
                     // then overrides the data space with BT709_FULL.
                     if (Intrinsics.areEqual(config.dataSpace, VideoEncoderDataSpace.UNKNOWN)) {
                        MediaCodecDefaultDataSpaceQuirk quirk = QuirkRegistry.instance.get(MediaCodecDefaultDataSpaceQuirk.class);
                        if (useFullDataSpaceOnSdr && quirk != null) {
                           VideoEncoderDataSpace fullDataSpace = VideoEncoderDataSpace.BT709_FULL;
                           VideoEncoderConfigBuilder cb = new VideoEncoderConfigBuilder(0);
                           cb.mimeType = config.mimeType;
                           cb.profile = config.profile;
                           cb.bitrateMode = config.bitrateMode;
                           cb.colorRange = config.colorRange;
                           cb.resolution = config.resolution;
                           cb.dataSpace = config.dataSpace;
                           cb.transfer = config.transfer;
                           cb.bitrate = config.bitrate;
                           cb.frameRate = config.frameRate;
                           cb.extra = config.extra;
                           cb.dataSpace = fullDataSpace;
                           config = cb.build();
                        }
                     }

                     // The final config, possibly rebuilt, is stored on the scheduler before
                     // configuration starts.
                     owner.scheduler.encoderConfig = config;
                     ListenableFuture encodingFutureResult;
                     // configure is allowed only from the first state. Any other state yields an
                     // already failed future instead of an exception.
                     if (DrawableFactory.ordinal(encoderSession.state) != 0) {
                        String message = "configure() shouldn't be called in ".concat(HashUtils.toStateName(encoderSession.state));
                        IllegalStateException error = new IllegalStateException(message);
                        encodingFutureResult = new ImmediateFailedFuture(1, error);
                     } else {
                        // The session moves to state 2 and records its request before its futures
                        // are created.
                        encoderSession.state = 2;
                        encoderSession.surfaceRequest = surfaceRequest;
                        DebugFlags.debug("VideoEncoderSession", "Create VideoEncoderSession: " + encoderSession);
                        // Two futures are created, one for release and one for ready-to-release.
                        // Each is tied to its own holder, and if setting up the holder throws,
                        // that future fails with the exception.
                        DeferredHolder releasedHolder = new DeferredHolder();
                        releasedHolder.handler = new FatalErrorHandler();
                        ResultFuture releasedFuture = new ResultFuture(releasedHolder);
                        releasedHolder.future = releasedFuture;
                        releasedHolder.tag = DrawableFactory.class;

                        try {
                           encoderSession.releasedHolder = releasedHolder;
                           releasedHolder.tag = "ReleasedFuture " + encoderSession;
                        } catch (Exception e) {
                           releasedFuture.setException(e);
                        }

                        encoderSession.releaseFuture = releasedFuture;
                        DeferredHolder readyHolder = new DeferredHolder();
                        readyHolder.handler = new FatalErrorHandler();
                        ResultFuture readyToReleaseFuture = new ResultFuture(readyHolder);
                        readyHolder.future = readyToReleaseFuture;
                        readyHolder.tag = DrawableFactory.class;

                        try {
                           encoderSession.readyHolder = readyHolder;
                           readyHolder.tag = "ReadyToReleaseFuture " + encoderSession;
                        } catch (Exception e) {
                           readyToReleaseFuture.setException(e);
                        }

                        encoderSession.readyFuture = readyToReleaseFuture;
                        // The configuration work is scheduled as a future. Its callback runs on
                        // the session's callback executor, and a listenable view of it is kept for
                        // the scheduler.
                        ResultFuture future = FutureAdapters.create(new ScheduleEventTask(encoderSession, surfaceRequest, config, 15));
                        EncoderConfigureCallback configureCallback = new EncoderConfigureCallback(21, encoderSession);
                        Results.addCallback(future, configureCallback, encoderSession.callbackExecutor);
                        encodingFutureResult = Results.asListenable(future);
                     }

                     // The new session becomes current even if configuration failed. The outcome
                     // is reported through the callback added on the next line.
                     owner.scheduler.encoderSession = encoderSession;
                     Results.addCallback(encodingFutureResult, new AudioCallbackExecutor(owner, encoderSession, false, 9), owner.scheduler.listener);
                     return;
                  }
               }

               // Reached when the request was already completed, or when the current session in
               // state 1 or 3 already holds it.
               DebugFlags.info("Recorder",
                     "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " + surfaceRequest.future.isDone()
                     + " VideoEncoderSession: " + owner.scheduler.encoderSession
                     + " has been configured with a persistent in-progress recording.");
               return;
            }
         }
      } catch (Throwable thrown) {
         // The original throwable is rethrown unchanged rather than wrapped. The throw keyword
         // here only satisfies the compiler's flow check.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * A general constructor that takes the kind last. The kind-4, 24 and 26 branches use it to
    * queue their follow-up kinds.
    */
   public DispatchTask5(Object firstArg, Object secondArg, Object thirdArg, int taskKind) {
      this.taskKind = taskKind;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }

   /**
    * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown as it is.
    * Its RuntimeException return type lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
