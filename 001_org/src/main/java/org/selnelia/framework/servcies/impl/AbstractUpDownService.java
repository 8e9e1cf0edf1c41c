/*
 * Holds a shutter's motion state and its listeners for subclasses that implement up, down and
 * stop. setState stores the value under the object lock, then fireStateChanged tells each listener
 * on a thread of its own.
 */
package org.selnelia.framework.servcies.impl;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import org.selnelia.framework.servcies.UpDownService;
import org.selnelia.framework.servcies.lst.State;
import org.selnelia.framework.servcies.lst.UpDownListener;
import org.selnelia.framework.servcies.lst.UpDownStateInformer;

public abstract class AbstractUpDownService implements UpDownService, UpDownStateInformer{
	/**
	 * A listener added twice is notified twice; remove drops only one copy.
	 */
	protected Collection<UpDownListener> listeners = new CopyOnWriteArrayList<UpDownListener>();
	/**
	 * Null until the first setState, which getState then returns.
	 */
	protected State state;
 
	@Override
	public void addUpDownListener(UpDownListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeUpDownListener(UpDownListener listener) {
		listeners.remove(listener);
	}

	 
	private void fireStateChanged(final State value){
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Each add or remove copies the list, so this walk sees the listeners of its start.
				for(final UpDownListener lst: listeners){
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
	public synchronized  void setState(State newValue) {
		this.state = newValue;
		// Returns before any listener runs, so listeners may see successive values in any order.
		fireStateChanged(newValue);
	}

	@Override
	public synchronized State getState() {
		return state;
	}
}
