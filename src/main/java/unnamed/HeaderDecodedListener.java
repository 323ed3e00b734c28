/*
 * Configures an ImageDecoder once the image header is known. It publishes the decoder through
 * decoderHolder and derives a target size from the request's size and scale options. It records in
 * state whether the image is scaled down. It then sets the allocator, memory policy, colour space,
 * premultiplication and post-processing from the same options. The two shared refs carry the
 * decoder and the downsampling flag out of the callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder.OnHeaderDecodedListener;
import android.os.Build;
import android.util.Size;

public final class HeaderDecodedListener implements OnHeaderDecodedListener {
   public final ObjectRef decoderHolder;
   public final ImageLoader request;
   public final BooleanRef state;

   public HeaderDecodedListener(ObjectRef decoderHolder, ImageLoader request, BooleanRef state) {
      this.decoderHolder = decoderHolder;
      this.request = request;
      this.state = state;
   }

   public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
      this.decoderHolder.element = decoder;
      Size size = info.getSize();
      int width = size.getWidth();
      int height = size.getHeight();
      ImageLoader request = this.request;
      Size2 requestedSize = request.options.size;
      ImageFitMode scale = request.options.scale;
      Size2 unspecified = Size2.UNSPECIFIED;
      int targetWidth;
      // An unspecified requested size keeps the source width. Otherwise scaleDimension maps the
      // requested width using the scale mode. Height is handled the same way below.
      if(Intrinsics.areEqual(requestedSize, unspecified)) {
         targetWidth = width;
      } else {
         targetWidth = FontFileUtils.scaleDimension(requestedSize.width, scale);
      }

      requestedSize = request.options.size;
      scale = request.options.scale;
      int targetHeight;
      if(Intrinsics.areEqual(requestedSize, unspecified)) {
         targetHeight = height;
      } else {
         targetHeight = FontFileUtils.scaleDimension(requestedSize.height, scale);
      }

      // Resizing happens only when both source dimensions are positive and at least one differs
      // from its target. For example, if computeScale gives 0.25 for a 4000×3000 source, the
      // target becomes 1000×750 and the image counts as downsampled.
      if(width > 0 && height > 0 && (width != targetWidth || height != targetHeight)) {
         double multiplier = SizeMath.computeScale(width, height, targetWidth, targetHeight, request.options.scale);
         boolean downsampled;
         if(multiplier < 1.0D) {
            downsampled = true;
         } else {
            downsampled = false;
         }

         this.state.element = downsampled;
         // Downscaling is always applied. Upscaling (multiplier ≥ 1) is applied only when the
         // options disallow inexact sizes.
         if(downsampled || !request.options.allowInexact) {
            decoder.setTargetSize(MathUtils2.roundToInt((double)width * multiplier), MathUtils2.roundToInt(multiplier * (double)height));
         }
      }

      Bitmap.Config config = request.options.config;
      int allocator;
      // 3 and 1 are ImageDecoder's hardware and software allocators. Hardware is chosen only on
      // API 26+ and only when the HARDWARE config is requested.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE) {
         allocator = 3;
      } else {
         allocator = 1;
      }

      decoder.setAllocator(allocator);
      int memoryPolicy;
      // 1 is the default memory policy and 0 the low-RAM policy, so a memory-limited request
      // selects 0.
      if(!request.options.memoryLimited) {
         memoryPolicy = 1;
      } else {
         memoryPolicy = 0;
      }

      decoder.setMemorySizePolicy(memoryPolicy);
      ColorSpace colorSpace = request.options.colorSpace;
      if(colorSpace != null) {
         decoder.setTargetColorSpace(colorSpace);
      }

      // Unpremultiplied output is required exactly when the premultipliedAlpha option is off.
      decoder.setUnpremultipliedRequired(!request.options.premultipliedAlpha);
      // With no animated transformation in the extras, the post-processor is installed and the
      // method returns. The remaining path calls ContextLoader.throwClassCast.
      if(request.options.extras.map.get("coil#animated_transformation") == null) {
         DecoderHelper.setupPostProcessor(decoder);
         return;
      }

      ContextLoader.throwClassCast();
   }
}
