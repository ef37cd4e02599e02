package com.sollanex.api.demographic;

/**
 * ConsumerClient calls summaryAnalytics for records keyed "summary" and detailedAnalytics for all
 * others.
 */
public interface DemographicDataListener {
	
	/** Methods for Summary information **/
	public void summaryAnalytics(DemographicData demographicData);
	
	/**Methods for detailed time line basis information **/
	public void detailedAnalytics(DemographicData demographicData);

}
