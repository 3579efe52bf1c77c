/*
 * Draws and drives a start menu and its Help, About and Scores screens on one full-screen canvas,
 * with banner ads and a full-screen ad handled by a shared Advertisements object. The constructor
 * loads and scales every image and works out the layout once from the screen size; paint then
 * draws whatever the current state value selects. Key presses change the state and the menu focus,
 * and touch input is turned into the same key codes, so keyPressed is where screens change.
 * Opening Help or About first goes through the full-screen ad state, which keeps the target screen
 * in returnState until advertisementsCallBack restores it.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

/**
 * Listens for its own back command and for ad events, so a finished full-screen ad comes back here
 * through advertisementsCallBack.
 */
public class MainCanvas extends Canvas implements CommandListener,AdvertisementsListner{

	private Font font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	/**
	 * Slots hold play (drawn at the centre), help (above), about (below), sound (left) and exit
	 * (right); the constructor swaps in a four-slot array on the isNokiaAsha501() branch, which
	 * has no exit item.
	 */
	private Image menuImages[] = new Image[5];	
	private Image backgroundImage;
	private Image privacyPolicyImage;
	private Image privacyPolicyAltImage;
	private Image selectImage;
	/**
	 * Static, and rebuilt by every constructor call to match that canvas's screen size.
	 */
	public static Image background_transparent;
	private Image soundOffImage;
	private Image backImage;
	private Image aboutImage;

	private int menuStartY = 0;
	private int screenWidth;
	private int screenHeight;

	private int firstLineSHeight = 0;	
	private Advertisements advertisements;
	private int topAddHeight;
	private int bottomAddHeight;
	
	//help text variable
	private ScrollableTextFieldExt helpText;
	private boolean privacyShown = false;
	
	public static boolean isTouchEnable=false;
	private int menuSelection = 0;
	/**
	 * -1 means no screen is waiting behind the full-screen ad.
	 */
	private int returnState = -1;
	/**
	 * Holds one of the screen constants below; the canvas opens on Menu.
	 */
	private int state = 1;
	private static final byte Menu = 1;
	private static final byte Help = 2;
	private static final byte Game = 3;
	private static final byte Scores = 4;
	private static final byte AboutUs = 5;
	private static final byte fullScreenAdd = 7;

	//Score Variables
	public  String[] iFN = new String[5];
	/**
	 * Parallel arrays: the same index in iFN, iSN and iScore forms one of five score rows, which
	 * resetScores fills with "***" and 0.
	 */
	public  String[] iSN = new String[5];
	public long[] iScore = new long[5];	


	//Game Setting Variable
	public static int isSoundOn=1;

