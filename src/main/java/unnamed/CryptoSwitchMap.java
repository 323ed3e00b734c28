/*
 * Builds two lookup tables when the class loads, so code can switch on plain ints instead of enum
 * constants. Each table turns a constant's position into a case number starting at 1. The first
 * covers java.security.CryptoPrimitive by ordinal, and the second covers PrimitiveKind by fixed
 * index. Any slot that is never written stays 0.
 */
package unnamed;

import java.security.CryptoPrimitive;

public abstract class CryptoSwitchMap {
    /**
     * The array is sized from the CryptoPrimitive values of the running platform. Each constant's
     * ordinal slot gets 1 to 10, in the order written below. If a constant is absent at run time,
     * its access throws NoSuchFieldError, which is caught. Its slot then stays 0 and the remaining
     * slots still fill.
     */
    public static final int[] $SwitchMap$java$security$CryptoPrimitive = new int[CryptoPrimitive.values().length];
    public static final int[] $SwitchMap$unnamed$PrimitiveKind;

    static {
        try {
            $SwitchMap$java$security$CryptoPrimitive[CryptoPrimitive.MESSAGE_DIGEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$security$CryptoPrimitive[CryptoPrimitive.SECURE_RANDOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$security$CryptoPrimitive[CryptoPrimitive.BLOCK_CIPHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$security$CryptoPrimitive[CryptoPrimitive.STREAM_CIPHER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$security$CryptoPrimitive[CryptoPrimitive.MAC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$security$CryptoPrimitive[CryptoPrimitive.KEY_WRAP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$security$CryptoPrimitive[CryptoPrimitive.PUBLIC_KEY_ENCRYPTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$security$CryptoPrimitive[CryptoPrimitive.SIGNATURE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$security$CryptoPrimitive[CryptoPrimitive.KEY_ENCAPSULATION.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$security$CryptoPrimitive[CryptoPrimitive.KEY_AGREEMENT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // This table is filled by position 0 to 9 rather than by ordinal(), so slot i holds i + 1
        // (slot 3 holds 4). The array therefore needs at least ten slots.
        $SwitchMap$unnamed$PrimitiveKind = new int[PrimitiveKind.values().length];
        try {
            $SwitchMap$unnamed$PrimitiveKind[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PrimitiveKind[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PrimitiveKind[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PrimitiveKind[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PrimitiveKind[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PrimitiveKind[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PrimitiveKind[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PrimitiveKind[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PrimitiveKind[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PrimitiveKind[9] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
