package unnamed;

/** A function of two values (a suspend function reference takes its argument and continuation). */
public interface Func2 extends Function2 {
}
