/*
 * Contract with two argument-free, void operations for switching an implementation on and off.
 */
package org.selnelia.framework;

public interface OnOffService {
    public void on();

    public void off();
}
