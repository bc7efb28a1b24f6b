/*
 * Holds a campaignId, a dataTime string, a report string, a servType and an _id, each behind a
 * plain getter and setter, with a clone that copies them field by field.
 */
package common.db.tables;

public class ConferenceCommunCampaignReportT implements Cloneable {

	private String campaignId;
	private String dataTime;
	private String report;
	private Integer servType;

	/**
	 * Boxed Integer, so _id and servType both read as null until they are set.
	 */
	private Integer _id;

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public String getCampaignId() {
		return campaignId;
	}

	public String getDataTime() {
		return dataTime;
	}

	public String getReport() {
		return report;
	}

	public Integer getServType() {
		return servType;
	}

	public Integer get_id() {
		return _id;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}

	public void setDataTime(String dataTime) {
		this.dataTime = dataTime;
	}

	public void setReport(String report) {
		this.report = report;
	}

	public void setServType(Integer servType) {
		this.servType = servType;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

}
