/*
 * Tests UpdateNotice.check against a local HTTP server under Robolectric. It covers the once-a-day
 * limit, the version sent in the query, the toast for a newer answer and the absence of a toast
 * otherwise. It also tests isNewer's number-by-number comparison. Each check first stores a
 * last-check time exactly one day old, which lets one request through.
 */
package android.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.prefs.GamePrefs;

import com.nornelio.piggyjump.AppFixture;
import com.nornelio.piggyjump.common.PremiumState;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

public class UpdateNoticeTest extends AppFixture {

	private HttpServer server;
	private final List<String> queries = new ArrayList<String>();

	/** A local update server that answers status and body, and notes each query it is asked. */
	private String serve(int status, String body) throws Exception {
		// Port 0 lets the system choose a free port, which is read back when the URL is built.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/update", exchange -> {
			queries.add(exchange.getRequestURI().getQuery());
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/update";
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	private void check(String url) {
		// a day since the last check, on the clock the game reads under Robolectric
		GamePrefs.setLastUpdateCheck(context(), PremiumState.getPackageName(), Long.toString(ShadowSystem.currentTimeMillis() - 24L * 60 * 60 * 1000));
		UpdateNotice.check(context(), PremiumState.getPackageName(), url, false);
		idle();
	}

	@Test
	public void aNewerVersionIsToldOnceADay() throws Exception {
		String url = serve(200, "9.9");
		check(url);
		assertEquals(1, queries.size());
		// The query carries the installed version, 1.0 here, and 9.9 exceeds it.
		assertTrue(queries.get(0).contains("version=1.0"));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("9.9"));

		// The stored time is not reset before this call, so it is the time of the first check,
		// less than a day old, and no second query is made.
		UpdateNotice.check(context(), PremiumState.getPackageName(), url, false);
		idle();
		assertEquals(1, queries.size());
	}

	@Test
	public void theSameVersionAnErrorOrNoServerShowNothing() throws Exception {
		check(serve(200, "1.0"));
		// Four answers that must not show a toast, in turn: the same version, an unknown path,
		// status 500 and a stopped server.
		check("http://127.0.0.1:" + server.getAddress().getPort() + "/missing");
		server.stop(0);
		check(serve(500, "9.9"));
		server.stop(0);
		check("http://127.0.0.1:" + server.getAddress().getPort() + "/update");
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void versionsCompareNumberByNumber() {
		assertTrue(UpdateNotice.isNewer("1.10", "1.9"));
		assertTrue(UpdateNotice.isNewer("1.0.1", "1.0"));
		// Missing parts count as 0, so 1.0 and 1.0.0 are equal and neither is newer.
		assertFalse(UpdateNotice.isNewer("1.0", "1.0.0"));
		assertFalse(UpdateNotice.isNewer("0.9", "1.0"));
		assertFalse(UpdateNotice.isNewer("", "1.0"));
		assertFalse(UpdateNotice.isNewer("error", "1.0"));
	}
}
