/*
 * Tests the light, heater and shutter widgets and the temperature slider by driving their Swing
 * parts directly, then checking what each part reports. Child components are found by their
 * component name. The tests then send synthetic mouse events or call doClick, and afterwards check
 * the widget's state and the value its listener received. For the shutter, they also count
 * light-gray pixels in an off-screen painting. Every listener pushes into the shared heard queue,
 * and awaitHeard reads it back, because delivery comes on another thread.
 */
package melvevio.progse.tp.osgi.util.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;

import melvevio.progse.tp.osgi.util.ui.widgets.cmp.Shutter;
import melvevio.progse.tp.osgi.util.ui.widgets.cmp.TempSlider;

import org.junit.jupiter.api.Test;
import org.selnelia.framework.servcies.lst.State;

class WidgetsTest {

	/**
	 * Values from earlier steps may still be queued when a later step reads, which is why
	 * awaitHeard skips them.
	 */
	private final BlockingQueue<Object> heard = new LinkedBlockingQueue<Object>();

	/** Skips older notifications until the value comes: delivery is asynchronous. */
	private void awaitHeard(Object value) throws InterruptedException {
		Object got;
		do {
			// Each poll waits at most two seconds, and a null ends the loop, so a missing
			// notification fails the assertion with null instead of hanging.
			got = heard.poll(2, TimeUnit.SECONDS);
		} while (got != null && !got.equals(value));
		assertEquals(value, got);
	}

	/**
	 * Walks the tree depth-first, adding each child before its own children, so the list keeps
	 * getComponents order at every level; the heater test relies on that order.
	 */
	private static void collect(Container parent, List<Component> into) {
		for (Component c : parent.getComponents()) {
			into.add(c);
			if (c instanceof Container) {
				collect((Container) c, into);
			}
		}
	}

	/**
	 * The cast is unchecked, so a component of the wrong type fails with ClassCastException at the
	 * caller's assignment; a missing name fails the test with the name as message.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Component> T find(Container parent, String name) {
		List<Component> all = new ArrayList<Component>();
		collect(parent, all);
		for (Component c : all) {
			if (name.equals(c.getName())) {
				return (T) c;
			}
		}
		throw new AssertionError(name);
	}

	/**
	 * Without a shown frame nothing lays components out, so children keep zero size; the parent is
	 * laid out before its children so that each nested container already has its bounds.
	 */
	private static void layOut(Container parent) {
		parent.doLayout();
		for (Component c : parent.getComponents()) {
			if (c instanceof Container) {
				layOut((Container) c);
			}
		}
	}

	/**
	 * dispatchEvent delivers the event synchronously, with button 1 held and a click count of 1,
	 * so the state can be asserted right after the call.
	 */
	private static void mouse(Component c, int id, int x, int y) {
		c.dispatchEvent(new MouseEvent(c, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
				MouseEvent.BUTTON1));
	}

	/**
	 * Only a release is sent, and the tests expect that alone to change a widget's state.
	 */
	private static void release(Component c) {
		mouse(c, MouseEvent.MOUSE_RELEASED, 1, 1);
	}

	/**
	 * The shutter needs a non-zero width and height here, since BufferedImage rejects a zero size;
	 * callers set bounds or lay out first.
	 */
	private static BufferedImage painted(Shutter shutter) {
		BufferedImage image = new BufferedImage(shutter.getWidth(), shutter.getHeight(),
				BufferedImage.TYPE_INT_RGB);
		shutter.paint(image.getGraphics());
		return image;
	}

