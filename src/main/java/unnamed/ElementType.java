/*
 * Lists nine element kinds, from photo and video to effect.
 */
package unnamed;

public enum  ElementType {
    PHOTO,
    VIDEO,
    TEXT,
    STICKER,
    SHAPE,
    CAPTION,
    AUDIO,
    ADJUSTMENT,
    EFFECT;

    ElementType(){}
}
