/*
 * Holds fixed graph settings and a CameraGraphHandle that is assigned later. Calling
 * getCameraGraph before that assignment goes through Checks.throwUninitialized.
 */
package unnamed;

public final class CameraGraphHolder {
   public final CameraGraphSettings config;
   public CameraGraphHandle cameraGraph;

   public CameraGraphHolder(CameraGraphSettings config) {
      this.config = config;
   }

   public final CameraGraphHandle getCameraGraph() {
      CameraGraphHandle graph = this.cameraGraph;
      if (graph == null) {
         Checks.throwUninitialized("cameraGraph");
         throw null;
      }
      return graph;
   }
}
