package unnamed;

public final class zs6 extends kc7 {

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

    private md7 zze = cj7.m0;
    private md7 zzf = zze;
    private md7 zzg = zzf;
    private md7 zzi = zzg;
    private md7 zzj = zzi;
    private md7 zzk = zzj;
    private md7 zzl = zzk;
    private md7 zzm = zzl;
    private md7 zzr = zzm;

    private String zzt = "";
    private String zzu = "";

    private md7 zzw = zzr;

    static {
        kc7.e(zs6.class, zzb);
    }

    public static zs6 n(byte[] data, da7 registry) throws ae7 {
        kc7 result = kc7.k(zzb, data, data.length, registry);

        if (result != null && !kc7.g(result, true)) {
            Log2.throwParseError(new cl7().getMessage());
            return null;
        }

        return (zs6) result;
    }

    public static void o(zs6 holder, eu6 value) {
        holder.zzs = value;
        holder.zzd |= 4;
    }

    // Generated-message operations, selected by index.
    @Override
    public final Object j(int operation, kc7 arg) {
        int i = operation - 1;

        if (i == 0) {
            return this.zzx;
        }
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        this.zzx = arg == null ? (byte) 0 : 1;
                        return null;
                    }
                    return zzb;
                }
                return new ls6(zzb);
            }
            return new zs6();
        }

        Object[] fields = {"", "", ts6.class, "", ev6.class, "", bw6.class, "", "", hx6.class, "",
                "", "", "", "", it6.class, "", "", "", "", "", "", "", "",
                "", v57.class};

        return new RawMessageInfo(zzb, "", fields);
    }
}
