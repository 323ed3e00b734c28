/*
 * ServiceAdapter is one class that implements many unrelated interfaces and keeps a single target
 * object plus an integer kind. Each method casts target to the one type it needs, so an instance
 * can serve only the methods that match what its constructor stored; any other call fails with
 * ClassCastException. The create methods ask the JCA for algorithms from a Provider held in
 * target, and accept writes a request into a binder transaction. The image methods build
 * memory-cache keys, look up cached bitmaps and update views picked by kind. The session methods
 * drive analytics session state through a chat fragment's owning activity.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.view.View
import android.text.TextUtils
import android.util.SparseArray
import android.widget.ImageView
import com.dranotix.dranotix.profile.ProfileEditActivity
import com.dranotix.dranotix.status.StatusViewerActivity
import java.nio.ByteBuffer
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.LinkedHashMap
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException

class ServiceAdapter : EncoderSink, ValueStore, RequestListener, CryptoFactory, ValueFlow, RemoteInvocation, FrameSink, TypeRegistry6, FrameProvider {
    /**
     * Picks behaviour in the single-argument constructor and in onError and onSuccess; with the
     * single-argument constructor, 16 makes target a new KeyedStore and any other value makes it
     * an empty SparseArray.
     */
    @JvmField val kind: Int
    /**
     * Assigned once by a constructor and never changed, so the type stored here fixes which
     * interface methods can work on this instance.
     */
    @JvmField val target: Any?

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> {
                target = KeyedStore()
            }
            else -> {
                target = SparseArray<Any>()
            }
        }
    }

    /**
     * The third argument is ignored; this overload stores target exactly as the two-argument
     * constructor does.
     */
    constructor(
        kind: Int,
        target1: Any?,
        @Suppress("UNUSED_PARAMETER") dummy: Any?
    ) {
        this.kind = kind
        this.target = target1
    }

    /**
     * Fixes kind at 15 and keeps only the request as target; accept later writes it into its
     * transaction parcel, and the client argument is dropped.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") client: ApiClient,
        request: ParcelableRequest
    ) : this(15, request) {
    }

    constructor(kind: Int, target1: Any?) {
        this.kind = kind
        this.target = target1
    }

    private fun ignoreResult(result: SuccessResult) {}

    private fun noOp() {}

    /**
     * Each create method asks for the named algorithm from the Provider in target only, instead of
     * searching all installed providers; an unknown name raises NoSuchAlgorithmException, or
     * CertificateException for the certificate factory.
     */
    @Override
    override fun createKeyPairGenerator(str: String): KeyPairGenerator {
        return KeyPairGenerator.getInstance(str, target as Provider)
    }

    @Override
    override fun accept(forScheduler: Any?, forWorker: Any?) {
        val ticker = forScheduler as Ticker
        val events = forWorker as ProgressListener
        val forwarder = CallbackBinder(events)
        val factory = ticker.getService() as BinderProxy2
        val request = target as ParcelableRequest
        // The fields go in a fixed order: interface token, callback binder, a presence flag, the
        // request body and a null binder. The receiving side must read them in that same order.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(factory.descriptor)
        // initializes the parcel helper
        ParcelCodec.marker
        parcel.writeStrongBinder(forwarder)
        // The 1 tells the reader that a non-null request body follows.
        parcel.writeInt(1)
        request.writeToParcel(parcel, 0)
        parcel.writeStrongBinder(null)
        // Sends the filled parcel through the binder proxy as transaction code 2.
        factory.transact(parcel, 2)
    }

    @Override
    override fun getTypeAdapter(type: Class<*>): RawMessageInfo? {
        // Here target is an array of two registries searched in order, so the first entry wins
        // when both support a type; if neither does, throwUnsupported is called and null is
        // returned.
        for (i in 0 until 2) {
            val yg = (target as Array<TypeRegistry6>)[i]
            if (yg.supports(type)) {
                return yg.getTypeAdapter(type)
            }
        }
        Log2.throwUnsupported("No factory is available for message type: " + type.name)
        return null
    }

    @Override
    @Throws(NoSuchAlgorithmException::class)
    override fun createMessageDigest(str: String): MessageDigest {
        return MessageDigest.getInstance(str, target as Provider)
    }

    @Override
    @Throws(CertificateException::class)
    override fun createCertificateFactory(): CertificateFactory {
        return CertificateFactory.getInstance("X.509", target as Provider)
    }

    @Override
    override fun collect(collector: FlowCollector, continuation: Continuation): Any? {
        val frame: CollectContinuation
        // A set high bit in label marks a frame that is being resumed. It is cleared and the frame
        // reused, so 0x80000001 becomes label 1; any other continuation gets a fresh frame
        // wrapping it.
        if (continuation is CollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = CollectContinuation(this, continuation)
        }
        val result = frame.result
        val unit = KotlinUnit.INSTANCE
        val holder: ContextualCoroutine
        // label 0 starts the collection, label 1 resumes it after suspension
        when (frame.label) {
            0 -> {
                ResultKt.unwrapOrThrow(result)
                // The wrapper is saved in the frame before invoke runs, so that the label 1 branch
                // can dispose it after a resume.
                val safeCollector = FlowCollectorHolder(collector, frame.context!!)
                val outcome: Any?
                try {
                    frame.collector = safeCollector
                    frame.label = 1
                    outcome = (target as ApiCallback).invoke(safeCollector, frame)
                } catch (e: Throwable) {
                    safeCollector.dispose()
                    throw e
                }
                // When the upstream lambda suspends, disposal is left to the label 1 branch on
                // resume.
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                holder = safeCollector
            }
            1 -> {
                holder = frame.collector
                try {
                    ResultKt.unwrapOrThrow(result)
                } catch (e: Throwable) {
                    holder.dispose()
                    throw e
                }
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Normal completion disposes the holder once on either path; the failure paths dispose it
        // before rethrowing.
        holder.dispose()
        return unit
    }

    @Override
    override fun supports(type: Class<*>): Boolean {
        // Uses the same two-entry search as getTypeAdapter and returns true as soon as either
        // entry supports the type.
        for (i in 0 until 2) {
            if ((target as Array<TypeRegistry6>)[i].supports(type)) {
                return true
            }
        }
        return false
    }

    @Override
    override fun createKeyGenerator(str: String): KeyGenerator {
        return KeyGenerator.getInstance(str, target as Provider)
    }

    @Override
    override fun getData(): ValueFlow {
        // Both getData and updateData delegate to the ValueStore in target; updateData first wraps
        // the lambda in an UpdateTransform.
        return (target as ValueStore).getData()
    }

    @Override
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createCipher(str: String): Cipher {
        return Cipher.getInstance(str, target as Provider)
    }

    @Override
    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyAgreement(str: String): KeyAgreement {
        return KeyAgreement.getInstance(str, target as Provider)
    }

    @Override
    @Throws(NoSuchAlgorithmException::class)
    override fun createDigest(str: String): MessageDigest {
        return MessageDigest.getInstance(str, target as Provider)
    }

    /**
     * Passes the encoder's new output format to the recorder state held in the store of target.
     */
    @Override
    override fun onFormat(format: MediaFormat) {
        ((target as FileCacheStore).store as AudioRecorderState).onFormatChanged(format)
    }

    @Override
    override fun onError() {
        // Kinds 8 and 10 hide the same view here as in onSuccess, so the view goes away whether
        // the load fails or succeeds; kind 4 ignores errors.
        when (kind) {
            4 -> {
            }
            8 -> {
                val thumbnailView = (target as ImageTile).thumbnailView
                thumbnailView.setVisibility(View.GONE)
            }
            10 -> {
                val binding = (target as StatusViewerActivity).binding
                val loadingOverlay = binding.progressBar
                loadingOverlay.setVisibility(View.GONE)
            }
            else -> {
                // Any kind not listed above treats target as a ChromeController; it hides the
                // avatar photo and shows the placeholder.
                val topbarView = (target as ChromeController).topbar as TopbarBinding
                (topbarView.topbarAvatarPhoto as ImageView).setVisibility(View.GONE)
                (topbarView.topbarAvatarFallbackIcon as ImageView).setVisibility(View.VISIBLE)
            }
        }
    }

    @Override
    @Throws(NoSuchAlgorithmException::class)
    override fun createMac(str: String): Mac {
        return Mac.getInstance(str, target as Provider)
    }

    @Override
    override fun onEncodedData(data: ByteBuffer, info: MediaCodec.BufferInfo) {
        val outputHandle = target as FileCacheStore
        val fileWriter = outputHandle.store as AudioRecorderState
        // Encoded samples are written only once the muxer has started; buffers that arrive earlier
        // are not written.
        if (outputHandle.muxerStarted) {
            val listener = outputHandle.encoder as MuxerListener
            listener.track!!
            // The buffer info is converted to the muxer's sample form and written as audio.
            listener.muxer.writeSampleData(data, MediaBufferUtils.toSample(info), MediaKind.AUDIO)
        }
    }

    @Override
    override fun updateData(suspendLambda: ApiCallback, action: SuspendLambdaBase): Any? {
        return (target as ValueStore).updateData(UpdateTransform(suspendLambda, null, 0), action)
    }

    @Override
    override fun enqueueFrame(chunk: AudioFrame) {
        val encoderRef = target as LiveStreamController
        // The audio encoder sits behind a Lazy, so the first frame reading value creates it.
        val encoder = encoderRef.audioEncoderLazy.value as AudioEncoder
        encoder.enqueueFrame(chunk)
    }

    @Override
    override fun onSuccess(result: SuccessResult) {
        when (kind) {
            // Kind 4 stores the drawable's intrinsic size on the activity and then posts
            // ProfileEditRunnable to the preview view's UI queue, so that it runs after this
            // callback returns.
            4 -> {
                val activity = target as ProfileEditActivity
                val drawable: Drawable = result.drawable
                activity.imageWidth = drawable.intrinsicWidth
                activity.imageHeight = drawable.intrinsicHeight
                val binding = activity.binding
                (binding.photoPreview as ImageView).post(ProfileEditRunnable(activity, 0))
            }
            8 -> {
                val thumbnailView = (target as ImageTile).thumbnailView
                thumbnailView.setVisibility(View.GONE)
            }
            10 -> {
                val binding = (target as StatusViewerActivity).binding
                val loadingOverlay = binding.progressBar
                loadingOverlay.setVisibility(View.GONE)
            }
            else -> {
            }
        }
    }

    @Override
    @Throws(NoSuchAlgorithmException::class)
    override fun createAlgorithmParameters(str: String): AlgorithmParameters {
        return AlgorithmParameters.getInstance(str, target as Provider)
    }

    /**
     * Returns a memory-cached bitmap only if reading is enabled, an entry exists in the strong or
     * weak cache, its config is allowed for the request and its size fits the requested size;
     * otherwise it returns null.
     */
    fun getCachedBitmap(
        request: ImageRequest,
        key: ExtrasKey,
        size: Size2,
        dpr: ImageFitMode,
    ): BitmapWithExtras? {
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }
        val loader = target as ImageLoader2
        val strongRef = loader.memoryCacheLazy.value
        val memoryCache = strongRef as MemoryCacheHolder? ?: return null
        // The strong cache is tried first. On a miss, the weak map is searched under its lock, and
        // the first reference whose bitmap has not been collected is used.
        val cached = memoryCache.strongCache.get(key) ?: run {
            val weakMap = memoryCache.weakCache
            synchronized(weakMap) {
                val ref = (weakMap.cache as LinkedHashMap<*, *>)[key]
                val refs = ref as ArrayList<*>? ?: return@synchronized null
                var result: BitmapWithExtras? = null
                for (j in 0 until refs.size) {
                    val reference = refs[j] as WeakBitmapWithExtras
                    val bitmap = reference.bitmap.get() as Bitmap?
                    val resolved = if (bitmap != null) BitmapWithExtras(bitmap, reference.extras) else null
                    if (resolved != null) {
                        result = resolved
                        break
                    }
                }
                // The check uses the counter's value from before the increment, so a call that
                // finds it at 10 triggers cleanUp.
                val cleanThreshold = weakMap.operationsSinceCleanUp
                weakMap.operationsSinceCleanUp += 1
                if (cleanThreshold >= 10) {
                    weakMap.cleanUp()
                }
                result
            }
        } ?: return null
        // A bitmap without a config is treated as ARGB_8888 for the config check.
        val targetConfig = cached.bitmap.config ?: Bitmap.Config.ARGB_8888
        if (!FrameBufferSet.isConfigAllowed(request, targetConfig)) {
            return null
        }
        val sampled = cached.extras["coil#is_sampled"] as? Boolean ?: false
        // With no requested size, only entries not flagged as sampled are accepted.
        if (size == Size2.UNSPECIFIED) {
            return if (!sampled) cached else null
        }
        // An entry with transformations stored the size it was made for, and it must match the
        // requested size string exactly.
        val sizeKey = key.extras["coil#transformation_size"] as String?
        if (sizeKey != null) {
            return if (sizeKey == size.toString()) cached else null
        }
        val bitmap = cached.bitmap
        val srcWidth = bitmap.width
        val srcHeight = bitmap.height
        // Non-pixel dimensions become Int.MAX_VALUE, which the exact-size check below treats as
        // unbounded.
        val dstWidth: Int = when (val dim = size.width) { is PixelDimension -> dim.px; else -> Int.MAX_VALUE }
        val dstHeight: Int = when (val dim = size.height) { is PixelDimension -> dim.px; else -> Int.MAX_VALUE }
        val scale = ScaleMath.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, dpr)
        val allowInaccurate = RequestFlags.allowInexactSize(request)
        // In inexact mode, scale is capped at 1.0 and the entry is accepted if either dimension
        // lands within 1 px. For example, with a scale of 0.5, a source 200 wide gives 100, which
        // matches a target width of 100.
        if (allowInaccurate) {
            val effScale = if (scale > 1.0) 1.0 else scale
            if (Math.abs(dstWidth - (srcWidth * effScale)) <= 1.0 ||
                Math.abs(dstHeight - (effScale * srcHeight)) <= 1.0
            ) {
                return cached
            }
        } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || Math.abs(dstWidth - srcWidth) <= 1) &&
            (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || Math.abs(dstHeight - srcHeight) <= 1)
        ) {
            // In exact mode, each dimension must be unbounded or within 1 px of the source, so a
            // 301x200 bitmap satisfies a 300x200 request.
            return cached
        }
        // As a last resort, the scale must be exactly 1 or inexact sizing must be allowed, and a
        // sampled bitmap is never upscaled; for example, a scale of 2.0 on a sampled entry returns
        // null.
        val accepted = (scale == 1.0 || allowInaccurate) && (!(scale > 1.0) || !sampled)
        if (!accepted) return null
        return cached
    }

    @Override
    override fun createSignature(str: String): Signature {
        return Signature.getInstance(str, target as Provider)
    }

    @Override
    override fun createKeyFactory(str: String): KeyFactory {
        return KeyFactory.getInstance(str, target as Provider)
    }

    fun buildCacheKey(
        request: ImageRequest,
        data: Any,
        options: FetchOptions,
        eventListener: LoadEventListener,
    ): ExtrasKey? {
        val transformations = request.transformations
        val loader = target as ImageLoader2
        val keyers = loader.components.keyers
        var key: String? = null
        // Each keyer is paired with a class. The first keyer whose class accepts the data's
        // runtime type and returns a non-null key supplies the key, and if none does, the method
        // returns null.
        for (k in 0 until keyers.size) {
            val pair = keyers[k] as Pair2<*, *>
            val keyerUnchecked = pair.first as CacheKeyer
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                val result = keyerUnchecked.key(data, options)
                if (result != null) {
                    key = result
                    break
                }
            }
        }
        val targetKey = key ?: return null
        val rawParameters = request.parameters.valueMap
        val parameters: Map<*, *> = if (rawParameters.isEmpty()) {
            EmptyMap.INSTANCE
        } else {
            val copy = LinkedHashMap<Any?, Any?>()
            val iterator = rawParameters.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next().value!!
                ParameterChecks.reject()
                return null
            }
            copy
        }
        // With no transformations and no parameters, the key carries the shared empty map as its
        // extras.
        if (transformations.isEmpty() && parameters.isEmpty()) {
            return ExtrasKey(targetKey, EmptyMap.INSTANCE)
        }
        val extras = LinkedHashMap<Any?, Any?>(parameters)
        // Each transformation's key is stored under a name ending in its index, so two
        // transformations give entries 0 and 1. The size string is added as well, and
        // getCachedBitmap compares against it.
        if (transformations.isNotEmpty()) {
            for (t in 0 until transformations.size) {
                val transformation = transformations[t] as BitmapTransformation
                extras.put("coil#transformation_$t", transformation.key)
            }
            extras.put("coil#transformation_size", options.size.toString())
        }
        return ExtrasKey(targetKey, extras as Map<String, Any?>)
    }

    companion object {
        /**
         * Wraps the cached bitmap in a BitmapDrawable using the request context's resources and
         * marks the source as MEMORY_CACHE. It carries over the disk key and sampled flag, and
         * reports the placeholder flag as false when response is null.
         */
        @JvmStatic
        fun createResult(
            response: InterceptorChain?,
            request: ImageRequest,
            requestKey: ExtrasKey,
            cached: BitmapWithExtras,
        ): SuccessResult {
            val bitmap = cached.bitmap
            val drawable = BitmapDrawable(request.context.resources, bitmap)
            val diskCacheKey = cached.extras["coil#disk_cache_key"] as? String
            val isSampled = cached.extras["coil#is_sampled"] as? Boolean ?: false
            // reads the shared bitmap config table
            val validConfigs = BitmapConfigs.configs
            val isPlaceholderCached = response != null && response.isPlaceholderCached
            return SuccessResult(
                drawable,
                request,
                ScaleMode.MEMORY_CACHE,
                requestKey,
                diskCacheKey,
                isSampled,
                isPlaceholderCached,
            )
        }
    }

    /**
     * A timed-out session sets the new-session flag and notifies the session handler. The last
     * activity time is then saved in either case, and a session starts whenever the flag is set,
     * including a flag left over from checkAppForeground.
     */
    fun updateSession(session: Long) {
        val controller = target as ChatPlaybackFragment
        controller.checkThread()
        controller.checkInitialized()
        val nav = controller.owner as ChatActivity
        val track = nav.prefs
        ChatActivity.checkState(track)
        if (track.isSessionTimedOut(session)) {
            ChatActivity.checkState(track)
            track.startNewSession.setValue(true)
            nav.sessionHandler().handleExpiredSession()
        }
        ChatActivity.checkState(track)
        track.lastActivityTime.saveValue(session)
        if (track.startNewSession.getValue()) {
            startSession(session)
        }
    }

    /**
     * On timeout, the flag is set but a session starts only when the process importance equals
     * 100; otherwise the flag stays set for the next updateSession.
     */
    fun checkAppForeground() {
        val controller = target as ChatPlaybackFragment
        controller.checkThread()
        val nav = controller.owner as ChatActivity
        val track = nav.prefs
        ChatActivity.checkState(track)
        if (track.isSessionTimedOut(System.currentTimeMillis())) {
            val state = nav.prefs
            ChatActivity.checkState(state)
            state.startNewSession.setValue(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == 100) {
                val fragments = nav.logger
                ChatActivity.checkLogger(fragments)
                fragments.verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Stopping is set before the queue is checked: an empty queue finishes the session at once,
     * and a non-empty one is flushed instead.
     */
    fun stopAndFlush() {
        val encoder = target as FrameEncoder
        encoder.stopping = true
        val queue = encoder.pending
        if (queue.isEmpty()) {
            val manager = encoder.session
            manager.finish()
        } else {
            encoder.flush()
        }
    }

    /**
     * Does nothing unless the activity is enabled. The session id is the millisecond time divided
     * by 1000 with truncation, so 5250 gives 5. The new id is saved, the flag is cleared, the
     * start event is logged and a referrer event follows only when the referrer is non-empty.
     */
    fun startSession(session: Long) {
        val controller = target as ChatPlaybackFragment
        controller.checkThread()
        val nav = controller.owner as ChatActivity
        if (nav.isEnabled()) {
            val track = nav.prefs
            ChatActivity.checkState(track)
            track.lastActivityTime.saveValue(session)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val fragments = nav.logger
            ChatActivity.checkLogger(fragments)
            fragments.verbose.log("Session started, time", elapsedRealtime)
            val safeTime = session / 1000L
            val recorder = nav.recorder
            ChatActivity.checkRecorder(recorder)
            recorder.setUserProperty(session, safeTime, "auto", "_sid")
            ChatActivity.checkState(track)
            track.sessionId.saveValue(safeTime)
            track.startNewSession.setValue(false)
            val bundle = Bundle()
            bundle.putLong("_sid", safeTime)
            ChatActivity.checkRecorder(recorder)
            recorder.logEvent(session, bundle, "auto", "_s")
            val referrer = track.referrer.get()
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                ChatActivity.checkRecorder(recorder)
                recorder.logEvent(session, referrerBundle, "auto", "_ssr")
            }
        }
    }
}
