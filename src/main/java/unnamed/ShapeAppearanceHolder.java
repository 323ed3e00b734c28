package unnamed;

public interface ShapeAppearanceHolder {

  /**
   * Takes the shape model (ShapeModel) that the implementing object should use.
   */
  void setShapeAppearanceModel(ShapeModel shapeAppearanceModel);
}
