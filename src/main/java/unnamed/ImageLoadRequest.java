/*
 * A value object bundling the settings of one image load: source data, target, listener, bitmap
 * format flags, cache policies, drawable factories, size and scale handling, decoder and extras.
 * The constructor only stores its arguments. equals and hashCode give value semantics, comparing
 * some fields by identity and the rest with equals or NullChecks.areEqual. Several fields are
 * dereferenced directly in those methods, so they must be non-null for comparison and hashing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.List;

public final class ImageLoadRequest {
    public final Context context;

    /**
     * Compared with equals and hashed directly, so data must be non-null.
     */
    public final Object data;

    /**
     * target and listener may be null: equals uses NullChecks.areEqual, and hashCode counts null
     * as 0.
     */
    public final ImageTarget target;

    public final RequestListener listener;

    /**
     * Bitmap.Config is an enum, so equals compares it with ==. hashCode still calls
     * config.hashCode, so it must be set.
     */
    public final Bitmap.Config config;

    public final MatchType colorSpace;

    /**
     * Mixed into the hash through StringHelpers.combineStringHash rather than a plain
     * multiply-add.
     */
    public final List transformations;

    /**
     * hashCode calls transitionFactory.hashCode directly, so it must be non-null for hashing.
     */
    public final TransitionProvider transitionFactory;

    /**
     * Hashed by the contents of its values array, not by the object itself.
     */
    public final HeaderSet headers;

    /**
     * equals calls parameters.equals, while hashCode uses the hash of its entries.
     */
    public final ParameterSet parameters;

    /**
     * The four boolean flags are folded in order through nested HashUtils.combineBooleanHash
     * calls.
     */
    public final boolean allowConversionToBitmap;

    public final boolean allowHardware;

    public final boolean allowRgb565;

    public final boolean premultipliedAlpha;

    /**
     * The three cache policies are compared by reference with == and hashed directly.
     */
    public final CachePolicy memoryCachePolicy;

    public final CachePolicy diskCachePolicy;

    public final CachePolicy networkCachePolicy;

    /**
     * The four drawable factories and sizeResolver go through NullChecks.areEqual in equals but
     * are hashed directly.
     */
    public final DrawableFactory placeholderFactory;

    public final DrawableFactory errorFactory;

    public final DrawableFactory fallbackFactory;

    public final DrawableFactory sourceFactory;

    public final SessionHandler sizeResolver;

    public final ScaleMode scale;

    public final ImageFitMode precision;

    /**
     * Only its key contributes to hashCode, while equals compares the whole object.
     */
    public final DecoderOptions decoderFactory;

    /**
     * placeholderResId and errorResId may be null; each then adds 0 to the hash.
     */
    public final Integer placeholderResId;

    public final Integer errorResId;

    public final FilterKey extras;

    public final RequestLogger logger;

    /**
     * Stores each argument as given, with no checks, defaults or copies, so the list and any other
     * mutable arguments stay shared with the caller.
     */
    public ImageLoadRequest(final Context context, final Object data, final ImageTarget target, final RequestListener listener, final Bitmap.Config config,
                        final MatchType colorSpace, final List transformations, final TransitionProvider transitionFactory, final HeaderSet headers,
                        final ParameterSet parameters, final boolean allowConversionToBitmap, final boolean allowHardware, final boolean allowRgb565,
                        final boolean premultipliedAlpha, final CachePolicy memoryCachePolicy, final CachePolicy diskCachePolicy,
                        final CachePolicy networkCachePolicy, final DrawableFactory placeholderFactory, final DrawableFactory errorFactory,
                        final DrawableFactory fallbackFactory, final DrawableFactory sourceFactory, final SessionHandler sizeResolver,
                        final ScaleMode scale, final ImageFitMode precision, final DecoderOptions decoderFactory,
                        final Integer placeholderResId, final Integer errorResId, final FilterKey extras, final RequestLogger logger) {
        super();
        this.context = context;
        this.data = data;
        this.target = target;
        this.listener = listener;
        this.config = config;
        this.colorSpace = colorSpace;
        this.transformations = transformations;
        this.transitionFactory = transitionFactory;
        this.headers = headers;
        this.parameters = parameters;
        this.allowConversionToBitmap = allowConversionToBitmap;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.premultipliedAlpha = premultipliedAlpha;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholderFactory = placeholderFactory;
        this.errorFactory = errorFactory;
        this.fallbackFactory = fallbackFactory;
        this.sourceFactory = sourceFactory;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
        this.decoderFactory = decoderFactory;
        this.placeholderResId = placeholderResId;
        this.errorResId = errorResId;
        this.extras = extras;
        this.logger = logger;
    }

    @Override
    public final boolean equals(Object other) {
        // Returns true at once on identity, then checks each field in turn and stops at the first
        // mismatch.
        return this == other || (other instanceof ImageLoadRequest && NullChecks.areEqual(this.context, ((ImageLoadRequest) other).context) &&
                this.data.equals(((ImageLoadRequest) other).data) && NullChecks.areEqual(this.target, ((ImageLoadRequest) other).target) &&
                NullChecks.areEqual(this.listener, ((ImageLoadRequest) other).listener) && this.config == ((ImageLoadRequest) other).config &&
                this.colorSpace == ((ImageLoadRequest) other).colorSpace && NullChecks.areEqual(this.transformations, ((ImageLoadRequest) other).transformations) &&
                NullChecks.areEqual(this.transitionFactory, ((ImageLoadRequest) other).transitionFactory) &&
                NullChecks.areEqual(this.headers, ((ImageLoadRequest) other).headers) && this.parameters.equals(((ImageLoadRequest) other).parameters) &&
                this.allowConversionToBitmap == ((ImageLoadRequest) other).allowConversionToBitmap && this.allowHardware == ((ImageLoadRequest) other).allowHardware &&
                this.allowRgb565 == ((ImageLoadRequest) other).allowRgb565 && this.premultipliedAlpha == ((ImageLoadRequest) other).premultipliedAlpha &&
                this.memoryCachePolicy == ((ImageLoadRequest) other).memoryCachePolicy && this.diskCachePolicy == ((ImageLoadRequest) other).diskCachePolicy &&
                this.networkCachePolicy == ((ImageLoadRequest) other).networkCachePolicy && NullChecks.areEqual(this.placeholderFactory, ((ImageLoadRequest) other).placeholderFactory) &&
                NullChecks.areEqual(this.errorFactory, ((ImageLoadRequest) other).errorFactory) && NullChecks.areEqual(this.fallbackFactory, ((ImageLoadRequest) other).fallbackFactory) &&
                NullChecks.areEqual(this.sourceFactory, ((ImageLoadRequest) other).sourceFactory) && NullChecks.areEqual(this.placeholderResId, ((ImageLoadRequest) other).placeholderResId) &&
                NullChecks.areEqual(this.errorResId, ((ImageLoadRequest) other).errorResId) && NullChecks.areEqual(this.sizeResolver, ((ImageLoadRequest) other).sizeResolver) &&
                this.scale.equals(((ImageLoadRequest) other).scale) && this.precision == ((ImageLoadRequest) other).precision &&
                this.decoderFactory.equals(((ImageLoadRequest) other).decoderFactory) && this.extras.equals(((ImageLoadRequest) other).extras) && NullChecks.areEqual(this.logger, ((ImageLoadRequest) other).logger));
    }

    @Override
    public final int hashCode() {
        // A 31-based fold: with a context hash of 1 and a data hash of 2, the second step gives
        // (2+31)*31 = 1023.
        int hash = this.context.hashCode() * 31;
        hash = (this.data.hashCode() + hash) * 31;
        ImageTarget target = this.target;
        hash = (hash + (target != null ? target.hashCode() : 0)) * 31;
        RequestListener listener = this.listener;
        // The multipliers 961, 29791 and 923521 are 31 to the second, third and fourth powers.
        // Multiplying by 31^k is the same as k-1 extra ×31 steps that each add zero.
        hash = (hash + (listener != null ? listener.hashCode() : 0)) * 29791;
        hash = (this.config.hashCode() + hash) * 961;
        // colorSpace is added before the cube multiplier, and then combineStringHash mixes in
        // transformations.
        hash = StringHelpers.combineStringHash((this.colorSpace.hashCode() + hash) * 29791, 31, this.transformations);
        hash = ((this.transitionFactory.hashCode() + hash) * 31 + Arrays.hashCode(this.headers.values)) * 31;
        hash = HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(
                (this.parameters.entries.hashCode() + hash) * 31, 31, this.allowConversionToBitmap), 31, this.allowHardware),
                31, this.allowRgb565), 31, this.premultipliedAlpha);
        hash = (this.memoryCachePolicy.hashCode() + hash) * 31;
        hash = (this.diskCachePolicy.hashCode() + hash) * 31;
        hash = (this.networkCachePolicy.hashCode() + hash) * 31;
        hash = (this.placeholderFactory.hashCode() + hash) * 31;
        hash = (this.errorFactory.hashCode() + hash) * 31;
        hash = (this.fallbackFactory.hashCode() + hash) * 31;
        hash = (this.sourceFactory.hashCode() + hash) * 31;
        hash = (this.sizeResolver.hashCode() + hash) * 31;
        hash = (this.scale.hashCode() + hash) * 31;
        hash = (this.precision.hashCode() + hash) * 31;
        hash = (this.decoderFactory.key.hashCode() + hash) * 961;
        Integer placeholderResId = this.placeholderResId;
        hash = (hash + (placeholderResId != null ? placeholderResId.hashCode() : 0)) * 961;
        Integer errorResId = this.errorResId;
        hash = (hash + (errorResId != null ? errorResId.hashCode() : 0)) * 923521;
        hash = (this.extras.hashCode() + hash) * 31;
        // logger is added last, with no final multiply, and must also be non-null here.
        return this.logger.hashCode() + hash;
    }
}
