package unnamed;

/**
 * Base for a named vector path made of path segments.
 */
public abstract class VectorPath extends OptionalFeature {
   public int fillType;

   public String pathName;
   public PathSegment[] pathData = null;


   /**
    * Creates a path as a deep copy of the given one.
    * @param copy VectorPath that is copied to create the new instance.
    */
   public VectorPath(VectorPath copy) {
      // copy.pathData must be non-null; its length is read directly.
      this();
      pathName = copy.pathName;
      // Each segment is copied so later edits to either path do not affect the other.
      pathData = new PathSegment[copy.pathData.length];
      for (int i = 0; i < copy.pathData.length; i++) {
         pathData[i] = new PathSegment(copy.pathData[i]);
      }
   }

   public VectorPath() {
      fillType = 0;
   }

   public PathSegment[] getPathData() {
      return pathData;
   }

   public String getPathName() {
      return pathName;
   }

   /**
    * Sets the path data for this path.
    *
    * The existing segments are updated in place when they match the new ones in
    * count, type and point count; otherwise a copy of the new data is stored.
    */
   public void setPathData(PathSegment[] pathData) {
      // A different segment count or no current data means fresh copies are stored.
      if (this.pathData == null || pathData == null || this.pathData.length !=
            pathData.length ) {
         if (pathData == null) {
            this.pathData = null;
            return;
         }
         this.pathData = new PathSegment[pathData.length];
         for (int i = 0; i < pathData.length; i++) {
            this.pathData[i] = new PathSegment(pathData[i]);
         }
         return;
      }
      for (int i = 0; i < this.pathData.length; i++) {
         // One segment with a different type or point count replaces the whole array.
         if (this.pathData[i].type != pathData[i].type || this.pathData[i].params
               .length != pathData[i].params.length) {
            this.pathData = new PathSegment[pathData.length];
            for (int ii = 0; ii < pathData.length; ii++) {
               this.pathData[ii] = new PathSegment(pathData[ii]);
            }
            return;
         }
      }
      // Shapes match, so reuse the existing segments.
      for (int i = 0; i < pathData.length; i++) {
         this.pathData[i].type = pathData[i].type;
         for (int ii = 0; ii < pathData[i].params.length; ii++) {
            // Points are copied one by one, so holders of the existing segment objects see the new
            // values.
            this.pathData[i].params[ii] = pathData[i].params[ii];
         }
      }
   }
}
