package org.selnelia.framework.servcies.lst;

//TODO: refactorieren - HeaterState und UpDownState nutzt diese Enumeration mit, das sollte verschieden sein (UP und DOWN gibs z.b. bei Heatern nicht)
public enum State {
    UP, DOWN, STOP,
    /**
     * The enum type alone does not keep heater values apart from UP, DOWN and STOP.
     */
    ECO, COMFORT, OFF,
}
