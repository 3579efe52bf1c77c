/*
 * Named colours as int constants, each packed as 0x00RRGGBB with red in bits 16–23, green in 8–15,
 * blue in 0–7 and the top byte left zero.
 */
package MelnoVio;

public interface Color {

	public static final int BLACK = 0x00000000;
	public static final int WHITE = 0x00FFFFFF;
	public static final int PINK = 0x00FF00FF;
	public static final int CYAN = 0x0000FFFF;
	public static final int BLUE = 0x000000FF;
	public static final int DARKBLUE = 0x000000A0;
	public static final int LIGHTGREEN = 0x00ADD8E6;
	public static final int PURPLE = 0x00800080;
	public static final int YELLOW = 0x00FFFF00;
	public static final int LIME = 0x0000FF00;
	/**
	 * Holds the same value as PINK, so a comparison on the int cannot tell the two apart.
	 */
	public static final int FUSCHIA = 0x00FF00FF;
	public static final int SILVER = 0x00C0C0C0;
	public static final int GREY = 0x00808080;
	public static final int ORANGE = 0x00FFA500;
	public static final int BROWN = 0x00A52A2A;
	public static final int MAROON = 0x00800000;
	public static final int GREEN = 0x00008000;
	public static final int OLIVE = 0x00808000;
	public static final int RED = 0x00FF0000;

	
}
