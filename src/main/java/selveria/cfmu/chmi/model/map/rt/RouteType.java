package selveria.cfmu.chmi.model.map.rt;

/**
 * The available route types.
 */
public enum RouteType {

	/** OTS route. */
	OtsRoute,
	/** Standard Instrument Departure route. */
	SidRoute,
	/** Standard Terminal Arrival route. */
	StarRoute,
	/** Instrument Approach Procedure route. */
	IapRoute
	
}
