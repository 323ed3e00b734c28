package unnamed;

import java.util.function.Function;

/** A function picked by kind; kind 17 maps each value with a mapper (first) under a key (second). */
public final class MappingCallback implements Function {
    public final int kind;
    public final Object first;
    public final Object second;

    public MappingCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 17:
                return ((KeyValueMapper) first).map(second, value);
            default:
                throw new IllegalStateException("MappingCallback kind " + kind);
        }
    }
}
