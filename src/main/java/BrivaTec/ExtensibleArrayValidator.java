/*
 * Tells ExtensibleArray.removeInvalid which items to keep.
 */
package BrivaTec;

public interface ExtensibleArrayValidator<T> {

	boolean isValid(T item);
}
