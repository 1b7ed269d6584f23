package app.annotation.fieldfilter;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.util.Objects;

/**
 * Utility class providing an exclusion filter that skips fields marked with {@code @FieldMarker}.
 */
public final class FieldFilters {

    /**
     * A filter that excludes fields annotated with {@code @FieldMarker}.
     */
    public static ExclusionStrategy fieldFilter = new ExclusionStrategy() {

        /**
         * Determines whether a given field should be skipped based on the presence of the {@code @FieldMarker} annotation.
         *
         * @param field The field to check.
         * @return {@code true} if the field is annotated with {@code @FieldMarker}, {@code false} otherwise.
         */
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            // A null field fails at once with a NullPointerException naming "field".
            Objects.requireNonNull(field, "field");
            // Works only because FieldMarker has RUNTIME retention; with a shorter retention
            // getAnnotation returns null and nothing is skipped.
            return field.getAnnotation(FieldMarker.class) != null;
        }

        /**
         * Determines whether a given class should be skipped.
         *
         * @param clazz The class to check.
         * @return {@code false}, indicating that classes should not be skipped based on this filter.
         */
        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // Whole classes are never excluded; only marked fields are.
            return false;
        }
    };
}
