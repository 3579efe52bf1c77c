/*
 * Checks the start-up ad check against a local HTTP server. The MIDlet's single request is held
 * until the loading screen shows. The server's Yes is then kept in isRFWP and in the CheckADD
 * setting, and a second startApp asks nothing more.
 */
package MelnoVio;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class AdServerTest {

	@Test
	public void serverThatSwitchesAdsOnIsAskedBehindTheLoadingScreenOnceAndRemembered() throws Exception {
		final Vector requests = new Vector();
		final CountDownLatch loadingShown = new CountDownLatch(1);
		// Port 0 takes any free loopback port, which is read back below to build the address.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				requests.addElement(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("smAppId")
						+ " " + exchange.getRequestHeaders().getFirst("RequestCode"));
				try {
					// Holding the answer keeps the loading screen up long enough for waitFor to
					// see it.
					loadingShown.await(5, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
				}
				exchange.getResponseHeaders().add("VservAppAdsEnabled", "Yes");
				// A length of -1 sends the headers with no body.
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			}
		});
		server.start();
		try {
			Phone.launch("http://localhost:" + server.getAddress().getPort() + "/", new String[0]);
			Phone.waitFor(LoadingCanvas.class);
			loadingShown.countDown();
			Phone.waitFor(MainCanvas.class);
			assertEquals("[POST 1 get]", requests.toString());
			assertEquals("Yes", ApplicationMidlet.isRFWP);
			assertEquals("Yes", Configuration.Get("CheckADD"));

			ApplicationMidlet.midlet.startApp();
			Phone.waitFor(MainCanvas.class);
			// Still one request: the stored Yes is used instead of asking the server again.
			assertEquals(1, requests.size());
		} finally {
			server.stop(0);
		}
	}
}
