// Stand-in for Google Play services' MetadataBuffer: the metadata of the files a query found.
package com.google.android.gms.drive;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

public class MetadataBuffer extends AbstractDataBuffer<Metadata> {

    MetadataBuffer(List<Metadata> items) {
        super(items);
    }
}
