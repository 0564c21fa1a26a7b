// Stand-in for Google Play services' MetadataChangeSet: the title and MIME type to give a file.
package com.google.android.gms.drive;

public final class MetadataChangeSet {

    /**
     * Keeps only a title and a MIME type. The public Builder also sets fields such as description
     * and starred.
     */
    public static class Builder {
        private String title;
        private String mimeType;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public MetadataChangeSet build() {
            return new MetadataChangeSet(title, mimeType);
        }
    }

    private final String title;
    private final String mimeType;

    private MetadataChangeSet(String title, String mimeType) {
        this.title = title;
        this.mimeType = mimeType;
    }

    public String getTitle() {
        return title;
    }

    public String getMimeType() {
        return mimeType;
    }
}
