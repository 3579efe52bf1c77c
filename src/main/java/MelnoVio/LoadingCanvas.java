/*
 * A full-screen loading notice whose polling thread waits for flag to turn true, then switches to
 * the main menu through the midlet.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// Shown while the start waits; hands over to the main menu once flag is true
public class LoadingCanvas extends Canvas implements Runnable {

	public volatile boolean flag;
	private ApplicationMidlet midlet;
	private volatile boolean shown;

	public LoadingCanvas(ApplicationMidlet midlet, boolean flag) {
		setFullScreenMode(true);
		this.midlet = midlet;
		this.flag = flag;
	}

	protected void showNotify() {
		shown = true;
		// Every showing starts a fresh poller, since a poller stops as soon as the canvas is
		// hidden.
		new Thread(this).start();
	}

	protected void hideNotify() {
		shown = false;
	}

	public void run() {
		while (!flag) {
			// Leaves without switching when hidden; the next showNotify resumes polling.
			if (!shown) {
				return;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}
		midlet.callMainCanvas();
	}

	protected void paint(Graphics g) {
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(Color.WHITE);
		g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
	}
}
