/*
 * Wraps text into rows with Constants.getTextRows and draws them from firstRow downward, clipped
 * to its box.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// A text area that wraps its text to its width and scrolls one row at a time
public class ScrollableTextFieldExt {

	public int textColor;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private int x, y, width, height;
	private String[] rows = new String[0];
	private int firstRow = 0;

	public void setWidthHeight(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setXYCordinate(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setText(String text) {
		// Wrapping uses the current width, so setWidthHeight must come before setText.
		rows = Constants.getTextRows(text, font, width);
		firstRow = 0;
	}

	public void paint(Graphics g) {
		g.setClip(x, y, width, height);
		g.setFont(font);
		g.setColor(textColor);
		for (int i = firstRow; i < rows.length; i++) {
			// Rows past the bottom of the box are hidden by the clip.
			g.drawString(rows[i], x, y + (i - firstRow) * font.getHeight(), Graphics.TOP | Graphics.LEFT);
		}
	}

	public void scrollUp() {
		if (firstRow > 0) {
			firstRow--;
		}
	}

	public void scrollDown() {
		// Stops once the last row is visible: 60 pixels at 15 per row shows 4 rows, so 10 rows let
		// firstRow reach 6.
		if (firstRow + height / font.getHeight() < rows.length) {
			firstRow++;
		}
	}
}
