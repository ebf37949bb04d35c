/*
 * Gson exclusion strategy that leaves anonymous and local classes, and fields declared with those
 * types, out of serialization while always keeping enums.
 */
package unnamed;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public final class ClassExclusionStrategy implements ExclusionStrategy {

	@Override
	public boolean shouldSkipClass(final Class<?> clazz) {
		return isAnonymousOrLocal(clazz);
	}

	@Override
	public boolean shouldSkipField(final FieldAttributes f) {
		return isAnonymousOrLocal(f.getDeclaredClass());
	}

	private boolean isAnonymousOrLocal(final Class<?> clazz) {
		// The enum check comes first because an enum constant with its own body is an anonymous
		// class in Java and would otherwise be skipped.
		return !Enum.class.isAssignableFrom(clazz) &&
				(clazz.isAnonymousClass() || clazz.isLocalClass());
	}

}
