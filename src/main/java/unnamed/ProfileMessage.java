/*
 * Message class built on Delegate that holds strings, lists and nested message fields, and answers
 * numbered runtime requests through dynamicMethod. The static block creates one default instance
 * and registers it with Delegate before any other use; dynamicMethod returns it, a fresh instance,
 * a WrappedScope around it, or a RawMessageInfo built from it together with the ProtoMessage4 and
 * ProtoMessage5 classes. The constructor points every list field at the shared empty list held in
 * zzg. memoizedIsInitialized starts at 2 and is returned for request 1, and the default branch
 * sets it to 0 when no delegate is passed and 1 otherwise.
 */
package unnamed;

public final class ProfileMessage extends Delegate {

    private static final ProfileMessage DEFAULT_INSTANCE;
    private int zzd;
    private byte memoizedIsInitialized = 2;
    private String zze = "";
    private String zzf = "";
    private IndexedList zzg = MutableObjectList.EMPTY;
    private IndexedList zzh;
    private IndexedList zzi;
    private IndexedList zzj;
    private IndexedList zzl;
    private IndexedList zzq;
    private String zzr = "";
    private IndexedList zzu;
    private IndexedList zzv;
    private ProtoMessage6 zzk;
    private int zzm;
    private int zzn;
    private int zzt;
    private HandlerMessage zzo;
    private StatusMessage zzp;
    private OptionsMessage zzs;

    static {
        ProfileMessage defaultInstance = new ProfileMessage();
        DEFAULT_INSTANCE = defaultInstance;
        Delegate.registerDefaultInstance(ProfileMessage.class, defaultInstance);
    }

    public ProfileMessage() {
        IndexedList emptyList = this.zzg;
        this.zzh = emptyList;
        this.zzi = emptyList;
        this.zzj = emptyList;
        this.zzl = emptyList;
        this.zzq = emptyList;
        this.zzu = emptyList;
        this.zzv = emptyList;
    }

    @Override
    public final Object dynamicMethod(int i, Delegate delegate) {
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ProtoMessage4.class, "", "", "", "", "", ProtoMessage5.class, "", "", "", "", ""});
            case 3:
                return new ProfileMessage();
            case 4:
                return new WrappedScope(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                if (delegate == null) {
                    this.memoizedIsInitialized = (byte) 0;
                    return null;
                }
                this.memoizedIsInitialized = (byte) 1;
                return null;
        }
    }
}
