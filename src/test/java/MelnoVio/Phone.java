package MelnoVio;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.Assert;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

import smapps.Advertisements;

/** Starts the MIDlet from the project's JAD in a headless MicroEmulator and drives it as a user would. */
class Phone {

	/** What MicroEmulator was asked to show, platformRequest's addresses among them. */
	static final Vector messages = new Vector();

	static void start(String adServerUrl) throws Exception {
		start(adServerUrl, new String[0]);
	}

	static void start(String adServerUrl, String[] device) throws Exception {
		launch(adServerUrl, device);
		waitFor(MainCanvas.class);
	}

	/** Starts the MIDlet and returns once startApp has returned. */
	static void launch(String adServerUrl, String[] device) throws Exception {
		// Set before the emulator starts, so the MIDlet starts with this ad server address.
		Advertisements.ReadisRFWPValue = adServerUrl;
		// A listener is added on every launch and messages is never cleared, so it gathers
		// messages from every launch in this JVM.
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				messages.addElement(text);
			}
		});
		Vector args = new Vector(Arrays.asList(device));
		// The system class loader lets tests read the MIDlet's static fields; memory RMS keeps
		// record stores out of files. Device options go before the MIDlet class name.
		args.addAll(Arrays.asList(new String[] { "--usesystemclassloader", "--rms", "memory", "--propertiesjad",
				"src/main/jad/MelnoVio.jad", "MelnoVio.ApplicationMidlet" }));
		Headless.main((String[]) args.toArray(new String[0]));
	}

	/** An ad server address on this machine where nothing answers. */
	static String noServer() throws Exception {
		// Binds a free loopback port and closes it, so nothing is expected to answer there.
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		socket.close();
		return "http://localhost:" + socket.getLocalPort() + "/";
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable current() {
		return display().getCurrent();
	}

	static void key(int code) throws Exception {
		display().keyPressed(code);
		display().keyReleased(code);
		// Each key is followed by settle, so callers can read the screen straight away.
		settle();
	}

	static void touch(int x, int y) throws Exception {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		settle();
	}

	/** Waits until the events queued so far, and the repaints they ask for, have been handled. */
	static void settle() throws Exception {
		// Two rounds: handling the first round's events may queue repaints, which the second round
		// waits for.
		for (int round = 0; round < 2; round++) {
			final CountDownLatch done = new CountDownLatch(1);
			display().getDisplay().callSerially(new Runnable() {
				public void run() {
					done.countDown();
				}
			});
			// Fails if the event thread has not reached the runnable within 5 seconds.
			Assert.assertTrue(done.await(5, TimeUnit.SECONDS));
		}
	}

	/** Waits until the MIDlet has asked the phone to open url count times. */
	static void waitForRequests(String url, int count) throws Exception {
		int requests = 0;
		// Polls at most 100 × 50 ms = 5 s, recounting from scratch each time because messages only
		// grows.
		for (int i = 0; i < 100 && requests < count; i++) {
			Thread.sleep(50);
			requests = 0;
			for (int m = 0; m < messages.size(); m++) {
				// A matching message ends with a space and then the address.
				if (((String) messages.elementAt(m)).endsWith(" " + url)) {
					requests++;
				}
			}
		}
		Assert.assertEquals(count, requests);
	}

	static void waitFor(Class screen) throws Exception {
		// Waits at most 200 × 50 ms = 10 s.
		for (int i = 0; i < 200 && !screen.isInstance(current()); i++) {
			Thread.sleep(50);
		}
		Assert.assertTrue("showing " + current(), screen.isInstance(current()));
	}

	static void waitForMidletEnd() throws Exception {
		for (int i = 0; i < 200 && MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet; i++) {
			Thread.sleep(50);
		}
		Assert.assertFalse(MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet);
	}

	/** The current screen as it paints, one int per pixel. */
	static int[] screen() {
		Displayable current = current();
		Image image = Image.createImage(current.getWidth(), current.getHeight());
		// Paints into an image the size of the displayable, not the emulator window.
		display().paint(image.getGraphics());
		int[] pixels = new int[current.getWidth() * current.getHeight()];
		// Scan length is the width, so pixel (x, y) sits at y * width + x.
		image.getRGB(pixels, 0, current.getWidth(), 0, 0, current.getWidth(), current.getHeight());
		return pixels;
	}

	static int pixel(int x, int y) {
		// Repaints the whole screen on every call; on width 240, (10, 2) is index 490.
		return screen()[y * current().getWidth() + x];
	}

	/** Waits until the pixel is no longer old, and returns what it became. */
	static int waitForChange(int x, int y, int old) throws Exception {
		for (int i = 0; i < 200 && pixel(x, y) == old; i++) {
			Thread.sleep(50);
		}
		Assert.assertNotEquals(old, pixel(x, y));
		return pixel(x, y);
	}

	static void waitForPixel(int x, int y, int colour) throws Exception {
		for (int i = 0; i < 100 && pixel(x, y) != colour; i++) {
			Thread.sleep(50);
		}
		Assert.assertEquals(colour, pixel(x, y));
	}

	static boolean same(int[] screen, int[] other) {
		return Arrays.equals(screen, other);
	}

	// Centre of the menu and the distance to its side icons, as MainCanvas lays them out
	static int centerX() {
		return current().getWidth() / 2;
	}

	static int centerY() {
		return current().getHeight() / 2;
	}

	static int iconStep() {
		// 18% of the height; a height of 320 gives 57.
		return current().getHeight() * 18 / 100;
	}
}
