// Stand-in for Google Play services' AbstractDataBuffer: a DataBuffer over a list held in memory;
// after release() it reads as empty.
package com.google.android.gms.common.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractDataBuffer<T> implements DataBuffer<T> {

    private List<T> items;

    protected AbstractDataBuffer(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T get(int position) {
        return items.get(position);
    }

    @Override
    public void release() {
        items = new ArrayList<>();
    }

    @Override
    public void close() {
        release();
    }

    @Override
    public Iterator<T> iterator() {
        return new ArrayList<>(items).iterator();
    }
}
