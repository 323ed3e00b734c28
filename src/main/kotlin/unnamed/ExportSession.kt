/*
 * Packs many unrelated jobs into one class whose five untyped fields (owner, params, keys, state,
 * handler) mean something different for each constructor or factory: a persisted string queue, TLS
 * certificate-request parsing, MAC-only TLS record protection with per-direction keys and nonces,
 * an HTTP request builder, a batching event collector, an audio waveform extractor, a timed
 * subtitle cue source, a dependency container that checks declared types, audio, surface and
 * shared-secret helpers, and camera surface linking. Each method casts the fields to the types its
 * own role stored there, so methods expect an instance built by the matching constructor or
 * factory. Within a role the setters fill slots that a later build or read method consumes, for
 * example setUrl before buildRequest, and the record constructor derives both directions' keys
 * before any chunk is read or written.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.dranotix.dranotix.editor.TimelineEditorActivity
import java.io.ByteArrayInputStream
import java.io.IOException
import java.math.BigInteger
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap
import java.util.TreeSet
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.ShortBufferException
// The names this file uses for classes the app holds under other names.
import android.os.Trace as TraceHelper
import com.google.common.util.concurrent.MoreExecutors as CameraExecutors
import java.io.InputStream as HandshakeInput
import java.security.MessageDigest as HashFunction
import java.util.ArrayDeque as BatchDeque
import java.util.concurrent.Executor as Dispatcher
import java.lang.Object as BackendLookup
import java.lang.Object as BatchEvent
import java.lang.Object as CaptureTarget
import java.lang.Object as EventStorage
import java.lang.Object as NodeCallback
import java.lang.Object as NodeConfig
import java.lang.Object as NodeOwner
import java.lang.Object as PrimaryHandler
import java.lang.Object as SecondaryHandler
import unnamed.TlsHelper
import unnamed.ClaimRequestTask as LoadTask
import unnamed.Clip as MediaItemInfo
import unnamed.ConfigUpdateTask as DispatchTask
import unnamed.ConnectionInfo as TlsSession
import unnamed.DeferrableSurface as DeferredSurface
import unnamed.DynamicRangeProfile as DynamicRangeSpec
import unnamed.ErrorCodeException3 as FatalAlertException
import unnamed.Failures as CommonErrors
import unnamed.HandlerEntry as TypedEntry
import unnamed.HkdfExpander as KeyDerivation
import unnamed.NodeSession as SessionState
import unnamed.NodeSpec as StreamSpec
import unnamed.PendingTaskRunner as TaskRunnable
import unnamed.RandomAccessChunks as RecordCipher
import unnamed.RawPacket as DecodedRecord
import unnamed.SecretKey2 as TrafficSecret
import unnamed.SecurityParameters as SecurityParams
import unnamed.StateChecks
import unnamed.StateChecks as Conditions
import unnamed.TaggedBytes as EncodedRecord
import unnamed.TextUtil as TextJoin
import unnamed.ThreadGuard as Threads
import unnamed.TypeRef as QualifiedType
import unnamed.TypedDelegate as CryptoParams
import unnamed.ValueProvider
import unnamed.ValueProvider as DependencyProvider
import unnamed.ValueProvider as InstanceFactory
import unnamed.ValueProvider as WorkSchedulerSource
import unnamed.WaveData as WaveformData
import unnamed.WorkInitializer as UploadScheduler

/**
 * Implements all four interfaces at once; which overrides can be used depends on how the instance
 * was built, since each reads the same fields under a different type.
 */
class ExportSession : InstanceFactory, DependencyContainer, SubtitleSource, RecordCipher {
    /**
     * Write nonce in the record role, the scheduled executor in the queue role, the delegate
     * container in the dependency role, the image-data map in the subtitle role, the tag map in
     * the request role.
     */
    @JvmField
    var handler: Any? = null

    /**
     * Read MAC, HTTP method, sorted event times, the queue's preference key, or the set of types
     * allowed as lazy providers, depending on the constructor.
     */
    @JvmField
    var params: Any? = null

    /**
     * Write MAC, the queue separator, the header builder, the style map, the base config, or the
     * set of types allowed for set lookups, depending on the constructor.
     */
    @JvmField
    var keys: Any? = null

    /**
     * The crypto parameters, the SharedPreferences holding the queue, the parsed URL, the timed
     * root node, the modulus, or the set of types allowed for direct lookups, depending on the
     * constructor.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Read nonce, the queue's deque, the request body, the region map, the pending-update counter,
     * or the set of types allowed for provider-set lookups, depending on the constructor.
     */
    @JvmField
    var state: Any? = null

    companion object {
        @JvmField
        var sharedValue = 0

        /**
         * Restores the operation queue from preferences: the stored string is split on the
         * separator and each non-empty piece becomes a deque entry in stored order. Example:
         * "a,b," gives [a, b]. A stored value with no separator at all, such as a lone "a",
         * restores nothing.
         */
        @JvmStatic
        fun createQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): ExportSession {
            // Built with the one-argument constructor so every slot starts null; the lines below
            // fill in the deque, preferences, key, separator and executor that later reads rely
            // on.
            val queue = ExportSession(0)
            queue.state = ArrayDeque<String>()
            queue.owner = preferences
            queue.params = "topic_operation_queue"
            queue.keys = ","
            queue.handler = executor
            // Loading happens while holding the deque's monitor, so code that also locks on the
            // deque cannot observe it half filled.
            synchronized(queue.state as ArrayDeque<String>) {
                (queue.state as ArrayDeque<String>).clear()
                val stored = (queue.owner as SharedPreferences).getString(queue.params as String, "")
                // A missing value (the default is "") or one without the separator returns the
                // freshly created empty queue.
                if (TextUtils.isEmpty(stored) || !stored!!.contains(queue.keys as String)) {
                    return queue
                }
                // The separator is applied as a regular expression, keeping trailing empty items
                val items = stored!!.split(Regex(queue.keys as String))
                if (items.isEmpty()) {
                    Log.e("FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided")
                }
                for (item in items) {
                    // Skips empty pieces such as the one after a trailing separator or between two
                    // adjacent separators.
                    if (!TextUtils.isEmpty(item)) {
                        (queue.state as ArrayDeque<String>).add(item)
                    }
                }
            }
            return queue
        }

