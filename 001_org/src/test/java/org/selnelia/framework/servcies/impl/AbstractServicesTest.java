/*
 * Tests the listener handling inherited from the three abstract services: that notifications carry
 * the right values, that removal works, and that listeners can be added while a notification is
 * running. Anonymous subclasses leave every do method empty, so only inherited setState and
 * listener code runs. Notifications arrive asynchronously and in no fixed order, so values are
 * awaited from a queue and compared as a set.
 */
package org.selnelia.framework.servcies.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.selnelia.framework.servcies.lst.HeaterListener;
import org.selnelia.framework.servcies.lst.OnOffListener;
import org.selnelia.framework.servcies.lst.State;
import org.selnelia.framework.servcies.lst.UpDownListener;

class AbstractServicesTest {

	private final BlockingQueue<Object> heard = new LinkedBlockingQueue<Object>();

	/**
	 * Empty overrides keep device behaviour out, leaving only inherited state and listener code.
	 */
	private final AbstractOnOffService onOff = new AbstractOnOffService() {
		public void doOn() {}
		public void doOff() {}
	};

	private final AbstractHeatService heat = new AbstractHeatService() {
		public void doEco() {}
		public void doComfort() {}
		public void doOff() {}
	};

	private final AbstractUpDownService upDown = new AbstractUpDownService() {
		public void doUp() {}
		public void doDown() {}
		public void doStop() {}
	};

	/** Waits for as many notifications as values given, in any order: delivery is asynchronous. */
	private void assertHeard(Object... values) throws InterruptedException {
		// A set ignores order; a timed-out poll adds null, which makes the sets differ. Duplicates
		// would collapse, so every call passes distinct values.
		Set<Object> got = new HashSet<Object>();
		for (int i = 0; i < values.length; i++) {
			got.add(heard.poll(2, TimeUnit.SECONDS));
		}
		assertEquals(new HashSet<Object>(Arrays.asList(values)), got);
	}

	@Test
	void eachNotificationCarriesTheValueOfItsOwnSetState() throws InterruptedException {
		onOff.addOnOffListener(heard::add);
		// Two setState calls in quick succession must each deliver their own value, not the state
		// at delivery time: true then false must yield both.
		onOff.setState(true);
		onOff.setState(false);
		assertHeard(true, false);

		heat.addHeaterListener(heard::add);
		heat.setState(State.ECO);
		heat.setState(State.COMFORT);
		assertHeard(State.ECO, State.COMFORT);

		upDown.addUpDownListener(heard::add);
		upDown.setState(State.UP);
		upDown.setState(State.DOWN);
		assertHeard(State.UP, State.DOWN);
	}

	@Test
	void aRemovedListenerHearsNothingMore() throws InterruptedException {
		BlockingQueue<Object> removed = new LinkedBlockingQueue<Object>();
		OnOffListener goneOnOff = removed::add;
		HeaterListener goneHeater = removed::add;
		UpDownListener goneUpDown = removed::add;
		// The listener to remove is registered first, so removing it must not drop the later ones.
		onOff.addOnOffListener(goneOnOff);
		heat.addHeaterListener(goneHeater);
		upDown.addUpDownListener(goneUpDown);
		onOff.addOnOffListener(heard::add);
		heat.addHeaterListener(heard::add);
		upDown.addUpDownListener(heard::add);
		onOff.removeOnOffListener(goneOnOff);
		heat.removeHeaterListener(goneHeater);
		upDown.removeUpDownListener(goneUpDown);

		onOff.setState(true);
		heat.setState(State.OFF);
		upDown.setState(State.STOP);

		assertHeard(true, State.OFF, State.STOP);
		// Waits 300 ms for any late delivery to a removed listener.
		assertNull(removed.poll(300, TimeUnit.MILLISECONDS));
	}

	@Test
	void aListenerAddedDuringANotificationLeavesTheOthersNotified() throws InterruptedException {
		// Each of these adds a fresh listener every time it is notified, so the list changes while
		// the notification is running.
		onOff.addOnOffListener(value -> onOff.addOnOffListener(v -> {}));
		heat.addHeaterListener(value -> heat.addHeaterListener(v -> {}));
		upDown.addUpDownListener(value -> upDown.addUpDownListener(v -> {}));
		// 3 × 200 = 600 counts, one per extra listener on each service.
		CountDownLatch others = new CountDownLatch(3 * 200);
		for (int i = 0; i < 200; i++) {
			onOff.addOnOffListener(value -> others.countDown());
			heat.addHeaterListener(value -> others.countDown());
			upDown.addUpDownListener(value -> others.countDown());
		}

		onOff.setState(true);
		heat.setState(State.ECO);
		upDown.setState(State.UP);

		// Reaching zero shows all 200 listeners on each service were still notified despite the
		// additions.
		assertTrue(others.await(5, TimeUnit.SECONDS));
	}
}
