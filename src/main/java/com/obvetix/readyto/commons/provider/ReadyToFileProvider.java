/*
 * Subclasses FileProvider without changes, giving the app its own provider class.
 */
package com.obvetix.readyto.commons.provider;

import androidx.core.content.FileProvider;

public class ReadyToFileProvider extends FileProvider {
}