	/**
	 * Counts pixels exactly equal to Color.lightGray: zero means no slat is drawn, and a higher
	 * count means more of the shutter is covered.
	 */
	private static int slatPixels(Shutter shutter) {
		BufferedImage image = painted(shutter);
		int count = 0;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				if (image.getRGB(x, y) == Color.lightGray.getRGB()) {
					count++;
				}
			}
		}
		return count;
	}

	@Test
	void lightSwitchesByBulbAndByCode() throws InterruptedException {
		LightWidget light = new LightWidget();
		light.addOnOffListener(heard::add);
		Component off = find(light, "lightOff_bt");
		Component on = find(light, "lightOn_bt");

		release(off);
		assertTrue(on.isVisible() && !off.isVisible());
		assertTrue(light.getState());
		// Notification is checked after the visible state, because it arrives asynchronously.
		awaitHeard(true);

		release(on);
		assertTrue(off.isVisible() && !on.isVisible());
		assertFalse(light.getState());
		awaitHeard(false);

		light.doOn();
		assertTrue(on.isVisible() && light.getState());
		awaitHeard(true);
		light.doOff();
		assertTrue(off.isVisible() && !light.getState());
		awaitHeard(false);

		light.setLabelText("Salon");
		JLabel name = find(light, "lightName");
		// The label is shown upper-cased: "Salon" becomes "SALON".
		assertEquals("SALON", name.getText());
	}

	@Test
	void heaterModesByButtonAndByCode() throws InterruptedException {
		HeaterWidget heater = new HeaterWidget();
		heater.addHeaterListener(heard::add);
		List<Component> all = new ArrayList<Component>();
		collect(heater, all);
		List<AbstractButton> buttons = new ArrayList<AbstractButton>();
		for (Component c : all) {
			if (c instanceof JToggleButton) {
				buttons.add((AbstractButton) c);
			}
		}
		// Top to bottom: comfort, eco, off.
		State[] modes = { State.COMFORT, State.ECO, State.OFF };
		// Clicking button i must both set the matching mode and notify the listener with it.
		for (int i = 0; i < modes.length; i++) {
			buttons.get(i).doClick();
			assertEquals(modes[i], heater.getState());
			awaitHeard(modes[i]);
		}

		Runnable[] calls = { heater::doComfort, heater::doEco, heater::doOff };
		// The do calls must select the matching toggle button; their notifications are left unread
		// in the queue.
		for (int i = 0; i < modes.length; i++) {
			calls[i].run();
			assertTrue(buttons.get(i).isSelected());
			assertEquals(modes[i], heater.getState());
		}
	}

	@Test
	void shutterButtonsSetTheStateAndCloseFromFullyOpen() throws InterruptedException {
		ShutterWidget widget = new ShutterWidget();
		// Size and layout give the shutter real bounds, so that painted has something to draw.
		widget.setSize(300, 550);
		layOut(widget);
		widget.addUpDownListener(heard::add);
		Shutter shutter = find(widget, "shutter1");
		// Baseline light-gray count before any movement.
		int open = slatPixels(shutter);

		// OUVRIR on the open shutter must not move it past its end.
		release(find(widget, "jToggleButton1"));
		assertEquals(State.UP, widget.getState());
		awaitHeard(State.UP);
		release(find(widget, "jButton1"));
		assertEquals(State.STOP, widget.getState());
		awaitHeard(State.STOP);
		release(find(widget, "jToggleButton3"));
		assertEquals(State.DOWN, widget.getState());
		awaitHeard(State.DOWN);

		// The shutter moves over time, so this waits before checking that DOWN covered more of it
		// than at the start.
		Thread.sleep(1500);
		assertTrue(slatPixels(shutter) > open);
	}

	@Test
	void aShutterAwayFromItsParentsOriginDrawsAndRisesFromItsOwnTop() throws InterruptedException {
		Shutter shutter = new Shutter();
		// Placed at (50, 100) in parent coordinates; painting into the image uses the shutter's
		// own origin.
		shutter.setBounds(50, 100, 190, 300);
		// At stage 0 the bottom slat lies at the shutter's own top.
		assertEquals(Color.WHITE.getRGB(), painted(shutter).getRGB(100, 10));

		// After lowering for 300 ms and rising for 300 ms, no slat pixel may remain, showing that
		// it rises back to fully open.
		shutter.down();
		Thread.sleep(300);
		shutter.up();
		Thread.sleep(300);
		assertEquals(0, slatPixels(shutter));
	}

	@Test
	void sliderClickJumpsToTheValueUnderThePointer() {
		// Vertical with range 0..6 and 300 px tall: a click near the top (y = 5) must give 6, and
		// a click near the bottom (y = 295) must give 0. The starting value 3 means each click has
		// to move it.
		TempSlider slider = new TempSlider();
		slider.setOrientation(JSlider.VERTICAL);
		slider.setMinimum(0);
		slider.setMaximum(6);
		slider.setValue(3);
		slider.setSize(40, 300);

		// Each pair is the click's y coordinate and the value expected afterwards.
		for (int[] click : new int[][] { { 5, 6 }, { 295, 0 } }) {
			mouse(slider, MouseEvent.MOUSE_PRESSED, 20, click[0]);
			mouse(slider, MouseEvent.MOUSE_RELEASED, 20, click[0]);
			mouse(slider, MouseEvent.MOUSE_CLICKED, 20, click[0]);
			assertEquals(click[1], slider.getValue());
		}
	}
}
