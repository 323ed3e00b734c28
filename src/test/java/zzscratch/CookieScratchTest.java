package zzscratch;

import static org.junit.Assert.assertEquals;

import android.webkit.CookieManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CookieScratchTest {
    @Test
    public void loopbackCookies() throws Exception {
        server.StubServer s = new server.StubServer().start(0);
        CookieManager.getInstance().setCookie(s.url(), "sid=abc; Path=/; HttpOnly");
        CookieManager.getInstance().setCookie(s.url(), s.signIn("x"));
        System.out.println("COOKIE=" + CookieManager.getInstance().getCookie(s.url()) + " / " + CookieManager.getInstance().getCookie(s.url() + "/meetup/feed"));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(s.url() + "/meetup/unread.json").openConnection();
        c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(s.url()));
        System.out.println("CODE=" + c.getResponseCode());
        s.stop();
    }
}
