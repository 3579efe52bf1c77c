/*
 * MIDlet entry that loads JAD properties into ConfigValue and decides whether ads are allowed,
 * using a stored flag or a background POST to the ad server. It then builds the animation and main
 * canvases and shows a start full-screen ad or a LoadingCanvas. Other screens call back through
 * the static midlet to switch canvases, open URLs and exit, and midpStop shows an end ad when ads
 * are allowed.
 */
package MelnoVio;

import Class.HTTPPost;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.Advertisements;
import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class ApplicationMidlet extends MIDlet implements FullScreenAdsObserver {
	public static Display display;
	private MainCanvas mainCanvas;
	public static  ApplicationMidlet midlet;
	private String storeUrl = "http://store.ovi.com/publisher/Sample%20Publisher";
	private AnimationPage animationPage;
	/**
	 * Value compared case-insensitively to decide whether ads are allowed.
	 */
	public static String pasString = "Yes";
	private String checkAddKey = "CheckADD";
	public static String isRFWP = "";
	/**
	 * True only when the server allowed ads during this launch; startMainApp checks it.
	 */
	private boolean serverAllowed = false;
	private GetFullScreenAdd fullScreenAd;
 
	
	public void startApp() {
		display = Display.getDisplay(this);

		midlet = this;
		// Any failure is swallowed; a missing or non-numeric SMID makes parseInt throw after the
		// earlier fields are already set.
		try {
			ConfigValue.version = getAppProperty("MIDlet-Version");
			ConfigValue.vendor = getAppProperty("MIDlet-Vendor");
			ConfigValue.appName = getAppProperty("MIDlet-Name");
			ConfigValue.SmId = getAppProperty("SMID");
			ConfigValue.stats = getAppProperty("STATS");
			ConfigValue.iof = getAppProperty("IOF");
			getAppProperty("ZID");
			getAppProperty("IA-X-appID");
			getAppProperty("WWWD");
			ConfigValue.smIdNumber = Integer.parseInt(ConfigValue.SmId);
		} catch (Exception e) {
		}
		new CommanFunctions();
		midlet =this;
		try {

			// IOF set to No stores the allowed flag directly, so no server request is made.
			if ((ConfigValue.iof).equalsIgnoreCase("No")) {
				isRFWP = pasString;
				Configuration.Set(checkAddKey, pasString);
			}
			// A stored Yes from any earlier launch also skips the network.
			isRFWP = Configuration.Get(checkAddKey);

			if (isRFWP.equalsIgnoreCase(pasString)) {
				animationPage = new AnimationPage();
				mainCanvas = new MainCanvas(this);
				showStartAd();
				return;
			}

			final LoadingCanvas loadingCanvas = new LoadingCanvas(this, false);
			display.setCurrent(loadingCanvas);
			// the ad server is asked off the lifecycle thread, so the loading screen paints
			new Thread() {
				public void run() {
					String response = "";
					try {
						response = HTTPPost.instanse().HttpByPost(
								Advertisements.ReadisRFWPValue);
					} catch (Exception e) {

					}

					// getHeaderField gives null when the header is absent, so null becomes ""
					// before the comparison.
					if (response == null) {
						response = "";
					}
					animationPage = new AnimationPage();
					mainCanvas = new MainCanvas(ApplicationMidlet.this);

					// A matching reply is stored for later launches and leads to the start ad;
					// otherwise the loading canvas is flagged.
					if (response.equalsIgnoreCase(pasString)) {
						serverAllowed = true;
						isRFWP = pasString;
						Configuration.Set(checkAddKey, pasString);

						showStartAd();
					} else {
						loadingCanvas.flag = true;
					}
				}
			}.start();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static  boolean isNokiaAsha501(){
	boolean result=false;
	// Matches any platform string that contains 501.
	String strPlatform= System.getProperty("microedition.platform");
	if (strPlatform!=null && strPlatform.indexOf("501")!=-1)
		result=true;
	return result;
	}
	protected void destroyApp(boolean arg0) {
		notifyDestroyed();
	}

	public void iOpenUrl(final String url) {
		System.out.println("iOpenUrl " + url);
		String requestUrl = url;
		// An empty or non-http URL falls back to storeUrl.
		if (url.length() == 0 || !url.startsWith("http")) {
			requestUrl = storeUrl;
		}
		try {
			System.out.println("iOpenUrl " + requestUrl);
			 
			platformRequest(requestUrl);
		} catch (Exception e) {
		}
	}

	public void callMainCanvas() {
		display.setCurrent(mainCanvas);
	}

	public void callAnimationPage() {

		// Zeroing makes AnimationPage ignore a release left over from a press on another screen.
		AnimationPage.pointerPressTime = 0;

		display.setCurrent(animationPage);
	}

	public void midpStop() {
		// Without ads the app exits at once; with ads it exits through the end ad.
		if (!isRFWP.equalsIgnoreCase(pasString)) {
			destroyApp(true);
		} else {
			fullScreenAd = new GetFullScreenAdd(this, ConfigValue.smIdNumber,
					ConfigValue.stats, this);
			fullScreenAd.showAtEnd();

		}
	}

	protected void pauseApp() {

	}

	private void showStartAd() {

		fullScreenAd = new GetFullScreenAdd(this, ConfigValue.smIdNumber,
				ConfigValue.stats, this);
		fullScreenAd.showAtStart();

	}

	public void startMainApp() {
		System.out.println("startMainApp");
		// When ads were allowed only by the stored flag, for example after IOF No, a LoadingCanvas
		// in its true mode is shown; a server-confirmed launch goes straight to the main canvas.
		if (isRFWP.equalsIgnoreCase(pasString) && !serverAllowed) {
			LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
			display.setCurrent(loadingCanvas);
		} else {
			callMainCanvas();
		}
	}

	public void ExisMainApp() {
		destroyApp(true);
	}

	public void constructorMainApp() {
	}

}
