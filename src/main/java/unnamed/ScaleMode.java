package unnamed;

/**
 * How content is fitted: NONE keeps its size, Adjust scales one side to the view, FILL_CENTER fills
 * the view and crops the centre. As a loaded image's source, MEMORY_CACHE marks one taken from the
 * memory cache.
 */
public enum ScaleMode {
    NONE,
    Adjust,
    FILL_CENTER,
    MEMORY_CACHE
}
