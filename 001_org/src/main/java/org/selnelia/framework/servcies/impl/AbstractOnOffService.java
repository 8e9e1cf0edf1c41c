/*
 * Holds an on/off switch's state and its listeners for subclasses that implement the commands.
 * setState stores the value under the object lock, then fireStateChanged tells each listener on a
 * thread of its own.
 */
package org.selnelia.framework.servcies.impl;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import org.selnelia.framework.servcies.OnOffService;
import org.selnelia.framework.servcies.lst.OnOffListener;
import org.selnelia.framework.servcies.lst.OnOffStateInformer;

public abstract class AbstractOnOffService implements OnOffService, OnOffStateInformer {

	/**
	 * A listener added twice is notified twice; remove drops only one copy.
	 */
	protected Collection<OnOffListener> listeners = new CopyOnWriteArrayList<OnOffListener>();
	/**
	 * Starts false, so getState answers false before any setState.
	 */
	protected Boolean state = false;

	@Override
	public void addOnOffListener(OnOffListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeOnOffListener(OnOffListener listener) {
		listeners.remove(listener);
	}

	private void fireStateChanged(final boolean value){
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Each add or remove copies the list, so this walk sees the listeners of its start.
				for(final OnOffListener lst: listeners){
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
	public synchronized void setState(boolean newValue) {
		this.state = newValue;
		// Returns before any listener runs, so listeners may see successive values in any order.
		fireStateChanged(newValue);
	}

	@Override
	public synchronized boolean getState() {
		return state;
	}

}
