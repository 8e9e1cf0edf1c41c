/*
 * Callback type for heater state reports, handed the new State value.
 */
package org.selnelia.framework.servcies.lst;

public interface HeaterListener {
    void stateChanged(State value);
}
