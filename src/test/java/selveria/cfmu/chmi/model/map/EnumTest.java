/*
 * Checks, through two small subclasses, how Enum numbers the instances of a category in
 * declaration order, gives each a value and a description, lists and looks them up, names them and
 * resolves them on deserialization. Level mixes all three constructors, so one set of assertions
 * covers each default. Only the listing test reads Untouched, so that call is expected to load the
 * class itself. The last test fixes the declared order of the airspace and route types.
 */
package selveria.cfmu.chmi.model.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import org.junit.Test;

import selveria.cfmu.chmi.model.map.as.AirspaceType;
import selveria.cfmu.chmi.model.map.rt.RouteType;

/**
 * Tests of {@link Enum} through small categories of its callers' kind, and of
 * the plain airspace and route types.
 */
public class EnumTest {

	/** A category as a caller declares it. */
	public static final class Level extends Enum {
		private static final long serialVersionUID = 1L;
		/**
		 * LOW gets index 0, and since it is built from a description only, its value is expected
		 * to equal its index, 0, just as TOP's value is 2 at index 2.
		 */
		public static final Level LOW = new Level("");
		public static final Level HIGH = new Level(10, "High level");
		public static final Level TOP = new Level("Top");
		/**
		 * PEAK repeats HIGH's value 10, so a lookup by value 10 must return HIGH, the earlier one,
		 * and PEAK's description is expected to be empty.
		 */
		public static final Level PEAK = new Level(10);
		/**
		 * HIDDEN still takes index 4, but as a private field it is expected to print as unknown
		 * Enum in the naming test.
		 */
		private static final Level HIDDEN = new Level("");

		private Level(String description) {
			super(description);
		}

		private Level(int value) {
			super(value);
		}

		private Level(int value, String description) {
			super(value, description);
		}
	}

	/** A category that only the listing test touches. */
	public static final class Untouched extends Enum {
		private static final long serialVersionUID = 1L;
		public static final Untouched FIRST = new Untouched();
		public static final Untouched SECOND = new Untouched();
	}

	@Test
	public void declaredInstancesTakeIndexValueAndDescription() {
		assertEquals(Arrays.asList(0, 1, 2, 3), Arrays.asList(Level.LOW.getIndexInCategory(),
				Level.HIGH.getIndexInCategory(), Level.TOP.getIndexInCategory(), Level.PEAK.getIndexInCategory()));
		assertEquals(Arrays.asList(0, 10, 2, 10),
				Arrays.asList(Level.LOW.getValue(), Level.HIGH.getValue(), Level.TOP.getValue(), Level.PEAK.getValue()));
		assertEquals(Arrays.asList("", "High level", "Top", ""), Arrays.asList(Level.LOW.getDescription(),
				Level.HIGH.getDescription(), Level.TOP.getDescription(), Level.PEAK.getDescription()));
	}

	@Test
	public void listingInitializesTheClassAndKeepsDeclarationOrder() {
		IObjectType[] all = Enum.getAllInCategory(Untouched.class);
		// The returned array must have the subclass as its component type, not just IObjectType.
		assertTrue(all instanceof Untouched[]);
		assertArrayEquals(new Untouched[] { Untouched.FIRST, Untouched.SECOND }, all);
		assertArrayEquals(all, Untouched.SECOND.getAllInCategory());
	}

	@Test
	public void looksUpByIndex() {
		assertSame(Level.TOP, Enum.getInstanceFromIndex(Level.class, 2));
	}

	@Test
	public void looksUpTheFirstInstanceWithAValue() {
		assertSame(Level.HIGH, Enum.getInstanceFromValue(Level.class, 10));
		assertSame(Level.TOP, Enum.getInstanceFromValue(Level.class, 2));
		// No instance has value 1, so the lookup is expected to yield null rather than throw.
		assertNull(Enum.getInstanceFromValue(Level.class, 1));
	}

	@Test
	public void namesTheStaticFieldOrUnknown() {
		assertEquals("HIGH", Level.HIGH.toString());
		assertEquals("unknown Enum", Enum.getInstanceFromIndex(Level.class, 4).toString());
	}

	@Test
	public void deserializesToTheRegisteredInstance() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(Level.PEAK);
		out.close();
		Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// assertSame, not assertEquals: reading the object back must return the registered
		// constant itself.
		assertSame(Level.PEAK, read);
	}

	@Test
	public void airspaceAndRouteTypesInOrder() {
		assertArrayEquals(new AirspaceType[] { AirspaceType.ElementaryAirspace, AirspaceType.ComposedAirspace,
				AirspaceType.Aua, AirspaceType.Cluster }, AirspaceType.values());
		assertArrayEquals(new RouteType[] { RouteType.OtsRoute, RouteType.SidRoute, RouteType.StarRoute,
				RouteType.IapRoute }, RouteType.values());
	}
}
