// Stand-in for Google Play services' Drive query Filters: equality, substring and "and" of
// conditions on metadata fields.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;

public final class Filters {

    private Filters() {
    }

    /**
     * Compares strings only. The public Filters is typed per field and also offers or, not and
     * ordering filters.
     */
    public static Filter eq(final SearchableField field, final String value) {
        return new Filter() {
            @Override
            public boolean matches(Metadata metadata) {
                return value.equals(field.valueOf(metadata));
            }
        };
    }

    public static Filter contains(final SearchableField field, final String value) {
        return new Filter() {
            @Override
            public boolean matches(Metadata metadata) {
                String fieldValue = field.valueOf(metadata);
                return fieldValue != null && fieldValue.contains(value);
            }
        };
    }

    public static Filter and(final Filter... filters) {
        return new Filter() {
            @Override
            public boolean matches(Metadata metadata) {
                for (Filter filter : filters) {
                    if (!filter.matches(metadata)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }
}
