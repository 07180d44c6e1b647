package selveria.cfmu.chmi.model.map.as;

/**
 * The available airspace types.
 */
public enum AirspaceType 
{
	/** Elementary airspace. */
	ElementaryAirspace,
	/** Composed airspace. */
	ComposedAirspace,
	/** AUA airspace. */
	Aua,
	/** Cluster. */
	Cluster
}
