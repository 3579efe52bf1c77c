/*
 * Stand-in for the smapps ad library, which can't be had here.
 * It shows no ads: no ad space, nothing drawn, no ad selected, and the
 * full-screen slot is always skipped.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

	public static final int skipAddCode = 0;
	/** Where the ad server is asked whether ads are on; a test may point it at its own server. */
	public static String ReadisRFWPValue = "http://localhost:8080/";

	public static Advertisements getInstanse(MIDlet midlet, int width, int height,
			Canvas canvas, AdvertisementsListner listener, String isRFWP) {
		return new Advertisements();
	}

	public void setAdvertisementsListner(AdvertisementsListner listener) {
	}

	public void setAddSelectedColor(int color) {
	}

	public void setShowBottomAdd(boolean show) {
	}

	public void setShowFullScreenAdd(boolean show) {
	}

	public int getTopAddHeight() {
		return 0;
	}

	public int getBottomAddHeight() {
		return 0;
	}

	public void drawAdds(Graphics g, int x, int y) {
	}

	public boolean drawFullScreenAdd(Graphics g) {
		return false;
	}

	public void selectAdds(boolean top, boolean bottom) {
	}

	public int getSelectedAdd() {
		return -1;
	}

	public void keyPressed(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
	}
}
