/*
 * Declares Constants as an empty public class with no members.
 */
package com.torneza.middlewarelibrary.statistics.util;

public class Constants {
}
