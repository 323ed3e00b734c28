/*
 * Builds a set of object identifiers as a side effect of initializing two interface constants. ARC
 * comes from createArc, which constructs several identifier trees and keeps only the last Oid it
 * creates. REGISTERED comes from registerRemaining, which adds children under ARC, constructs
 * further identifiers and then yields true.
 */
package unnamed;

public interface OidRegistry {
    /**
     * Interface fields initialize in textual order, so ARC is set before registerRemaining reads
     * it.
     */
    Oid ARC = createArc();

    static Oid createArc() {
        // Only the Oid returned at the end is stored; this tree and the others built here are not
        // kept in any field.
        Oid oid = new Oid("2.16.840.1.113730.1");
        oid.child("1");
        oid.child("2");
        oid.child("3");
        oid.child("4");
        oid.child("7");
        oid.child("8");
        oid.child("12");
        oid.child("13");
        Oid oid2 = new Oid("2.16.840.1.113733.1");
        oid2.child("6.3");
        oid2.child("6.9");
        oid2.child("6.11");
        oid2.child("6.13");
        oid2.child("6.15");
        oid2.child("8.1");
        new Oid("2.16.840.1.113719").child("1.9.4.1");
        return new Oid("1.2.840.113533.7");
    }

    /**
     * Its initializer is what runs registerRemaining, and that method only ever returns true.
     */
    boolean REGISTERED = registerRemaining();

    static boolean registerRemaining() {
        // Children are added under ARC here, not under the trees that createArc built and dropped.
        ARC.child("65.0");
        ARC.child("66.10");
        new Oid("1.3.6.1.5.5.8.1.2");
        new Oid("1.3.6.1.4.1.188.7.1.1.2");
        // child returns an Oid, so oid holds the child arc "1" of this base, and the arcs that
        // follow sit under it.
        Oid oid = new Oid("1.3.6.1.4.1.3029").child("1");
        oid.child("1.1");
        oid.child("1.2");
        oid.child("1.3");
        oid.child("1.4");
        Oid oid2 = new Oid("1.3.6.1.4.1.1722.12.2");
        oid2.child("1.5");
        oid2.child("1.8");
        // addChildren receives the parent and four more arc strings in one call.
        CodecStateUtils.addChildren(oid2, "1.12", "1.16", "2.4", "2.5");
        oid2.child("2.7");
        oid2.child("2.8");
        oid2.child("3").child("8");
        new Oid("1.3.6.1.4.1.11591.4.11");
        new Oid("1.3.6.1.4.1.18227.2.1");
        new Oid("2.16.840.1.114027.80.4.1");
        new Oid("2.16.840.1.113894.746875.1.1");
        Oid oid3 = new Oid("2.16.840.1.114027.80.8.1");
        CodecStateUtils.addChildren(oid3, "26", "27", "34", "35");
        CodecStateUtils.addChildren(oid3, "28", "29", "31", "32");
        CodecStateUtils.addChildren(oid3, "33", "40", "41", "42");
        CodecStateUtils.addChildren(oid3, "43", "44", "45", "46");
        CodecStateUtils.addChildren(oid3, "47", "48", "49", "50");
        oid3.child("51");
        oid3.child("52");
        oid3.child("53");
        new Oid("2.16.840.1.114027.80.9.1");
        new Oid("2.16.840.1.114027.80.9.1.0");
        new Oid("2.16.840.1.114027.80.9.1.1");
        new Oid("2.16.840.1.114027.80.9.1.2");
        new Oid("2.16.840.1.114027.80.9.1.3");
        new Oid("2.16.840.1.114027.80.9.1.4");
        new Oid("2.16.840.1.114027.80.9.1.5");
        new Oid("2.16.840.1.114027.80.9.1.6");
        new Oid("2.16.840.1.114027.80.9.1.7");
        new Oid("2.16.840.1.114027.80.9.1.8");
        new Oid("2.16.840.1.114027.80.9.1.9");
        new Oid("2.16.840.1.114027.80.9.1.10");
        new Oid("2.16.840.1.114027.80.9.1.11");
        new Oid("2.16.840.1.114027.80.9.1.12");
        new Oid("2.16.840.1.114027.80.9.1.13");
        new Oid("2.16.840.1.114027.80.9.1.14");
        new Oid("2.16.840.1.114027.80.9.1.15");
        new Oid("2.16.840.1.114027.80.9.1.16");
        new Oid("2.16.840.1.114027.80.9.1.17");
        return true;
    }
}
