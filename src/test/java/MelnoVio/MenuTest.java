/*
 * Drives one MIDlet, started once, through its menu, play page, help and about screens, and also
 * checks the Configuration store and the text wrapper.
 */
package MelnoVio;

import static MelnoVio.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

/** The menu of one started MIDlet with no ad server; each test leaves the menu as it found it, on Play. */
public class MenuTest {

	@BeforeClass
	public static void startWithoutAdServer() throws Exception {
		start(noServer());
	}

	@Test
	public void startReadsTheJadAndOpensTheMenuWithoutAds() {
		assertTrue(current() instanceof MainCanvas);
		assertEquals("MelnoVio", ConfigValue.appName);
		assertEquals(1, ConfigValue.smIdNumber);
		// Both are empty because no server answered, so nothing was stored for CheckADD.
		assertEquals("", ApplicationMidlet.isRFWP);
		assertEquals("", Configuration.Get("CheckADD"));
	}

	@Test
	public void keysMoveTheHighlightToEachIconAndBack() throws Exception {
		// Each row holds a key code and its icon's offset in iconStep units; for {-3, -1, 0} the
		// icon sits one step left of centre.
		int[][] icons = { { -1, 0, -1 }, { -2, 0, 1 }, { -3, -1, 0 }, { -4, 1, 0 } };
		int play = pixel(centerX(), centerY());
		for (int i = 0; i < icons.length; i++) {
			int x = centerX() + icons[i][1] * iconStep();
			int y = centerY() + icons[i][2] * iconStep();
			int icon = pixel(x, y);
			key(icons[i][0]);
			assertNotEquals(icon, pixel(x, y));
			assertNotEquals(play, pixel(centerX(), centerY()));
			key(icons[i][0]);
			assertEquals(icon, pixel(x, y));
			assertEquals(play, pixel(centerX(), centerY()));
		}
	}

	@Test
	public void holdingFireScansTheThumbAndShowsAFriendshipResult() throws Exception {
		AnimationPage.tapTime = 300;
		key(-5);
		waitFor(AnimationPage.class);
		// With a height of 320 this gives y = 288 - 20 = 268, near the bottom left.
		int tryAgainX = 20, tryAgainY = current().getHeight() * 90 / 100 - 20;
		int mainScreen = pixel(tryAgainX, tryAgainY);
		display().keyPressed(-5);
		// Fire is held until that point changes colour; the new colour is kept as the result
		// screen.
		int result = waitForChange(tryAgainX, tryAgainY, mainScreen);
		display().keyReleased(-5);
		// Polls for up to 100 × 50 ms for fulladscome to turn true.
		for (int i = 0; i < 100 && !AnimationPage.fulladscome; i++) {
			Thread.sleep(50);
		}
		assertTrue(AnimationPage.fulladscome);
		waitForPixel(tryAgainX, tryAgainY, result);
		key(-6);
		assertEquals(mainScreen, pixel(tryAgainX, tryAgainY));
		key(-7);
		waitFor(MainCanvas.class);
	}

	@Test
	public void helpScrollsLineByLineAndStopsAtBothEnds() throws Exception {
		int[] menu = screen();
		touch(centerX(), centerY() - iconStep());
		int[] top = screen();
		key(-2);
		assertFalse(same(top, screen()));
		for (int i = 0; i < 100; i++) {
			key(-2);
		}
		int[] end = screen();
		key(-2);
		assertTrue(same(end, screen()));
		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// Top of the last whole text row: with height 320 and a 15-pixel font, 310 / 15 gives 20
		// rows, so 6 + 19 × 15 = 291.
		int lastRowY = 6 + ((current().getHeight() - 10) / font.getHeight() - 1) * font.getHeight();
		boolean lastRowShowsText = false;
		for (int i = lastRowY * current().getWidth(); i < (lastRowY + font.getHeight()) * current().getWidth(); i++) {
			lastRowShowsText |= end[i] != end[0];
		}
		assertTrue("the last row stays filled at the end", lastRowShowsText);
		// 101 presses up undo the one plus 100 presses down and reach the top.
		for (int i = 0; i < 101; i++) {
			key(-1);
		}
		assertTrue(same(top, screen()));
		key(-7);
		key(-1);
		assertTrue(same(menu, screen()));
	}

	@Test
	public void aboutOpensThePrivacyPolicyByFireAndByTouch() throws Exception {
		touch(centerX(), centerY() + iconStep());
		key(-5);
		key(-2);
		key(-5);
		waitForRequests(Constants.privacy_Policy, 1);
		touch(centerX(), current().getHeight() * 50 / 100 + 20);
		waitForRequests(Constants.privacy_Policy, 2);
		key(-7);
		key(-2);
	}

	@Test
	public void fireOnTheSoundIconSwitchesIt() throws Exception {
		key(-3);
		int soundOn = pixel(centerX() - iconStep(), centerY());
		key(-5);
		// Fire on the sound icon flips isSoundOn from 1 to 0 and redraws the icon.
		assertEquals(0, MainCanvas.isSoundOn);
		assertNotEquals(soundOn, pixel(centerX() - iconStep(), centerY()));
		key(-5);
		assertEquals(1, MainCanvas.isSoundOn);
		assertEquals(soundOn, pixel(centerX() - iconStep(), centerY()));
		key(-3);
	}

	@Test
	public void configurationKeepsTheLastValueAndAnswersEmptyForUnknownKeys() {
		Configuration.Set("MenuTestKey", "Yes");
		Configuration.Set("MenuTestKey", "No");
		assertEquals("No", Configuration.Get("MenuTestKey"));
		// No store of that name exists, so opening it throws and Get answers empty.
		assertEquals("", Configuration.Get("NeverSet"));
	}

	@Test
	public void textRowsStayWithinTheWidthAndKeepEveryWord() {
		Font font = Font.getDefaultFont();
		String text = "Friendship scanner " + "unbreakablefriendshipforever" + " is fun";
		// The limit is narrower than "Friendship scanner" and than the long word, so that word
		// must be split to fit.
		String[] rows = Constants.getTextRows(text, font, font.stringWidth("Friendship sc"));
		StringBuffer joined = new StringBuffer();
		for (int i = 0; i < rows.length; i++) {
			assertTrue(rows[i], font.stringWidth(rows[i]) <= font.stringWidth("Friendship sc"));
			joined.append(rows[i]);
		}
		// Comparing with spaces removed checks that breaking loses or adds no letters.
		assertEquals(text.replace(" ", ""), joined.toString().replace(" ", ""));
		assertEquals("Friendship", rows[0]);
	}
}
