// Stand-in for com.veni.tools.util.DataUtils: only isEmpty for collections.
package com.veni.tools.util;

import java.util.Collection;

public class DataUtils {

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
