/*
 * Immutable pair of a processing request and an image proxy, with value equality, hashing and a
 * readable string over both fields.
 */
package unnamed;

public final class InputPacket {
   public final ProcessingRequest processingRequest;
   public final ImageProxy2 imageProxy;

   public InputPacket(ProcessingRequest processingRequest, ImageProxy2 imageProxy) {
      // A null processingRequest is rejected; the throw null after the helper keeps the
      // assignments unreachable on that path.
      if (processingRequest == null) {
         SwitchDispatcher.throwNullPointer("Null processingRequest");
         throw null;
      } else {
         this.processingRequest = processingRequest;
         this.imageProxy = imageProxy;
      }
   }

   public boolean equals(Object obj) {
      boolean result = true;
      if (obj != this) {
         if (obj instanceof InputPacket) {
            InputPacket other = (InputPacket)obj;
            if (this.processingRequest.equals(other.processingRequest) && this.imageProxy.equals(other.imageProxy)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   public int hashCode() {
      // Folds both hashes in field order with the multiplier 1000003, matching the two fields that
      // equals compares.
      return ((this.processingRequest.hashCode() ^ 1000003) * 1000003 ^ this.imageProxy.hashCode());
   }

   public String toString() {
      String request = String.valueOf(this.processingRequest);
      String image = String.valueOf(this.imageProxy);
      StringBuilder builder = new StringBuilder("InputPacket{processingRequest=");
      builder.append(request);
      builder.append(", imageProxy=");
      builder.append(image);
      builder.append("}");
      return builder.toString();
   }
}
