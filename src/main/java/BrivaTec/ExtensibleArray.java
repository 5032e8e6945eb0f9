/*
 * Keeps a growable array of T: items holds the elements in slots 0 to length-1, followed by spare
 * capacity. Most edits are System.arraycopy block moves through shiftRight, shiftLeft or incArray,
 * and capacity grows in steps of BUFFERSIZE. arrayClass lets Array.newInstance build correctly
 * typed arrays despite erasure. isIndexValid treats a null slot as invalid, so get, remove(int)
 * and the iterator all stop at nulls.
 */
package BrivaTec;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * ExtensibleArray(of T), is NOT synchronized so if more than one thread will
 * access an instance in a different threads synchronize should be used.
 *
 * @param <T> The class of the items the array is to manage
 */
public class ExtensibleArray<T> implements Iterable<T>, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Serves as both the initial capacity and the growth step; setBufferSize ignores values below
	 * 1.
	 */
	private int BUFFERSIZE = 250;

	/**
	 * Length of unused space
	 *
	 * @return Unused buffer size
	 */
	public int getFreeBufferSize() {
		return items.length - length;
	}

	/**
	 * Normal buffer size
	 *
	 * @return Normal buffer size
	 */
	public int getBufferSize() {
		return BUFFERSIZE;
	}

	/**
	 * Changes the buffer size
	 *
	 * @param size The buffer size to change to
	 */
	public void setBufferSize(int size) {
		if (size > 0) {
			BUFFERSIZE = size;
		}
	}
	protected int length = 0; // Number of items
	protected T[] items; // array of items
	private Class<T> arrayClass; // needed so array creation works at runtime

	/**
	 * Length accessor
	 *
	 * @return Length of array without buffer space
	 */
	public int size() {
		return length;
	}

	/**
	 * Check to see if the array is empty
	 *
	 * @return true if the array is empty
	 */
	public boolean isEmpty() {
		return length == 0;
	}

	/**
	 * defines clone function for ExtensibleArray
	 *
	 * @return The clone
	 */
	@Override
	@SuppressWarnings("unchecked")
	public ExtensibleArray<T> clone() {
		// The copy's capacity equals length, with no spare slots, and it shares the element
		// references. An empty source leaves the clone at the constructor's capacity, and the
		// clone's BUFFERSIZE is the default 250.
		ExtensibleArray<T> clone = new ExtensibleArray<>(arrayClass);
		clone.length = length; // update length (removes buffer space)
		if (length > 0) {
			clone.items = (T[]) Array.newInstance(arrayClass, length);
			System.arraycopy(items, 0, clone.items, 0, length); // copy elements to the new array
		}
		return clone;
	}

	/**
	 * Sizes like clone, but an empty source resets capacity to this instance's BUFFERSIZE.
	 */
	public void copyFrom(ExtensibleArray<T> src) {
		length = src.length;
		if (length > 0) {
			items = (T[]) Array.newInstance(arrayClass, length);
			System.arraycopy(src.items, 0, items, 0, length);
		} else {
			items = (T[]) Array.newInstance(arrayClass, BUFFERSIZE);
		}
	}

	/**
	 * Constructor...
	 *
	 * @param arrayClass class of the items to hold
	 */
	public ExtensibleArray(Class<T> arrayClass) {
		this.arrayClass = arrayClass;
		items = (T[]) Array.newInstance(arrayClass, BUFFERSIZE);
	}

	/**
	 * Clear function
	 */
	public void clear() {
		items = (T[]) Array.newInstance(arrayClass, BUFFERSIZE);
		length = 0;
	}

	/**
	 * Add to array
	 *
	 * @param item element to add
	 */
	public boolean add(T item) {
		// Grows before the new slot would be the last one, so at least one slot stays free. With
		// capacity 250, adding at length 249 grows to 500, while adding at 248 does not.
		if (length + 1 >= items.length) { // array will be full
			incArray(BUFFERSIZE);
		}
		items[length] = item;
		length++; // must be after index check
		return true;
	}

	/**
	 * Add to array at end
	 *
	 * @param item element to add
	 */
	public boolean add(T... item) {		
		// Growing by BUFFERSIZE plus the count always makes room; e.g. length 240, capacity 250,
		// adding 20 gives capacity 520.
		if (length + item.length >= items.length) { // array will be full
			incArray(BUFFERSIZE + item.length);
		}
		System.arraycopy(item, 0, items, length, item.length);
		length += item.length;
		return true;
	}

	public boolean insert(T item, int index) {
		// Anything but an append goes through shiftRight, which opens a null slot at index and
		// raises length; the item then fills that slot.
		if (length == 0 || index == length) {
			return add(item);
		}
		shiftRight(index, 1);
		items[index] = item;
		return true;
	}

	public boolean replace(T item, int index) {
		if (index >= 0 && index < length) {
			items[index] = item;
			return true;
		}
		return false;
	}

	public boolean remove(T obj) {
		for (int x = 0; x < items.length; x++) {
			// Matches by identity (==), not equals, and removes only the first match.
			if (items[x] == obj) {
				return remove(x);
			}
		}
		return false;
	}

	public boolean remove(int index) {
		if (!isIndexValid(index)) {
			return false;
		}
		shiftLeft(index + 1, 1);
		return true;
	}

	public boolean remove(int start, int stop) {

		if (stop < start || !isIndexValid(start) || !isIndexValid(stop)) {
			return false;
		}

		// The range is inclusive: start 2, stop 4 calls shiftLeft(5, 3) and removes three items.
		shiftLeft(stop + 1, (stop - start) + 1);
		return true;
	}

	/**
	 * Gets a value from the specified index
	 *
	 * @param index
	 * @return the item, or null if the index is not valid
	 */
	public T get(int index) {
		return isIndexValid(index) ? items[index] : null;
	}

	public boolean replace(int replaceStart, int replacedLength, T[] replacementArray) {

		if (replacementArray == null || replacementArray.length == 0) {
			return remove(replaceStart, replaceStart + replacedLength - 1);
		}

		int lenChange = replacementArray.length - replacedLength;

		// Case for shifting items and replacing in the middle
		if (replaceStart <= length && lenChange > 0) {
			// Growing case: length 10, replaceStart 2, replacedLength 2 and five new items give
			// lenChange 3. shiftRight moves items 2 to 9 into 5 to 12 (length 13), and the copy
			// fills 2 to 6, leaving old items 4 to 9 at 7 to 12.
			if (!shiftRight(replaceStart, lenChange)) {
				return false;
			}

			System.arraycopy(replacementArray, 0, items, replaceStart, replacementArray.length);

			return true;
		}

		// Case for just replacing at the end
		if (length + lenChange < items.length) {
			if (lenChange < 0) {
				int oldEnd = replaceStart + replacedLength;
				// Shrinking case: replacing three items at 2 with one gives oldEnd 5. shiftLeft(5,
				// 2) pulls the tail back two slots, and the single item is written at 2.
				shiftLeft(oldEnd, -lenChange);
				System.arraycopy(replacementArray, 0, items, replaceStart, replacementArray.length);
				return true;
			}
			if (lenChange == 0) {
				System.arraycopy(replacementArray, 0, items, replaceStart, replacementArray.length);
				return true;
			}
			return false;
		}

		// A longer replacement starting past length is refused here too. Otherwise the array is
		// full and the lengths match: capacity grows by BUFFERSIZE and length stays.
		if (lenChange > 0) {
			return false;
		}
		incArray(lenChange + BUFFERSIZE);

		System.arraycopy(replacementArray, 0, items, replaceStart, replacementArray.length);
		return true;

	}

	/**
	 * Checks if the specified index is valid (between 0 and the current
	 * length, and holding an item)
	 *
	 * @param index index to check
	 * @return true if the index is valid, false otherwise
	 */
	boolean isIndexValid(int index) {
		// A stored null counts as invalid, so get cannot tell a null item from a bad index.
		return length > 0 && index > -1 && index < length && items != null && items[index] != null;
	}

	/**
	 * Inserts items at the given index
	 *
	 * @param index The index to insert at
	 * @param objects The items to insert
	 * @return True if successful
	 */
	public boolean insert(int index, T[] objects) {
		if (objects == null || objects.length == 0) {
			return false;
		}
		if (shiftRight(index, objects.length)) {
			System.arraycopy(objects, 0, items, index, objects.length);
		}
		return true;
	}

	/**
	 * Shifts items right starting at index, growing the array when there is
	 * not enough room.
	 *
	 * @param index index of the element to start moving
	 * @param shiftCount number of elements to shift
	 * @return true if right shift is successful
	 */
	protected boolean shiftRight(int index, int shiftCount) {
		// A zero count is refused. With room (capacity strictly above length plus count) the tail
		// moves in place, which arraycopy handles despite the overlap, and the gap is nulled.
		// Otherwise a new array of capacity plus count is built; e.g. capacity 250, length 248,
		// count 2 gives 252. Callers must fill the gap, since length already counts it.
		if (shiftCount == 0) {
			return false;
		}
		int newStart = index + shiftCount;
		if (items.length > length + shiftCount) {
			// Use System arraycopy to shift right if there is room
			if (length > 0) { // only copy if the array has length
				System.arraycopy(items, index, items, newStart, length - index);
			}
			// clear the vacated slots
			for (int x = index; x < newStart; x++) {
				items[x] = null;
			}
		} else { // copy into a larger array
			T[] tmp = (T[]) Array.newInstance(arrayClass, items.length + shiftCount);
			if (length > 0) { // only copy if the array has length
				System.arraycopy(items, 0, tmp, 0, index);
				System.arraycopy(items, index, tmp, newStart, length - index);
			}
			items = tmp;
		}
		length += shiftCount;
		return true;
	}

	public boolean rotateTo(int index) {
		// Makes items[index] first and wraps the earlier items to the end: [a,b,c,d] with
		// rotateTo(1) becomes [b,c,d,a]. Index 0 or an index past the last element returns false.
		if (index < 1 || index > length - 1) {
			return false;
		}
		T[] tmp = (T[]) Array.newInstance(arrayClass, items.length);

		System.arraycopy(items, index, tmp, 0, length - index); // copy second half of the array
		System.arraycopy(items, 0, tmp, length - index, index); // copy first half of the array

		items = tmp; // point original array to new array
		return true;
	}

	/**
	 * Moves items to the left. Uses System.arraycopy to move a chunk
	 * leftward, overwriting the deleted elements.
	 *
	 *
	 * @param index index of the element to start moving
	 * @param shiftCount number of elements to shift
	 * @return true if the shift was done
	 */
	protected boolean shiftLeft(int index, int shiftCount) {
		if (shiftCount == 0) {
			return false;
		}
		// Moves items[index..length) down by shiftCount, overwriting the shiftCount slots before
		// index, then nulls the freed tail; index minus shiftCount must not be negative.
		int newStop = length - shiftCount;

		System.arraycopy(items, index, items, index - shiftCount, length - index); // copy back
		for (int x = newStop; x < length; x++) {
			items[x] = null;
		}
		length -= shiftCount;
		return true;
	}

	/**
	 * Grows the array
	 *
	 *
	 * @param addedLength amount to extend the array
	 */
	protected void incArray(int addedLength) {
		T[] tmp = (T[]) Array.newInstance(arrayClass, items.length + addedLength);
		// Copies the whole old array, spare slots included; the added slots start null.
		System.arraycopy(items, 0, tmp, 0, items.length);
		items = tmp;
	}

	/**
	 * Copies original into a new array of newType
	 *
	 * @param <T>
	 * @param <U>
	 * @param original
	 * @param newLength
	 * @param newType
	 * @return the copy
	 */
	public static <T, U> T[] copyOf(U[] original, int newLength, Class<? extends T[]> newType) {
		// Object[] targets get a plain Object array, other types an array of newType's component
		// type; the copy is truncated or null-padded to newLength.
		@SuppressWarnings("unchecked")
		T[] copy = ((Object) newType == (Object) Object[].class)
			? (T[]) new Object[newLength]
			: (T[]) Array.newInstance(newType.getComponentType(), newLength);
		System.arraycopy(original, 0, copy, 0,
			Math.min(original.length, newLength));
		return copy;
	}

	/**
	 * sort
	 *
	 * @param c
	 */
	public void sort(Comparator c) {
		sort(c, 0, length);
	}

	public void sort(Comparator c, int first) {
		sort(c, first, length);
	}

	public void sort(Comparator c, int first, int last) {
		// Sorts only the used range [first, last) with the stable Arrays.sort; empty or
		// out-of-range requests are silently ignored.
		if (length > 1 && first >= 0 && last <= length && first < last) {
			Arrays.sort(items, first, last, c);
		}
	}

	public void removeInvalid(ExtensibleArrayValidator validator) {
		removeInvalid(this, 0, validator);
	}

	public void removeInvalid(int startIndex, ExtensibleArrayValidator validator) {
		removeInvalid(this, startIndex, validator);
	}

	/**
	 * removes invalid items
	 *
	 * @param array
	 * @param startIndex
	 * @param validator
	 */
	private static void removeInvalid(ExtensibleArray array, int startIndex, ExtensibleArrayValidator validator) {
		if (startIndex < 0 || startIndex > array.length || array.length == 0) {
			return;
		}

		// One-pass compaction: kept items slide down to wIndex in order, and rejected or null ones
		// are nulled. Items before startIndex are untouched; e.g. [a, null, b, x] with x rejected
		// becomes [a, b] with length 2.
		int wIndex = startIndex;
		for (int rIndex = startIndex; rIndex < array.length; rIndex++) {
			// keep non-null items the validator accepts
			if (array.items[rIndex] != null && (validator.isValid(array.items[rIndex]))) {
				if (rIndex > wIndex) {
					array.items[wIndex] = array.items[rIndex];
					array.items[rIndex] = null;
				}
				wIndex++;
			} else {
				array.items[rIndex] = null;
			}
		}
		array.length = wIndex;
	}

	/**
	 * Checks whether the array holds this exact object
	 *
	 * @param obj
	 * @return true if found
	 */
	public boolean contains(T obj) {
		return (indexOf(obj) > -1);
	}

	public int indexOf(T obj) {
		for (int x = 0; x < length; x++) {
			if (items[x] == obj) {
				return x;
			}
		}
		return -1;
	}

	/**
	 * Return optimally sized array
	 *
	 * @return the array
	 */
	public synchronized T[] toArray() {
		// Arrays.copyOf keeps the runtime component type of items, so the result is an arrayClass
		// array trimmed to length.
		return Arrays.copyOf(items, length);
	}

	/**
	 * Return optimally sized array
	 *
	 * @param <T>
	 * @param a
	 * @return the array
	 */	
	public <T> T[] toArray(T[] a) {
		if (a.length < length) {
			return (T[]) Arrays.copyOf(items, length, a.getClass());
		}

		System.arraycopy(items, 0, a, 0, length);
		if (a.length > length) {
			a[length] = null;
		}
		return a;
	}
	/**
	 * reverseIteration sets the direction of every iterator. A non-null reverseNextIteration
	 * overrides it for the next iterator only and is cleared when that iterator is built.
	 */
	boolean reverseIteration = false;
	Boolean reverseNextIteration = null;

	public void setReverseNextIteration(Boolean b){
		reverseNextIteration = b;
	}
	public void setReverseIteration(boolean b) {
		reverseIteration = b;
	}

	@Override
	public Iterator<T> iterator() {
		return new Itr();
	}

	private class Itr implements Iterator<T> {

		int iterationDelta;
		int index;

		public Itr() {
			// The cursor starts one step outside the used range (-1 forward, length backward), so
			// the first next() lands on the first element in that direction.
			if (reverseNextIteration != null) {
				index =  reverseNextIteration.booleanValue() ? length : -1;
				iterationDelta =  reverseNextIteration.booleanValue() ? -1 : 1;
				reverseNextIteration = null;
			} else if (reverseIteration) {
				index = length;
				iterationDelta = -1;
			} else {
				index = -1;
				iterationDelta = 1;
			}
		}

		@Override
		public boolean hasNext() {
			return isIndexValid(index + iterationDelta);
		}

		@Override
		public T next() {
			// Returns null when exhausted instead of throwing NoSuchElementException.
			if (!hasNext()) {
				return null;
			}
			index += iterationDelta;
			return items[index];
		}

		@Override
		public void remove() {
			// Remove the last valid returned index
			if (index >= 0 && index < length) {
				// Before any next(), index lies outside the range and nothing is removed. Going
				// forward the cursor steps back, so the next item, moved into this slot, comes next.
				if (ExtensibleArray.this.remove(index) && iterationDelta > 0) {
					index--;
				}
			}
		}

		@Override
		public void forEachRemaining(Consumer<? super T> action) {
			// Works on a local cursor and stores it back, so a later next() continues from where
			// this loop stopped.
			int cursor = index;
			Objects.requireNonNull(action);
			while (isIndexValid(cursor + iterationDelta)) {					
				cursor += iterationDelta;					
				action.accept(items[cursor]);					
			}
			index = cursor;
		}
	}

	@Override
	public String toString() {
		return super.toString() + ", size: " + length;
	}

	/**
	 * Swaps two elements
	 *
	 * @param index1
	 * @param index2
	 */
	public boolean swap(int index1, int index2) {
		if (index1 < 0 || index2 < 0 || index1 >= length || index2 >= length || index1 == index2) {
			return false;
		}
		T r1 = items[index1];
		items[index1] = items[index2];
		items[index2] = r1;
		return true;
	}

	public void squeeze() { // buffer check
		// Trims spare capacity down to BUFFERSIZE when there is more; an empty array is reset to
		// BUFFERSIZE.
		if (length == 0) {
			clear();
		} else if (items.length > (length + BUFFERSIZE)) {
			//create new array
			T[] newArray = (T[]) java.lang.reflect.Array.newInstance(arrayClass, length + BUFFERSIZE);
			// copy old array
			System.arraycopy(items, 0, newArray, 0, length);
			items = newArray;
		}
	}
	
	public void constrict() { // no buffer
		// Drops all spare capacity, so the next add grows the array again because length plus one
		// reaches capacity.
		if (length > 0 ) {
			//create new array
			T[] newArray = (T[]) java.lang.reflect.Array.newInstance(arrayClass, length);
			// copy old array
			System.arraycopy(items, 0, newArray, 0, length);
			items = newArray;
		}
	}

	public void relax() { // buffer check		
		if ((items.length < (length + BUFFERSIZE))) {
			//create new array
			T[] newArray = (T[]) java.lang.reflect.Array.newInstance(arrayClass, length + BUFFERSIZE);
			// copy old array
			System.arraycopy(items, 0, newArray, 0, length);
			items = newArray;
		}
	}	
	/**
	 * Default serialization writes the non-transient fields, including length and arrayClass, and
	 * then each used element in order.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		// Write out element count, and any hidden stuff
		s.defaultWriteObject();
		// Write out all elements in the proper order.
		for (int x = 0; x < length; x++) {
			s.writeObject(items[x]);
		}
	}

	private void readObject(ObjectInputStream s) throws IOException,
		ClassNotFoundException {
		s.defaultReadObject();
		// Elements are read back into an array sized exactly to length, leaving no spare capacity.
		if (length > 0) {
			items = (T[]) Array.newInstance(arrayClass, length);
			for (int x = 0; x < length; x++) {
				items[x] = (T) s.readObject();
			}
		}
	}
}
