/*
 * Declares an empty class with no fields or methods.
 */
package com.cydetec.sh.android.manager;

public class DownloadManager {

}
