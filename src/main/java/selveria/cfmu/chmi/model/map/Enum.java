package selveria.cfmu.chmi.model.map;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Abstract base class for typesafe enumeration classes.
 * <p>
 * Every instance registers itself with its concrete class on construction. Its
 * index is its position in that registration order, and its value defaults to
 * the index unless given explicitly. Instances are compared by identity, and
 * deserialization resolves to the registered instance with the same index.
 */
public abstract class Enum implements IObjectType, Serializable {

	private static final long serialVersionUID = 2L;

	protected static Logger fLog = Logger.getLogger(Enum.class);

	/**
	 * All registered instances, per enum class.
	 */
	static private Map<Class<?>, Vector<IObjectType>> allInstancesMap = new HashMap<Class<?>, Vector<IObjectType>>();

	/**
	 * The value. Equal to the index unless given explicitly in the
	 * constructor.
	 */
	private int value;

	/**
	 * The index in the list of instances of the same enum class. It always
	 * starts from 0.
	 */
	private int index;

	/** The description of the enum, for instance the full word of it. */
	private String description;

	/**
	 * To be used only when the value has a meaning of its own.
	 * 
	 * @param value the value.
	 */
	protected Enum(int value) {
		this(value, "");
	}

	/**
	 * To be used only when the value or the description have a customized
	 * mapping.
	 * 
	 * @param value the value.
	 * @param description the description.
	 */
	protected Enum(int value, String description) {
		this(description);
		this.value = value;
	}

	protected Enum() {
		this("");
	}

	/**
	 * To be used if no value is needed; the value is then the index, counting
	 * from 0.
	 * 
	 * @param description the description.
	 */
	protected Enum(String description) {
		this.description = description;
		Class<? extends Enum> clazz = getClass();
		Vector<IObjectType> allInstances = allInstancesMap.get(clazz);
		if (allInstances == null) {
			allInstances = new Vector<IObjectType>();
			allInstancesMap.put(clazz, allInstances);
		}
		// The index is the count before adding, so the first instance of a class gets 0, the
		// second 1, and so on.
		this.index = allInstances.size();
		allInstances.add(this);
		// This is the default value. The (value, description) constructor overwrites it
		// afterwards.
		this.value = this.index;
	}

	/**
	 * Gets the value associated with this object.
	 * 
	 * @return the value.
	 */
	public int getValue() {
		return this.value;
	}

	/**
	 * Gets the index associated with this object.
	 * 
	 * @return the index.
	 */
	@Override
	public int getIndexInCategory() {
		return this.index;
	}

	/**
	 * @return the description.
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Returns an array of all the instances of that class. The ordering of the
	 * elements will be the order in which the elements have been declared.
	 * 
	 * @return the array of all instances of that class.
	 */
	@Override
	public IObjectType[] getAllInCategory() {
		return getAllInCategory(getClass());
	}

	/**
	 * Forces initialization of the given class, so that its static instances
	 * are constructed and registered.
	 */
	private static void forceInitialization(Class<? extends Enum> clazz) {
		try {
			Class.forName(clazz.getName());
		} catch (ClassNotFoundException cnfe) {
			fLog.error(cnfe);
		}
	}

	/**
	 * Returns an array of all the instances of that class. The ordering of the
	 * elements will be the order in which the elements have been declared.
	 * 
	 * @param clazz the class, for which you want to get the collection.
	 * @return the corresponding array.
	 */
	public static IObjectType[] getAllInCategory(Class<? extends Enum> clazz) {
		// Class.forName runs the static initializers, which construct and register the instances.
		// Without this, the map may have no entry yet for a class that has not been loaded.
		forceInitialization(clazz);
		Vector<IObjectType> allInstances = allInstancesMap.get(clazz);
		// The array's component type is the concrete class, so callers can cast the result to that
		// class's array type.
		return allInstances.toArray((IObjectType[]) Array.newInstance(clazz, allInstances.size()));
	}

	/**
	 * Gets the instance of the given class with the given index.
	 * 
	 * @param clazz the class.
	 * @param index the index.
	 * @return the corresponding instance.
	 */
	public static Enum getInstanceFromIndex(Class<? extends Enum> clazz, int index) {
		forceInitialization(clazz);
		Vector<?> allInstances = allInstancesMap.get(clazz);
		return (Enum) allInstances.get(index);
	}

	/**
	 * Gets the first instance of the given class with the given value.
	 * 
	 * @param clazz the class.
	 * @param value the value.
	 * @return the corresponding instance, or null if there is none.
	 */
	public static Enum getInstanceFromValue(Class<? extends Enum> clazz, int value) {
		forceInitialization(clazz);
		Vector<?> allInstances = allInstancesMap.get(clazz);
		int size = allInstances.size();
		for (int i = 0; i < size; i++) {
			Enum enumeration = ((Enum) allInstances.get(i));
			// Explicit values may repeat, so the instance registered earliest wins.
			if (enumeration.value == value) {
				return enumeration;
			}
		}
		return null;
	}

	@Override
	public final boolean equals(Object that) {
		// Final, so subclasses keep identity comparison, which the single registered instance per
		// index depends on.
		return super.equals(that);
	}

	@Override
	public final int hashCode() {
		return super.hashCode();
	}

	/**
	 * Returns the name of the static member holding this instance.
	 * 
	 * @return the name of the variable.
	 */
	@Override
	public String toString() {
		Field f = getField();
		if (f != null) {
			return f.getName();
		} else {
			return "unknown Enum";
		}
	}

	/**
	 * Field is not serializable. It is looked up again on first use after deserialization.
	 */
	transient private Field field = null;

	public Field getField() {
		if (field != null) {
			return field;
		}
		final Class<? extends Enum> clazz = getClass();
		final Field[] fields = clazz.getDeclaredFields(); // getFields does not
															// include private
															// fields.
		final int length = fields.length;
		for (int i = 0; i < length; i++) {
			try {
				// The argument is ignored for static fields.
				Object candidate = fields[i].get(null);
				// Identity comparison finds the static field that holds this very instance.
				if (candidate == this) {
					field = fields[i];
					break;
				}
			} catch (IllegalAccessException iae) {
				// inaccessible field, skipped
			} catch (NullPointerException npe) {
				// instance field, skipped
			}
		}
		return field;
	}

	/**
	 * This method is only used for the serialisation.
	 * 
	 * @return the registered instance with the same index.
	 */
	protected Object readResolve() {
		// Deserialization yields a fresh object, so it is swapped for the registered instance with
		// the same index; this keeps identity comparison working. It relies on the class declaring
		// its instances in the same order on both sides.
		return getInstanceFromIndex(getClass(), index);
	}
}
