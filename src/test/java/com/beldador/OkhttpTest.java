/*
 * Exercises the Okhttp wrapper's get and post against the local server, and checks the reflection
 * lookup in FirstFragment.getResId. The callback records each reply prefixed with the thread it
 * ran on, so one list holds both the delivery thread and the body or error text. StandIn.await
 * idles the main looper until the expected number of entries appears. Entries are read by index,
 * so each wait must finish before the next request is sent. The exception is the two failing
 * calls, which are checked together.
 */
package com.beldador;

import android.os.Looper;

import com.beldador.api.Okhttp;
import com.beldador.fragment.FirstFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The public calls Okhttp.get / Okhttp.post (J49) and FirstFragment.getResId (J50). */
@RunWith(RobolectricTestRunner.class)
public class OkhttpTest {
    /** J49 and its rule: the body reaches onsuccess on the main thread; a 404 reaches onFalia. */
    @Test
    public void getAndPostDeliverBodyOrError() {
        // There is no @Before here, so only this test starts the server;
        // getResIdReadsStaticIntField needs no network.
        StandIn.start();
        List<String> got = new ArrayList<>();
        Okhttp.Objectcallback cb = new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String body) {
                // Prefixing the thread tag lets the assertions prove delivery on the main thread
                // and not on OkHttp's worker threads.
                got.add(thread() + body);
            }

            @Override
            public void onFalia(int code, String message) {
                got.add(thread() + "error " + message);
            }
        };
        // get takes its query from a map. The reply must include one title and exclude another, so
        // these values have to reach the server.
        Map<String, String> query = new HashMap<>();
        query.put("appType", "2");
        query.put("pageIndex", "1");
        query.put("pageSize", "5");
        Okhttp.get("http://app.htaiyule.com/act/queryActivity", query, cb);
        StandIn.await(() -> got.size() == 1);
        assertTrue(got.get(0), got.get(0).startsWith("main {") && got.get(0).contains("粉丝应援活动")
                && !got.get(0).contains("暑期观影季"));
        // post sends an empty form map here and carries its parameters in the url.
        Okhttp.post("http://app.htaiyule.com/cms/queryChannelFocus?appType=2&channelNo=01-02", new HashMap<>(), cb);
        StandIn.await(() -> got.size() == 2);
        assertTrue(got.get(1), got.get(1).startsWith("main {") && got.get(1).contains("电影头条：本周热点"));
        // Both failing calls are sent before waiting, so their order in got is not fixed. The loop
        // therefore checks entries 2 and 3 alike: each must be a main-thread error whose message
        // includes 404.
        Okhttp.get("http://app.htaiyule.com/no/such/path", new HashMap<>(), cb);
        Okhttp.post("http://app.htaiyule.com/no/such/path", new HashMap<>(), cb);
        StandIn.await(() -> got.size() == 4);
        for (String e : got.subList(2, 4)) {
            assertTrue(e, e.startsWith("main error") && e.contains("404"));
        }
    }

    private static String thread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread() ? "main " : "other ";
    }

    /** J50: the value of a static int field, -1 when there is none. */
    @Test
    public void getResIdReadsStaticIntField() {
        // The expected value is R.id.tv_name itself because getResId returns the field's value; an
        // unknown name falls back to -1.
        assertEquals(R.id.tv_name, FirstFragment.getResId("tv_name", R.id.class));
        assertEquals(-1, FirstFragment.getResId("no_such_name", R.id.class));
    }
}
