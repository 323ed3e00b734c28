/*
 * Bundles several small callbacks in one class, with kind selecting behaviour where it matters.
 * convert turns a ShapeHolder's shapes into a Bundle, accept only type- and null-checks a
 * PlaybackMetricsReporter, loadExtractorConstructor looks up a media3 extension extractor
 * constructor by reflection, and create builds a VersionPublisher from a session's
 * ComponentVersion set and one shared SynchronousResult. The two static helpers build an exception
 * message from a prefix, a value and one closing character.
 */
package unnamed;

import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;

public final class ReflectiveExtractorFactory implements Applier, Converter2, ValueSink, Response {
    public final int kind;

    public ReflectiveExtractorFactory(final int kind) {
        this.kind = kind;
    }

    /**
     * The message is s, then o's string form, then the char with code i; for example s "id=", o 7
     * and i 41 give "id=7)". It always throws.
     */
    public static void throwIllegalArgument(final int i, final Object o, final String s) {
        final StringBuilder sb = new StringBuilder(s);
        sb.append(o);
        sb.append((char)i);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Same message layout as throwIllegalArgument, thrown as IllegalStateException.
     */
    public static void throwIllegalState(final int i, final Object o, final String s) {
        final StringBuilder sb = new StringBuilder(s);
        sb.append(o);
        sb.append((char)i);
        throw new IllegalStateException(sb.toString());
    }

    @Override
    public final Object convert(final Object o) {
        final ShapeHolder shapeHolder = (ShapeHolder)o;
        shapeHolder.getClass();
        final Bundle bundle = new Bundle();
        final String key = ShapeHolder.KEY;
        final ImmutableList shapes = shapeHolder.shapes;
        final ArrayList list = new ArrayList<>(shapes.size());
        final ListIterator listIterator = shapes.listIterator(0);
        while (listIterator.hasNext()) {
            list.add(((Shape)listIterator.next()).toBundle());
        }
        bundle.putParcelableArrayList(key, list);
        return bundle;
    }

    @Override
    public final void accept(final Object o) {
        // Every kind, listed or not, does the same: a cast to PlaybackMetricsReporter, which
        // throws ClassCastException for another type, then a null check that throws
        // NullPointerException; nothing else happens.
        switch (this.kind) {
            default: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 16: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 15: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 14: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 13: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 12: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 11: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 10: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 9: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 8: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 7: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 6: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 5: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 4: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 3: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 2: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 1: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
            case 0: {
                ((PlaybackMetricsReporter)o).getClass();
                return;
            }
        }
    }

    public Constructor loadExtractorConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Throws ClassNotFoundException when the extension's classes are not on the classpath.
        switch (this.kind) {
            default: {
                // Any kind other than 19 looks up MidiExtractor's public no-argument constructor.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor((Class<?>[])new Class[0]);
            }
            case 19: {
                // isAvailable is static, so it is invoked with a null receiver;
                // Boolean.TRUE.equals makes a null or false result return null instead of a
                // constructor.
                if (!Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", (Class<?>[])new Class[0]).invoke(null, new Object[0]))) {
                    return null;
                }
                // FlacExtractor's constructor takes one int, so whoever instantiates it must pass
                // an int.
                return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
            }
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final Object create(final ExportSession exportSession) {
        final Set dependencySet = exportSession.getDependencySet(TypeRef.of(ComponentVersion.class));
        SynchronousResult instance;
        // Double-checked creation: the lock is taken only while the instance is unset, and the
        // second check inside it stops two threads from each creating one.
        if ((instance = SynchronousResult.instance) == null) {
            synchronized (SynchronousResult.class) {
                if ((instance = SynchronousResult.instance) == null) {
                    instance = new SynchronousResult(0);
                    SynchronousResult.instance = instance;
                }
            }
        }
        return new VersionPublisher(dependencySet, instance);
    }
}
