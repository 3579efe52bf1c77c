package MelnoVio;

class AnimationPageClosure implements Runnable {
	public void run() {
		try {
			// Sleeps until the thread is interrupted
			while (true)
				Thread.sleep(30000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
