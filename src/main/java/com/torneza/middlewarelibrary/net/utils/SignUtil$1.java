/*
 * Orders map entries by key in natural String order, so the signing input does not depend on map
 * iteration order.
 */
package com.torneza.middlewarelibrary.net.utils;

import java.util.Comparator;
import java.util.Map;

final class SignUtil$1 implements Comparator<Map.Entry<String, String>> {
   @Override
   public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
      return o1.getKey().compareTo(o2.getKey());
   }
}
