/*
 * Tests HttpRequest.sendRequest against a local server whose status and body each test sets before
 * calling. The query must reach the server unchanged. A 200 body must come back as only its text
 * after the last disallowed character. Error bodies, empty bodies, error statuses and unreachable
 * servers must all give an empty string.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpRequestTest {

	private HttpServer server;
	private final List<String> queries = new ArrayList<>();
	private String body;
	private int status;

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			queries.add(exchange.getRequestURI().getRawQuery());
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// For HttpServer, length 0 would announce a chunked body of any length, while -1
			// announces no body at all.
			exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/check";
	}

	private String answer(int code, String text) {
		status = code;
		body = text;
		return HttpRequest.sendRequest(url(), "id=7&v=2");
	}

	@Test
	public void sendsQueryAndKeepsLastAllowedRun() {
		assertEquals("version 2", answer(200, "first*version 2"));
		assertEquals("last", answer(200, "ok 1\u00fclast"));
		assertEquals("id=7&v=2", queries.get(0));

		HttpRequest.sendRequest(url(), "");
		// With an empty query the request URI has no query part, so the third recorded raw query
		// is null.
		assertNull(queries.get(2));
	}

	@Test
	public void errorsAndFailedRequestsGiveEmpty() throws Exception {
		// A 200 status with this body text still yields an empty answer, and so does an empty
		// body.
		assertEquals("", answer(200, "Maximum execution time of 30 seconds exceeded"));
		assertEquals("", answer(200, ""));
		assertEquals("", answer(500, "fine"));

		String closed = url();
		server.stop(0);
		// A stopped server refuses the connection; even with a null query, the call returns an
		// empty string instead of throwing.
		assertEquals("", HttpRequest.sendRequest(closed, null));
	}
}
