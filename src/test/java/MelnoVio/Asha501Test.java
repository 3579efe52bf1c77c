/*
 * Runs the MIDlet as a Nokia Asha 501 and checks that the menu has no right-hand icon and that
 * BACK leaves help and then ends the MIDlet.
 */
package MelnoVio;

import static MelnoVio.Phone.*;
import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.ui.CommandUI;

public class Asha501Test {

	/** MicroEmulator's default phone, calling itself a Nokia Asha 501. */
	public static class Asha501Device extends J2SEDevice {
		public Map getSystemProperties() {
			Map properties = new HashMap(super.getSystemProperties());
			properties.put("microedition.platform", "Nokia Asha 501");
			return properties;
		}
	}

	static void back() {
		// BACK must be the first command; firing it stands in for the user choosing it.
		CommandUI back = (CommandUI) display().getCurrentUI().getCommandsUI().elementAt(0);
		assertEquals("BACK", back.getCommand().getLabel());
		display().commandAction(back.getCommand(), current());
	}

	@Test
	public void ashaHasNoExitIconAndItsBackCommandGoesBackThenExits() throws Exception {
		start(noServer(), new String[] { "--device", Asha501Device.class.getName() });
		int[] menu = screen();
		// The spot where the right icon would be matches the background at the left edge, so
		// nothing is drawn there.
		assertEquals(pixel(5, centerY()), pixel(centerX() + iconStep(), centerY()));
		key(-4);
		assertTrue(same(menu, screen()));

		touch(centerX(), centerY() - iconStep());
		assertFalse(same(menu, screen()));
		back();
		settle();
		// Moves the highlight from help back to Play, so the menu matches its first picture.
		key(-1);
		assertTrue(same(menu, screen()));

		back();
		waitForMidletEnd();
	}
}
