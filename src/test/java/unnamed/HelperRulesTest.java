/*
 * Checks the exact output of small shared helpers: null-safe equality, the lateinit failure
 * message, step-by-step hash combining, joining values into text, closing with suppression, and
 * list joining. Each test calls the helpers directly with fixed values and compares the result to
 * an expected value built by hand, so the tests share no state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

/** Rules of the shared helpers (null-safe equality, callbacks, hashes, paths, closing) the screens rest on. */
public class HelperRulesTest {

    @Test
    public void areEqualTreatsNullsSafely() {
        assertTrue(Intrinsics.areEqual(null, null));
        assertFalse(Intrinsics.areEqual(null, "post"));
        assertFalse(Intrinsics.areEqual("post", null));
        // A separate String instance with the same text counts as equal, so the check compares
        // contents, not identity.
        assertTrue(Intrinsics.areEqual("post", new String("post")));
    }

    @Test
    public void uninitializedPropertyFailsWithItsName() {
        try {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("lateinit property binding has not been initialized", e.getMessage());
        }
    }

    @Test
    public void hashStepsMatchTheDataClassFormula() {
        // The expected value nests two add-then-multiply-by-31 steps from 7 * 31. Chaining the two
        // helpers must give the same int, overflow included.
        int expected = ((7 * 31 + Boolean.hashCode(true)) * 31 + "x".hashCode()) * 31;
        int step1 = HashUtils.combineBooleanHash(7 * 31, 31, true);
        assertEquals(expected, StringHelpers.combineStringHash(step1, "x", 31));
    }

    @Test
    public void textHelpersPutValuesBetweenTheirTexts() {
        // In each case the number goes between the two texts. formatMessage puts each prefix
        // before its value.
        assertEquals("/meetup/live/42/share", Registry.concat(42L, "/meetup/live/", "/share"));
        assertEquals("3 photos", StringHelpers.concatIntString(3, " photos"));
        assertEquals("Index:2, Size:5", DrawableFactory.formatMessage(2, 5, "Index:", ", Size:"));
    }

    @Test
    public void closeFailureAfterBlockFailureIsSuppressed() {
        IOException blockFailure = new IOException("write");
        Closeable failingClose = () -> {
            throw new IOException("close");
        };
        // When the block has already failed, a failing close is added to that failure's suppressed
        // list and nothing is thrown.
        CloseUtils.closeFinally(failingClose, blockFailure);
        assertEquals("close", blockFailure.getSuppressed()[0].getMessage());
        try {
            // Without a block failure, the close failure itself is thrown.
            CloseUtils.closeFinally(failingClose, null);
            fail();
        } catch (Exception e) {
            assertEquals("close", e.getMessage());
        }
    }

    @Test
    public void joinToStringUsesSeparatorAndTransform() {
        // With a null prefix, postfix and transform, only the separator is added between the
        // items.
        assertEquals("a, b", ListUtils.joinToString(Arrays.asList("a", "b"), ", ", null, null, null, 62));
        ResultCallback9 upper = new ResultCallback9() {
            @Override
            public Object invoke(Object value) {
                return ((String) value).toUpperCase();
            }
        };
        assertEquals("<A|B>", ListUtils.joinToString(Arrays.asList("a", "b"), "|", "<", ">", upper, 30));
        // An empty listOf returns the shared EmptyList instance, not a new list.
        assertSame(EmptyList.INSTANCE, ListUtils.listOf());
    }
}