	private Command backCommand;
	private int buttonSize;
	/**
	 * Set on each press and compared in pointerDragged, so drag direction is judged against the
	 * press point, not the last move.
	 */
	private int lastPointerY=0;
	private int dragCounter=0;
	public MainCanvas(ApplicationMidlet midlet) {
		
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();

		advertisements = Advertisements.getInstanse(midlet, screenWidth, screenHeight,this,this, ApplicationMidlet.isRFWP);
		advertisements.setAddSelectedColor(Constants.selectedAdsColorCode);
		helpText = new ScrollableTextFieldExt();
		advertisements.setAddSelectedColor(Color.WHITE);
		advertisements.setAddSelectedColor(Color.SILVER);
		
		// Vertical slot per menu item, used only to centre menuStartY.
		int spaceY = CommanFunctions.getPercentage(screenHeight, 10);
		if(ApplicationMidlet.isNokiaAsha501()){		
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);					
		}
		// Load all the images	
		try {
			// The array must shrink before loading, because menuImages.length drives the scaling
			// loop and the layout height. Any exception in this block is swallowed, leaving the
			// images after the failing one unset.
			if(ApplicationMidlet.isNokiaAsha501()){
				menuImages=new Image[4];
			}
			this.menuImages[0]=Image.createImage("/res/menu/play.png");
			this.menuImages[1]=Image.createImage("/res/menu/help.png");
			this.menuImages[2]=Image.createImage("/res/menu/About.png");
			this.menuImages[3]=Image.createImage("/res/menu/sound-on.png");			
			this.soundOffImage=Image.createImage("/res/menu/sound-off.png");
			if(!ApplicationMidlet.isNokiaAsha501()){
				this.menuImages[4]=Image.createImage("/res/menu/exit.png");			
			}
			this.backImage=Image.createImage("/res/menu/Back.png");			
			selectImage=Image.createImage("/res/menu/select.png");
			
			
			backgroundImage = Image.createImage("/background.png");
			backgroundImage = CommanFunctions.scale(backgroundImage, screenWidth, screenHeight);
			background_transparent=createTransparentBackground();
			privacyPolicyImage = Image.createImage("/res/menu/privacyPolicy.png");
			privacyPolicyAltImage=Image.createImage("/res/menu/privacyPolicy1.png");
			aboutImage=Image.createImage("/res/menu/aboutimg.png");
			// Button size follows the longer side: landscape screens use a share of the width,
			// portrait screens a share of the height.
			for (int i = 0; i < menuImages.length; i++) {
				if(screenWidth>screenHeight){					
					buttonSize = CommanFunctions.getPercentage(screenWidth, 15);
				}else{
					buttonSize = CommanFunctions.getPercentage(screenHeight, 18);
				}				
				menuImages[i] = CommanFunctions.scale(menuImages[i],buttonSize, buttonSize);
				selectImage=CommanFunctions.scale(selectImage,buttonSize, buttonSize);
				soundOffImage=CommanFunctions.scale(soundOffImage,buttonSize, buttonSize);
				backImage=CommanFunctions.scale(backImage,CommanFunctions.getPercentage(screenWidth, 20),CommanFunctions.getPercentage(screenWidth, 20));
			}
			// At exactly 240x320 the privacy images are used at their stored size; every other
			// size scales them.
			if(screenHeight!=320 || screenWidth!=240){
				privacyPolicyImage=CommanFunctions.scale(privacyPolicyImage,CommanFunctions.getPercentage(screenWidth, 62),CommanFunctions.getPercentage(screenHeight, 8));
				privacyPolicyAltImage=CommanFunctions.scale(privacyPolicyAltImage,CommanFunctions.getPercentage(screenWidth, 62),CommanFunctions.getPercentage(screenHeight, 8));
			}
			aboutImage=CommanFunctions.scale(aboutImage,CommanFunctions.getPercentage(screenWidth, 66),CommanFunctions.getPercentage(screenHeight, 50));	
		} catch (Exception e) {
		}

		
		topAddHeight = advertisements.getTopAddHeight();
		bottomAddHeight = advertisements.getBottomAddHeight();				
		// Height left between the top and bottom ad banners, which the help text box is fitted
		// into, starting just below the top banner.
		int availableHeight = screenHeight - (topAddHeight+bottomAddHeight);
		helpText.setWidthHeight(CommanFunctions.getPercentage(screenWidth, 96), availableHeight-10);
		helpText.setXYCordinate(CommanFunctions.getPercentage(screenWidth, 2), topAddHeight+6);
		helpText.textColor=Color.WHITE;
		// With availableHeight 280 and totalMenuHeight 250, menuStartY is (280 - 250) / 2 = 15
		// plus topAddHeight; if the menu would not fit, it starts right under the top banner.
		int totalMenuHeight = spaceY*menuImages.length;
		if (availableHeight > totalMenuHeight){
			menuStartY = (availableHeight - totalMenuHeight) / 2;
			menuStartY = menuStartY + topAddHeight;
		}else{
			menuStartY = topAddHeight;
		}
		resetScores();
	}
	
	private void resetScores() {		
		for (int i = 0; i < 5; i++) {
			this.iFN[i]="***";
			this.iSN[i]="***";
			this.iScore[i]=0;
		}    
	}

	protected void paint(Graphics g) {
		// The Advertisements object comes from getInstanse, so the canvas re-registers itself as
		// listener and re-enables the bottom banner on each paint.
		advertisements.setAdvertisementsListner(this);
		advertisements.setShowBottomAdd(true);
		g.drawImage(backgroundImage,screenWidth/2,screenHeight/2, Graphics.HCENTER|Graphics.VCENTER);
		g.drawImage(background_transparent,screenWidth/2,screenHeight/2, Graphics.HCENTER|Graphics.VCENTER);
		if (state == Menu) {
			// Menu items form a cross around the screen centre, each offset by the height of the
			// help icon.
			g.drawImage(menuImages[0], screenWidth / 2,screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);			
			g.drawImage(menuImages[1], (screenWidth/2),screenHeight/ 2-menuImages[1].getHeight(), Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(menuImages[2], (screenWidth/2), screenHeight / 2+menuImages[1].getHeight(), Graphics.HCENTER | Graphics.VCENTER);				
			if(isSoundOn==1){
				g.drawImage(menuImages[3], (screenWidth/2)-menuImages[1].getHeight(), screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
			}else{
				g.drawImage(soundOffImage, (screenWidth/2)-menuImages[1].getHeight(), screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
			}
			if(!ApplicationMidlet.isNokiaAsha501()){
				g.drawImage(menuImages[4], (screenWidth/2)+menuImages[1].getHeight(), screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
			}
			
			// The select overlay is drawn over the focused item, at the same position that item
			// uses.
			if(menuSelection==0){
				g.drawImage(selectImage, (screenWidth/2), screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
			}else if(menuSelection==1){
				g.drawImage(selectImage, (screenWidth/2),screenHeight/ 2-menuImages[1].getHeight(), Graphics.HCENTER | Graphics.VCENTER);
			}else if(menuSelection==2){
				g.drawImage(selectImage, (screenWidth/2), screenHeight / 2+menuImages[1].getHeight(), Graphics.HCENTER | Graphics.VCENTER);
			}else if(menuSelection==3){
				g.drawImage(selectImage, (screenWidth/2)-menuImages[1].getHeight(), screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
			}else if(menuSelection==4){
				g.drawImage(selectImage, (screenWidth/2)+menuImages[1].getHeight(), screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
			}

		} else if (state == Help) {
			helpText.paint(g);			
			// Resets the clip to the whole screen so the ads and back button drawn later are not
			// limited by any clip the text field left.
			g.setClip(0, 0, screenWidth, screenHeight);
		} else if (state == Game) {
			
		} else if (state == AboutUs) {
			g.setColor(Color.GREY);
			// Grey panel behind the about image, tall enough to also hold the privacy link below
			// it.
			g.fillRect((screenWidth/2)-(aboutImage.getWidth()/2), topAddHeight+10, CommanFunctions.getPercentage(screenWidth, 66), CommanFunctions.getPercentage(screenHeight, 50)
					+privacyPolicyImage.getHeight());
			if(privacyPolicyImage!=null){
				
				g.drawImage(aboutImage, (screenWidth/2), topAddHeight+10, Graphics.TOP | Graphics.HCENTER);
				g.setColor(Color.BLACK);
				// privacyShown marks the privacy link as focused and picks which of the two link
				// images is shown.
				if(privacyShown){
					g.drawImage(privacyPolicyImage, (screenWidth/2), topAddHeight +10 +aboutImage.getHeight(), Graphics.TOP | Graphics.HCENTER);
				}else{
					g.drawImage(privacyPolicyAltImage, (screenWidth/2), topAddHeight +10 +aboutImage.getHeight(), Graphics.TOP | Graphics.HCENTER);
				}
							
			}else{
				g.setColor(Color.BLACK);
				// Text fallback: name, version, credit line and vendor, spaced a font height plus
				// 5 apart, starting two font heights above the centre.
				int y=(screenHeight/2)-(font.getHeight()<<1);
				g.drawString(ConfigValue.appName, (screenWidth/2), y, Graphics.TOP | Graphics.HCENTER);
				g.drawString(ConfigValue.version, (screenWidth/2), y+font.getHeight()+5, Graphics.TOP | Graphics.HCENTER);
				g.drawString("Developed By",(screenWidth/2), y+(2 * (font.getHeight()+5)), Graphics.TOP | Graphics.HCENTER);
				g.drawString(ConfigValue.vendor,(screenWidth/2), y+(3*(font.getHeight()+5)), Graphics.TOP | Graphics.HCENTER);				
				g.drawImage(aboutImage, (screenWidth/2), topAddHeight+10, Graphics.TOP | Graphics.HCENTER);
			}
			g.setClip(0, 0, screenWidth, screenHeight);
		}else if (state == Scores) {
			int startY = topAddHeight + 10;
			g.setFont(font);
			g.setColor(Color.WHITE);
			g.drawString("Name", 5, startY, Graphics.TOP
					| Graphics.LEFT);
			g.drawString("Score",screenWidth - 5, startY, Graphics.TOP
					| Graphics.RIGHT);
			// Header row, then the five rows one font height apart.
			startY += (font.getHeight() + 10);
			for(int i=0;i<5;i++){
				//first name
				String fn;
				// Names of 15 or more characters are cut to 12 plus "...", so a 20-character name
				// shows as 15 characters.
				if (this.iFN[i].length() >= 15 )
					fn = this.iFN[i].substring(0, 12)+"...";
				else
					fn = this.iFN[i];
				//last  name
				String ln;
				if (this.iSN[i].length() >= 15)
					ln = this.iSN[i].substring(0, 12)+"...";
				else
					ln = this.iSN[i];
				
				
				g.drawString(fn, 5, startY, Graphics.TOP
						| Graphics.LEFT);				
				String score = this.iScore[i]+"";
				g.drawString(score, screenWidth - 5, startY, Graphics.TOP
						| Graphics.RIGHT);
				startY += font.getHeight();
			}
		}else if (state == fullScreenAdd) {
			advertisements.setShowFullScreenAdd(true);
			boolean isfullScreenAddALive=advertisements.drawFullScreenAdd(g);			
			// Once drawFullScreenAdd reports the ad is no longer live, the callback switches to
			// the screen stored in returnState.
			if(!isfullScreenAddALive){				
				advertisementsCallBack(Advertisements.skipAddCode);
			}
		}
		// Every state except the full-screen ad clears that flag and draws the banners.
		if(state!=fullScreenAdd){
			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);
		}
		// The back image sits in the bottom-right corner, the area that pointerPressed treats as a
		// back tap.
		if(state!=Menu && state!=fullScreenAdd && MainCanvas.isTouchEnable && !ApplicationMidlet.isNokiaAsha501()){			
			g.setColor(Color.BLUE);			
			g.drawImage(backImage, screenWidth,screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
		}
	}

	
	private Image createTransparentBackground() {		
		// Every pixel gets the same ARGB value, and createRGBImage is called with alpha processing
		// on, so the image is laid over the background rather than replacing it.
		int[] arrayColor=new int[screenWidth*screenHeight];
		int count=arrayColor.length;
		// Counts down from length - 1 to 0; a zero-sized screen gives an empty loop.
		while(count--!=0){
			arrayColor[count]=0x550000ff;
		}				
		return Image.createRGBImage(arrayColor, screenWidth, screenHeight, true);
	}

	/**
	 * Touch input reaches this method too: drags send -1 and -2, menu taps send -5, and the
	 * on-screen back button and the back command send -7.
	 */
	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case -7:{
			// -7 returns to Menu from any other screen and clears ad selection.
			if (state != Menu){				
				advertisements.selectAdds(false, false);				
				state=Menu;
			}
		}break;
		case -1:{
			// On the menu, -1 toggles focus between the centre item and help above it; from any
			// other item it goes back to the centre.
			if (state == Menu){
				// Ad selection uses the focus before the toggle, so pressing -1 while help is
				// focused hands focus to the ads with selectAdds(true, false).
				if(menuSelection==1){
					advertisements.selectAdds(true, false);
				}else{
					advertisements.selectAdds(false, false);
				}
				if(menuSelection==0){
					menuSelection=1;
				}else{
					menuSelection=0;
				}
			}else if (state == Help ||state == Game) {				
				helpText.scrollUp();				
				advertisements.selectAdds(true, false);
			}else if (state == Scores) {
				advertisements.selectAdds(true, false);
			}else if(state==AboutUs){
				// In About, -1 toggles the privacy link focus; leaving it calls selectAdds(true,
				// false), focusing it clears ad selection.
				if(privacyShown){
					privacyShown=false;
					advertisements.selectAdds(true, false);					
				}else{
					privacyShown=true;
					advertisements.selectAdds(false, false);
				}
			}
		}break;
		case -4:{
			// Toggles between the centre and the exit item on the right; the isNokiaAsha501()
			// branch has no exit item.
			if (state == Menu && !ApplicationMidlet.isNokiaAsha501()) {				
				if(menuSelection==0){
					menuSelection=4;
				}else{
					menuSelection=0;
				}
			}
		}break;
		case -3:{
			// Toggles between the centre and the sound item on the left.
			if (state == Menu) {
				if(menuSelection==0){
					menuSelection=3;
				}else{
					menuSelection=0;
				}
			}
		}break;
		case -5:{			
			// Fire acts on the menu only while no ad is selected.
			if (state == Menu && advertisements.getSelectedAdd()==-1) {
				if(menuSelection==0){					
					AnimationPage.fulladscome=false;
					ApplicationMidlet.midlet.callAnimationPage();
					// Call start of game play
				}else if(menuSelection==1){					
					// The help text and returnState are set before the state switches, so the
					// right screen is ready when the full-screen ad ends.
					helpText.setText(Constants.HelpText);
					returnState=Help;					
					state=fullScreenAdd;					
				}else if(menuSelection==2){
					returnState=AboutUs;	
					state=fullScreenAdd;
				}else if(menuSelection==3){
					if(isSoundOn==1){
						isSoundOn=0;
					}else{
						isSoundOn=1;
					}
				}else if(menuSelection==4){
					ApplicationMidlet.midlet.midpStop();
				}				
			}else if(state==AboutUs && privacyShown){
				// In About, fire opens the privacy policy only while the privacy link is focused.
				ApplicationMidlet.midlet.iOpenUrl(Constants.privacy_Policy);
			}if (state == Game && advertisements.getSelectedAdd()==-1){
				if(menuSelection==0){
					System.out.println("share fb");
				}else if(menuSelection==1){
					System.out.println("share twitter");
				}else if(menuSelection==2){
					
				}else if(menuSelection==3){
					
				}else if(menuSelection==4){
					
				}
			}
		}break;
		case -2:{						
			// -2 mirrors -1 downward: on the menu focus toggles between the centre and the about
			// item below it.
			if (state == Menu){				
				if(menuSelection==2){
					// Leaving the about item downward moves focus to the ads with
					// selectAdds(false, true), only when touch is off.
					if(!isTouchEnable){
						advertisements.selectAdds(false, true);
					}					
				}else{
					advertisements.selectAdds(false, false);
				}
				if(menuSelection==0){
					menuSelection=2;
				}else{
					menuSelection=0;
				}
			}else if (state == Help || state==Game) {				
				helpText.scrollDown();				
				if(!isTouchEnable){
					advertisements.selectAdds(false, true);
				}
			} else if (state == Scores) {
				if(!isTouchEnable){
					advertisements.selectAdds(false, true);
				}
			} else if (state == AboutUs) {
				if(privacyShown){
					privacyShown=false;
					if(!isTouchEnable){
						advertisements.selectAdds(false, true);
					}
				}else{
					privacyShown=true;
					advertisements.selectAdds(false, false);
				}			
			}
		}break;		
		}		
		// Keys are forwarded to the ads only without touch; the repaint at the end runs for every
		// key.
		if(!isTouchEnable){
			advertisements.keyPressed(keyCode);
		}
		repaint();
	}

	protected void pointerPressed(int x, int y) {	
		
		lastPointerY=y;
		dragCounter=0;
		// A menu tap is handled by handleMenuTouch, which fires the tapped item; the tap still
		// goes on to the About check and the ads below.
		if(state==Menu){
			handleMenuTouch(x,y);		
			repaint();
		}else if(x>screenWidth-CommanFunctions.getPercentage(screenWidth, 25) && y>screenHeight-CommanFunctions.getPercentage(screenWidth, 25))
		{
			// The back zone is the bottom-right corner, both of its sides measured as a share of
			// screenWidth; the early return keeps the tap from reaching the ads.
			if(!ApplicationMidlet.isNokiaAsha501()){
				System.out.println(" Touch On Back Button ");
				keyPressed(-7);
				repaint();
				return;
			}			
		}		
		if (state == AboutUs && privacyPolicyImage!=null) {
			// The hit box matches where paint draws the privacy image: centred, starting at
			// topAddHeight + 10 + the about image height.
			if (x > (screenWidth / 2)-(privacyPolicyImage.getWidth() / 2)&& x < (screenWidth / 2)+ (privacyPolicyImage.getWidth() / 2)
					&& y > topAddHeight + aboutImage.getHeight()+10 && y < topAddHeight + aboutImage.getHeight()+10 + privacyPolicyImage.getHeight()) {
				ApplicationMidlet.midlet.iOpenUrl(Constants.privacy_Policy);				
			}
		}
		// Every tap that is not a back tap is also passed to the ads.
		advertisements.pointerPressed(x, y);
	}
	
	protected void pointerDragged(int x, int y){
		if(state!=Menu){
			dragCounter++;
			// One scroll step per four drag events; a finger above the press point sends -1,
			// otherwise -2.
			if (dragCounter % 4 == 0) {
				if (lastPointerY > y){
					keyPressed(-1);
				} else {
					keyPressed(-2);
				}
			}
		}
	}

	/**
	 * Each hit box is a buttonSize square around an item's drawn position, with strict bounds so
	 * edge pixels miss. A hit sets the focus and fires -5, exceptions are swallowed, and the
	 * return value is always -1.
	 */
	private int handleMenuTouch(int x, int y){		
		try {
			if (x > (screenWidth / 2) - (buttonSize / 2)&& x < (screenWidth / 2) + (buttonSize / 2)
					&& y > (screenHeight / 2) - (buttonSize / 2)
					&& y < (screenHeight / 2) + (buttonSize / 2)) {
				this.menuSelection=0;
				keyPressed(-5);

			}else if (x > (screenWidth / 2) -(buttonSize / 2)-buttonSize && x < (screenWidth / 2) +(buttonSize / 2)-buttonSize
					&& y > (screenHeight / 2) - (buttonSize / 2)
					&& y < (screenHeight / 2) + (buttonSize / 2)) {
				this.menuSelection=3;
				keyPressed(-5);

			}else if (x > (screenWidth / 2) -(buttonSize / 2)+buttonSize && x < (screenWidth / 2) + (buttonSize / 2)+buttonSize
					&& y > (screenHeight / 2) - (buttonSize / 2)
					&& y < (screenHeight / 2) + (buttonSize / 2) && !ApplicationMidlet.isNokiaAsha501()) {
				this.menuSelection=4;
				keyPressed(-5);

			}else if (x > (screenWidth / 2) - (buttonSize / 2)&& x < (screenWidth / 2) + (buttonSize / 2)
					&& y > (screenHeight / 2) -(buttonSize / 2)-buttonSize
					&& y < (screenHeight / 2) + (buttonSize / 2)-buttonSize) {
				this.menuSelection=1;
				keyPressed(-5);
			} else if (x > (screenWidth / 2) - (buttonSize / 2)&& x < (screenWidth / 2) + (buttonSize / 2)
					&& y > (screenHeight / 2) + (buttonSize / 2)
					&& y < (screenHeight / 2) + (buttonSize / 2)+buttonSize) {// on about us
				this.menuSelection=2;
				keyPressed(-5);
			}
		} catch (Exception e) {

		}
		return -1;		
	}

public void advertisementsCallBack(int code) {
	// Restores the stored screen and clears returnState to -1, so a later callback with nothing
	// stored sets state to -1.
	this.state=returnState;
	returnState=-1;
	repaint();
}

public void doRepaint(){
	repaint();
}
/**
 * The back command only exists on the isNokiaAsha501() branch; on the menu it stops the app,
 * elsewhere it acts like -7.
 */
public void commandAction(Command c, Displayable d) {
	if(c == backCommand){
		if(this.state == Menu)
			ApplicationMidlet.midlet.midpStop();
		else
			keyPressed(-7);
	}
}
}
