/*
 * Contract pairing HeaterListener registration with a setter and getter for one State value.
 */
package org.selnelia.framework.servcies.lst;

public interface HeaterStateInformer {
    void addHeaterListener(HeaterListener listener);
    void removeHeaterListener(HeaterListener listener);

    public void setState(State state);
    public State getState();
}
