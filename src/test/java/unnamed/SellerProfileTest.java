package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;
import server.Store;

/** The Sella seller profile as the settings and post screens load it, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SellerProfileTest {
    @Rule public BackendRule backend = new BackendRule();

    private Object[] load() throws InterruptedException {
        Object[] answer = new Object[3];
        ApiClient2.fetchSellerProfile(new Function2() {
            @Override
            public Object invoke(Object profile, Object signIn) {
                answer[0] = profile;
                answer[1] = signIn;
                answer[2] = Boolean.TRUE;
                return KotlinUnit.INSTANCE;
            }
        });
        backend.await(() -> answer[2] != null);
        return answer;
    }

    /** A new seller may not post until name, county, a verified email and the terms are all in. */
    @Test
    public void canPostOnlyWhenEveryRequirementIsDone() throws Exception {
        Store.User me = backend.signIn("wanjiru");
        SellerProfile fresh = (SellerProfile) load()[0];
        assertFalse(fresh.canPost);
        assertEquals(4, fresh.requirements.size());
        assertFalse(((SellaRequirement) fresh.requirements.get(0)).done);
        assertNull(fresh.countyId);
        assertEquals("Mombasa", ((IntStringPair) fresh.counties.get(1)).label);

        JSONObject saved = ApiClient2.postForm("/api/sella/seller",
                "name=Wanjiru+Crafts&account_type=business&county_id=2&address=&email=w%40example.com&accept_terms=1");
        assertTrue(saved.optBoolean("ok"));
        SellerProfile unverified = (SellerProfile) load()[0];
        assertFalse(unverified.canPost);
        assertEquals(Integer.valueOf(2), unverified.countyId);
        assertEquals("w@example.com", unverified.email);

        // The verification link was opened.
        synchronized (backend.store()) {
            me.settings.put("sella.emailVerified", true);
        }
        SellerProfile ready = (SellerProfile) load()[0];
        assertTrue(ready.canPost);
        assertEquals("Wanjiru Crafts", ready.name);
        assertEquals("business", ready.accountType);
    }

    /** Signed out, the load asks for a sign-in instead of giving a profile. */
    @Test
    public void signedOutAsksForSignIn() throws Exception {
        Object[] answer = load();
        assertNull(answer[0]);
        assertEquals(Boolean.TRUE, answer[1]);
    }
}
