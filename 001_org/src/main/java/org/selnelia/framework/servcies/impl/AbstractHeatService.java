/*
 * Holds a heater's current state and its listeners for subclasses that implement the heat
 * commands. setState stores the value under the object lock, then fireStateChanged tells each
 * listener on a thread of its own.
 */
package org.selnelia.framework.servcies.impl;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import org.selnelia.framework.servcies.HeatService;
import org.selnelia.framework.servcies.lst.HeaterListener;
import org.selnelia.framework.servcies.lst.HeaterStateInformer;
import org.selnelia.framework.servcies.lst.State;

public abstract class AbstractHeatService implements HeatService, HeaterStateInformer {

	/**
	 * A listener added twice is notified twice; remove drops only one copy.
	 */
	protected Collection<HeaterListener> listeners = new CopyOnWriteArrayList<HeaterListener>();
	/**
	 * Null until the first setState.
	 */
	protected State state;

	@Override
	public void addHeaterListener(HeaterListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeHeaterListener(HeaterListener listener) {
		listeners.remove(listener);
	}

	private void fireStateChanged(final State value){
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Each add or remove copies the list, so this walk sees the listeners of its start.
				for(final HeaterListener lst: listeners){
					new Thread(new Runnable() {

						@Override
						public void run() {
							lst.stateChanged(value);
						}
					}).start();
				}
			}
		}).start();
		
	}
	@Override
	public synchronized void setState(State newValue) {
		this.state = newValue;
		// Returns before any listener runs, so listeners may see successive values in any order.
		fireStateChanged(newValue);
	}

	@Override
	public synchronized  State getState() {
		return state;
	}
}
