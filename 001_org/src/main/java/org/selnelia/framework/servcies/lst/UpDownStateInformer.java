/*
 * Contract pairing UpDownListener registration with a setter and getter over the shared State
 * enum.
 */
package org.selnelia.framework.servcies.lst;

public interface UpDownStateInformer {
    public void addUpDownListener(UpDownListener listener);
    public void removeUpDownListener(UpDownListener listener);

    public void setState(State state);
    public State getState();
}
