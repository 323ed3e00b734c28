/*
 * Protobuf-lite message type with one shared default instance registered when the class loads;
 * parsing, instance creation and schema description all start from that instance. zzd holds bits
 * recording which fields are set, as o shows for zzs.
 */
package unnamed;

public final class zs6 extends Delegate {

    private static final zs6 zzb = new zs6();

    private int zzd;
    private int zzh;
    private int zzn;
    private boolean zzo;
    private ux6 zzp;
    private dy6 zzq;
    private eu6 zzs;
    private su6 zzv;
    private byte zzx = 2;

    private IndexedList zze = MutableObjectList.EMPTY;
    /**
     * Every list field starts as the same shared empty list.
     */
    private IndexedList zzf = zze;
    private IndexedList zzg = zzf;
    private IndexedList zzi = zzg;
    private IndexedList zzj = zzi;
    private IndexedList zzk = zzj;
    private IndexedList zzl = zzk;
    private IndexedList zzm = zzl;
    private IndexedList zzr = zzm;

    private String zzt = "";
    private String zzu = "";

    private IndexedList zzw = zzr;

    static {
        Delegate.registerDefaultInstance(zs6.class, zzb);
    }

    /**
     * Parses the whole array, then rejects a message whose required fields are missing by raising
     * a parse error.
     */
    public static zs6 n(byte[] data, LiteExtensionRegistry registry) throws InvalidProtocolBufferException {
        Delegate result = Delegate.parsePartialFrom(zzb, data, data.length, registry);

        if (result != null && !Delegate.isInitialized(result, true)) {
            Log2.throwParseError(new MissingFieldsException().getMessage());
            return null;
        }

        return (zs6) result;
    }

    public static void o(zs6 holder, eu6 value) {
        holder.zzs = value;
        // Sets bit 4 in zzd to mark zzs present, keeping the other bits.
        holder.zzd |= 4;
    }

    // Generated-message operations, selected by index.
    @Override
    public final Object dynamicMethod(int operation, Delegate arg) {
        // Operation codes are shifted so 1 maps to index 0; for example operation 4 gives index 3
        // and returns a fresh empty instance, and 6 returns the default.
        int i = operation - 1;

        if (i == 0) {
            return this.zzx;
        }
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        // Any other index stores 0 for a null argument and 1 otherwise into zzx,
                        // which index 0 returns.
                        this.zzx = arg == null ? (byte) 0 : 1;
                        return null;
                    }
                    return zzb;
                }
                return new WrappedScope(zzb);
            }
            return new zs6();
        }

        Object[] fields = {"", "", ts6.class, "", ev6.class, "", bw6.class, "", "", hx6.class, "",
                "", "", "", "", it6.class, "", "", "", "", "", "", "", "",
                "", v57.class};

        return new RawMessageInfo(zzb, "", fields);
    }
}