        /**
         * Reads a CertificateRequest body whose layout depends on the negotiated version: TLS 1.3
         * carries a request context and extensions, earlier versions carry certificate types,
         * optional signature algorithms and a list of authority names. The parsed parts are stored
         * through the five-argument constructor.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseCertificateRequest(session: TlsSession, input: HandshakeInput): ExportSession? {
            val version = session.getHandshakeParams().negotiatedVersion
            if (TlsHelper.isTls13(version)) {
                // The context has a one-byte length prefix and the extension block a two-byte one;
                // both are read in full before parsing, so a short stream fails here.
                val requestContext = TlsHelper.readFully(TlsHelper.readUint8(input), input)
                val extensions = ProtocolHelper.readExtensions(13, TlsHelper.readFully(TlsHelper.readUint16(input), input))
                // The error below ties extension type 13 to signature_algorithms; it is mandatory,
                // and assertEmpty rejects any bytes left after its list.
                val sigAlgsData = TlsHelper.getExtensionData(extensions, 13)
                val sigAlgs: Vector<*>?
                if (sigAlgsData == null) {
                    sigAlgs = null
                } else {
                    val stream = ByteArrayInputStream(sigAlgsData)
                    sigAlgs = TlsHelper.readSignatureAlgorithms(stream)
                    ProtocolHelper.assertEmpty(stream)
                }
                if (sigAlgs != null) {
                    var sigAlgsCert: Vector<*>? = null
                    // Extension type 50 is optional and parsed with the same signature-algorithm
                    // reader; when absent that slot stays null.
                    val sigAlgsCertData = TlsHelper.getExtensionData(extensions, 50)
                    if (sigAlgsCertData != null) {
                        val stream = ByteArrayInputStream(sigAlgsCertData)
                        sigAlgsCert = TlsHelper.readSignatureAlgorithms(stream)
                        ProtocolHelper.assertEmpty(stream)
                    }
                    val authorities = ExtensionHelper.getCertificateAuthorities(extensions)
                    return ExportSession(requestContext, null, sigAlgs, sigAlgsCert, authorities)
                } else {
                    // Missing signature algorithms raise a fatal alert with code 109, then null is
                    // returned.
                    TlsErrors.fatal(109, null, "'signature_algorithms' is required")
                    return null
                }
            }

            // Before TLS 1.3 the signature-algorithm list is read only when
            // signatureAlgorithmsVersion is equal to or earlier than the negotiated version's
            // equivalent.
            val supportsSigAlgs = TlsHelper.signatureAlgorithmsVersion.isEqualOrEarlierVersionOf(version.equivalentVersion())
            val certificateTypes = TlsHelper.readUint8ArrayWithLength(input)
            val sigAlgs: Vector<*>?
            if (supportsSigAlgs) {
                sigAlgs = TlsHelper.readSignatureAlgorithms(input)
            } else {
                sigAlgs = null
            }

            val authoritiesData = TlsHelper.readFully(TlsHelper.readUint16(input), input)
            var authorities: Vector<Any?>? = null
            // An empty authorities block leaves the list null rather than empty; otherwise names
            // are read one DER blob at a time until no bytes remain.
            if (authoritiesData.isNotEmpty()) {
                authorities = Vector()
                val stream = ByteArrayInputStream(authoritiesData)
                do {
                    val derEncoding = ArrayUtil.readBytes(stream)
                    val name = AuthorityName.fromAsn1(TlsHelper.readAsn1Object(derEncoding))
                    TlsHelper.requireDerEncoding(name, derEncoding)
                    authorities.addElement(name)
                } while (stream.available() > 0)
            }
            // The three-argument constructor passes null for the context and for
            // signature_algorithms_cert, so the authorities land in the last slot.
            return ExportSession(certificateTypes, sigAlgs, authorities)
        }

        /**
         * Keys one direction: picks the client or server traffic secret, expands it with the
         * labels "key" and "iv" to the MAC's output length, keys the MAC with the first result and
         * copies the second into the caller's nonce array. Both results have that same length, so
         * iv must hold at least macLength bytes, as the constructor's arrays do.
         */
        @JvmStatic
        @Throws(FatalAlertException::class)
        fun deriveTrafficKeys(securityParams: SecurityParams, macWrapper: MacWrapper, iv: ByteArray, useServerSecret: Boolean) {
            val key: TrafficSecret?
            if (!useServerSecret) {
                key = securityParams.clientTrafficSecret
            } else {
                key = securityParams.serverTrafficSecret
            }
            // A missing secret for the requested side raises a fatal alert with code 80 instead of
            // keying the MAC.
            if (key == null) {
                throw FatalAlertException(80.toShort(), null, null)
            }

            val h = securityParams.hashAlgorithm
            val length = (macWrapper.mac as Mac).macLength
            val kw = ArrayUtil.EMPTY

            val keySize = KeyDerivation.expandLabel(h, length, key, "key", kw).extract()
            val ivSize = KeyDerivation.expandLabel(h, length, key, "iv", kw).extract()
            // Only the first length bytes are used as the key; the nonce copy fills the whole
            // array when it is exactly macLength long.
            macWrapper.setKey(keySize, 0, length)
            System.arraycopy(ivSize, 0, iv, 0, length)
        }

