// Stand-in for Google Play services' DataBufferUtils: copies a buffer's entries into a list the
// caller keeps, then closes the buffer.
package com.google.android.gms.common.data;

import java.util.ArrayList;

public final class DataBufferUtils {

    private DataBufferUtils() {
    }

    /**
     * Entries are added as they are, whereas Play services stores a frozen copy of each entry.
     */
    public static <T> ArrayList<T> freezeAndClose(DataBuffer<T> buffer) {
        ArrayList<T> list = new ArrayList<>(buffer.getCount());
        for (int i = 0; i < buffer.getCount(); i++) {
            list.add(buffer.get(i));
        }
        buffer.close();
        return list;
    }
}
