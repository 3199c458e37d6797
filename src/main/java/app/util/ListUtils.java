/*
 * Null helpers for lists: orEmpty returns the given list itself, or a new empty ArrayList when it
 * is null.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * List操作工具类
 **/
public class ListUtils {
    public static boolean isNull(List list) {
        return null == list;
    }

    public static List orEmpty(List list) {
        return null == list ? new ArrayList() : list;
    }
}
