/*
 * Adapts a platform Image to ImageProxy2. Planes and metadata are built once in the constructor,
 * while width, height, format and close go to the image on every call.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

/**
 * Wraps an {@link Image}, forwarding its planes and size and exposing fixed metadata built
 * from the image's timestamp.
 */
public final class CameraImage implements ImageProxy2 {

   public final Image image;
   public final ImagePlane[] planes;
   public final ImageMetadata metadata;
   public CameraImage(Image image) {
      this.image = image;

      Image.Plane[] srcPlanes = image.getPlanes();

      // A null plane array becomes an empty one, so getPlanes never returns null.
      if (srcPlanes != null) {
         ImagePlane[] result = new ImagePlane[srcPlanes.length];

         for (int i = 0; i < result.length; i++) {
            result[i] = new ImagePlane(5, srcPlanes[i]);
         }
         this.planes = result;
      }
      else {
         this.planes = new ImagePlane[0];
      }
      // Metadata captures the timestamp once, together with an empty map, zero values and an
      // identity Matrix.
      this.metadata = new ImmutableImageInfo(MapWrapper.EMPTY,
                                             image.getTimestamp(),
                                             0,
                                             new Matrix(),
                                             0);
   }

   @Override
   public final void close() {
      // Closing releases the image, after which its plane buffers are no longer valid.
      image.close();
   }

   @Override
   public final int getHeight() {
      return image.getHeight();
   }

   @Override
   public final Image getImage() {
      return image;
   }

   @Override
   public final ImageMetadata getMetadata() {
      return metadata;
   }

   @Override
   public final ImagePlane[] getPlanes() {
      return planes;
   }

   @Override
   public final int getWidth() {
      return image.getWidth();
   }

   @Override
   public final int getFormat() {
      return image.getFormat();
   }
}
