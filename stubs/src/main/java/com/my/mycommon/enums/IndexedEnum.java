/* Stand-in for the maker's framework (com.my.mycommon.enums): an enum with an int index, and the
 * helper its enums use to look a constant up by index. */
package com.my.mycommon.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface IndexedEnum {

    int getIndex();

    class IndexedEnumUtil {

        public static <E extends IndexedEnum> List<E> toIndexes(E[] values) {
            return Collections.unmodifiableList(Arrays.asList(values));
        }

        public static <E extends IndexedEnum> E valueOf(List<E> values, int index) {
            for (E e : values) {
                if (e != null && e.getIndex() == index) {
                    return e;
                }
            }
            return null;
        }
    }
}
