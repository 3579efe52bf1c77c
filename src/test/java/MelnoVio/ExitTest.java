/*
 * Fire on the exit icon, reached with key -4 from Play, ends the MIDlet.
 */
package MelnoVio;

import static MelnoVio.Phone.*;

import org.junit.Test;

public class ExitTest {

	@Test
	public void fireOnTheExitIconEndsTheMidlet() throws Exception {
		start(noServer());
		key(-4);
		display().keyPressed(-5);
		waitForMidletEnd();
	}
}
