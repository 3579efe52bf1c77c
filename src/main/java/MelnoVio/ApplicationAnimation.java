package MelnoVio;

import java.util.TimerTask;

// Repaints the play page on each tick of its timer
public class ApplicationAnimation extends TimerTask {

	private AnimationPage animationPage;

	public ApplicationAnimation(AnimationPage animationPage) {
		this.animationPage = animationPage;
	}

	public void run() {
		animationPage.myPaint();
	}
}
