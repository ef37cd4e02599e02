/*
 * Implements both listener callbacks as no-ops; subclasses override the ones they need.
 */
package com.sollanex.api.demographic;

public class DemographicDataAdapter implements DemographicDataListener {

	@Override
	public void summaryAnalytics(DemographicData demographicData) {
	}

	@Override
	public void detailedAnalytics(DemographicData demographicData) {
		
	}

}
