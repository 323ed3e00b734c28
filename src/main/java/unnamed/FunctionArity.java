package unnamed;

/**
 * Checks, before a value is called as a function of some number of arguments, that it is one.
 */
public final class FunctionArity {
    private FunctionArity() {
    }

    /** Throws ClassCastException unless block is a function of the given arity (2 and 3 are known). */
    public static Object markArity(int arity, Object block) {
        boolean known = arity == 2 ? block instanceof Function2 || block instanceof kotlin.jvm.functions.Function2
                : arity == 3 && (block instanceof ErrorCallback || block instanceof kotlin.jvm.functions.Function3);
        if (block != null && !known) {
            throw new ClassCastException(block.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
        return block;
    }
}
