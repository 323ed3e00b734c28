package unnamed;

/**
 * A reference to a two-argument function of its receiver, picked by caseId: 14 unmute, 15 mute a
 * person's status updates (a user id and the callback that gets whether it worked), run on
 * StatusApi's executor.
 */
public final class Flow2 extends FunctionReferenceBase implements Function2 {
    public final int caseId;

    public Flow2(int arity, Object receiver, Class javaClass, String name, String signature, int flags, int extraFlags, int caseId) {
        super(arity, receiver, javaClass, name, signature, flags, extraFlags);
        this.caseId = caseId;
    }

    @Override
    public Object invoke(Object first, Object second) {
        int userId = ((Number) first).intValue();
        ResultFunction callback = (ResultFunction) second;
        switch (caseId) {
            case 14:
                StatusApi.EXECUTOR.execute(new MeetupApiTask(userId, 6, callback));
                return KotlinUnit.INSTANCE;
            case 15:
                StatusApi.EXECUTOR.execute(new MeetupApiTask(userId, 7, callback));
                return KotlinUnit.INSTANCE;
            default:
                throw new IllegalStateException("Flow2 case " + caseId + " is not served");
        }
    }
}
