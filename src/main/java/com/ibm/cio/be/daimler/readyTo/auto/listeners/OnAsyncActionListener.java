/*
 * A single callback that receives an untyped Object result of an action.
 */
package com.ibm.cio.be.daimler.readyTo.auto.listeners;

public interface OnAsyncActionListener {
    void onAsyncAction(Object result);
}
