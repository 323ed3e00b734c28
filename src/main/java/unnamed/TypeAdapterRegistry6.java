/*
 * Keeps two maps from value class to encoder, one for defaults and one for custom registrations.
 * Every put into one map removes the same class from the other. String, Boolean and Date start
 * with shared static default encoders. register moves a class into the custom map and returns
 * this, so calls can be chained.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry6 implements CurveProvider {
    public final FieldElementFactory primaryFactory;
    public static final FieldElementFactory PRIMARY_FACTORY = new FieldElementFactory(0);
    public static final ValueConsumerAdapter STRING_FACTORY = new ValueConsumerAdapter(0);
    public static final ValueConsumerAdapter BOOLEAN_FACTORY = new ValueConsumerAdapter(1);
    public static final DateAdapter DATE_FACTORY = new DateAdapter();
    public final HashMap customAdapters = new HashMap();
    public final HashMap defaultAdapters = new HashMap();
    public boolean lenient = false;

    public TypeAdapterRegistry6() {
        FieldElementFactory consumerHandler = PRIMARY_FACTORY;
        this.primaryFactory = consumerHandler;
        defaultAdapters.put(String.class, STRING_FACTORY);
        customAdapters.remove(String.class);
        defaultAdapters.put(Boolean.class, BOOLEAN_FACTORY);
        customAdapters.remove(Boolean.class);
        defaultAdapters.put(Date.class, DATE_FACTORY);
        customAdapters.remove(Date.class);
    }

    @Override
    public final CurveProvider register(Class type, ProcessorMarker encoder) {
        customAdapters.put(type, encoder);
        defaultAdapters.remove(type);
        return this;
    }
}
