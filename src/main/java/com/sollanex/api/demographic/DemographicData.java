/*
 * Holds one analytics result as nineteen public long fields. They are filled positionally by the
 * only constructor, which ConsumerClient calls with values from a parsed Kafka message, and the
 * object is then passed to a DemographicDataListener. Each field also has a getter and setter that
 * read or write the same value. Nothing is validated, so sub-group counts are never checked
 * against totalCount and negatives are accepted.
 */
package com.sollanex.api.demographic;

public class DemographicData {


	 /**
	  * Every counter defaults to 0 when its JSON key is missing, so 0 can mean either none or not
	  * sent.
	  */
	 public   long totalCount;
	//gender
     public  long maleCount;
     /**
      * Gender counts are independent fields; nothing requires maleCount plus femaleCount to equal
      * totalCount.
      */
     public  long femaleCount;
    //age
     public  long seniorAdult;
     /**
      * Filled from the JSON key of the same spelling, so renaming the field alone does not change
      * what ConsumerClient reads.
      */
     public  long senorCitizen;
     public  long youngAdult; 
     /**
      * Capitalised, unlike its sibling fields; its getter and setter are getAdult and setAdult.
      */
     public  long Adult;
     public  long children;
     public  long teenagers;
    //ethnicity
     public  long africanCount;
     /**
      * Ethnicity counters come from separate JSON keys and are not required to sum to totalCount.
      */
     public  long asianCount;
     public  long caucasianCount;
     public  long southAsianCount;
     public  long otherCount;
   //direction coming from
     public  long fromNorhCount;
     public  long fromSouthCount;
     public  long fromEastCount;
     public  long fromWestCount;
     
     /**
      * Read from the JSON key "timeFromStartOfVideo", which lets detailed messages be ordered
      * along the video.
      */
     public long timeFromStartOfVideo;
	 
	 
	 
	 /**
	  * All nineteen parameters are long, so swapped arguments still compile; callers must follow
	  * this exact order, e.g. the fifth argument is senorCitizen and the seventh is Adult.
	  */
	 public DemographicData( long totalCount, long maleCount, long femaleCount, long seniorAdult,
			long senorCitizen, long youngAdult, long Adult, long children, long teenagers, long africanCount,
			long asianCount, long caucasianCount,long southAsianCount,  long otherCount, long fromNorhCount,
			long fromSouthCount, long fromEastCount, long fromWestCount, long timeFromStartOfVideo) {
		super();
		this.totalCount = totalCount;
		this.maleCount = maleCount;
		this.femaleCount = femaleCount;
		this.seniorAdult = seniorAdult;
		this.senorCitizen = senorCitizen;
		this.youngAdult = youngAdult;
		this.Adult = Adult;
		this.children = children;
		this.teenagers = teenagers;
		this.africanCount = africanCount;
		this.asianCount = asianCount;
		this.caucasianCount = caucasianCount;
		this.southAsianCount = southAsianCount;
		this.otherCount = otherCount;
		this.fromNorhCount = fromNorhCount;
		this.fromSouthCount = fromSouthCount;
		this.fromEastCount = fromEastCount;
		this.fromWestCount = fromWestCount;
		this.timeFromStartOfVideo = timeFromStartOfVideo;
	}
	 

	/**
	 * Accessors mirror the public fields one to one, so writing through a setter and assigning the
	 * field directly have the same effect.
	 */
	public long getTotalCount() {
		return totalCount;
	}

	/**
	 * Setters accept any long, including negatives, with no range check.
	 */
	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	public long getMaleCount() {
		return maleCount;
	}

	public void setMaleCount(long maleCount) {
		this.maleCount = maleCount;
	}

	public long getFemaleCount() {
		return femaleCount;
	}

	public void setFemaleCount(long femaleCount) {
		this.femaleCount = femaleCount;
	}

	public long getSeniorAdult() {
		return seniorAdult;
	}

	public void setSeniorAdult(long seniorAdult) {
		this.seniorAdult = seniorAdult;
	}

	public long getSenorCitizen() {
		return senorCitizen;
	}

	public void setSenorCitizen(long senorCitizen) {
		this.senorCitizen = senorCitizen;
	}

	public long getYoungAdult() {
		return youngAdult;
	}

	public void setYoungAdult(long youngAdult) {
		this.youngAdult = youngAdult;
	}

	public long getAdult() {
		return Adult;
	}

	/**
	 * The parameter is lowercase, so the bare name Adult already refers to the field without
	 * needing this.
	 */
	public void setAdult(long adult) {
		Adult = adult;
	}

	public long getChildren() {
		return children;
	}

	public void setChildren(long children) {
		this.children = children;
	}

	public long getTeenagers() {
		return teenagers;
	}

	public void setTeenagers(long teenagers) {
		this.teenagers = teenagers;
	}

	public long getAfricanCount() {
		return africanCount;
	}

	public void setAfricanCount(long africanCount) {
		this.africanCount = africanCount;
	}

	public long getAsianCount() {
		return asianCount;
	}

	public void setAsianCount(long asianCount) {
		this.asianCount = asianCount;
	}

	public long getCaucasianCount() {
		return caucasianCount;
	}

	public void setCaucasianCount(long caucasianCount) {
		this.caucasianCount = caucasianCount;
	}


	public long getSouthAsianCount() {
		return southAsianCount;
	}


	public void setSouthAsianCount(long southAsianCount) {
		this.southAsianCount = southAsianCount;
	}


	public long getOtherCount() {
		return otherCount;
	}

	public void setOtherCount(long otherCount) {
		this.otherCount = otherCount;
	}

	public long getFromNorhCount() {
		return fromNorhCount;
	}

	public void setFromNorhCount(long fromNorhCount) {
		this.fromNorhCount = fromNorhCount;
	}

	public long getFromSouthCount() {
		return fromSouthCount;
	}

	public void setFromSouthCount(long fromSouthCount) {
		this.fromSouthCount = fromSouthCount;
	}

	public long getFromEastCount() {
		return fromEastCount;
	}

	public void setFromEastCount(long fromEastCount) {
		this.fromEastCount = fromEastCount;
	}

	public long getFromWestCount() {
		return fromWestCount;
	}

	public void setFromWestCount(long fromWestCount) {
		this.fromWestCount = fromWestCount;
	}

	public long getTimeFromStartOfVideo() {
		return timeFromStartOfVideo;
	}

	public void setTimeFromStartOfVideo(long timeFromStartOfVideo) {
		this.timeFromStartOfVideo = timeFromStartOfVideo;
	}


	@Override
	public String toString() {
		// Prints every field in declaration order, e.g. "DemographicData{totalCount=5,
		// maleCount=3, ...}", which the upload and consume logs rely on for readable output.
		return "DemographicData{totalCount=" + totalCount + ", maleCount=" + maleCount + ", femaleCount=" + femaleCount
				+ ", seniorAdult=" + seniorAdult + ", senorCitizen=" + senorCitizen + ", youngAdult=" + youngAdult
				+ ", Adult=" + Adult + ", children=" + children + ", teenagers=" + teenagers + ", africanCount="
				+ africanCount + ", asianCount=" + asianCount + ", caucasianCount=" + caucasianCount
				+ ", southAsianCount=" + southAsianCount + ", otherCount=" + otherCount + ", fromNorhCount="
				+ fromNorhCount + ", fromSouthCount=" + fromSouthCount + ", fromEastCount=" + fromEastCount
				+ ", fromWestCount=" + fromWestCount + ", timeFromStartOfVideo=" + timeFromStartOfVideo + '}';
	}
	
	 
	
}
