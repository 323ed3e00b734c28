/*
 * Holds a lookup table for switches over IceServerType, in which slot 4 maps to case 1 and every
 * other slot stays 0.
 */
package unnamed;

public abstract class IceServerTypeSwitchMap
{
    public static final int[] $SwitchMap$unnamed$IceServerType;
    
    static {
        int[] map = new int[IceServerType.values().length];
        try {
            map[4] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$unnamed$IceServerType = map;
    }
}