        /**
         * Receives events into the buffer, drains whatever else is already queued and hands the
         * batch to the collector; waits for the next event once the collector takes nothing more.
         */
        @JvmStatic
        suspend fun collectBatches(session: ExportSession) {
            // The channel and buffer live in state and handler, the same slots offerEvent and
            // handleError use, so all three expect an instance built with that layout.
            val channel = session.state as EventChannel<Any?>
            val buffer = session.handler as BatchDeque<Any?>
            try {
                while (true) {
                    buffer.addLast(channel.receive())
                    while (!buffer.isEmpty()) {
                        var item = channel.tryReceive()
                        // Drains without suspending until tryReceive reports a failure, which
                        // covers both an empty and a closed channel.
                        while (item !is FailedResult) {
                            ChannelResults.verify(item)
                            buffer.addLast(item)
                            item = channel.tryReceive()
                        }
                        // Example: with 5 buffered events, a collector that removes 3 leaves 2,
                        // the sizes differ, so the loop drains again and re-emits; a collector
                        // that removes none leaves 5 and the inner loop ends.
                        val sizeBefore = buffer.size
                        (session.params as BatchCollector).emit(buffer)
                        if (sizeBefore == buffer.size) {
                            break
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any failure, cancellation included, closes the channel and hands leftover events
                // to the drop handler before it is rethrown to the caller.
                session.handleError(e)
                throw e
            }
        }
    }

    /**
     * Record role: rejects versions earlier than requiredVersion with fatal alert 80, keeps the
     * crypto parameters and both MACs, allocates each nonce at its MAC's output length, then
     * derives the read keys and the write keys.
     */
    @Throws(FatalAlertException::class)
    constructor(cryptoParams: CryptoParams, readMac: MacWrapper, writeMac: MacWrapper) {
        val securityParams = cryptoParams.getSecurityParams()
        val version = securityParams.negotiatedVersion
        if (!TlsHelper.requiredVersion.isEqualOrEarlierVersionOf(version.equivalentVersion())) {
            throw FatalAlertException(80.toShort(), null, null)
        }
        owner = cryptoParams
        params = readMac
        keys = writeMac
        val readNonce = ByteArray((readMac.mac as Mac).macLength)
        state = readNonce
        val writeNonce = ByteArray((writeMac.mac as Mac).macLength)
        handler = writeNonce
        // A server reads with the client secret and writes with the server secret, a client the
        // reverse: read passes !isServer as useServerSecret, write passes isServer.
        val isServer = (cryptoParams.context as TlsSession).isServer()
        deriveTrafficKeys(securityParams, readMac, readNonce, !isServer)
        deriveTrafficKeys(securityParams, writeMac, writeNonce, isServer)
    }

    constructor(layout: LinearLayout?, label: TextView?, view: View?, tag: Any?, extraView: View?) {
        state = layout
        params = label
        owner = view
        keys = tag
        handler = extraView
    }

    /**
     * Generic five-slot constructor; the caller decides what each slot means, such as the four
     * allowed-type sets and the delegate used by the dependency lookups.
     */
    constructor(owner: Any?, params: Any?, keys: Any?, state: Any?, handler: Any?) {
        this.owner = owner
        this.params = params
        this.keys = keys
        this.state = state
        this.handler = handler
    }

    /**
     * Validates before storing: a context longer than 255 bytes, or certificate types that are
     * empty or longer than 255 entries, are reported as illegal arguments.
     */
    constructor(
        certificateRequestContext : ByteArray?,
        certificateTypes : ShortArray?,
        sigAlgs : Vector<*>?,
        sigAlgsCert : Vector<*>?,
        supportedGroups : Vector<*>?
    ) {
        if (certificateRequestContext != null && !TlsHelper.isValidUint8(certificateRequestContext.size))
        {
            ArgumentErrors.illegalArgument("'certificateRequestContext' cannot be longer than 255")
            throw NullPointerException()
        }

        // Null certificate types pass, as in the TLS 1.3 form; a non-null array must hold 1 to 255
        // entries.
        if (certificateTypes != null && (certificateTypes.size < 1 || !TlsHelper.isValidUint8(certificateTypes.size)) ) {
            ArgumentErrors.illegalArgument("'certificateTypes' should have length from 1 to 255")
            throw NullPointerException()
        }
        owner = TlsHelper.cloneBytes(certificateRequestContext)
        params = certificateTypes
        keys = sigAlgs
        state = sigAlgsCert
        handler = supportedGroups
    }

    /**
     * The pre-1.3 form, with no context and no signature_algorithms_cert.
     */
    constructor(certificateTypes : ShortArray?, sigAlgs : Vector<*>?, supportedGroups : Vector<*>?) : this(null, certificateTypes, sigAlgs, null, supportedGroups)

    constructor(context : Context) {
        keys = View(context)
        owner = ImageButton(context)
        handler = ProgressBar(context)
        params = TextView(context)
        state = TextView(context)
    }

    /**
     * Subtitle role: keeps the root node and the maps getCues reads, and precomputes every event
     * time of the tree as an ascending array without duplicates, since the TreeSet sorts and
     * deduplicates. Example: times 0, 500, 500, 2000 become [0, 500, 2000].
     */
    constructor(
        zip : TimedNode,
        bitmaps : HashMap<*, *>,
        drawables : HashMap<*, *>,
        configs : HashMap<*, *>
    ) {
        owner = zip
        state = drawables
        handler = configs
        // Wrapped read-only; getCues passes this map to the style traversal.
        keys = Collections.unmodifiableMap(bitmaps)
        val times = TreeSet<Long>()
        zip.collectEventTimes(times, false)
        val tArr = LongArray(times.size)
        var i = 0
        times.forEach { tArr[i++] = it }
        params = tArr
    }

    /**
     * Request-builder defaults: method GET, no URL or body, an empty insertion-ordered tag map and
     * an empty header builder.
     */
    constructor()
    {
        handler = LinkedHashMap<Any, Any>()
        params = "GET"
        keys = HeaderListBuilder(0)
    }

    /**
     * Leaves all five slots null; createQueue starts from this and fills the slots itself.
     */
    constructor(i: Int)

    /**
     * Validates the pair before storing: an empty method is rejected, POST, PUT, PATCH, PROPPATCH
     * and REPORT need a body, and a method for which HttpMethods.hasRequestBody is false must not
     * get one. A rejected call leaves the stored method and body unchanged.
     */
    fun setMethod(method: String, body : MacWrapper?)
    {
        if (method.isEmpty()) {
            ArgumentErrors.illegalArgument("method.isEmpty() == true")
            return
        }
        if (body == null)
        {
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT")
            {
                CommonErrors.illegalArgument(TextJoin.join("method ", method, " must have a request body."))
                return
            }
        }
        else
        {
            if (!HttpMethods.hasRequestBody(method)) {
                CommonErrors.illegalArgument(TextJoin.join("method ", method, " must not have a request body."))
                return
            }
        }

        this.params = method
        this.state = body
    }

    /**
     * Replaces rather than appends: every earlier value under the name is removed, then the
     * checked value is added once.
     */
    fun setHeader(name: String, value: String)
    {
        val headers = this.keys as HeaderListBuilder
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        headers.removeAll(name)
        headers.addUnchecked(name, value)
    }

    /**
     * An empty rendering of the policy removes any Cache-Control header instead of setting an
     * empty one.
     */
    fun setCacheControl(cacheControl: CachePolicy)
    {
        val s = cacheControl.toString()
        if (s.isEmpty()) {
            (this.keys as HeaderListBuilder).removeAll("Cache-Control")
            return
        }

        this.setHeader("Cache-Control", s)
    }

    fun setUrl(str: String)
    {
        var s = str
        if (s.startsWith("ws:", ignoreCase = true)) {
            s = "http:".plus(s.substring(3))
        } else if (s.startsWith("wss:", ignoreCase = true)) {
            s = "https:".plus(s.substring(4))
        }
        val builder = UrlBuilder()
        builder.parse(null, s)
        this.owner = builder.build()
    }

    /**
     * Applies one pending update under the instance lock: the counter in state must be positive
     * and is decremented, fields of the update that differ from the base config in keys are set on
     * a builder of the current config in handler, and the merged result is dispatched only on the
     * last pending update. Example: with the counter at 2, the first call leaves 1 and only
     * merges; the second leaves 0 and may dispatch.
     */
    @Synchronized
    fun updateConfig(update: ConfigState)
    {
        Conditions.check((this.state as AtomicInteger).getAndDecrement() > 0)
        val builder = (this.handler as ConfigState).toBuilder()
        // Compared with the base, not the current config, so an update that sets a field back to
        // its base value leaves an earlier change to that field in place.
        if (!Objects.equals(update.source, (this.keys as ConfigState).source)) {
            builder.setSource(update.source)
        }

        if (!Objects.equals(update.target, (this.keys as ConfigState).target)) {
            builder.setTarget(update.target)
        }

        val mode = update.mode
        val base = this.keys as ConfigState
        if (mode != base.mode) {
            builder.mode = mode
        }

        val flags = update.flags
        if (flags != base.flags) {
            builder.flags = flags
        }

        val updated = builder.build()
        this.handler = updated
        // At zero pending updates, nothing is dispatched when the merged config equals the base.
        if ((this.state as AtomicInteger).get() == 0 && (this.keys as ConfigState) != (this.handler as ConfigState))
        {
            (this.params as Dispatcher).dispatch(DispatchTask(10, this, updated))
        }

    }

    /**
     * When loading is enabled the pending task runs on the executor and the open trace section is
     * closed; Trace.endSection pairs with an earlier beginSection on the same thread. Otherwise a
     * StateTask for the load state is posted to the task queue with the ordered flag set.
     */
    fun onUrlLoad()
    {
        if ((this.handler as LoadState).enabled)
        {
            (this.owner as Executor).execute(TaskRunnable(8, this.params as PendingTask))
            TraceHelper.endSection()
        }
        else
        {
            (this.keys as TaskQueue).post(StateTask(this.handler as LoadState, 3), true)
        }
    }

    /**
     * Does not suspend: true only when the channel accepted the event, false when trySend reports
     * a failure.
     */
    fun offerEvent(event: BatchEvent): Boolean
    {
        return (this.state as EventChannel<Any?>).trySend(event) !is FailedResult
    }

    /**
     * Closes the event channel with the error; only when close returns true are the still-queued
     * events drained into the buffer and, together with whatever the collector had not taken,
     * passed as a copied list to the drop handler. Clearing the buffer afterwards keeps those
     * events from being handed over a second time.
     */
    fun handleError(e: Throwable)
    {
        val buffer = this.handler as BatchDeque<Any?>
        val channel = this.state as EventChannel<Any?>
        if (channel.close(e, false))
        {
            var item = channel.tryReceive()
            while (item !is FailedResult)
            {
                ChannelResults.verify(item)
                buffer.addLast(item)
                item = channel.tryReceive()
            }
            if (!buffer.isEmpty())
            {
                (this.owner as DropHandler).onUndelivered(ArrayList(buffer))
                buffer.clear()
            }
        }
    }

    /**
     * Returns the cached waveform for the clip's URI, or null. On a miss the URI is added to the
     * in-flight key set and a load task is submitted only if that add succeeded, so concurrent
     * misses for one URI submit a single task. Clips without a source or URI return null without
     * scheduling anything.
     */
    fun getCachedWaveform(item: MediaItemInfo): WaveformData?
    {
        val source = item.source
        if (source != null) {
            val uri = source.uri
            if (uri != null) {
                val cached = (this.keys as ConcurrentHashMap<String, WaveformData>)[uri]
                if (cached != null) {
                    return cached
                }
                if ((this.state as ConcurrentHashMap.KeySetView<String, *>).add(uri)) {
                    (this.handler as ExecutorService).execute(LoadTask(20, this, uri))
                }
            }
        }
        return null
    }

    /*
     * Extracts peak and RMS waveforms from the first audio track of the media at the given URI.
     */
    @Throws(IOException::class)
    fun extractWaveform(s : String): WaveformData {
        // The activity in owner supplies the context for opening the URI; a source with no audio
        // track or without a positive duration gives two empty arrays.
        val tc = owner as TimelineEditorActivity
        val extractor = MediaExtractor()

        // The extractor is released in the outer finally and the codec in the inner one, so both
        // are released even when decoding throws.
        try {
            extractor.setDataSource(tc, Uri.parse(s), null)
            // Find audio track
            var audioTrackIndex = -1
            // Takes the first track whose MIME type starts with "audio/"; tracks without a MIME
            // type are skipped.
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (mime.startsWith("audio/")) {
                    audioTrackIndex = i
                    break
                }
            }

            if (audioTrackIndex < 0) {
                return WaveformData(FloatArray(0), FloatArray(0))
            }

            val format = extractor.getTrackFormat(audioTrackIndex)
            val durationUs = if (format.containsKey(MediaFormat.KEY_DURATION)) {
                format.getLong(MediaFormat.KEY_DURATION)
            } else {
                0L
            }

            if (durationUs <= 0) {
                return WaveformData(FloatArray(0), FloatArray(0))
            }

            extractor.selectTrack(audioTrackIndex)

            val mime = format.getString(MediaFormat.KEY_MIME) ?: return WaveformData(FloatArray(0), FloatArray(0))
            val codec = MediaCodec.createDecoderByType(mime)

            // One bar per 5 ms of audio, clamped to 800 through 60,000 bars. Example: 10 s
            // (10,000,000 µs) gives 2,000 bars of 5,000 µs; 2 s gives 400, raised to 800 bars of
            // 2,500 µs; 10 min gives 120,000, capped at 60,000 bars of 10,000 µs.
            val numBars = kotlin.math.min(kotlin.math.max((durationUs / 5000).toInt(), 800), 60000)
            val waveformMax = FloatArray(numBars)
            // Per bar: the loudest frame, the sum of squared frame peaks and the number of frames,
            // from which the bar's RMS is taken later.
            val waveformSumSq = DoubleArray(numBars)
            val waveformCount = IntArray(numBars)

            // Defaults of 2 channels and 44,100 Hz apply only until the decoder reports its output
            // format.
            var channelCount = if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            } else 2
            var sampleRate = if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            } else 44100

            val info = MediaCodec.BufferInfo()
            var inputDone = false
            var outputDone = false
            val usPerBar = durationUs.toDouble() / numBars

            try {
            codec.configure(format, null, null, 0)
            codec.start()
            // Alternates between feeding one compressed sample and taking one output buffer, each
            // waiting at most 10 ms, until an output buffer carries the end-of-stream flag.
            while (!outputDone) {
                // Feed input
                if (!inputDone) {
                    val inIndex = codec.dequeueInputBuffer(10000)
                    if (inIndex >= 0) {
                        val inputBuf = codec.getInputBuffer(inIndex)
                        val sampleSize = extractor.readSampleData(inputBuf!!, 0)
                        // A negative size means the extractor has no samples left; the empty
                        // end-of-stream input tells the decoder to flush what it holds.
                        if (sampleSize < 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            codec.queueInputBuffer(inIndex, 0, sampleSize,
                                extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }

                // Get output
                val outIndex = codec.dequeueOutputBuffer(info, 10000)
                when {
                    // The decoder's reported output channel count and sample rate replace the
                    // values declared by the track.
                    outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                        val outFormat = codec.outputFormat
                        if (outFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                            channelCount = outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                        }
                        if (outFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                            sampleRate = outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        }
                    }
                    outIndex >= 0 -> {
                        if (info.size > 0) {
                            val outputBuf = codec.getOutputBuffer(outIndex)!!
                            outputBuf.position(info.offset)
                            outputBuf.limit(info.offset + info.size)
                            // Reads only the window from offset to offset plus size as
                            // little-endian 16-bit samples interleaved by channel; samples left
                            // over that do not fill a whole frame are ignored.
                            val shortBuf = outputBuf.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()

                            val ch = if (channelCount >= 1) channelCount else 1
                            val totalSamples = shortBuf.remaining()
                            val frameCount = totalSamples / ch

                            // A sample rate below 1 is replaced by 1 so the division stays
                            // defined.
                            val usPerFrame = 1000000.0 / (if (sampleRate >= 1) sampleRate else 1)

                            for (i in 0 until frameCount) {
                                // Find peak amplitude across all channels for this frame
                                var peakAmplitude = 0
                                for (c in 0 until ch) {
                                    val sample = Math.abs(shortBuf.get().toInt())
                                    if (sample > peakAmplitude) peakAmplitude = sample
                                }

                                // Map this frame to a bar
                                val frameUs = info.presentationTimeUs + i * usPerFrame
                                // Example: at 48,000 Hz a frame lasts about 20.83 µs; the 100th
                                // frame of a buffer stamped 1,000,000 µs lies near 1,002,083 µs
                                // and, with 5,000 µs bars, falls in bar 200. Times past the
                                // duration clamp into the last bar.
                                val barIdx = (frameUs / usPerBar).toInt().coerceIn(0, numBars - 1)
                                // Dividing by 32768 maps 16-bit magnitudes into 0 to 1; a sample
                                // of -32768 gives exactly 1.0.
                                val normalized = peakAmplitude / 32768f

                                if (normalized > waveformMax[barIdx]) {
                                    waveformMax[barIdx] = normalized
                                }
                                waveformSumSq[barIdx] += normalized * normalized
                                waveformCount[barIdx]++
                            }
                        }
                        // Every output buffer taken is released, empty ones included, so the
                        // decoder gets it back for further output.
                        codec.releaseOutputBuffer(outIndex, false)

                        if ((info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            outputDone = true
                        }
                    }
                }
            }

            codec.stop()
            } finally {
                codec.release()
            }

            // --- Compute RMS waveform ---
            val rmsArr = FloatArray(numBars) { i ->
                if (waveformCount[i] > 0) {
                    // Root of the mean squared frame peak; bars that received no frames get 0 here
                    // and are filled below.
                    kotlin.math.sqrt(waveformSumSq[i] / waveformCount[i]).toFloat()
                } else 0f
            }

            // --- Interpolate empty bars (gap-fill) ---
            for (i in 0 until numBars) {
                // Each bar without frames becomes the average of its neighbours: the left one may
                // already have been filled by this loop, the right one is read as stored, and ends
                // use 0 for the missing side. Example: maxima 0.4, empty, 0.8 give 0.6.
                if (waveformCount[i] == 0) {
                    val prevMax = if (i > 0) waveformMax[i - 1] else 0f
                    val nextMax = if (i < numBars - 1) waveformMax[i + 1] else 0f
                    waveformMax[i] = (prevMax + nextMax) / 2f
                    val prevRms = if (i > 0) rmsArr[i - 1] else 0f
                    val nextRms = if (i < numBars - 1) rmsArr[i + 1] else 0f
                    rmsArr[i] = (prevRms + nextRms) / 2f
                }
            }

            // --- Compute overall peak and RMS ---
            val peakValue = waveformMax.maxOrNull() ?: 0f
            // The overall RMS uses the original sums and counts, so filled-in bars do not
            // contribute to it.
            val totalSamples = waveformCount.sumOf { it.toLong() }
            val rmsValue = if (totalSamples > 0) {
                kotlin.math.sqrt(waveformSumSq.sum() / totalSamples).toFloat()
            } else 0f

            // --- Normalize to peak (0.0 - 1.0) ---
            if (peakValue > 0f) {
                for (i in 0 until numBars) {
                    waveformMax[i] = waveformMax[i] / peakValue
                    rmsArr[i] = rmsArr[i] / peakValue
                    if (rmsArr[i] > waveformMax[i]) {
                        rmsArr[i] = waveformMax[i]
                    }
                }
            }

            // The overall peak and RMS are returned unscaled next to the normalized arrays.
            return WaveformData(waveformMax, rmsArr, durationUs, peakValue, rmsValue)

        } finally {
            extractor.release()
        }
    }

    /**
     * Protects one record: builds the per-record nonce, feeds the MAC the nonce, a 5-byte header
     * and the inner plaintext (data followed by the content-type byte), and appends the MAC. The
     * data is authenticated but copied as plaintext, not encrypted. Example: length 100 with a
     * 32-byte MAC gives inner 101, recordLength 133 and total 138, with the type byte at index 105
     * and the MAC at 106 to 137.
     */
    override fun writeChunk(seqNo: Long, contentType: Short, version: ProtocolVersionInfo, plaintext: ByteArray?, offset: Int, length: Int): EncodedRecord? {
        val writeMac = this.keys as MacWrapper
        val macLength = (writeMac.mac as Mac).macLength
        writeMac.reset()
        val nonce = this.handler as ByteArray
        val nonceLength = nonce.size

        // Per-record nonce: the sequence number XOR-ed into the static IV
        val recordNonce = ByteArray(nonceLength)
        // The sequence number fills the last 8 bytes of a zeroed array; with a 32-byte nonce,
        // bytes 24 to 31 hold it before every byte is XORed with the stored nonce.
        TlsHelper.writeUint64(nonceLength - 8, seqNo, recordNonce)

        for (index in 0 until nonceLength)
        {
            recordNonce[index] = (recordNonce[index].toInt() xor nonce[index].toInt()).toByte()
        }

        writeMac.update(recordNonce, 0, nonceLength)
        val innerLength = length + 1
        val recordLength = macLength + innerLength
        val totalLength = 5 + recordLength
        val record = ByteArray(totalLength)
        val header = ByteArray(5)
        // Outer type 23 and a length of MAC plus inner bytes are also what readChunk puts in the
        // header it rebuilds, so both sides feed the MAC identical header bytes.
        header[0] = 23
        TlsHelper.writeVersion(version, header, 1)
        TlsHelper.writeUint16(header, recordLength, 3)

        try {
            System.arraycopy(plaintext, offset, record, 5, length)
            record[5 + length] = contentType.toByte()
            writeMac.update(header, 0, 5)
            writeMac.update(record, 5, innerLength)
            val macOffset = length + 6
            try {
                (writeMac.mac as Mac).doFinal(record, macOffset)
            } catch (shortBufferException: ShortBufferException) {
                // A too-small output buffer becomes an IllegalArgumentException, which the outer
                // catch turns into fatal alert 80.
                throw IllegalArgumentException(shortBufferException.message)
            }
        } catch (runtimeException: RuntimeException) {
            // Any runtime failure while copying or computing the MAC raises fatal alert 80, then
            // null is returned.
            TlsErrors.fatal(80, runtimeException, null)
            return null
        }

        return EncodedRecord(record, totalLength, 23.toShort())
    }

    /**
     * Verifies one record: rebuilds the nonce and header as writeChunk does, MACs the inner bytes,
     * compares the result with the trailing MAC, then strips zero padding to find the real content
     * type. Fewer than one inner byte gives alert 50, a MAC mismatch alert 20, and all-zero inner
     * bytes alert 10.
     */
    @Throws(FatalAlertException::class)
    override fun readChunk(seqNo: Long, recordType: Short, version: ProtocolVersionInfo, ciphertext: ByteArray, offset: Int, length: Int): DecodedRecord?
    {
        var macValid: Boolean
        val readMac = this.params as MacWrapper
        val macLength = (readMac.mac as Mac).macLength
        var innerLength = length - macLength
        if (innerLength < 1) {
            throw FatalAlertException(50.toShort(), null, null)
        }

        readMac.reset()
        val nonce = this.state as ByteArray

        // Per-record nonce: the sequence number XOR-ed into the static IV
        val recordNonce = ByteArray(nonce.size)
        TlsHelper.writeUint64(recordNonce.size - 8, seqNo, recordNonce)

        for (index in recordNonce.indices)
        {
            recordNonce[index] = (recordNonce[index].toInt() xor nonce[index].toInt()).toByte()
        }

        readMac.update(recordNonce, 0, recordNonce.size)
        val header = ByteArray(5)
        header[0] = recordType.toByte()
        TlsHelper.writeVersion(version, header, 1)
        // The header length is the whole received length, inner bytes plus MAC, matching
        // writeChunk's recordLength.
        TlsHelper.writeUint16(header, length, 3)

        try {
            readMac.update(header, 0, 5)
            readMac.update(ciphertext, offset, innerLength)
            val computedMac = (readMac.mac as Mac).doFinal()
            val macOffset = offset + innerLength
            // These nested checks cover a null computed MAC, a negative length, a computed MAC
            // shorter than macLength and a received MAC that would run past the array; each
            // failing branch reports an error and marks the MAC invalid.
            if (computedMac != null)
            {
                if (macLength >= 0)
                {
                    if (computedMac.size - macLength >= 0)
                    {
                        if (macOffset <= ciphertext.size - macLength)
                        {
                            // Constant-time comparison of the received and computed MAC
                            var diff = 0
                            // Only the first macLength bytes of the computed MAC are compared with
                            // the received bytes.
                            for (index in 0 until macLength)
                            {
                                diff = diff or (computedMac[index].toInt() xor ciphertext[macOffset + index].toInt())
                            }

                            macValid = diff == 0
                        }
                        else
                        {
                            IndexErrors.throwOutOfBounds("'bOff' value invalid for specified length")
                            macValid = false
                        }
                    }
                    else
                    {
                        IndexErrors.throwOutOfBounds("'aOff' value invalid for specified length")
                        macValid = false
                    }
                }
                else
                {
                    ArgumentErrors.illegalArgument("'len' cannot be negative")
                    macValid = false
                }
            }
            else
            {
                TlsErrors.nullArgument("'a' cannot be null")
                macValid = false
            }

            if (!macValid)
            {
                throw FatalAlertException(20.toShort(), null, null)
            }
        } catch (runtimeException: RuntimeException) {
            // Runtime failures during verification raise fatal alert 20, then null is returned.
            TlsErrors.fatal(20, runtimeException, null)
            return null
        }

        // The content type is the last non-zero byte before the padding
        while (--innerLength >= 0)
        {
            // Example: inner bytes h, i, 22, 0, 0 skip indices 4 and 3 as padding and stop at
            // index 2, giving a record at offset with length 2 and type 22.
            val b = ciphertext[offset + innerLength]
            if (b.toInt() != 0)
            {
                return DecodedRecord(offset, innerLength, (b.toInt() and 255).toShort(), ciphertext)
            }
        }

        throw FatalAlertException(10.toShort(), null, null)
    }

    /**
     * Re-derives the read MAC key and read nonce from whatever traffic secrets the session holds
     * at call time, with the same side choice as the constructor; the write side is untouched.
     */
    @Throws(FatalAlertException::class)
    override fun finishWrite()
    {
        val cryptoParams = this.owner as CryptoParams
        val securityParams = (cryptoParams.context as TlsSession).getSecurityParams()
        val readMac = this.params as MacWrapper
        val readNonce = this.state as ByteArray
        val d = (cryptoParams.context as TlsSession).isServer()
        deriveTrafficKeys(securityParams, readMac, readNonce, !d)
    }

    /**
     * Re-derives the write MAC key and write nonce from the current traffic secrets; the read side
     * is untouched.
     */
    @Throws(FatalAlertException::class)
    override fun checkState()
    {
        val cryptoParams = this.owner as CryptoParams
        val securityParams = (cryptoParams.context as TlsSession).getSecurityParams()
        val writeMac = this.keys as MacWrapper
        val writeNonce = this.handler as ByteArray
        val d = (cryptoParams.context as TlsSession).isServer()
        deriveTrafficKeys(securityParams, writeMac, writeNonce, d)
    }

    /**
     * Keeps the ceiling search's index when it falls inside the event-time array and returns -1
     * otherwise, meaning no later event. Example: with three times, a result of 3 becomes -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int
    {
        val times = this.params as LongArray
        val index = ArraySearch.searchCeil(times, timeUs, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    override fun getTimestamp(i: Int): Long
    {
        return (this.params as LongArray)[i]
    }

    /**
     * Adds the read MAC length and one content-type byte to the given count. Example: with a
     * 32-byte MAC, 100 gives 133.
     */
    override fun getTypeCode(i: Int): Int
    {
        return ((this.params as MacWrapper).mac as Mac).macLength + (i+1)
    }

    /**
     * Same sum with the write MAC length: 100 bytes of data need a 133-byte record with a 32-byte
     * MAC.
     */
    override fun getSizeOf(i: Int): Int
    {
        return ((this.keys as MacWrapper).mac as Mac).macLength + (i+1)
    }

    /**
     * Inverse of the read-side sum: 133 minus a 32-byte MAC and the type byte leaves 100; inputs
     * smaller than MAC plus one give a negative result.
     */
    override fun getOffset(i: Int): Int
    {
        return i - ((this.params as MacWrapper).mac as Mac).macLength - 1
    }

    override fun isReadable(): Boolean
    {
        return true
    }

    /**
     * Number of distinct event times collected by the constructor.
     */
    override fun getCount(): Int
    {
        return (this.params as LongArray).size
    }

    /**
     * Only types in the declared set held in owner are looked up; anything else is reported as
     * undeclared and null is returned. For EventPublisher the delegate's instance is still
     * fetched, but the caller receives a new RestrictedEventPublisher instead.
     */
    override fun getDependency(c: Class<*>): Any? {
        if ((this.owner as Set<*>).contains(QualifiedType.of(c))) {
            val instance = (this.handler as DependencyContainer).getDependency(c)
            if (c != EventPublisher::class.java) {
                return instance
            }
            instance as EventPublisher
            return RestrictedEventPublisher()
        } else {
            DependencyErrors.undeclared(c, ".", "Attempting to request an undeclared dependency ")
            return null
        }
    }

    /**
     * Set lookups are checked against the set held in keys before delegating.
     */
    override fun getDependencySet(m: QualifiedType): Set<*>? {
        if ((this.keys as Set<*>).contains(m)) {
            return (this.handler as DependencyContainer).getDependencySet(m)
        } else {
            DependencyErrors.undeclared(m, ">.", "Attempting to request an undeclared dependency Set<")
            return null
        }
    }

    /**
     * Goes through getLazyProvider, so plain providers are checked against the same set in params
     * as lazy ones.
     */
    override fun getProvider(c: Class<*>): DependencyProvider? {
        return this.getLazyProvider(QualifiedType.of(c))
    }

    /**
     * Provider-of-set lookups are checked against the set held in state.
     */
    override fun getProviderSet(m: QualifiedType): DependencyProvider? {
        if ((this.state as Set<*>).contains(m)) {
            return (this.handler as DependencyContainer).getProviderSet(m)
        } else {
            DependencyErrors.undeclared(m, ">>.", "Attempting to request an undeclared dependency Provider<Set<")

            return null
        }
    }

    override fun getLazyProvider(m: QualifiedType): DependencyProvider? {
        if ((this.params as Set<*>).contains(m)) {
            return (this.handler as DependencyContainer).getLazyProvider(m)
        } else {
            DependencyErrors.undeclared(m, ">.", "Attempting to request an undeclared dependency Provider<")

            return null
        }
    }

    /**
     * Uses the same allowed set in owner as getDependency but returns the delegate's result
     * unchanged, EventPublisher included.
     */
    override fun getInstance(m: QualifiedType): Any? {
        if ((this.owner as Set<*>).contains(m)) {
            return (this.handler as DependencyContainer).getInstance(m)
        } else {
            DependencyErrors.undeclared(m, ".", "Attempting to request an undeclared dependency ")

            return null
        }
    }

    /**
     * Each call asks all five providers again and builds a new UploadScheduler from their results;
     * nothing is kept between calls.
     */
    override fun get(): Any {
        val executor = (this.owner as ValueProvider).get() as Executor
        val backends = (this.params as ValueProvider).get() as BackendLookup
        val workScheduler = (this.keys as WorkSchedulerSource).get() as WorkSchedulerSource
        val eventStore = (this.state as ValueProvider).get() as EventStorage
        val guard = (this.handler as ValueProvider).get() as EventStorage
        return UploadScheduler(executor, backends, workScheduler, eventStore, guard)
    }

    /**
     * Gathers the image and text cues active at timeUs from the node tree and turns them into cues
     * placed by their region; image cues come first, then text cues in the TreeMap's key order.
     */
    override fun getCues(timeUs: Long): List<Any?> {
        val node = owner as TimedNode
        val styles = keys as Map<*, *>
        val regions = state as HashMap<Any?, Any?>
        val images = handler as HashMap<Any?, Any?>

        val imageCues = ArrayList<Any?>()
        node.traverseForImage(timeUs, node.regionId, imageCues)

        val textCues = TreeMap<Any?, Any?>()
        node.traverseForText(timeUs, false, node.regionId, textCues)
        // Styles are applied into the same text map after the text traversal has filled it, so
        // this order matters.
        node.traverseForStyle(timeUs, styles, regions, node.regionId, textCues)

        val cues = ArrayList<Any?>()

        // Image cues: decode the Base64 image of each entry and place it in its region
        for (item in imageCues) {
            val pair = item as Pair<*, *>
            // Image entries with no stored data are skipped.
            val encodedImage = images[pair.second] as String? ?: continue
            val decodedBytes = Base64.decode(encodedImage, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            val region = regions[pair.first] as TimedRegion
            // Image cues take line, anchor, position, width, height and vertical type from the
            // region; the other arguments are fixed values.
            cues.add(SubtitleCue(null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0,
                Int.MIN_VALUE, -3.4028235E38f, region.width, region.height, false, -16777216, region.verticalType, 0.0f, 0))
        }

        // Text cues: clean up the whitespace of each text and apply its region's layout
        for (entry in textCues.entries) {
            val region = regions[entry.key] as TimedRegion
            val cueBuilder = entry.value as SubtitleCueBuilder
            val builder = cueBuilder.text as SpannableStringBuilder
            // Text under RemovedTextSpan is deleted first, so the whitespace cleanup below sees
            // only the text that remains.
            for (span in builder.getSpans(0, builder.length, RemovedTextSpan::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }

            // Collapse runs of spaces into a single space
            var index = 0
            // Example: "a   b" becomes "a b": at the first space the two spaces after it are
            // deleted.
            while (index < builder.length) {
                if (builder[index] == ' ') {
                    val start = index + 1
                    var end = start
                    while (end < builder.length && builder[end] == ' ') {
                        end++
                    }
                    val spaces = end - start
                    if (spaces > 0) {
                        builder.delete(index, spaces + index)
                    }
                }
                index++
            }
            // Then a leading space is dropped, a space after each newline removed, a trailing
            // space dropped, a space before each newline removed and a final newline dropped.
            // Example: " a \n b \n" becomes "a\nb".
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            index = 0
            while (index < builder.length - 1) {
                if (builder[index] == '\n') {
                    val next = index + 1
                    if (builder[next] == ' ') {
                        builder.delete(next, index + 2)
                    }
                }
                index++
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            index = 0
            while (index < builder.length - 1) {
                if (builder[index] == ' ') {
                    val next = index + 1
                    if (builder[next] == '\n') {
                        builder.delete(index, next)
                    }
                }
                index++
            }
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }

            // Each text cue takes the region's line, line type, anchor, position, width, text size
            // and vertical type before it is built.
            cueBuilder.line = region.line
            cueBuilder.lineType = region.lineType
            cueBuilder.lineAnchor = region.lineAnchor
            cueBuilder.position = region.position
            cueBuilder.size = region.width
            cueBuilder.textSize = region.textSize
            cueBuilder.textSizeType = region.textSizeType
            cueBuilder.verticalType = region.verticalType
            cues.add(cueBuilder.build())
        }

        return cues
    }

    /**
     * Appends to the list in params; registerSecondary appends to the list in state.
     */
    fun registerPrimary(entry: PrimaryHandler?, c: Class<*>?)
    {
        (this.params as ArrayList<Any?>).add(TypedEntry(entry, c))
    }

    fun registerSecondary(entry: SecondaryHandler?, c: Class<*>?)
    {
        (this.state as ArrayList<Any?>).add(TypedEntry(entry, c))
    }

    /**
     * Builds the request from the slots filled by setUrl, setMethod, setHeader and the tag map;
     * without a URL it reports an illegal state and returns null.
     */
    fun buildRequest(): SharedRecord?
    {
        val url = this.owner as ParsedUrl?
        if (url != null)
        {
            val method = this.params as String
            val headers = (this.keys as HeaderListBuilder).build()
            val body = this.state as MacWrapper?
            val tags = this.handler as LinkedHashMap<Any?, Any?>
            val emptyBytes = ArrayUtil.EMPTY
            // Tags are copied into a new read-only map, or an empty one, so later changes to the
            // builder's tags do not reach the built request.
            val map: Map<Any?, Any?> = if (tags.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(tags))
            return SharedRecord(url, method, headers, body, map)
        }
        CommonErrors.illegalState("url == null")
        return null
    }

    /**
     * Checks the five audio settings together and names every failing one in a single message: -1
     * marks an unset source or format, and both rates and the channel count must be positive.
     * Example: a capture rate of 0 and 0 channels give " captureSampleRate channelCount". The
     * settings object is returned only when no check fails.
     */
    fun buildAudioConfig(): AudioSetup?
    {
        var s = ""
        if (s.isEmpty())
        {
            val audioSource = owner as Int
            val captureSampleRate = params as Int
            val encodeSampleRate = keys as Int
            val channelCount = state as Int
            val audioFormat = handler as Int

            val settings = AudioSetup(audioSource, captureSampleRate, encodeSampleRate, channelCount, audioFormat)
            if (audioSource == -1)
            {
                s = " audioSource"
            }

            if (captureSampleRate <= 0)
            {
                s = s+" captureSampleRate"
            }

            if (encodeSampleRate <= 0)
            {
                s = s+" encodeSampleRate"
            }

            if (channelCount <= 0)
            {
                s = s+" channelCount"
            }

            if (audioFormat == -1)
            {
                s = s + " audioFormat"
            }

            if (s.isEmpty())
            {
                return settings
            }
            else
            {
                ArgumentErrors.illegalArgument("Required settings missing or non-positive:" + s)
                return null
            }
        }
        else
        {
            CommonErrors.illegalState("Missing required properties:" + "")
            return null
        }
    }

    /**
     * Lists every missing slot in one message, such as " surface mirrorMode" when both are null;
     * only with all five present is the config built.
     */
    fun buildSurfaceConfig(): SurfaceOutputConfig? {
        var s = ""
        if ((owner as DeferredSurface?) == null) {
            s = s+" surface"
        }

        if ((params as List<*>?) == null) {
            s = s+" sharedSurfaces"
        }

        if ((keys as Int?) == null) {
            s = s+" mirrorMode"
        }

        if ((state as Int?) == null) {
            s = s+" surfaceGroupId"
        }

        if ((handler as DynamicRangeSpec?) == null) {
            s = s+" dynamicRange"
        }

        if (!s.isEmpty()) {
            CommonErrors.illegalState("Missing required properties:" + s)
            return null
        } else {
            return SurfaceOutputConfig(
                owner as DeferredSurface,
                params as MutableList<DeferredSurface>,
                keys as Int,
                state as Int,
                handler as DynamicRangeSpec
            )
        }
    }

    /**
     * Reduces the peer's public value modulo the modulus in owner and rejects a result of zero, so
     * the modulus itself or any multiple of it is refused. The reduced value is kept in keys and
     * the SrpMath.hashPad result for it in state.
     */
    fun computeSharedSecret(publicValue: BigInteger): BigInteger? {
        val modulus = owner as BigInteger
        val zero = SrpMath.ZERO
        val reduced = publicValue.mod(modulus)
        if (reduced == SrpMath.ZERO) {
            ArgumentErrors.illegalArgument("Invalid public value: 0")

            return null
        } else {
            this.keys = reduced
            this.state = SrpMath.hashPad(this.handler as HashFunction, owner as BigInteger, null, reduced)
            val digest = this.handler as HashFunction
            val mod = owner as BigInteger
            val multiplier = SrpMath.hashPad(digest, mod, mod, params as BigInteger)
            val exponent = (state as BigInteger).multiply(null).add(null)
            val base = (params as BigInteger).modPow(null, owner as BigInteger).multiply(multiplier).mod(owner as BigInteger)
            return (keys as BigInteger).subtract(base).mod(owner as BigInteger).modPow(exponent, owner as BigInteger)
        }
    }

    /**
     * Must run on the main thread. Retains the bundle's primary surface and attaches a SurfaceTask
     * with index 0 to its termination future; an extra surface, when present, is retained with
     * index 1, and the secondary surface, with index 2, is handled only when the bundle holds more
     * than one surface. Listeners run on a direct executor.
     */
    fun bindSurface()
    {
        Threads.checkMainThread()
        val record = this.keys as SharedRecord
        Threads.checkMainThread()
        val vsm = record.surfaceSet as SurfaceBundle
        Objects.requireNonNull(vsm)

        val inSurface = record.primaryTarget as SurfaceConsumer
        Objects.requireNonNull(inSurface)

        val outSurface = record.secondaryTarget as SurfaceConsumer?
        val mb = vsm.primarySurface
        Objects.requireNonNull(mb)

        mb.retain()
        val mb1 = vsm.primarySurface
        Objects.requireNonNull(mb1)

        FutureUtils.nonCancellable(mb1.terminationFuture).addListener(SurfaceTask(inSurface, 0), CameraExecutors.directExecutor())
        val mb2 = vsm.extraSurface
        if (mb2 != null)
        {
            mb2.retain()
            FutureUtils.nonCancellable(vsm.extraSurface!!.terminationFuture).addListener(SurfaceTask(null, 1), CameraExecutors.directExecutor())
        }

        if (vsm.surfaces.size > 1)
        {
            val mb3 = vsm.secondarySurface
            if (mb3 != null)
            {
                mb3.retain()
                FutureUtils.nonCancellable(vsm.secondarySurface!!.terminationFuture).addListener(SurfaceTask(outSurface, 2), CameraExecutors.directExecutor())
            }

        }

        this.state as SurfaceListener
    }

    /**
     * Builds a capture node for the target; whether the device supports the spec's key is looked
     * up once in the session registry and passed in as a flag.
     */
    fun buildNode(target: CaptureTarget, settings: Map<*, *>, cachedBitmap: Map<*, *>): CaptureNode {
        val nodeOwner = this.owner as NodeOwner?
        val spec = this.params as StreamSpec
        val format = spec.format
        val config = this.keys as NodeConfig?
        val snapshotProvider = this.handler as NodeCallback?
        val sessionState = this.state as SessionState
        val entry = sessionState.registry.lookup(spec.key)
        val supported = DeviceRules.isSupported(entry)
        return CaptureNode(target, nodeOwner, format, settings, cachedBitmap, config, snapshotProvider, supported)
    }

    /**
     * Prepares both output specs from the entry's key and the two input edges: a camera handle is
     * passed only when its edge has a camera transform, and the format comes from the primary
     * side.
     */
    fun linkDualSurface(camera: CameraHandle?, secondaryCamera: CameraHandle?, edge: SurfaceEdge, secondaryEdge: SurfaceEdge, entry: Map.Entry<*, *>)
    {
        val outputEdge = entry.value as SurfaceEdge
        DebugFlags.debug("DualSurfaceProcessorNode", "     -> outputEdge = $outputEdge")
        val resolution = edge.streamInfo.resolution
        val cropRect = (entry.key as OutputPair).primary.cropRect
        val primaryCamera = if (edge.hasCameraTransform) camera else null
        val rotation = (entry.key as OutputPair).primary.rotationDegrees
        val mirroring = (entry.key as OutputPair).primary.mirroring
        val primarySpec = OutputSurfaceSpec(resolution, cropRect, primaryCamera, rotation, mirroring)
        val secondaryResolution = secondaryEdge.streamInfo.resolution
        val secondaryCropRect = (entry.key as OutputPair).secondary.cropRect
        val otherCamera = if (secondaryEdge.hasCameraTransform) secondaryCamera else null
        val secondaryRotation = (entry.key as OutputPair).secondary.rotationDegrees
        val secondaryMirroring = (entry.key as OutputPair).secondary.mirroring
        val secondarySpec = OutputSurfaceSpec(secondaryResolution, secondaryCropRect, otherCamera, secondaryRotation, secondaryMirroring)
        val format = (entry.key as OutputPair).primary.format
        Threads.checkMainThread()
        outputEdge.checkNotClosed()
        // The edge is marked linked before the asynchronous work starts, so a second call fails
        // this check even while the first is still pending.
        StateChecks.checkState("Consumer can only be linked once.", !outputEdge.consumerLinked)
        outputEdge.consumerLinked = true
        val surface = outputEdge.settableSurface
        val linkTask = SurfaceLinkTask(
            outputEdge,
            surface,
            format,
            primarySpec,
            secondarySpec,
        )
        // When the edge's surface future completes, SurfaceLinkTask runs on a direct executor and
        // LinkCallback receives the outcome.
        FutureUtils.addCallback(
            FutureUtils.transformAsync(surface.surfaceFuture(), linkTask, CameraExecutors.directExecutor()),
            LinkCallback(this, outputEdge, false, 13),
            CameraExecutors.directExecutor()
        )
    }

}

// The members this file calls under other names than the classes give them.
private fun ProtocolVersionInfo.equivalentVersion(): ProtocolVersionInfo = TlsHelper.equivalentVersion(this)

/**
 * Callers pass the other version through equivalentVersion before comparing.
 */
private fun ProtocolVersionInfo.isEqualOrEarlierVersionOf(other: ProtocolVersionInfo): Boolean =
    TlsHelper.isEqualOrEarlierVersionOf(this, other)

private fun TlsSession.getHandshakeParams(): SecurityParams = securityParameters

private fun TlsSession.getSecurityParams(): SecurityParams = securityParameters

/**
 * The session counts as a server exactly when it is not a client; both directions' key selection
 * depend on this.
 */
private fun TlsSession.isServer(): Boolean = !isClient()

/**
 * The crypto parameters' raw buffer is the security-parameters object.
 */
private fun CryptoParams.getSecurityParams(): SecurityParams = getRawBuffer()

private val CryptoParams.context: Any?
    get() = target

/**
 * The client traffic secret is read from downstreamSecret and the server one from upstreamSecret;
 * deriveTrafficKeys picks between them.
 */
private val SecurityParams.clientTrafficSecret: TrafficSecret?
    get() = downstreamSecret

private val SecurityParams.serverTrafficSecret: TrafficSecret?
    get() = upstreamSecret

private fun TrafficSecret.extract(): ByteArray = getBytes()

private fun TaskQueue.post(task: ThrowingRunnable, ordered: Boolean) = submit(task, ordered)

private fun Dispatcher.dispatch(task: Runnable) = execute(task)

private fun DeferredSurface.surfaceFuture() = getSurfaceFuture()
