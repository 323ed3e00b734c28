/*
 * Event holding a camera id; toString formats it through CameraId.asString.
 */
package unnamed;

public final class CameraAvailableEvent extends AppEvent {
   public final String cameraId;

   public CameraAvailableEvent(String cameraId) {
      this.cameraId = cameraId;
   }

   @Override
   public final String toString() {
      return "CameraAvailable(camera=" + CameraId.asString(cameraId) + ")";
   }
}
