/*
 * Holds one shared EmptyMarker2, a Marker that declares no methods itself.
 */
package unnamed;

public final class EmptyMarker2 implements Marker
{
    public static final EmptyMarker2 INSTANCE = new EmptyMarker2();
}
