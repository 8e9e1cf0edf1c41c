/*
 * Declares the three motion commands a service accepts: up, down, stop.
 */
package org.selnelia.framework.servcies;

public interface UpDownService {
	void doUp();
	void doDown();
	void doStop();
}
