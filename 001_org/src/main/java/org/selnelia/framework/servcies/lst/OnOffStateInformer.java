/*
 * Contract pairing OnOffListener registration with a setter and getter for a single boolean on/off
 * state.
 */
package org.selnelia.framework.servcies.lst;

public interface OnOffStateInformer {
    public void addOnOffListener(OnOffListener listener);
    public void removeOnOffListener(OnOffListener listener);
    public void setState(boolean onOff);
    public boolean getState();
}
