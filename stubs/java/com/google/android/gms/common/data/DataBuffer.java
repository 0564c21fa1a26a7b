// Stand-in for Google Play services' DataBuffer: a list of results (predictions, file metadata)
// that the caller reads by index and then releases.
package com.google.android.gms.common.data;

public interface DataBuffer<T> extends Iterable<T> {

    int getCount();

    T get(int position);

    void release();

    void close();
}
