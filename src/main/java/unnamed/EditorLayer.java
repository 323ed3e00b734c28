/*
 * Value type for one editor layer, holding its id, kind, transform, opacity, z-order and three
 * optional payloads. The mask constructor swaps chosen arguments for defaults before delegating to
 * the main constructor. equals, hashCode and toString all cover the same eight fields.
 */
package unnamed;

import java.util.UUID;

public final class EditorLayer {
    public final String        layerId;
    public final OverlayType              kind;
    public final LayerTransform   transform;
    public final float         opacity;
    public final int           zIndex;
    /**
     * text, sticker and tag are not final, so changing them after the layer is placed in a
     * hash-based collection changes its hashCode.
     */
    public TextPayload         text;
    public StickerData        sticker;
    public TagPayload           tag;

    public EditorLayer(String layerId, OverlayType kind, LayerTransform transform, float opacity, int zIndex, TextPayload text, StickerData sticker, TagPayload tag) {
        this.layerId   = layerId;
        this.kind      =           kind;
        this.transform = transform;
        this.opacity   =           opacity;
        this.zIndex    =           zIndex;
        this.text      = text;
        this.sticker   = sticker;
        this.tag       = tag;
    }

    // Default-args constructor
    public EditorLayer(String layerId, OverlayType kind, LayerTransform transform, float opacity, int zIndex, TextPayload text, StickerData sticker, TagPayload tag, int mask) {
        // Each mask bit replaces one argument: 1 gives a random UUID, 4 gives LayerTransform(0.5f,
        // 0.5f, 1f, 0f), 8 gives opacity 1.0, 16 gives z 0, and 32, 64 and 128 null the payloads.
        // kind is always passed through. For example, mask 9 gives a fresh id and opacity 1.0 and
        // keeps the rest.
        this(
            (mask & 1) != 0 ? UUID.randomUUID().toString() : layerId,
            kind,
            (mask & 4) != 0 ? new LayerTransform(0.5f, 0.5f, 1f, 0f) : transform,
            (mask & 8) != 0 ? 1.0f : opacity,
            (mask & 16) != 0 ? 0 : zIndex,
            (mask & 32) != 0 ? null : text,
            (mask & 64) != 0 ? null : sticker,
            (mask & 128) != 0 ? null : tag
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditorLayer)) return false;
        EditorLayer that = (EditorLayer) o;
        if (!Intrinsics.areEqual(layerId, that.layerId)) return false;
        if (kind != that.kind) return false;
        if (!Intrinsics.areEqual(transform, that.transform)) return false;
        // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, which matches
        // Float.hashCode.
        if (Float.compare(opacity, that.opacity) != 0) return false;
        if (zIndex != that.zIndex) return false;
        if (!Intrinsics.areEqual(text, that.text)) return false;
        if (!Intrinsics.areEqual(sticker, that.sticker)) return false;
        if (!Intrinsics.areEqual(tag, that.tag)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // layerId, kind and transform are hashed without null checks, so a null in any of them
        // makes hashCode throw even though equals accepts it.
        int result = layerId.hashCode();
        result = 31 * result + kind.hashCode();
        result = 31 * result + transform.hashCode();
        result = 31 * result + Float.hashCode(opacity);
        result = 31 * result + zIndex;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (sticker != null ? sticker.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditorLayer(id=" + layerId + ", kind=" + kind + ", transform=" + transform + ", opacity=" + opacity + ", z=" + zIndex + ", text=" + text + ", sticker=" + sticker + ", tag=" + tag + ")";
    }
}
