package selveria.cfmu.chmi.model.map;

/**
 * Gives all "ObjectType" or "Enum" classes methods to retrieve all instances
 * of their category.
 */
public interface IObjectType {
	
	/**
	 * @return the array of all existing objects of the category.
	 */
	IObjectType[] getAllInCategory();
	
	/**
	 * @return The index in the category.
	 */
	int getIndexInCategory();
}
