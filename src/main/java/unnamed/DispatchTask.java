/*
 * Runs one small job, chosen by an integer kind, against two captured objects whose types depend
 * on that kind. The jobs include feed and follow requests, a local audio import, network-type
 * detection, camera binding, cloud deletions, draft loading, MediaStore saving, view updates and
 * forwarding of image-capture results. run() switches on kind, casts first and second to the types
 * that branch expects, and does the work. Branches that block on files or the network hand their
 * results back through runOnUiThread or a main-thread handler; branches that touch views expect to
 * run on the UI thread already. Any throwable, checked or not, leaves run() unchanged through
 * rethrow.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;

import com.dranotix.dranotix.compose.PhotoCropActivity;
import com.dranotix.dranotix.editor.MusicPickerActivity;
import com.dranotix.dranotix.editor.NleCameraActivity;
import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.editor.PhotoEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/** Runnable that performs one of several small tasks, selected by {@code kind}, on two captured values. */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(): 0 through 28 each have their own case, and any other value,
     * negative ones included, falls into the default branch, which reports a processing failure.
     */
    public final int kind;
    /**
     * The object acted on in most branches. Its type depends on kind and is only cast inside
     * run(), so a mismatched pair fails with ClassCastException when the task runs, not when it is
     * built.
     */
    public final Object first;
    /**
     * The argument for that action. It may be null where the branch allows it; for example, kind
     * 14 treats a null CloudStatus as zero usage.
     */
    public final Object second;

    /**
     * Stores the callback as first and the query as second, matching the order run() expects,
     * where first is the receiver.
     */
    public DispatchTask(int kind, ResultCallback9 cb, String query) {
        this.kind = kind;
        second = query;
        first = cb;
    }

    @Override
    public final void run() {
        // One try wraps every branch so that checked exceptions, such as those from
        // ListenableFuture.get or JSONObject.put, can leave run(), which cannot declare them.
        try {
            switch (kind) {
                case 0: {
                    MeetupBrowseFragment meetupBrowseFragment = (MeetupBrowseFragment) first;
                    String str = (String) second;
                    // A null binding means the view is not available, so the task does nothing.
                    if (meetupBrowseFragment.binding != null) {
                        meetupBrowseFragment.selectTab("browse");
                        // A blank query becomes null, so loadProfiles gets either a non-blank
                        // filter or null; for example, "  " is passed as null.
                        meetupBrowseFragment.loadProfiles(Strings.isBlank(str) ? null : str);
                        return;
                    }
                    return;
                }
                case 1: {
                    ((ResultCallback9) first).invoke((ClipsPage) second);
                    return;
                }
                case 2: {
                    String str2 = (String) second;
                    FeedActionHandler2 voyeurActivity = (FeedActionHandler2) first;
                    FeedApi api = FeedApi.INSTANCE;
                    FeedPage feedPage;
                    // The query is appended to the path as given. A null from getJson means no
                    // usable response, and the page is then null.
                    JSONObject json = FeedApi.getJson("/meetup/feed/api?q=" + str2);
                    if (json != null) {
                        Object resultF;
                        // Parse errors are caught and wrapped in Failure, so a malformed feed also
                        // gives a null page. postResultToMain is called on every path, with either
                        // the page or null.
                        try {
                            resultF = FeedParser.parseFeed(json);
                        } catch (Throwable th) {
                            resultF = new Failure(th);
                        }
                        feedPage = (FeedPage) (resultF instanceof Failure ? null : resultF);
                    } else {
                        feedPage = null;
                    }
                    FeedApi.postResultToMain(voyeurActivity, feedPage);
                    return;
                }
                case 3: {
                    ((ChatCallback) first).invoke((Boolean) second);
                    return;
                }
                case 4: {
                    String str3 = (String) second;
                    final FollowerCallback callback = (FollowerCallback) first;
                    FeedApi api = FeedApi.INSTANCE;
                    // The request body carries the handle and the intent "unfollow". A
                    // JSONException from put escapes through rethrow before anything is sent.
                    JSONObject put2 = new JSONObject().put("handle", str3).put("intent", "unfollow");
                    final JSONObject result = FeedApi.postJson("/meetup/follow", put2);
                    // optBoolean returns false for a missing key, so success needs "ok" to be true
                    // and "following" to be false or absent. For example,
                    // {"ok":true,"following":true} counts as a failure, as does a null response.
                    final boolean success = result != null && result.optBoolean("ok") && !result.optBoolean("following");
                    // The outcome goes to the main thread through ActivityUiTask kind 8 whether or
                    // not the unfollow succeeded.
                    FeedApi.mainHandler.post(new ActivityUiTask(8, callback, success));
                    return;
                }
                case 5: {
                    ((FollowerCallback) first).onResult((Integer) second);
                    return;
                }
                case 6: {
                    // Here first is the request and second the dispatcher that receives it, which
                    // is the reverse of the receiver-first order most other kinds use.
                    ActionRequest actionRequest = (ActionRequest) first;
                    ActionDispatcher actionDispatcher = (ActionDispatcher) second;
                    actionDispatcher.accept(actionRequest);
                    return;
                }
                case 7: {
                    Surface surface = (Surface) first;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) second;
                    // The Surface is released first and then the SurfaceTexture; neither can be
                    // used after this.
                    surface.release();
                    surfaceTexture.release();
                    return;
                }
                case 8: {
                    FrameErrorSink frameErrorSink = (FrameErrorSink) first;
                    FrameError frameError = (FrameError) second;
                    // The error is passed on to the sink's inner errorSink, not handled here.
                    frameErrorSink.errorSink.onError(frameError);
                    return;
                }
                case 9: {
                    MusicPickerActivity musicPickerActivity = (MusicPickerActivity) first;
                    Uri uri = (Uri) second;
                    int i = MusicPickerActivity.TAB_FOR_YOU;
                    // The file extension comes from the part of the MIME type after its last '/'.
                    // For example, "audio/mpeg" gives "mpeg", and a null type from getType gives
                    // "m4a".
                    String str = musicPickerActivity.getContentResolver().getType(uri);
                    String strAfterLast = str != null ? StringUtils.afterLast(str, '/') : "m4a";
                    // Only extensions of 2 to 4 characters are kept. For example, "audio/x-wav"
                    // gives "x-wav", which has 5 characters, so "m4a" is used instead.
                    if (strAfterLast.length() < 2 || strAfterLast.length() >= 5) {
                        strAfterLast = "m4a";
                    }
                    // Imports go into the app-private editor_music directory. mkdirs does no harm
                    // when the directory already exists, and the random UUID in each name keeps
                    // repeated imports of the same track from overwriting each other.
                    File file = new File(musicPickerActivity.getFilesDir(), "editor_music");
                    file.mkdirs();
                    File file2 = new File(file, "local_" + UUID.randomUUID() + "." + strAfterLast);

                    // Any copy error is swallowed by the outer catch. The nested blocks make sure
                    // each stream is closed on both success and failure.
                    try {
                        InputStream inputStream = musicPickerActivity.getContentResolver().openInputStream(uri);
                        if (inputStream != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                                try {
                                    // If the copy throws, the output stream and the error go to
                                    // CloseUtils.closeFinally and the error is rethrown. The input
                                    // stream is then handled the same way one level out, and the
                                    // outer catch finally swallows the error.
                                    StreamUtils2.copy(inputStream, fileOutputStream);
                                } catch (Throwable e) {
                                    CloseUtils.closeFinally(fileOutputStream, e);
                                    throw e;
                                }
                                fileOutputStream.close();
                            } catch (Throwable e) {
                                CloseUtils.closeFinally(inputStream, e);
                                throw e;
                            }
                            inputStream.close();
                        }
                    } catch (Throwable e) {
                        // a failed copy leaves the file missing or short, which is checked below
                    }
                    AudioItem picked = null;
                    // A copy shorter than 100 bytes counts as a failed import, so an empty or
                    // truncated file leaves picked null.
                    if (file2.exists() && file2.length() >= 100) {
                        Object nameResult;
                        try {
                            // The title lookup is separate and best effort: a query failure
                            // becomes a Failure and then a null name.
                            Cursor query = musicPickerActivity.getContentResolver().query(uri, null, null, null, null);
                            if (query == null) {
                                nameResult = null;
                            } else {
                                try {
                                    Cursor cursor = query;
                                    int iIndexOf = cursor.getColumnIndex("_display_name");
                                    // The lookup needs both the display-name column and at least
                                    // one row. For example, "My Song.mp3" becomes "My Song".
                                    if (iIndexOf >= 0 && cursor.moveToFirst()) {
                                        String displayName = cursor.getString(iIndexOf);
                                        nameResult = Strings.substringBeforeLast(displayName, '.');
                                    } else {
                                        nameResult = null;
                                    }
                                } catch (Throwable th) {
                                    CloseUtils.closeFinally(query, th);
                                    throw th;
                                }
                                query.close();
                            }
                        } catch (Throwable e2) {
                            nameResult = new Failure(e2);
                        }
                        String finalName = (String) (nameResult instanceof Failure ? null : nameResult);
                        if (finalName == null) {
                            finalName = "Imported track";
                        }
                        // The id is built from "l_" and the generated file name, so each import
                        // gets its own id.
                        String strConcatStrings = HashUtils.concat("l_", file2.getName());
                        double dDurationOf = ListStorage.durationOf(file2);
                        String string2 = Uri.fromFile(file2).toString();
                        AudioItem audioItem = new AudioItem(strConcatStrings, finalName, "Local", "Imported", dDurationOf, string2, true);
                        // The new item is placed before the previously saved list and the result
                        // is saved back, so the newest import comes first.
                        ListStorage.save(musicPickerActivity, ListUtils.plus((Collection) ListUtils.listOf(audioItem), (Iterable) ListStorage.load(musicPickerActivity)));
                        picked = audioItem;
                    }
                    // The UI task is posted on both outcomes, with picked null when the import
                    // failed.
                    musicPickerActivity.runOnUiThread(new MusicImportTask(musicPickerActivity, picked, 0));
                    return;
                }
                case 10: {
                    MusicPickerActivity musicPickerActivity2 = (MusicPickerActivity) first;
                    List<AudioItem> list = (List) second;
                    // The catalog is stored before the bar is hidden and the content is rendered,
                    // so renderContent sees the new tracks.
                    musicPickerActivity2.catalogTracks = list;
                    View view = musicPickerActivity2.loadingBar;
                    if (view == null) {
                        // This call throws. The following throw null is never reached and only
                        // satisfies the compiler.
                        Intrinsics.throwUninitializedPropertyAccessException("loading");
                        throw null;
                    }
                    // The bar stops taking space once the catalog is set.
                    view.setVisibility(View.GONE);
                    musicPickerActivity2.renderContent();
                    return;
                }
                case 11: {
                    CallbackRegistry registry = (CallbackRegistry) first;
                    Context context = (Context) second;
                    // Registers for connectivity-change broadcasts with a NetworkReceiver of kind
                    // 3 built around this registry.
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    context.registerReceiver(new NetworkReceiver(3, registry), intentFilter);
                    return;
                }
                case 12: {
                    NetworkReceiver receiver = (NetworkReceiver) first;
                    Context context2 = (Context) second;
                    CallbackRegistry callbackRegistry = (CallbackRegistry) receiver.registry;
                    // The result stays 0 when there is no ConnectivityManager or when reading the
                    // active network throws SecurityException.
                    int networkTypeSafe = 0;
                    ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                    if (connectivityManager != null) {
                        NetworkInfo activeNetworkInfo = null;
                        boolean queried = false;
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            queried = true;
                        } catch (SecurityException e3) {
                            // without the permission the type stays unknown
                        }
                        if (queried) {
                            // No active network, or one that is not connected, gives 1.
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                networkTypeSafe = 1;
                            } else {
                                int type = activeNetworkInfo.getType();
                                // For a connected network: type 1 gives 2, type 6 gives 5 and type
                                // 9 gives 7. Any type other than 0, 4 and 5 gives 8, and those
                                // three fall through to the subtype switch.
                                if (type == 1) {
                                    networkTypeSafe = 2;
                                } else if (type == 6) {
                                    networkTypeSafe = 5;
                                } else if (type == 9) {
                                    networkTypeSafe = 7;
                                } else if (type != 0 && type != 4 && type != 5) {
                                    networkTypeSafe = 8;
                                } else {
                                    // mobile connections are classified by their subtype
                                    switch (activeNetworkInfo.getSubtype()) {
                                        // Subtypes 1 and 2 give 3, subtype 13 gives 5 and subtype
                                        // 18 gives 2. An unlisted subtype, such as 16 or 19, gives
                                        // 6.
                                        case 1:
                                        case 2:
                                            networkTypeSafe = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            networkTypeSafe = 4;
                                            break;
                                        case 13:
                                            networkTypeSafe = 5;
                                            break;
                                        case 18:
                                            networkTypeSafe = 2;
                                            break;
                                        case 20:
                                            // Subtype 20 gives 9 only on Android 10 (Q) and later,
                                            // and 0 on earlier versions.
                                            networkTypeSafe = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 9 : 0;
                                            break;
                                        default:
                                            networkTypeSafe = 6;
                                            break;
                                    }
                                }
                            }
                        }
                    }
                    // Only a result of 5 on Android 12 (S) or later skips the immediate
                    // notification. For example, type 6 on such a device takes the telephony path,
                    // while every other result is reported at once.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || networkTypeSafe != 5) {
                        callbackRegistry.notifyState(networkTypeSafe);
                        return;
                    }
                    try {
                        // If the phone service is missing, the cast of null succeeds but the call
                        // below throws NullPointerException. That exception, like
                        // SecurityException, is a RuntimeException and leads to reporting 5.
                        Object systemService = context2.getSystemService("phone");
                        TelephonyManager telephonyManager = (TelephonyManager) systemService;
                        DisplayInfoCallback it = new DisplayInfoCallback(callbackRegistry);
                        // The callback is registered and then unregistered right away. This method
                        // makes no notifyState call on this path.
                        telephonyManager.registerTelephonyCallback((Executor) callbackRegistry.executor, it);
                        telephonyManager.unregisterTelephonyCallback(it);
                        return;
                    } catch (RuntimeException e4) {
                        callbackRegistry.notifyState(5);
                        return;
                    }
                }
                case 13: {
                    ListenableFuture chainedFuture = (ListenableFuture) first;
                    NleCameraActivity nleCameraActivity = (NleCameraActivity) second;
                    int i2 = NleCameraActivity.NO_FLAGS;
                    // get() blocks until the future completes. Its ExecutionException or
                    // InterruptedException escapes through rethrow.
                    VoidResult cameraProviderManager = (VoidResult) chainedFuture.get();
                    nleCameraActivity.cameraController = cameraProviderManager;
                    // hasCameraPermission set to true selects the back lens, and false selects the
                    // front lens.
                    LensFacing lensFacing = nleCameraActivity.hasCameraPermission ? LensFacing.BACK : LensFacing.FRONT;
                    PreviewUseCase preview = new PreviewBuilder(1).buildPreview();
                    ViewPortHost previewView = nleCameraActivity.previewView;
                    // previewView must be set before this task runs; otherwise this throws before
                    // any binding is tried.
                    if (previewView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("previewView");
                        throw null;
                    }
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    ContextLoader mainCtx = VideoRecorder.DEFAULT_CONTEXT;
                    ContextLoader schedulerCtx = VideoRecorder.SCHEDULER_CONTEXT;
                    ContextLoader complexCtx = VideoRecorder.COMPLEX_CONTEXT;
                    ComplexColor complexColorCreate = VideoRecorder.DEFAULT_SETUP.create();
                    // Candidate qualities are LOW, HIGH, MEDIUM and UHD, with a FallbackStrategy built
                    // around MEDIUM as the fallback rule.
                    QualitySelector sizeFilterCreate = new QualitySelector(ListUtils.asList(SizeSpec.LOW, SizeSpec.HIGH, SizeSpec.MEDIUM, SizeSpec.UHD), new FallbackStrategy(SizeSpec.MEDIUM, 1));
                    VideoSpec videoSpec = (VideoSpec) complexColorCreate.videoSpec;
                    // Each getClass call throws NullPointerException at once if its value is null,
                    // so these calls act as null checks.
                    videoSpec.getClass();
                    VideoSpec NONE = VideoSpec.DEFAULT;
                    QualitySelector qualitySelector = videoSpec.qualitySelector;
                    qualitySelector.getClass();
                    int bitrate = videoSpec.bitrate;
                    int aspectRatio = videoSpec.aspectRatio;
                    String mime = videoSpec.mimeType;
                    mime.getClass();
                    // The new video spec keeps the bitrate, aspect ratio and MIME type of the
                    // default setup and replaces only the quality selector.
                    complexColorCreate.videoSpec = new VideoSpec(sizeFilterCreate, bitrate, aspectRatio, mime);
                    // The recording spec is built after that replacement, so it carries the new
                    // quality selector.
                    RecordingSpec recorderSetup = new RecordingSpec((VideoSpec) complexColorCreate.videoSpec, (AudioSpec) complexColorCreate.audioSpec, complexColorCreate.channelCount);
                    VideoRecorder executionRequest = new VideoRecorder(recorderSetup, mainCtx, mainCtx, schedulerCtx, complexCtx);
                    CameraAdapter VIDEO_CAP_CFG = VideoCaptureUseCase.DEFAULT;
                    CaptureConfigHolder imageAnalysis = new CaptureConfigHolder(executionRequest);
                    VideoCaptureUseCase videoCaptureUseCase = new VideoCaptureUseCase(new CameraAdapter(CaptureOptions.from(imageAnalysis.builder)));
                    nleCameraActivity.videoCapture = videoCaptureUseCase;
                    PreviewBuilder previewBuilder = new PreviewBuilder(0);
                    OptionKey key = OptionKey.CAPTURE_MODE;
                    Integer one = 1;
                    // The capture-mode option is set to 1 on the builder before buildImageCapture,
                    // so the image capture is built with it.
                    previewBuilder.config.set(key, one);
                    ImageCaptureSource imageCaptureSourceBuildImageCapture = previewBuilder.buildImageCapture();
                    // The provider is prepared once, before any bind attempt.
                    cameraProviderManager.provider.prepare();
                    CameraHandle cameraHandle;
                    try {
                        // photoCapture is set before the bind, so it is already filled in when the
                        // three-use-case bind succeeds.
                        nleCameraActivity.photoCapture = imageCaptureSourceBuildImageCapture;
                        cameraHandle = cameraProviderManager.bind(nleCameraActivity, lensFacing, preview, videoCaptureUseCase, imageCaptureSourceBuildImageCapture);
                    } catch (Exception e5) {
                        nleCameraActivity.photoCapture = null;
                        Object videoOnly;
                        try {
                            videoOnly = cameraProviderManager.bind(nleCameraActivity, lensFacing, preview, videoCaptureUseCase);
                        } catch (Throwable th) {
                            videoOnly = new Failure(th);
                        }
                        cameraHandle = (CameraHandle) (videoOnly instanceof Failure ? null : videoOnly);
                    }
                    // Reached when the video-only bind failed, or when the first bind returned
                    // null without throwing; in that second case the video-only bind is never
                    // tried. This attempt clears videoCapture and binds preview plus photo.
                    if (cameraHandle == null) {
                        Object photoOnly;
                        try {
                            nleCameraActivity.videoCapture = null;
                            nleCameraActivity.photoCapture = imageCaptureSourceBuildImageCapture;
                            photoOnly = cameraProviderManager.bind(nleCameraActivity, lensFacing, preview, imageCaptureSourceBuildImageCapture);
                        } catch (Throwable th2) {
                            photoOnly = new Failure(th2);
                        }
                        cameraHandle = (CameraHandle) (photoOnly instanceof Failure ? null : photoOnly);
                    }
                    // cameraInfo is null when every attempt failed. The toast then shows, and
                    // videoCapture and photoCapture keep whatever the last attempt set.
                    nleCameraActivity.cameraInfo = cameraHandle;
                    if (cameraHandle == null) {
                        Toast.makeText(nleCameraActivity, "Couldn't open the camera", Toast.LENGTH_LONG).show();
                        return;
                    }
                    LiveCallbacks liveCallbacksGetLiveCallbacks = cameraHandle.callbacks();
                    if (liveCallbacksGetLiveCallbacks != null) {
                        // fetchAll receives isPreviewReady, and this step is skipped when the
                        // handle has no callbacks.
                        liveCallbacksGetLiveCallbacks.fetchAll(nleCameraActivity.isPreviewReady);
                    }
                    View view3 = nleCameraActivity.previewView;
                    if (view3 != null) {
                        // View.post runs CameraCallback kind 1 on the UI thread after the work
                        // already queued there.
                        view3.post(new CameraCallback(nleCameraActivity, 1));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("previewView");
                        throw null;
                    }
                }
                case 14: {
                    NleDraftsActivity nleDraftsActivity = (NleDraftsActivity) first;
                    CloudStatus cloudStatus = (CloudStatus) second;
                    View view4 = nleDraftsActivity.cloudFill;
                    if (view4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cloudFill");
                        throw null;
                    }
                    ViewGroup.LayoutParams layoutParams = view4.getLayoutParams();
                    // The cast assumes the fill's parent is a FrameLayout; any other kind of
                    // layout params throws ClassCastException.
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                    float fraction = 0.0f;
                    if (cloudStatus != null) {
                        long total = cloudStatus.quotaBytes;
                        // A quota of zero or less leaves the fraction at 0, which avoids dividing
                        // by zero. A null status does the same.
                        if (total > 0) {
                            // For example, 3 GB used of a 10 GB quota gives 0.3, and usage above
                            // the quota is clamped to 1.
                            fraction = (float) MathUtils2.clampDouble((double) cloudStatus.usedBytes / total, 0.0d, 1.0d);
                        }
                    }
                    View cloudBar = nleDraftsActivity.cloudBar;
                    if (cloudBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cloudBar");
                        throw null;
                    }
                    // The fill width is the fraction times the bar's current width; 0.3 of a 600
                    // px bar gives 180 px. A bar that has not been laid out yet has width 0.
                    int i3 = (int) (fraction * cloudBar.getWidth());
                    int i4 = nleDraftsActivity.dp(4);
                    // The dp(4) minimum keeps a sliver of fill visible even at zero usage.
                    if (i3 < i4) {
                        i3 = i4;
                    }
                    layoutParams2.width = i3;
                    View view5 = nleDraftsActivity.cloudFill;
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cloudFill");
                        throw null;
                    }
                    // The layout params were changed in place, so requestLayout is needed for the
                    // new width to take effect.
                    view5.requestLayout();
                    return;
                }
                case 15: {
                    NleDraftsActivity nleDraftsActivity2 = (NleDraftsActivity) first;
                    List<Challenge> list2 = (List) second;
                    int i5 = NleDraftsActivity.DEFAULT_FLAG;
                    // Nothing is built for a destroyed activity.
                    if (nleDraftsActivity2.isDestroyed()) {
                        return;
                    }
                    ViewGroup viewGroup = nleDraftsActivity2.challengesRow;
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("challengesRow");
                        throw null;
                    }
                    // The row is cleared first, so each call replaces the cards instead of adding
                    // to them.
                    viewGroup.removeAllViews();
                    // An empty list shows one hint text instead of cards.
                    if (list2.isEmpty()) {
                        ViewGroup viewGroup2 = nleDraftsActivity2.challengesRow;
                        if (viewGroup2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("challengesRow");
                            throw null;
                        }
                        TextView textView = new TextView(nleDraftsActivity2);
                        textView.setText("No live challenges right now — check back soon.");
                        textView.setTextColor(-2130706433);
                        textView.setTextSize(12.0f);
                        textView.setPadding(nleDraftsActivity2.dp(4), 0, 0, 0);
                        viewGroup2.addView(textView);
                        return;
                    }
                    for (final Challenge challenge : list2) {
                        ViewGroup viewGroup3 = nleDraftsActivity2.challengesRow;
                        if (viewGroup3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("challengesRow");
                            throw null;
                        }
                        LinearLayout linearLayout = new LinearLayout(nleDraftsActivity2);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        linearLayout.setPadding(nleDraftsActivity2.dp(12), nleDraftsActivity2.dp(10), nleDraftsActivity2.dp(12), nleDraftsActivity2.dp(10));
                        // Each card is 190dp wide; -2 is WRAP_CONTENT for the height.
                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(nleDraftsActivity2.dp(190), -2);
                        layoutParams3.setMargins(nleDraftsActivity2.dp(4), 0, nleDraftsActivity2.dp(4), 0);
                        linearLayout.setLayoutParams(layoutParams3);
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(452930961);
                        gradientDrawable.setCornerRadius(nleDraftsActivity2.dp(12));
                        gradientDrawable.setStroke(nleDraftsActivity2.dp(1), 1442786705);
                        linearLayout.setBackground(gradientDrawable);
                        TextView textView2 = new TextView(nleDraftsActivity2);
                        textView2.setText("🏆 ".concat(challenge.title));
                        textView2.setTextSize(13.0f);
                        textView2.setTypeface(FontDefaults.bold);
                        textView2.setTextColor(-1);
                        textView2.setMaxLines(1);
                        textView2.setEllipsize(TextUtils.TruncateAt.END);
                        linearLayout.addView(textView2);
                        TextView textView3 = new TextView(nleDraftsActivity2);
                        textView3.setText("♪ ".concat(challenge.audioTitle));
                        textView3.setTextSize(11.0f);
                        textView3.setTextColor(-855638017);
                        textView3.setMaxLines(1);
                        textView3.setEllipsize(TextUtils.TruncateAt.END);
                        textView3.setPadding(0, nleDraftsActivity2.dp(2), 0, 0);
                        linearLayout.addView(textView3);
                        TextView textView4 = new TextView(nleDraftsActivity2);
                        // Builds the line from the kind, the time left and the entry count. For
                        // example, 1 post gives "1 entry", while 0 or 3 posts give "0 entries" or
                        // "3 entries". A non-null prize adds a second line, which the two-line
                        // limit allows.
                        textView4.setText(challenge.kind + " · " + ChallengeRepository.formatTimeLeft(challenge.endsAt) + " · " + challenge.posts + " entr" + (challenge.posts == 1 ? "y" : "ies") + (challenge.prize != null ? "\n🎁 ".concat(challenge.prize) : ""));
                        textView4.setTextSize(10.0f);
                        textView4.setTextColor(-1711276033);
                        textView4.setMaxLines(2);
                        textView4.setPadding(0, nleDraftsActivity2.dp(3), 0, 0);
                        linearLayout.addView(textView4);
                        // Tapping a card runs ChallengeClick kind 10 with the activity and that
                        // challenge.
                        linearLayout.setOnClickListener(new ChallengeClick(10, nleDraftsActivity2, challenge));
                        viewGroup3.addView(linearLayout);
                    }
                    return;
                }
                case 16: {
                    final NleDraftsActivity nleDraftsActivity3 = (NleDraftsActivity) first;
                    final ProjectSummary p = (ProjectSummary) second;
                    int i6 = NleDraftsActivity.DEFAULT_FLAG;
                    Object statusResult;
                    try {
                        // Sends DELETE and reads the "status" object from the response. Network or
                        // parse errors become a Failure, so the status ends up null.
                        JSONObject status = CloudApi.readResponse(CloudApi.openApiConnection(4, "/meetup/editor/cloud/projects/".concat(p.id), "DELETE"))
                                .optJSONObject("status");
                        statusResult = status != null ? CloudApi.parseStatus(status) : null;
                    } catch (Throwable th3) {
                        statusResult = new Failure(th3);
                    }
                    final CloudStatus cloudStatus2 = (CloudStatus) (statusResult instanceof Failure ? null : statusResult);
                    // cloudState is replaced only by a freshly parsed status; a null status keeps
                    // the previous value.
                    if (cloudStatus2 != null) {
                        nleDraftsActivity3.cloudState = cloudStatus2;
                    }
                    // DraftsUiTask kind 2 is posted whether or not the delete succeeded.
                    nleDraftsActivity3.runOnUiThread(new DraftsUiTask(nleDraftsActivity3, 2));
                    return;
                }
                case 17: {
                    final NleDraftsActivity nleDraftsActivity4 = (NleDraftsActivity) first;
                    final RenderInfo render = (RenderInfo) second;
                    int i8 = NleDraftsActivity.DEFAULT_FLAG;
                    Object statusResult;
                    try {
                        // Same flow as the project delete, but for a render and ending with
                        // DraftsUiTask kind 1.
                        JSONObject status = CloudApi.readResponse(CloudApi.openApiConnection(4, "/meetup/editor/cloud/renders/".concat(render.id), "DELETE"))
                                .optJSONObject("status");
                        statusResult = status != null ? CloudApi.parseStatus(status) : null;
                    } catch (Throwable th4) {
                        statusResult = new Failure(th4);
                    }
                    final CloudStatus cloudStatus3 = (CloudStatus) (statusResult instanceof Failure ? null : statusResult);
                    if (cloudStatus3 != null) {
                        nleDraftsActivity4.cloudState = cloudStatus3;
                    }
                    nleDraftsActivity4.runOnUiThread(new DraftsUiTask(nleDraftsActivity4, 1));
                    return;
                }
                case 18: {
                    PhotoCropActivity photoCropActivity = (PhotoCropActivity) first;
                    Uri uri2 = (Uri) second;
                    int i10 = PhotoCropActivity.DEFAULT_FLAG;
                    Object bitmapResult;
                    try {
                        // Any load failure gives a null bitmap; BitmapUiTask is still posted.
                        bitmapResult = photoCropActivity.loadBitmap(uri2);
                    } catch (Throwable th5) {
                        bitmapResult = new Failure(th5);
                    }
                    Bitmap bitmap = (Bitmap) (bitmapResult instanceof Failure ? null : bitmapResult);
                    photoCropActivity.runOnUiThread(new BitmapUiTask(photoCropActivity, bitmap, 0));
                    return;
                }
                case 19: {
                    final PhotoEditorActivity photoEditor = (PhotoEditorActivity) first;
                    final String draftId = (String) second;
                    int i12 = PhotoEditorActivity.DEFAULT_VALUE;
                    Object bitmapResult;
                    try {
                        // The image is read from editor_drafts/<draftId>/source.jpg, and mkdirs
                        // creates the directories when they are missing. decodeFile returns null
                        // for a missing or undecodable file.
                        File file3 = new File(photoEditor.getFilesDir(), "editor_drafts");
                        file3.mkdirs();
                        File dir = new File(file3, draftId);
                        dir.mkdirs();
                        bitmapResult = BitmapFactory.decodeFile(new File(dir, "source.jpg").getPath());
                    } catch (Throwable th6) {
                        bitmapResult = new Failure(th6);
                    }
                    final Bitmap bitmap2 = (Bitmap) (bitmapResult instanceof Failure ? null : bitmapResult);
                    Object stateResult;
                    // The state is loaded on its own, so its failure does not discard the bitmap.
                    // A missing file, bad JSON or a parse error each give a null state.
                    try {
                        File file4 = new File(photoEditor.getFilesDir(), "editor_drafts");
                        file4.mkdirs();
                        File dir2 = new File(file4, draftId);
                        dir2.mkdirs();
                        String text = FileUtils.readText(new File(dir2, "state.json"));
                        stateResult = EditStateJson.parse(new JSONObject(text));
                    } catch (Throwable th7) {
                        stateResult = new Failure(th7);
                    }
                    final PhotoEditState photoEditState2 = (PhotoEditState) (stateResult instanceof Failure ? null : stateResult);
                    // DispatchTask5 kind 21 receives both values, and either one may be null.
                    photoEditor.runOnUiThread(new DispatchTask5(photoEditor, bitmap2, photoEditState2, 21));
                    return;
                }
                case 20: {
                    Context context3 = (PhotoEditorActivity) first;
                    EditText editText = (EditText) second;
                    int i14 = PhotoEditorActivity.DEFAULT_VALUE;
                    Object systemService2 = context3.getSystemService("input_method");
                    ((InputMethodManager) systemService2).showSoftInput(editText, 1);
                    return;
                }
                case 21: {
                    ((MessageHandler) first).handle((Message2) second);
                    return;
                }
                case 22: {
                    // The player's image output shows the decoded image in the view's image view.
                    ImageView imageView = ((PlayerView) first).findViewById(androidx.media3.ui.R.id.exo_image);
                    // If the layout has no such image view, nothing changes.
                    if (imageView != null) {
                        imageView.setImageBitmap((Bitmap) second);
                        imageView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                case 23: {
                    ContentResolver it2 = (ContentResolver) first;
                    Uri src2 = (Uri) second;
                    try {
                        InputStream input2 = it2.openInputStream(src2);
                        // A null stream is turned into an exception that the catch below ignores,
                        // so nothing is saved.
                        if (input2 == null) {
                            throw new IllegalStateException("unreadable");
                        }
                        byte[] data;
                        try {
                            // The whole source is read into memory before any MediaStore row is
                            // created, so an unreadable source never creates a row.
                            data = StreamUtils2.readBytes(input2);
                        } catch (Throwable e) {
                            CloseUtils.closeFinally(input2, e);
                            throw e;
                        }
                        input2.close();
                        // The display name uses year, month, day, hour, minute and second in the
                        // default locale, so two saves in the same second get the same name.
                        String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(new Date());
                        ContentValues cv = new ContentValues();
                        cv.put("_display_name", "IMG-" + stamp + ".jpg");
                        cv.put("mime_type", "image/jpeg");
                        cv.put("relative_path", Environment.DIRECTORY_PICTURES + "/Snapshot Album");
                        // is_pending set to 1 keeps the entry hidden from other apps while its
                        // bytes are written.
                        cv.put("is_pending", (Integer) 1);
                        // A null uri is turned into an exception that is ignored.
                        Uri dst = it2.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                        if (dst == null) {
                            throw new IllegalStateException("no uri");
                        }
                        OutputStream output2 = it2.openOutputStream(dst);
                        if (output2 == null) {
                            throw new IllegalStateException("no stream");
                        }
                        try {
                            output2.write(data);
                        } catch (Throwable e) {
                            CloseUtils.closeFinally(output2, e);
                            throw e;
                        }
                        output2.close();
                        // The values are cleared so the update below changes only is_pending and
                        // does not send the name and path again.
                        cv.clear();
                        cv.put("is_pending", (Integer) 0);
                        // This publishing step runs only after the write and close succeed.
                        it2.update(dst, cv, null, null);
                    } catch (Throwable e) {
                        // saving is best effort; failures are ignored
                    }
                    return;
                }
                case 24: {
                    SurfaceRequestHandler surfaceRequestHandler = (SurfaceRequestHandler) first;
                    SurfaceRequest surfaceRequest = (SurfaceRequest) second;
                    surfaceRequestHandler.onRequest(surfaceRequest);
                    return;
                }
                case 25: {
                    ViewPortRelay viewPortRelay = (ViewPortRelay) first;
                    SurfaceRequest surfaceRequest2 = (SurfaceRequest) second;
                    ((ViewPortHost) viewPortRelay.viewPort).requestHandler.onRequest(surfaceRequest2);
                    return;
                }
                case 26: {
                    ProcessingRequest processingRequest = (ProcessingRequest) first;
                    Bitmap bitmap3 = (Bitmap) second;
                    DebugFlags.debug("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + processingRequest.id);
                    RequestState requestState = processingRequest.state;
                    // The main-thread check runs before the request state is read.
                    ThreadGuard.checkMainThread();
                    // Once the request is done, a late postview bitmap is dropped.
                    if (requestState.done) {
                        return;
                    }
                    CallbackDispatcher callbackDispatcher = requestState.dispatcher;
                    // The bitmap is delivered through the dispatcher's executor as TaskDispatcher2
                    // kind 9.
                    callbackDispatcher.executor.execute(new TaskDispatcher2(9, callbackDispatcher, bitmap3));
                    return;
                }
                case 27: {
                    ProcessingRequest processingRequest2 = (ProcessingRequest) first;
                    AutoCloseable imageProxy = (ImageProxy2) second;
                    DebugFlags.debug("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + processingRequest2.id);
                    RequestState requestState2 = processingRequest2.state;
                    ThreadGuard.checkMainThread();
                    if (requestState2.done) {
                        // The image is closed here because this branch does not forward it
                        // anywhere.
                        imageProxy.close();
                        return;
                    }
                    // onImageCaptured must have completed resultFuture first; otherwise checkState
                    // fails with this message.
                    Preconditions5.checkState("onImageCaptured() must be called before onFinalResult()", requestState2.resultFuture.isDone());
                    // The request is completed before the result is dispatched.
                    requestState2.complete();
                    CallbackDispatcher callbackDispatcher2 = requestState2.dispatcher;
                    // The image goes to the dispatcher's executor as TaskDispatcher2 kind 11.
                    callbackDispatcher2.executor.execute(new TaskDispatcher2(11, callbackDispatcher2, imageProxy));
                    return;
                }
                case 28: {
                    ProcessingRequest processingRequest3 = (ProcessingRequest) first;
                    SubtitleBubbleRenderer subtitleBubbleRenderer = (SubtitleBubbleRenderer) second;
                    DebugFlags.debug("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + processingRequest3.id);
                    RequestState requestState3 = processingRequest3.state;
                    ThreadGuard.checkMainThread();
                    // Follows the same order as kind 27, but a late result is simply dropped and a
                    // live one is delivered as BackgroundTask kind 14.
                    if (!requestState3.done) {
                        Preconditions5.checkState("onImageCaptured() must be called before onFinalResult()", requestState3.resultFuture.isDone());
                        requestState3.complete();
                        CallbackDispatcher callbackDispatcher3 = requestState3.dispatcher;
                        callbackDispatcher3.executor.execute(new BackgroundTask(14, callbackDispatcher3, subtitleBubbleRenderer));
                        return;
                    }
                    return;
                }
                default: {
                    ProcessingRequest processingRequest4 = (ProcessingRequest) first;
                    ErrorCodeException errorCodeException = (ErrorCodeException) second;
                    // The failure is logged at error level together with the exception before the
                    // state is checked.
                    DebugFlags.error("ProcessingRequest", "onProcessFailure: request ID = " + processingRequest4.id, errorCodeException);
                    RequestState requestState4 = processingRequest4.state;
                    ThreadGuard.checkMainThread();
                    // A failure for a request that is already done is only logged.
                    if (!requestState4.done) {
                        Preconditions5.checkState("onImageCaptured() must be called before onFinalResult()", requestState4.resultFuture.isDone());
                        requestState4.complete();
                        ThreadGuard.checkMainThread();
                        CallbackDispatcher callbackDispatcher4 = requestState4.dispatcher;
                        // The exception is delivered through the dispatcher's executor as
                        // BackgroundTask kind 13.
                        callbackDispatcher4.executor.execute(new BackgroundTask(13, callbackDispatcher4, errorCodeException));
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword only tells the compiler that this path ends
            // here.
            throw rethrow(thrown);
        }
    }

    public DispatchTask(int kind, Object first, Object second) {
        // General constructor that stores the receiver and the argument in the order run() expects
        // for the given kind.
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public DispatchTask(TextView view, NleDraftsActivity activity, Object item, int kind) {
        // Stores the activity as first and the item as second.
        this.kind = kind;
        this.first = activity;
        this.second = item;
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable object is thrown. T is
        // inferred as RuntimeException at the call site, so no throws clause is needed. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
