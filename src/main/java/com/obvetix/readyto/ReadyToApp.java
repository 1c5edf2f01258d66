/*
 * Application class combining BaseReadyToApp with the DriverManager.ContextProvider and
 * AppCallbacks interfaces, adding no members.
 */
package com.obvetix.readyto;

import unnamed.AppCallbacks;
import unnamed.DriverManager;

public class ReadyToApp extends BaseReadyToApp implements DriverManager.ContextProvider, AppCallbacks {

}
