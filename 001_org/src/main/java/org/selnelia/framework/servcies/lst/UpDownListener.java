/*
 * Callback type for up/down reports, using the State enum that heaters also use.
 */
package org.selnelia.framework.servcies.lst;

public interface UpDownListener {
    void stateChanged(State value);
}
