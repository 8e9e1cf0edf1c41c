/*
 * Declares the three heating commands a service accepts: eco, comfort, off.
 */
package org.selnelia.framework.servcies;

public interface HeatService {
	void doEco();
	void doComfort();
	void doOff();
}
