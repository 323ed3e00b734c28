package unnamed;

import java.util.List;

/**
 * A chip picked in the new-project dialog: the option at that index goes into the spec. Field 0
 * aspect, 1 longest side, 2 frame rate, 3 background colour. Options are (value, label) pairs or
 * bare values.
 */
public final class SpecOptionSetter implements ResultCallback9 {
    public final ProjectSpec spec;
    public final List options;
    public final int field;

    public SpecOptionSetter(ProjectSpec spec, List options, int field) {
        this.spec = spec;
        this.options = options;
        this.field = field;
    }

    @Override
    public Object invoke(Object index) {
        Object option = options.get(((Number) index).intValue());
        Object value = option instanceof Pair2 ? ((Pair2) option).first : option;
        switch (field) {
            case 0:
                spec.aspect = (String) value;
                break;
            case 1:
                spec.longestSide = ((Number) value).intValue();
                break;
            case 2:
                spec.fps = ((Number) value).intValue();
                break;
            default:
                spec.background = (String) value;
        }
        return KotlinUnit.INSTANCE;
    }
}
