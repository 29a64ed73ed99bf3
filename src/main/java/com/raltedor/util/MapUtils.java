/*
 * Copies a map into a LinkedHashMap in value order, leaving the input unchanged.
 */
package com.raltedor.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapUtils {

    /**
     * A copy of map whose iteration follows the values, ascending or descending.
     */
    public static Map<String, Integer> sortMapByIntegerValue(Map<String, Integer> map, boolean ascending) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(map.entrySet());
        // Descending reverses the value comparator: {a=1, b=3} gives b then a; List.sort is
        // stable, so equal values keep their entry-set order.
        entries.sort(ascending ? Map.Entry.comparingByValue()
                : Map.Entry.<String, Integer>comparingByValue().reversed());
        Map<String, Integer> sorted = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : entries) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }
}
