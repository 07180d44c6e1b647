package example;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import selveria.cfmu.chmi.model.map.Enum;
import selveria.cfmu.chmi.model.map.IObjectType;
import selveria.cfmu.chmi.model.map.as.AirspaceType;
import selveria.cfmu.chmi.model.map.rt.RouteType;

/**
 * A short example: declares a category of its own, lists it, looks it up and
 * serializes one of its instances.
 */
public class Example {

	/** The flight levels of this example. */
	public static final class FlightLevel extends Enum {
		private static final long serialVersionUID = 1L;
		/** Ground, value 0 by its index. */
		public static final FlightLevel GROUND = new FlightLevel("");
		/** Flight level 100, with an explicit value. */
		public static final FlightLevel FL100 = new FlightLevel(100);
		/** Upper airspace, with a description. */
		public static final FlightLevel UPPER = new FlightLevel("Upper airspace");

		private FlightLevel(int value) {
			super(value);
		}

		private FlightLevel(String description) {
			super(description);
		}
	}

	/**
	 * Runs the example.
	 * 
	 * @param args not used.
	 * @throws Exception if the serialization fails.
	 */
	public static void main(String[] args) throws Exception {
		// Index follows declaration order and the value defaults to the index unless given: GROUND
		// is 0/0, FL100 is 1/100, UPPER is 2/2.
		for (IObjectType type : Enum.getAllInCategory(FlightLevel.class)) {
			FlightLevel level = (FlightLevel) type;
			System.out.println(level.getIndexInCategory() + " " + level.getValue() + " \"" + level.getDescription()
					+ "\" " + level);
		}
		System.out.println("index 2: " + Enum.getInstanceFromIndex(FlightLevel.class, 2));
		System.out.println("value 100: " + Enum.getInstanceFromValue(FlightLevel.class, 100));
		// No level has value 1, because FL100 at index 1 carries 100, so this lookup prints null.
		System.out.println("value 1: " + Enum.getInstanceFromValue(FlightLevel.class, 1));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(FlightLevel.FL100);
		out.close();
		Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// Deserialization resolves to the registered instance, so identity comparison with the
		// constant stays true.
		System.out.println("read back " + read + ", same instance: " + (read == FlightLevel.FL100));

		System.out.println("airspace types: " + Arrays.toString(AirspaceType.values()));
		System.out.println("route types: " + Arrays.toString(RouteType.values()));
	}
}
