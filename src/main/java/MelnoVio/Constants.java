/*
 * Holds the app's fixed strings and a color code, and wraps text into rows that fit a pixel width.
 * Because it extends CommanFunctions, the percentage and scaling helpers can also be called
 * through this class.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public class Constants extends CommanFunctions {

	public static final int selectedAdsColorCode = 0x06bdff;
	public static final String privacy_Policy = "http://melnovio.example/privacy-policy";

	public static final String HelpText = "Welcome to the FriendShip Scanner! "
			+ "In the menu, Play is in the middle, Help above it, About below it, "
			+ "Sound on the left and Exit on the right. Move with the arrow keys "
			+ "and press fire, or touch an icon. "
			+ "To play, place your thumb on the scanner: hold the fire key, "
			+ "or touch and hold the thumb on the screen. Keep holding while the ray "
			+ "scans your thumb for eight seconds. The scanner then analyzes your "
			+ "friendship and shows what kind of friend you are. "
			+ "Press the left soft key or Try again to scan once more, "
			+ "and the right soft key or Back to return to the menu. "
			+ "Sound switches the sound on and off, About shows the privacy policy, "
			+ "and Exit closes the game. This game is just for fun.";

	public static final String[] moodText = { "Best Friends Forever!",
			"True Friend", "Loyal Buddy", "Fun Partner", "Secret Keeper",
			"Caring Friend", "Party Pal", "Growing Bond", "Needs More Time" };

	public static final String[] moodText_detail = {
			"Your friendship is rock solid. You share everything and stand by each other in good times and bad.",
			"You are honest with your friends and they can always count on you when it matters.",
			"You never let your friends down. Once you are someone's friend, it is for life.",
			"Laughter follows you everywhere. Your friends love the fun and the energy you bring.",
			"Your friends trust you with their secrets, and you keep every one of them safe.",
			"You notice when a friend is sad and you are the first to cheer them up.",
			"You turn every meeting into a celebration and bring friends together.",
			"Your friendships are young but strong. Give them time and they will grow deep.",
			"You are still finding your people. Open up a little and true friends will follow." };

	// Word-wraps the text into rows no wider than width; a word wider than width is cut
	public static String[] getTextRows(String text, Font font, int width) {
		Vector rows = new Vector();
		int start = 0;
		while (start < text.length()) {
			int end = start;
			int lastSpace = -1;
			// Grows end while start..end still fits, recording the last space seen; end stops at
			// the first character that would overflow.
			while (end < text.length()
					&& font.stringWidth(text.substring(start, end + 1)) <= width) {
				if (text.charAt(end) == ' ') {
					lastSpace = end;
				}
				end++;
			}
			// Breaks at the last space only when text remains and that space lies past start; for
			// "ab cdef" with room for five characters, end stops at 5, the break moves to the
			// space at 2, and the rows are "ab" then "cdef".
			if (end < text.length() && lastSpace > start) {
				end = lastSpace;
			} else if (end == start) {
				end++;
			}
			rows.addElement(text.substring(start, end).trim());
			start = end;
			// Skips the spaces at the break so the next row does not begin with one.
			while (start < text.length() && text.charAt(start) == ' ') {
				start++;
			}
		}
		String[] result = new String[rows.size()];
		rows.copyInto(result);
		return result;
	}
}
