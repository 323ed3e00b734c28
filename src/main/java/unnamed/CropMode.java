package unnamed;

/**
 * How a preview is placed in its view when the aspect ratios differ: fill (cropping) or fit
 * (letterboxing), aligned at the start, center or end. PreviewTransform relies on this order.
 */
public enum CropMode {
    FILL_START,
    FILL_CENTER,
    FILL_END,
    FIT_START,
    FIT_CENTER,
    FIT_END
}
