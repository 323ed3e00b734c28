/*
 * Creates a DataFetcher for an image source. The kind fixed at construction decides how target is
 * cast and which fetcher is built. Bitmap, ByteBuffer and Drawable go to InMemoryFetcher variants
 * 0, 1 and 2, and File goes to FileFetcher. Uri kinds return a UriFetcher only when the Uri passes
 * that kind's check, and null otherwise.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

public final class ImageFetcherFactory implements FetcherFactory {
   public final int kind;

   public ImageFetcherFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final DataFetcher create(Object target, FetchOptions options) {
      // The cast in each branch throws ClassCastException if target is not the type that matches
      // kind.
      switch (this.kind) {
      case 0: {
         Uri uri = (Uri)target;
         UriFetcher fetcher;
         // Kind 0 depends entirely on UriChecks.isHandled to accept the Uri.
         if (UriChecks.isHandled(uri)) {
            fetcher = new UriFetcher(uri, options, 0);
         } else {
            fetcher = null;
         }

         return fetcher;
      }
      case 1:
         return new InMemoryFetcher((Bitmap)target, options, 0);
      case 2:
         return new InMemoryFetcher((ByteBuffer)target, options, 1);
      case 3: {
         Uri uri = (Uri)target;
         UriFetcher fetcher;
         // areEqual is null-safe, so a Uri with no scheme yields null instead of throwing.
         if (Intrinsics.areEqual(uri.getScheme(), "content")) {
            fetcher = new UriFetcher(uri, options, 1);
         } else {
            fetcher = null;
         }

         return fetcher;
      }
      case 4:
         return new InMemoryFetcher((Drawable)target, options, 2);
      case 5:
         return new FileFetcher((File)target);
      default: {
         Uri uri = (Uri)target;
         UriFetcher fetcher;
         // Every kind other than 0 through 5 falls here and accepts only android.resource Uris.
         if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            fetcher = new UriFetcher(uri, options, 2);
         } else {
            fetcher = null;
         }

         return fetcher;
      }
      }
   }
}
