package unnamed;

public interface ShapeAppearanceHolder {

  /**
   * Takes the ShapeAppearanceModel that the implementing object should use.
   */
  void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
