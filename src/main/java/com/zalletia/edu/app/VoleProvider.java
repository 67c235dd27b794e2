/*
 * Subclasses the support-library FileProvider without adding or changing any behaviour.
 */
package com.zalletia.edu.app;

import android.support.v4.content.FileProvider;

public class VoleProvider extends FileProvider {
}
