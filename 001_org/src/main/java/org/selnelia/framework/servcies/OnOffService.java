/*
 * Declares the two switching commands a service accepts: on and off.
 */
package org.selnelia.framework.servcies;

public interface OnOffService {
	void doOn();
	void doOff();
}
