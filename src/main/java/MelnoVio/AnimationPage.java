/*
 * Full-screen canvas for a hold-the-thumb friendship analysis, driven by the int field screen as a
 * small state machine. On the main screen the user holds the thumb by touch or key while a ray
 * image sweeps over it. Once the hold exceeds tapTime, a random mood is picked and the page moves
 * to the analyzing screen, then the result screen, then once to a full-screen ad. Each of these
 * counts advances per paint call. The constructor schedules an ApplicationAnimation with this page
 * every 50 ms, and advertisementsCallBack brings the page back from the ad.
 */
package MelnoVio;

import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class AnimationPage extends Canvas implements CommandListener, AdvertisementsListner {
	private Image thumb;
	private int screenHeight;
	private int screenWidth;
	private boolean rayGoingDown = true;
	/**
	 * Static and set true only when the ad is shown; nothing in this class resets it, so the
	 * result screen offers the full ad at most once per class lifetime.
	 */
	public static boolean fulladscome = false;
	private int thumbTop = 0;
	/**
	 * Zero means no press recorded on this page; pointerReleased only measures a hold when this is
	 * positive.
	 */
	public static long pointerPressTime;
	public static long pointerReleaseTime;
	/**
	 * Minimum hold in milliseconds before the analysis starts, checked both in paint and on
	 * release.
	 */
	public static long tapTime = 8000;
	private boolean thumbPressed = false;
	private boolean showMood = false;
	private String moodText = "";
	/**
	 * 5 marks that the full ad was opened from the result screen, so advertisementsCallBack knows
	 * to return there; -1 otherwise.
	 */
	private int adsStatus;
	private boolean topAddFocused, bottomAddFocused;
	/**
	 * Intermediate focus state where neither ad is focused, passed through when moving focus
	 * between the top and bottom ads.
	 */
	private boolean focusWrapped;
	public static Image topAdd, bottomAdd, messageBox, rayImage;
	public static Image tryAgain, BackButton, background;
	public static String topAddURL = "";
	public static String bottomAddURL = "";
	public Advertisements advertisements;

	private int buttonOffset;
	private int fullAdScreen = 6;
	private int mainScreen = 0;
	private int analyzingScreen = 1;
	private int resultScreen = 2;
	/**
	 * Values 0, 1, 2 and 6 select the branches in paint; any other value falls to the final else
	 * branch.
	 */
	public int screen = mainScreen;
	/**
	 * Y of the sliding thumbs image on key devices; it starts off-screen at screenHeight and is
	 * reset there on key release.
	 */
	public int humanThumbY;
	private int analyzingTicks = 0;
	private int resultTicks = 0;
	private Font font;
	private Timer timer;
	private int rowsY;
	private String[] moodRows;
	/**
	 * -1 means no key held; keyPressed sets 1 for the select path.
	 */
	private int pressedKey = -1;
	private Image thumbs;
	private int rayY;
	private Command backCommand;

	public AnimationPage() {
		setFullScreenMode(true);
		screenHeight = getHeight();
		screenWidth = getWidth();
		humanThumbY = screenHeight;

		advertisements = Advertisements.getInstanse(ApplicationMidlet.midlet,
				screenWidth, screenHeight, this, this, ApplicationMidlet.isRFWP);

		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);

		try {
			thumb = Image.createImage("/thumb.png");
			thumbs = Image.createImage("/thumbs.png");
			rayImage = Image.createImage("/ray.png");
			messageBox = Image.createImage("/msg-box.png");
			tryAgain = Image.createImage("/try-again.png");
			BackButton = Image.createImage("/next.png");
			background = Image.createImage("/background.png");

			// Below 240x320 every image is scaled relative to the screen; otherwise only the
			// message box is stretched to the screen width minus 20.
			if (screenHeight < 320 || screenWidth < 240) {
				background = Constants.scale(background, screenWidth,
						screenHeight);
				thumb = Constants.scale(thumb,
						Constants.getPercentage(screenWidth, 33),
						Constants.getPercentage(screenHeight, 50));
				thumbs = Constants.scale(thumbs,
						Constants.getPercentage(screenWidth, 41),
						Constants.getPercentage(screenHeight, 31));
				messageBox = Constants.scale(messageBox, screenWidth - 20,
						Constants.getPercentage(screenHeight, 62));
				// The back image keeps its size on 501 devices because those draw no back button
				// and get a BACK command instead.
				if (!ApplicationMidlet.isNokiaAsha501())
					BackButton = Constants.scale(BackButton,
							Constants.getPercentage(screenWidth, 41),
							Constants.getPercentage(screenHeight, 13));
				tryAgain = Constants.scale(tryAgain,
						Constants.getPercentage(screenWidth, 41),
						Constants.getPercentage(screenHeight, 13));
			} else {
				messageBox = Constants
						.scale(messageBox, screenWidth - 20,
								messageBox.getHeight());
			}
			buttonOffset = Constants.getPercentage(screenHeight, 10);
			// The timer is only scheduled if every image above loaded, since an IOException skips
			// straight to the catch.
			if (timer == null) {
				timer = new Timer();
				timer.schedule(new ApplicationAnimation(this), 0, 50);
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// Centres the thumb vertically and starts the ray 5 px below its top; for a height of 320
		// and a thumb of 160, thumbTop is 80 and rayY is 85.
		thumbTop = screenHeight / 2 - thumb.getHeight() / 2;
		rayY = thumbTop + 5;
		if (ApplicationMidlet.isNokiaAsha501()) {
			backCommand = new Command("BACK", Command.BACK, 1);

			addCommand(backCommand);

			setCommandListener(this);
		}

	}

	/**
	 * Returns a value from start up to end minus one, so randam(0, 9) yields 0 to 8; end must
	 * exceed start or the modulo divides by zero.
	 */
	public static int randam(int start, int end) {
		Random rand = new Random();
		return start + (Math.abs(rand.nextInt()) % (end - start));

	}

	protected void paint(final Graphics g) {
		// Re-registers this page on every paint so ad callbacks reach it.
		advertisements.setAdvertisementsListner(this);
		g.setColor(Color.WHITE);

		g.fillRect(0, 0, screenWidth, screenHeight);
		g.drawImage(background, screenWidth / 2, screenHeight / 2,
				Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(messageBox, screenWidth / 2, screenHeight / 2,
				Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(messageBox, screenWidth / 2, screenHeight / 2,
				Graphics.HCENTER | Graphics.VCENTER);

		g.setFont(font);
		if (screen == mainScreen) {
			// Without touch, the thumb counts as pressed exactly while a key is held.
			if (!MainCanvas.isTouchEnable) {
				if (pressedKey != -1)
					thumbPressed = true;
				else
					thumbPressed = false;
			}
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);
			if (thumb != null) {
				g.drawImage(thumb, screenWidth / 2, screenHeight / 2,
						Graphics.HCENTER | Graphics.VCENTER);

			}

			if (!MainCanvas.isTouchEnable) {
				if (thumbPressed) {
					g.drawImage(thumbs, screenWidth / 2, humanThumbY,
							Graphics.HCENTER | Graphics.VCENTER);
					// Slides up 5 px per paint until centred; with a height of 320 it goes from
					// 320 to 160 in 32 paints.
					if (humanThumbY > screenHeight / 2) {
						humanThumbY -= 5;
					} else
						humanThumbY = screenHeight / 2;
				}
			}
			drawRay(g);
			if (showMood) {
				g.setColor(Color.BLACK);
				g.drawString(moodText, screenWidth / 2, screenHeight / 2,
						Graphics.HCENTER | Graphics.TOP);
			}
			// Checking here as well as on release starts the analysis while the thumb is still
			// held. The index picks matching entries of moodText and moodText_detail, and the
			// detail is wrapped to fit screenWidth - 50.
			if (thumbPressed) {
				long currentTime = System.currentTimeMillis();
				long obeservTime = currentTime - pointerPressTime;
				if (obeservTime > tapTime) {
					System.out.println(" obeservTime Anylyse Health  ");
					showMood = true;
					int random = randam(0, 9);
					moodText = Constants.moodText[random];
					moodRows = Constants.getTextRows(
							Constants.moodText_detail[random], font,
							screenWidth - 50);
					screen = analyzingScreen;
					System.out.println(" Mood Text " + moodText);
				}
			}

		} else if (screen == analyzingScreen) {
			g.setColor(Color.BLACK);
			if (screenHeight > 160)
				g.drawString("Analyze Your FriendShip...", screenWidth / 2,
						screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
			else {
				g.drawString("Analyze Your ", screenWidth / 2,
						screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
				g.drawString("FriendShip...", screenWidth / 2, screenHeight / 2
						+ 2 + font.getHeight(), Graphics.HCENTER
						| Graphics.TOP);
			}
			// Counts paints, not time; the 40th paint here switches to the result screen and
			// resets the count.
			analyzingTicks++;
			if (analyzingTicks == 40) {
				screen = resultScreen;
				analyzingTicks = 0;
			}
		} else if (screen == resultScreen) {
			// resultTicks rises to 41 over 41 paints, so the 42nd result paint opens the full ad.
			// fulladscome then stops both counting and switching.
			if (resultTicks > 40 && fulladscome == false) {
				adsStatus = 5;
				screen = fullAdScreen;
				resultTicks = 0;
				fulladscome = true;
			} else if (fulladscome == false)
				resultTicks++;
			g.setColor(Color.BLACK);

			// Text starts 10 px inside the top of the centred message box.
			int resultY = screenHeight / 2 - messageBox.getHeight() / 2 + 10;
			g.drawString(moodText, screenWidth / 2, resultY, Graphics.HCENTER
					| Graphics.TOP);

			if (screenHeight > 160)
				rowsY = resultY + 10 + font.getHeight();
			else
				rowsY = resultY + 1 + font.getHeight();
			drawMoodRows(g);
			// pointerPressed hit-tests both buttons with the same screenHeight - (buttonOffset +
			// 5) bottom edge, so change both together.
			g.drawImage(tryAgain, 10, screenHeight - (buttonOffset + 5),
					Graphics.LEFT | Graphics.BOTTOM);
			if (!ApplicationMidlet.isNokiaAsha501()) {
				g.drawImage(BackButton, screenWidth - 10, screenHeight
						- (buttonOffset + 5), Graphics.RIGHT | Graphics.BOTTOM);
			}

		} else if (screen == fullAdScreen) {
			advertisements.setShowFullScreenAdd(true);
			advertisements.setAddSelectedColor(55030);
			boolean isFullScreenDrawn = advertisements.drawFullScreenAdd(g);
			// A false return is treated like a skipped ad, which returns the page to the result
			// screen.
			if (!isFullScreenDrawn) {
				advertisementsCallBack(Advertisements.skipAddCode);
			}

		} else {
			// Paints a soft-key bar for screen values outside the four named states.
			g.setColor(Color.WHITE);
			g.fillRect(0, (screenHeight - (font.getHeight() + 4)), screenWidth,
					(font.getHeight() + 5));

			if (screenHeight > 160) {
				g.setColor(Color.BLACK);
				g.drawLine(0, (screenHeight - (font.getHeight() + 3)),
						screenWidth, (screenHeight - (font.getHeight() + 3)));
			}
			if (screen == resultScreen) {
				g.drawString("Restart", 0, screenHeight,
						Graphics.LEFT | Graphics.BOTTOM);
				if (screenHeight <= 160) {
					g.drawString("Back", screenWidth, screenHeight,
							Graphics.RIGHT | Graphics.BOTTOM);
				}
			}
			if (screenHeight > 160) {
				g.drawString("Back", screenWidth, screenHeight,
						Graphics.RIGHT | Graphics.BOTTOM);
			}
			int adY = font.getHeight() + 4;

			if (bottomAdd != null && screenHeight < 160) {
				if (bottomAddFocused) {
					g.setColor(Constants.selectedAdsColorCode);
					g.fillRect(0, screenHeight
							- (bottomAdd.getHeight() + 2 + adY), screenWidth,
							bottomAdd.getHeight() + 4);
				}
				g.drawImage(bottomAdd, screenWidth / 2, screenHeight - adY,
						Graphics.HCENTER | Graphics.BOTTOM);
			}
		}

		// Banner ads are drawn last so they sit over every screen except the full ad.
		if (screen != fullAdScreen) {
			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);
		}
		 
	}

	private void drawRay(final Graphics g) {
		g.setColor(Color.WHITE);
		g.drawImage(rayImage, screenWidth / 2, rayY, Graphics.HCENTER
				| Graphics.TOP);

		// The ray sweeps up and down over the thumb while it is held
		if (thumbPressed) {
			if (rayGoingDown) {
				rayY += 2;
				// Reverses when the ray's bottom reaches the thumb's bottom, and again at the
				// thumb's top. For a height of 320, a thumb of 160 and a ray of 10, it turns at
				// 230 going down and at 80 going up.
				if (rayY >= screenHeight / 2
						+ (thumb.getHeight() / 2 - rayImage.getHeight())) {

					rayGoingDown = false;
				}
			} else {
				rayY -= 2;
				if (rayY <= screenHeight / 2 - thumb.getHeight() / 2) {
					rayGoingDown = true;

				}
			}
		}
	}

	private void drawMoodRows(Graphics g) {
		// Relies on moodRows, which is filled every time this class enters the analyzing screen.
		// Rows are spaced one font height plus 2 px, or plus 1 px at 160 px or less.
		int y = rowsY;
		int addY = 0;
		for (byte i = 0; i < moodRows.length; i++) {
			g.drawString(moodRows[i], screenWidth / 2, y + 2, Graphics.HCENTER
					| Graphics.TOP);
			if (screenHeight > 160) {
				addY = font.getHeight() + 2;
			} else {
				addY = font.getHeight() + 1;
			}
			y += addY;
		}
	}

	protected void keyPressed(int keyCode) {

		switch (keyCode) {
		// Opens the focused ad's URL if either is focused; otherwise starts a key hold and its
		// timing.
		case -5:
			if (topAddFocused) {
				ApplicationMidlet.midlet.iOpenUrl(topAddURL);

				break;
			} else if (bottomAddFocused) {
				ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
				break;
			}
			pressedKey = 1;
			showMood = false;
			pointerPressTime = System.currentTimeMillis();
			break;
		case -4:
		case -3:
			topAddFocused = false;
			bottomAddFocused = false;
			break;

		// From top focus it moves to the wrapped state, and a second press reaches the bottom ad;
		// from bottom or no focus it lands on the bottom ad.
		case -2:
			if (topAddFocused) {
				focusWrapped = true;
				topAddFocused = false;
				bottomAddFocused = false;
			} else if (focusWrapped) {
				focusWrapped = false;
				topAddFocused = false;
				bottomAddFocused = true;
			} else if (bottomAddFocused) {
				focusWrapped = false;
				topAddFocused = false;
				bottomAddFocused = true;
			} else {
				focusWrapped = false;
				topAddFocused = false;
				bottomAddFocused = true;
			}

			break;
		// Mirror of the case above: from bottom focus it moves to the wrapped state, then to the
		// top ad; from wrapped or no focus it goes straight to the top ad.
		case -1:

			if (topAddFocused) {
				focusWrapped = false;
				topAddFocused = true;
				bottomAddFocused = false;
			} else if (focusWrapped) {
				focusWrapped = false;
				topAddFocused = true;
				bottomAddFocused = false;
			} else if (bottomAddFocused) {
				focusWrapped = true;
				topAddFocused = false;
				bottomAddFocused = false;
			} else {
				focusWrapped = false;
				topAddFocused = true;
				bottomAddFocused = false;
			}

			break;
		// Also reached from the BACK command through commandAction.
		case -7:
			screen = mainScreen;
			ApplicationMidlet.midlet.callMainCanvas();
			break;

		case -6:
			showMood = false;
			screen = mainScreen;
			break;
		}
		myPaint();

	}

	protected void keyReleased(int keyCode) {
		super.keyReleased(keyCode);
		// Clearing the key and resetting humanThumbY makes the next hold slide the thumbs image in
		// again from the bottom.
		pressedKey = -1;
		humanThumbY = screenHeight;
		myPaint();
	}

	protected void pointerPressed(int x, int y) {

		System.out.println("pointerPressed x " + x + " y " + y);
		if (screen != fullAdScreen) {
			// Hit box is the centred thumb's bounds. Any tap outside the full ad restarts the hold
			// timer, even one outside the thumb.
			if (y >= screenHeight / 2 - thumb.getHeight() / 2
					&& y <= screenHeight / 2 + thumb.getHeight() / 2
					&& x >= screenWidth / 2 - thumb.getWidth() / 2
					&& x <= screenWidth / 2 + thumb.getWidth() / 2) {
				thumbPressed = true;
			}
			showMood = false;
			pointerPressTime = System.currentTimeMillis();
			// Top edge of both bottom buttons; the back button's box reuses the try-again height.
			int buttonTop = screenHeight - (buttonOffset + 5 + tryAgain.getHeight());
			if (screen == resultScreen && x > 10 && x < 10 + tryAgain.getWidth() && y > buttonTop
					&& y < buttonTop + tryAgain.getHeight()) {
				System.out.println("Touch retry");
				screen = mainScreen;
			}
			if (screen == resultScreen && !ApplicationMidlet.isNokiaAsha501()) {
				if (x > screenWidth - (10 + BackButton.getWidth())
						&& x < screenWidth - (10) && y > buttonTop
						&& y < buttonTop + tryAgain.getHeight()) {
					System.out.println("Touch back");
					screen = mainScreen;
					ApplicationMidlet.midlet.callMainCanvas();
				}
			}
			// Ad bands are only tested when their images exist, each centred horizontally at the
			// top or bottom edge.
			if (topAdd != null && y > 1 && y < topAdd.getHeight()
					&& x > screenWidth / 2 - topAdd.getWidth() / 2
					&& x < screenWidth / 2 + topAdd.getWidth() / 2) {
				ApplicationMidlet.midlet.iOpenUrl(topAddURL);

			}
			if (bottomAdd != null && y > (screenHeight - bottomAdd.getHeight())
					&& y < screenHeight
					&& x > screenWidth / 2 - bottomAdd.getWidth() / 2
					&& x < screenWidth / 2 + bottomAdd.getWidth() / 2
					&& x < screenWidth) {
				ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);

			}
		} else {
			// During the full ad every tap goes to the ad handler instead.
			advertisements.pointerPressed(x, y);
		}
		myPaint();
	}

	protected void pointerReleased(int x, int y) {
		System.out.println("pointerReleased x " + x + " y " + y);
		thumbPressed = false;
		// Without this guard, a release with no press on this page would measure time since zero
		// and always start the analysis.
		if (pointerPressTime > 0) {
			pointerReleaseTime = System.currentTimeMillis();
			long pressTime = pointerReleaseTime - pointerPressTime;
			System.out.println(" TotalPressesTime " + pressTime);
			// Only the main screen reacts; if paint already switched to analyzing during the hold,
			// the release changes nothing.
			if (pressTime > tapTime && screen == mainScreen) {
				System.out.println("  Anylyse Mood  ");
				showMood = true;
				int random = randam(0, 9);
				moodText = Constants.moodText[random];
				moodRows = Constants.getTextRows(
						Constants.moodText_detail[random], font,
						screenWidth - 50);
				screen = analyzingScreen;
				System.out.println(" Mood Text " + moodText);
			} else {
				System.out.println("  Less Time  ");
			}
		}
		myPaint();
	}

	protected void pointerDragged(int x, int y) {
		System.out.println("pointerDragged x " + x + " y " + y);
		// Dragging into the thumb marks it pressed without resetting pointerPressTime, so the hold
		// counts from the original press.
		if (y >= screenHeight / 2 - thumb.getHeight() / 2
				&& y <= screenHeight / 2 + thumb.getHeight() / 2
				&& x >= screenWidth / 2 - thumb.getWidth() / 2
				&& x <= screenWidth / 2 + thumb.getWidth() / 2) {
			thumbPressed = true;
		}
		myPaint();
	}

	public void myPaint() {

		repaint();

	}

	public void adsReceivedError(int adsIndex) {

	}

	public void adsReceived(Vector vector, GetAds respAds) {

	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand)
			keyPressed(-7);
	}

	public void advertisementsCallBack(int status) {
		// Returns to the result screen only when the full ad was opened from there, then clears
		// the marker.
		if (adsStatus == 5) {
			screen = resultScreen;
		}
		adsStatus = -1;
		doRepaint();

	}
	public void doRepaint(){
		repaint();
		
	}

	 

}
