/*
 * Checks ExtensibleArray of strings through its public methods: edits by index and by item,
 * sorting, rotation, swapping and filtering, cloning and copying, buffer capacity, forward and
 * reverse iteration, and Java serialization. Each test builds fresh arrays with the of helper, so
 * the tests share no state and can run in any order.
 */
package BrivaTec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Comparator;
import java.util.Iterator;

import org.junit.Test;

public class ExtensibleArrayTest {

	private static ExtensibleArray<String> of(String... items) {
		ExtensibleArray<String> array = new ExtensibleArray<>(String.class);
		array.add(items);
		return array;
	}

	@Test
	public void edits() {
		ExtensibleArray<String> array = of();
		array.add("a");
		array.add("b", "c");
		assertTrue(array.insert("x", 1));
		assertTrue(array.replace("y", 1));
		assertEquals("y", array.get(1));
		assertTrue(array.remove("y"));
		assertTrue(array.remove(0));
		array.add("d", "e", "f");
		// On [b, c, d, e, f], remove(1, 3) must leave [b, f].
		assertTrue(array.remove(1, 3));
		assertArrayEquals(new String[] {"b", "f"}, array.toArray());
		// Replacing the single item at 1 with three items grows [b, f] to four items.
		assertTrue(array.replace(1, 1, new String[] {"g", "h", "i"}));
		assertArrayEquals(new String[] {"b", "g", "h", "i"}, array.toArray());
		assertTrue(array.replace(1, 3, new String[] {"j"}));
		// replace(0, 2, ...) on the two items [b, j] must swap both for k and l.
		assertTrue(array.replace(0, 2, new String[] {"k", "l"}));
		assertArrayEquals(new String[] {"k", "l"}, array.toArray());
		// An index equal to the size yields null, and a replace there or a remove of zero items
		// reports false.
		assertNull(array.get(2));
		assertFalse(array.replace("z", 2));
		assertFalse(array.remove(1, 0));
	}

	@Test
	public void reordersAndFilters() {
		ExtensibleArray<String> array = of("d", "b", "a", "c");
		array.sort(Comparator.naturalOrder());
		// After the sort [a, b, c, d], rotateTo(1) must bring b to the front and move a to the
		// end.
		assertTrue(array.rotateTo(1));
		assertArrayEquals(new String[] {"b", "c", "d", "a"}, array.toArray());
		// Rotating to 0 moves nothing, so it reports false, as does swapping an index with itself.
		assertFalse(array.rotateTo(0));
		assertTrue(array.swap(0, 3));
		assertFalse(array.swap(1, 1));
		// The validator returns true for items to keep, so only c is dropped from [a, d, b, c].
		array.removeInvalid(item -> !item.equals("c"));
		assertArrayEquals(new String[] {"a", "d", "b"}, array.toArray());
	}

	@Test
	public void copiesAndCapacity() {
		ExtensibleArray<String> array = of("a", "b");
		// Adding to the clone must leave the original at two items.
		ExtensibleArray<String> clone = array.clone();
		clone.add("c");
		assertEquals(2, array.size());
		ExtensibleArray<String> copy = of("z");
		copy.copyFrom(clone);
		assertArrayEquals(new String[] {"a", "b", "c"}, copy.toArray());
		// After constrict leaves no free slots, add must still grow the buffer and place d at
		// index 2.
		array.constrict();
		assertEquals(0, array.getFreeBufferSize());
		array.add("d");
		assertEquals("d", array.get(2));
		copy.copyFrom(of());
		assertTrue(copy.isEmpty());
		assertEquals(copy.getBufferSize(), copy.getFreeBufferSize());
	}

	@Test
	public void iterates() {
		ExtensibleArray<String> array = of("a", "b", "c", "d");
		assertEquals("abcd", String.join("", array));
		// The reversal must last for one pass only: the next join is forward again, while
		// setReverseIteration stays until cleared.
		array.setReverseNextIteration(true);
		assertEquals("dcba", String.join("", array));
		assertEquals("abcd", String.join("", array));
		array.setReverseIteration(true);
		assertEquals("dcba", String.join("", array));
		array.setReverseIteration(false);
		Iterator<String> it = array.iterator();
		// remove before any next must change nothing rather than throw.
		it.remove();
		assertEquals(4, array.size());
		while (it.hasNext()) {
			it.next();
			it.remove();
		}
		assertTrue(array.isEmpty());
		// An exhausted iterator must return null from next instead of throwing.
		assertNull(it.next());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void serializes() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(of("a", "b"));
		}
		ExtensibleArray<String> read = (ExtensibleArray<String>) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// The read copy must still accept items after it was rebuilt from bytes.
		read.add("c");
		assertArrayEquals(new String[] {"a", "b", "c"}, read.toArray());
	}
}
