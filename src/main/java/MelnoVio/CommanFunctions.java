/*
 * Scales values by percentage and resizes images by nearest-neighbour sampling of their ARGB
 * pixels.
 */
package MelnoVio;

import javax.microedition.lcdui.Image;

public class CommanFunctions {

	public static int getPercentage(int value, int percent) {
		// Multiplies before dividing and truncates, so getPercentage(10, 15) is 150 / 100 = 1.
		return value * percent / 100;
	}

	// Resizes the image to width x height, picking the nearest source pixel
	public static Image scale(Image image, int width, int height) {
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();
		int[] source = new int[imageWidth * imageHeight];
		image.getRGB(source, 0, imageWidth, 0, 0, imageWidth, imageHeight);
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Shrinking 100 to 50 wide reads source column 3 * 100 / 50 = 6 for x = 3.
				pixels[y * width + x] = source[(y * imageHeight / height) * imageWidth + x * imageWidth / width];
			}
		}
		return Image.createRGBImage(pixels, width, height, true);
	}
}
