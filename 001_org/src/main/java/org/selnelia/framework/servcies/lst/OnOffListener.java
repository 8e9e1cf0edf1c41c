/*
 * Callback type whose stateChanged method receives an on/off flag as a boolean.
 */
package org.selnelia.framework.servcies.lst;

public interface OnOffListener {
    void stateChanged(boolean newValue);
}
