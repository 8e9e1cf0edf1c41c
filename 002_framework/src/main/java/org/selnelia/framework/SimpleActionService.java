/*
 * Contract with one argument-free, void operation whose meaning implementations alone define.
 */
package org.selnelia.framework;

public interface SimpleActionService {
    public void process();
}
