/*
 * Carries out one deferred action chosen by an integer opcode, using a receiver (target) and a
 * value (argument) stored when the object is built. invoke casts target and argument to whatever
 * types that opcode expects, then does the work: unregistering camera callbacks, starting screens,
 * hiding loading icons, uploading identity photos, decoding images, adding muxer tracks or working
 * out video quality profiles. Most branches return KotlinUnit.INSTANCE. Opcode 14 returns a
 * Drawable, 24 a track index or null, 26 a QualityProfiles, and 18 may return null. Whoever builds
 * a TaskRunner must pair the opcode with matching types, since a mismatch only shows up as a
 * ClassCastException inside invoke. Anything thrown there leaves through sneakyThrow without being
 * wrapped.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.hardware.camera2.CameraManager;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.compose.ComposePostActivity;
import com.dranotix.dranotix.editor.CollageActivity;
import com.dranotix.dranotix.editor.NleCameraActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.live.GoLiveActivity;
import com.dranotix.dranotix.live.LiveModeratorsActivity;
import com.dranotix.dranotix.live.LiveViewerActivity;
import com.dranotix.dranotix.people.FindPeopleActivity;
import com.dranotix.dranotix.profile.IdentityActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

/** Runs one of several small deferred actions, selected by the opcode. */
public final class TaskRunner implements Action2 {
    /**
     * Chooses the branch of invoke. Values 0 to 28 each have their own case, and every other value
     * falls into the default branch, which expects an NleCameraActivity target and an ObjectRef
     * argument.
     */
    public final int opcode;
    /**
     * Receiver of the action; its expected type depends on opcode. A mismatch fails with
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object target;
    /**
     * Per-action value, such as a callback, URL, job, byte array or JSON object, cast in invoke to
     * the type the opcode needs.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them, so a wrong pairing of opcode and types
     * surfaces only in invoke.
     */
    public TaskRunner(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs the selected action on every call with nothing cached, so calling twice repeats side
     * effects such as starting activities, threads or uploads.
     */
    @Override
    public final Object invoke() {
        // The whole switch sits in this try so that any Throwable, checked or not, leaves through
        // sneakyThrow unchanged rather than wrapped.
        try {
            switch (this.opcode) {
                // Opcodes 0 to 3 undo a registration: target holds the registry and
                // argument the registered callback.
                case 0: {
                    ((ListenerSet) this.target).remove((ResultListener) this.argument);
                    return KotlinUnit.INSTANCE;
                }
                case 1: {
                    ((CameraManager) this.target).unregisterAvailabilityCallback((CameraAvailabilityCallback) this.argument);
                    return KotlinUnit.INSTANCE;
                }
                case 2: {
                    CameraWatcher watcher = (CameraWatcher) this.target;
                    CameraAvailabilityListener listener = (CameraAvailabilityListener) this.argument;
                    // Unregisters through the watcher's own cameraManager field instead of a
                    // manager passed as target, unlike opcodes 1 and 3.
                    watcher.cameraManager.unregisterAvailabilityCallback(listener);
                    return KotlinUnit.INSTANCE;
                }
                case 3: {
                    ((CameraManager) this.target).unregisterAvailabilityCallback((CameraAvailabilityListener) this.argument);
                    return KotlinUnit.INSTANCE;
                }
                case 4: {
                    BaseFragment fragment = (ChatInboxFragment) this.target;
                    Context context = (Context) this.argument;
                    int unusedCode = FindPeopleActivity.FLAG_NONE;
                    // The context only builds the Intent, with the invite extra set to false; the
                    // fragment starts it.
                    Intent intent = new Intent(context, FindPeopleActivity.class).putExtra("invite", false);
                    fragment.startActivity(intent);
                    return KotlinUnit.INSTANCE;
                }
                case 5: {
                    ChatThreadActivity activity = (ChatThreadActivity) this.target;
                    String url = (String) this.argument;
                    SimpleDateFormat unusedFormat = ChatThreadActivity.TIME_FORMAT;
                    Object outcome;
                    try {
                        // A URL beginning with '/' is taken as a backend path and prefixed with
                        // AppBackend.url(), so "/files/a.pdf" becomes that base followed by
                        // "/files/a.pdf". Any other URL is parsed as given.
                        Uri uri = Uri.parse(url.startsWith("/") ? AppBackend.url() + url : url);
                        // The VIEW action lets the system pick a handler. When none exists,
                        // startActivity throws and the catch below turns that into a Failure.
                        activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                        outcome = KotlinUnit.INSTANCE;
                    } catch (Throwable e) {
                        // Any Throwable, whether from building the Uri or from a missing handler,
                        // is kept as a Failure value instead of propagating.
                        outcome = new Failure(e);
                    }
                    // Only a Failure yields a non-null exception, so the toast appears only when
                    // opening failed.
                    if (Result.exceptionOrNull(outcome) != null) {
                        BiometricLoginHelper.showToast(activity, "No app found to open this file.");
                    }
                    // Returns KotlinUnit whether or not the link could be opened.
                    return KotlinUnit.INSTANCE;
                }
                case 6: {
                    GifHolder holder = (GifHolder) this.target;
                    Job gifJob = (Job) this.argument;
                    // Hides the loading icon only while the holder's current job is still the one
                    // that finished. A holder already rebound to a newer job keeps its icon.
                    if (holder.currentJob == gifJob) {
                        holder.binding.loadingIcon.setVisibility(View.INVISIBLE);
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 7: {
                    CollageActivity activity = (CollageActivity) this.target;
                    CollageSpec spec = (CollageSpec) this.argument;
                    CollageSpec specHolder = activity.collageSpec;
                    if (specHolder == null) {
                        Intrinsics.throwUninitialized("spec");
                        throw null;
                    }
                    // The held spec takes the new shape before the view check, so it keeps it
                    // even if collageView is unset and this throws; layout, gap, corners and
                    // background stay as set.
                    specHolder.aspectRatio = spec.aspectRatio;
                    CollageView collageView = activity.collageView;
                    if (collageView == null) {
                        Intrinsics.throwUninitialized("view");
                        throw null;
                    }
                    if (specHolder == null) {
                        Intrinsics.throwUninitialized("spec");
                        throw null;
                    }
                    // The view receives the new spec; the activity is notified afterwards.
                    collageView.setSpec(specHolder);
                    activity.onSpecChanged();
                    return KotlinUnit.INSTANCE;
                }
                case 8: {
                    ComposePostActivity activity = (ComposePostActivity) this.target;
                    Uri uri = (Uri) this.argument;
                    boolean unusedFlag = ComposePostActivity.isShowing;
                    // Skips the media update when the activity is finishing or destroyed, so a
                    // result arriving after the screen closes changes nothing.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // The media type is fixed as video/mp4 whatever the Uri points to, and the
                        // media view is refreshed right after attaching.
                        activity.attachMedia(uri, "video/mp4");
                        activity.refreshMedia();
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 9: {
                    FindPeopleActivity activity = (FindPeopleActivity) this.target;
                    // Opcodes 9 and 10 differ only in where the handle comes from.
                    String phone = ((ContactWrapper) this.argument).hit.handle;
                    int unusedCode = FindPeopleActivity.FLAG_NONE;
                    // Looks up the handle through ChatApi, and the result goes to a new
                    // FindPeopleResultHandler bound to this activity.
                    ChatApi.fetchWithType(phone, new FindPeopleResultHandler(activity, 0));
                    return KotlinUnit.INSTANCE;
                }
                case 10: {
                    FindPeopleActivity activity = (FindPeopleActivity) this.target;
                    String phone = ((MessageDetails) this.argument).handle;
                    int unusedCode = FindPeopleActivity.FLAG_NONE;
                    // Same lookup and handler as opcode 9; only the source of the handle differs.
                    ChatApi.fetchWithType(phone, new FindPeopleResultHandler(activity, 0));
                    return KotlinUnit.INSTANCE;
                }
                case 11: {
                    FindPeopleActivity activity = (FindPeopleActivity) this.target;
                    ContactDetails contact = ((PersonPair) this.argument).contact;
                    int unusedCode = FindPeopleActivity.FLAG_NONE;
                    // The invite goes to the first phone entry of the contact. When sendInviteSms
                    // returns false, a toast is shown and nothing is recorded.
                    if (!activity.sendInviteSms((String) ListUtils.first(contact.phones))) {
                        Toast.makeText(activity, "No messaging app found on this phone.", Toast.LENGTH_SHORT).show();
                    } else {
                        // The key comes from the number hashes, not from the number the SMS went
                        // to. With no first entry the key stays empty, and nothing is recorded,
                        // refreshed or stored.
                        String key = "";
                        String firstKey = (String) ListUtils.firstOrNull(contact.hashes);
                        if (firstKey != null) {
                            key = firstKey;
                        }
                        if (key.length() > 0) {
                            // The key is added to selectedNumbers before the list refresh, so the
                            // refreshed list already shows it as invited.
                            activity.selectedNumbers.add(key);
                            activity.buildRows();
                            // SwitchingConsumer 10 adds the key to the stored contact_meta record.
                            ChatCache.fetchMessagesAsync(activity, "contact_meta", new SwitchingConsumer(key, activity.downloadUrl, activity, 10));
                            // ContactRunnable gets 20, the activity and the key, and runs on a
                            // fresh thread so the work does not block the thread running invoke.
                            ContactRunnable task = new ContactRunnable(20, activity, key);
                            new Thread(task).start();
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 12: {
                    GoLiveActivity activity = (GoLiveActivity) this.target;
                    LiveMetadata metadata = (LiveMetadata) this.argument;
                    int unusedCode = GoLiveActivity.REQUEST_CODE;
                    // Opens the share sheet for the live session described by metadata, from the
                    // go-live screen.
                    LiveActivityRouter.showShareSheet(activity, metadata);
                    return KotlinUnit.INSTANCE;
                }
                case 13: {
                    IdentityActivity activity = (IdentityActivity) this.target;
                    byte[] data = (byte[]) this.argument;
                    LinkedHashMap captured = activity.capturedPhotos;
                    // Photos are keyed by side, so storing under currentSide replaces an earlier
                    // capture of the same side, as a retake would.
                    captured.put(activity.currentSide, data);
                    activity.lastCapture = null;
                    // requiredSides fixes the order of the steps. The loop below walks that order
                    // and stops at the first side not yet in captured, or ends with null when all
                    // are present.
                    Iterator iterator = ((Iterable) activity.requiredSides()).iterator();
                    Object candidate;
                    // find the first side that has not been captured yet
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (captured.containsKey((PhotoSide) candidate));
                    PhotoSide next = (PhotoSide) candidate;
                    // A side is still missing, so the activity moves to it, redraws the step and
                    // opens the camera again.
                    if (next != null) {
                        activity.currentSide = next;
                        IdentityActivity.renderStep(activity);
                        activity.openCamera();
                    } else {
                        byte[] selfie = (byte[]) captured.get(PhotoSide.SELFIE);
                        // With every required side captured, submission still needs both SELFIE
                        // and FRONT. If either is absent, nothing happens and the screen stays as
                        // it is.
                        if (selfie != null) {
                            byte[] front = (byte[]) captured.get(PhotoSide.FRONT);
                            if (front != null) {
                                // submitting is set before the content is cleared, and the emptied
                                // area then shows only the loading state and the status text.
                                activity.submitting = true;
                                activity.getContentLayout().removeAllViews();
                                activity.setLoading(true);
                                ViewGroup container = activity.getContentLayout();
                                TextView status = activity.createTextView("Sending your photos\u2026", 15.0F, -1, true);
                                status.setGravity(Gravity.CENTER);
                                // The top padding of 80 dp is converted to pixels by the activity
                                // so the status text sits lower on the screen.
                                status.setPadding(0, activity.dpToPx(80), 0, 0);
                                container.addView(status);
                                ExecutorService unusedExecutor = Network.executor;
                                String workerUrl = activity.docType;
                                // The document number is upper-cased with Locale.ROOT, and the
                                // loop keeps only letters and digits. For example, "ab-12 3c"
                                // becomes "AB-12 3C" and then "AB123C".
                                String upperCase = activity.docNumber.toUpperCase(Locale.ROOT);
                                StringBuilder builder = new StringBuilder();
                                int length = upperCase.length();
                                for (int i = 0; i < length; i++) {
                                    char c = upperCase.charAt(i);
                                    if (Character.isLetterOrDigit(c)) {
                                        builder.append(c);
                                    }
                                }
                                String submissionId = builder.toString();
                                // The full name is trimmed of surrounding whitespace before it is
                                // sent.
                                String displayName = Strings.trim(activity.fullName).toString();
                                byte[] backData = null;
                                // The back photo is sent only when the document type needs one;
                                // otherwise null is passed even if a back capture is stored.
                                if (activity.needsBackSide()) {
                                    backData = (byte[]) captured.get(PhotoSide.BACK);
                                }
                                IdentityActivityCallback callback = new IdentityActivityCallback(activity, 1);
                                // EditorTask2 runs on the shared Network.executor with the values
                                // gathered above and the callback, so the upload leaves the
                                // current thread.
                                Network.executor.execute(new EditorTask2(workerUrl, submissionId, displayName, selfie, front, backData, callback));
                            }
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 14: {
                    ImageLoader imageLoader = (ImageLoader) this.target;
                    BooleanRef params = (BooleanRef) this.argument;
                    // decoderHolder starts empty. HeaderDecodedListener may store the ImageDecoder
                    // in it so the finally block can close the decoder.
                    ObjectRef decoderHolder = new ObjectRef();
                    ImageSource source = imageLoader.source;
                    ByteSource bytes = source.bytes();
                    // When the leading bytes match either GIF header constant, the source is
                    // rewrapped through FrameDelaySource and a buffered wrapper before decoding.
                    // Other images decode from the original source.
                    if (bytes.rangeEquals(0L, MagicBytes.GIF_HEADER) || bytes.rangeEquals(0L, MagicBytes.GIF_HEADER_ALT)) {
                        FrameDelaySource sourceWrapper = new FrameDelaySource(source.bytes());
                        BufferedSourceWrapper bufferedSourceWrapper = new BufferedSourceWrapper(sourceWrapper);
                        Context context = imageLoader.options.context;
                        HeaderCache headerCache = new HeaderCache(context, 2);
                        source = new ImageDecoderSource(bufferedSourceWrapper, headerCache, null);
                    }
                    try {
                        // The decoded Drawable is this opcode's result instead of KotlinUnit.
                        return ImageDecoder.decodeDrawable(imageLoader.createSource(source), new HeaderDecodedListener(decoderHolder, imageLoader, params));
                    } finally {
                        // Runs whether decoding succeeds or throws. A decoder captured by the
                        // listener is closed, then the source in use is closed; for GIFs that is
                        // the rewrapped one.
                        ImageDecoder decoder = (ImageDecoder) decoderHolder.element;
                        if (decoder != null) {
                            decoder.close();
                        }
                        source.close();
                    }
                }
                case 15: {
                    ThumbnailHolder holder = (ThumbnailHolder) this.target;
                    Job job = (Job) this.argument;
                    // Same guard as opcode 6: the icon is hidden only if this job is still the
                    // holder's current one.
                    if (holder.currentJob == job) {
                        holder.binding.loadingIcon.setVisibility(View.INVISIBLE);
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 16: {
                    ImmersivePostActivity activity = (ImmersivePostActivity) this.target;
                    String url = (String) this.argument;
                    String tag = ImmersivePostActivity.TAG;
                    // The extension check ignores the query string and letter case, so
                    // "a/B.GIF?x=1" becomes "a/b.gif" and is treated as a GIF.
                    String urlNoQuery = Strings.substringBefore(url, '?');
                    Locale locale = Locale.getDefault();
                    String lower = urlNoQuery.toLowerCase(locale);
                    if (StringUtil.endsWith(lower, ".gif", false)) {
                        // GIFs skip the action sheet and go straight to MediaShareTask on a new
                        // thread; the full URL, query included, is passed on.
                        Toast.makeText(activity, "Saving GIF\u2026", Toast.LENGTH_SHORT).show();
                        MediaShareTask task = new MediaShareTask(url, activity, true, false, 4);
                        new Thread(task).start();
                    } else {
                        // Other images get a two-item bottom sheet. Both items are ImageAction
                        // objects on the same url, built with 2 and 3 respectively.
                        ActionSheetItem[] items = new ActionSheetItem[2];
                        ImageAction removeBackground = new ImageAction(activity, url, 2);
                        items[0] = new ActionSheetItem(R.drawable.ic_pe_shield, "Remove background", false, removeBackground);
                        ImageAction keepOriginal = new ImageAction(activity, url, 3);
                        items[1] = new ActionSheetItem(R.drawable.ic_grid_photo, "Keep original photo", false, keepOriginal);
                        BottomSheets.show(activity, ListFactory.listOf(items), null);
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 17: {
                    ImmersivePostActivity activity = (ImmersivePostActivity) this.target;
                    FileSaveRequest request = (FileSaveRequest) this.argument;
                    String tag = ImmersivePostActivity.TAG;
                    // Hands the save request to the share sheet for this activity.
                    ShareHelper.showShareSheet(activity, request);
                    return KotlinUnit.INSTANCE;
                }
                case 18: {
                    ToastStackView controller = (ToastStackView) this.target;
                    OverlayView view = (OverlayView) this.argument;
                    // The finished overlay is removed from lanesLayout before the queue is read.
                    controller.lanesLayout.removeView(view);
                    java.util.LinkedList queue = controller.queue;
                    // After a lane view is removed, the next queued item, if any, is shown. An
                    // empty queue makes this opcode return null instead of KotlinUnit.
                    PromoData overlayItem = (PromoData) (queue.isEmpty() ? null : queue.removeFirst());
                    if (overlayItem != null) {
                        controller.showLane(overlayItem);
                        return KotlinUnit.INSTANCE;
                    }
                    return null;
                }
                case 19: {
                    ToastStackView controller = (ToastStackView) this.target;
                    OrbitTextView view = (OrbitTextView) this.argument;
                    // Only removes the view from stackContainer. Unlike opcode 18, it reads no
                    // queue and always returns KotlinUnit.
                    controller.stackContainer.removeView(view);
                    return KotlinUnit.INSTANCE;
                }
                case 20: {
                    ModeratorSession session = (ModeratorSession) this.target;
                    LiveModeratorsActivity activity = (LiveModeratorsActivity) this.argument;
                    int unusedCode = LiveModeratorsActivity.REQUEST_CODE;
                    ExecutorService unusedExecutor = LiveCallApi.executor;
                    String moderatorId = session.moderatorId;
                    // A session without moderatorId sends an empty id instead of failing on null.
                    String id = moderatorId != null ? moderatorId : "";
                    ModeratorCallback callback = new ModeratorCallback(activity, 5);
                    // Both moderator opcodes submit a DeleteCallback with true. This one is built
                    // with 2 and a ModeratorCallback; opcode 21 uses 1 and a ModeratorListener.
                    LiveCallApi.submit(new DeleteCallback(id, true, callback, 2));
                    return KotlinUnit.INSTANCE;
                }
                case 21: {
                    String moderatorId = (String) this.target;
                    LiveModeratorsActivity activity = (LiveModeratorsActivity) this.argument;
                    int unusedCode = LiveModeratorsActivity.REQUEST_CODE;
                    ExecutorService unusedExecutor = LiveCallApi.executor;
                    ModeratorListener listener = new ModeratorListener(activity, 1);
                    LiveCallApi.submit(new DeleteCallback(moderatorId, true, listener, 1));
                    return KotlinUnit.INSTANCE;
                }
                case 22: {
                    // Reply on a live comment: the comment goes to the chat's reply callback.
                    ((ResultCallback9) this.target).invoke(this.argument);
                    return KotlinUnit.INSTANCE;
                }
                case 23: {
                    LiveViewerActivity activity = (LiveViewerActivity) this.target;
                    LiveMetadata metadata = (LiveMetadata) this.argument;
                    int unusedCode = LiveViewerActivity.REQUEST_CODE;
                    // Same share-sheet call as opcode 12, made from the viewer screen.
                    LiveActivityRouter.showShareSheet(activity, metadata);
                    return KotlinUnit.INSTANCE;
                }
                case 24: {
                    EncoderWrapper wrapper = (EncoderWrapper) this.target;
                    MediaFormat mediaFormat = (MediaFormat) this.argument;
                    EncoderBase encoder = wrapper.encoder;
                    MuxerSession muxer = encoder.muxer;
                    // Fails before touching the muxer when the encoder has already been released.
                    Assertions.checkState(!encoder.released);
                    int trackIndex;
                    try {
                        // lets the checked muxer exception be caught below
                        if (false) {
                            throw (MuxerException) null;
                        }
                        // -3.4028235E38F, the negative of Float.MAX_VALUE, is the default when the
                        // format has no capture-rate key. The metadata is therefore added only
                        // when the key is present.
                        float captureRate = MediaFormatUtil.getFloat(mediaFormat, "capture-rate", -3.4028235E38F);
                        if (captureRate != -3.4028235E38F) {
                            String unusedInfo = MediaUtil.DEVICE_INFO;
                            // Packs the float's IEEE 754 bits in big-endian order. For example,
                            // 30.0f has bits 0x41F00000 and gives the bytes 41 F0 00 00.
                            int floatToIntBits = Float.floatToIntBits(captureRate);
                            byte[] value = {(byte) (floatToIntBits >> 24), (byte) (floatToIntBits >> 16),
                                    (byte) (floatToIntBits >> 8), (byte) floatToIntBits};
                            muxer.addMetadata(new VendorParameter(0, 23, "com.android.capture.fps", value));
                        }
                        // The index from addTrack is returned boxed as this opcode's result.
                        trackIndex = muxer.addTrack(MediaFormatUtil.toFormat(mediaFormat));
                    } catch (MuxerException e) {
                        // A muxer failure is reported, and null is returned in place of a track
                        // index.
                        Checks.report(e);
                        return null;
                    }
                    return trackIndex;
                }
                case 25: {
                    TagBinding binding = (TagBinding) this.target;
                    Job job = (Job) this.argument;
                    if (binding.currentJob == job) {
                        binding.binding.loadingIcon.setVisibility(View.INVISIBLE);
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 26: {
                    VideoProfileResolver resolver = (VideoProfileResolver) this.target;
                    CameraDescriptor camera = (CameraDescriptor) this.argument;
                    String cameraId = camera.cameraId;
                    CameraCharacteristicsWrapper characteristics = camera.characteristics;
                    // When there are no encoder capabilities for this camera id, the result is an
                    // empty QualityProfiles.
                    EncoderCapabilities capabilities = VideoProfileResolver.capabilitiesFor(cameraId);
                    QualityProfiles profiles;
                    if (capabilities == null) {
                        profiles = new QualityProfiles();
                    } else {
                        Set ranges = characteristics.availableDynamicRanges();
                        // An empty QualityProfiles also results when the camera lists no dynamic
                        // ranges.
                        if (ranges.isEmpty()) {
                            profiles = new QualityProfiles();
                        } else {
                            LinkedHashMap unusedCache = QualityRegistry.cache;
                            String unusedTag = DynamicRangeTable.TAG;
                            // dynamic ranges that list at least one size for this camera
                            Set supported = new LinkedHashSet<>();
                            for (Map.Entry entry : (Set<Map.Entry>) ((Map) DynamicRangeTable.entries.getValue()).entrySet()) {
                                DynamicRangeKey key = (DynamicRangeKey) entry.getKey();
                                CameraSizeTable table = (CameraSizeTable) entry.getValue();
                                ArrayList sizes = new ArrayList<>();
                                for (Map byCamera : (Collection<Map>) table.byCamera.values()) {
                                    Set cameraSizes = (Set) byCamera.get(cameraId);
                                    if (cameraSizes != null) {
                                        sizes.addAll(cameraSizes);
                                    }
                                }
                                if (!sizes.isEmpty()) {
                                    supported.add(key);
                                }
                            }
                            // Only ranges that the camera reports and that the size table covers
                            // are kept. For example, camera ranges {A, B} and table ranges {A}
                            // leave {A}.
                            Set common = ListUtils.intersect(ranges, supported);
                            if (common.isEmpty()) {
                                profiles = new QualityProfiles();
                            } else {
                                List outputSizes = characteristics.outputSizes(34);
                                // A HashSet makes each size lookup in the loop below constant
                                // time.
                                HashSet available = ListUtils.toHashSet((Iterable) outputSizes);
                                VideoQuality unusedQuality = VideoQuality.DEFAULT;
                                List sorted = VideoQuality.SORTED;
                                // Copies the sorted quality list and keeps only VideoQuality
                                // items, in their original order.
                                ArrayList all = new ArrayList<>(sorted);
                                ArrayList qualities = new ArrayList<>();
                                int size = all.size();
                                int index = 0;
                                while (index < size) {
                                    Object item = all.get(index);
                                    index++;
                                    if (item instanceof VideoQuality) {
                                        qualities.add(item);
                                    }
                                }
                                ArrayList matches = new ArrayList<>();
                                int qualityCount = qualities.size();
                                int position = 0;
                                while (position < qualityCount) {
                                    Object item = qualities.get(position);
                                    position++;
                                    VideoQuality quality = (VideoQuality) item;
                                    List qualitySizes = quality.sizes;
                                    Iterator iterator = ((Iterable) qualitySizes).iterator();
                                    Object found;
                                    Size candidate;
                                    // first size the camera outputs and the encoder accepts
                                    do {
                                        if (!iterator.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        found = iterator.next();
                                        candidate = (Size) found;
                                    } while (!available.contains(candidate) || !capabilities.supportsSize(candidate.getWidth(), candidate.getHeight()));
                                    Size match = (Size) found;
                                    Pair2 pair;
                                    // A quality with no usable size is left out; each other
                                    // quality is paired with its first usable size.
                                    if (match != null) {
                                        pair = new Pair2(quality, match);
                                    } else {
                                        pair = null;
                                    }
                                    if (pair != null) {
                                        matches.add(pair);
                                    }
                                }
                                // The quality-to-size pairs become a map. If no quality matched,
                                // the profiles are empty even though common ranges exist.
                                Map map = MapUtils.toMap(matches);
                                profiles = map.isEmpty() ? new QualityProfiles() : new QualityProfiles(common, map);
                            }
                        }
                    }
                    return profiles;
                }
                case 27: {
                    StyledViewFactory settings = (StyledViewFactory) this.target;
                    JSONObject json = (JSONObject) this.argument;
                    PayoutCallback callback = settings.callback;
                    JSONArray docTypes = json.optJSONArray("docTypes");
                    String docTypesJson;
                    // A missing docTypes array becomes "[]", so the callback always receives JSON
                    // array text.
                    if (docTypes == null || (docTypesJson = docTypes.toString()) == null) {
                        docTypesJson = "[]";
                    }
                    String payoutNumber = json.optString("payoutNumber");
                    // payoutNumber is passed on only when it is non-blank and not the literal text
                    // "null". optString gives "" for a missing key, and that becomes null here.
                    callback.onResult(docTypesJson, !Strings.isBlank(payoutNumber) && !payoutNumber.equals("null") ? payoutNumber : null);
                    return KotlinUnit.INSTANCE;
                }
                case 28: {
                    PreviewHolder holder = (PreviewHolder) this.target;
                    Job job = (Job) this.argument;
                    // Same stale-job guard as the other holder opcodes: only the current job may
                    // hide the icon.
                    if (holder.currentJob == job) {
                        holder.binding.loadingIcon.setVisibility(View.INVISIBLE);
                    }
                    return KotlinUnit.INSTANCE;
                }
                default: {
                    NleCameraActivity activity = (NleCameraActivity) this.target;
                    ObjectRef state = (ObjectRef) this.argument;
                    // Resets the look to "none" and reapplies the filter before the looks are
                    // rendered again.
                    activity.lookName = "none";
                    activity.updateLookFilter();
                    Object renderLooks = state.element;
                    // renderLooks must already be stored in the shared ObjectRef when this runs;
                    // otherwise this branch throws.
                    if (renderLooks == null) {
                        Intrinsics.throwUninitialized("renderLooks");
                        throw null;
                    }
                    ((Action2) renderLooks).invoke();
                    return KotlinUnit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so nothing is returned here; the throw keyword only lets
            // the catch block end without a value.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows checked exceptions without wrapping them. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is, and
        // callers need not declare checked exceptions.
        throw (T) thrown;
    }
}
