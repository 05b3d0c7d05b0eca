/*
 * Null counts as empty, so callers need no separate null check.
 */
package cn.brimetec.chat.kit.utils;

import java.util.Collection;

public class BeanUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
