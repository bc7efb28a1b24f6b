/*
 * Holds one ticket record as a mutable bean of String fields and three Integers, with a getter and
 * setter per field and no checks between them. Only isStatus has a default, 1, so a new ticket
 * reports that value until setIsStatus changes it. Every other field, _id and isSyn included,
 * starts null. The category, sub-category, stage and priority ids are stored as Strings.
 */
package common.db.tables;

public class TicketT implements Cloneable {

	/**
	 * Boxed Integer that stays null until set_id is called; unboxing it earlier throws
	 * NullPointerException.
	 */
	private Integer _id;
	private String ownerId;
	private String ticketId;
	private String fromId;
	private String fromName;
	private String stageId;
	private String toId;
	private String toName;
	private String userId;
	private String projectId;
	/**
	 * tat, lastFollowUpDate, cDate and mDate are held as Strings; nothing here parses or orders
	 * them.
	 */
	private String tat;
	private String lastFollowUpDate;
	private String cBy;
	private String cDate;
	private String mDate;
	private String cUserId;
	/**
	 * category_id and sub_category_id are two independent Strings; nothing here checks that one
	 * belongs to the other.
	 */
	private String sub_category_id;
	private String category_id;
	/**
	 * priority is a String here, unlike the Integer priority in TaskT, so a value from one cannot
	 * be assigned to the other without conversion.
	 */
	private String priority;
	private Integer isSyn;
	private String remarks;
	private String source;
	/**
	 * Set to 1 at construction and copied as it stands by clone. Calling setIsStatus(null) removes
	 * the default.
	 */
	private Integer isStatus = 1;
	private String ticketType;

	/**
	 * Makes a copy through Object.clone. Every field is an immutable String or Integer, so the
	 * clone shares no mutable state with the original.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getCategory_id() {
		return category_id;
	}

	public String getFromId() {
		return fromId;
	}

	public String getFromName() {
		return fromName;
	}

	public Integer getIsStatus() {
		return isStatus;
	}

	public Integer getIsSyn() {
		return isSyn;
	}

	public String getLastFollowUpDate() {
		return lastFollowUpDate;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getPriority() {
		return priority;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getSource() {
		return source;
	}

	public String getStageId() {
		return stageId;
	}

	public String getSub_category_id() {
		return sub_category_id;
	}

	public String getTat() {
		return tat;
	}

	public String getTicketId() {
		return ticketId;
	}

	public String getTicketType() {
		return ticketType;
	}

	public String getToId() {
		return toId;
	}

	public String getToName() {
		return toName;
	}

	public String getUserId() {
		return userId;
	}

	public Integer get_id() {
		return _id;
	}

	public String getcBy() {
		return cBy;
	}

	public String getcDate() {
		return cDate;
	}

	public String getcUserId() {
		return cUserId;
	}

	public String getmDate() {
		return mDate;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public void setIsStatus(Integer isStatus) {
		this.isStatus = isStatus;
	}

	public void setIsSyn(Integer isSyn) {
		this.isSyn = isSyn;
	}

	public void setLastFollowUpDate(String lastFollowUpDate) {
		this.lastFollowUpDate = lastFollowUpDate;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setStageId(String stageId) {
		this.stageId = stageId;
	}

	public void setSub_category_id(String sub_category_id) {
		this.sub_category_id = sub_category_id;
	}

	public void setTat(String tat) {
		this.tat = tat;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}

	public void setToId(String toId) {
		this.toId = toId;
	}

	public void setToName(String toName) {
		this.toName = toName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public void setcBy(String cBy) {
		this.cBy = cBy;
	}

	public void setcDate(String cDate) {
		this.cDate = cDate;
	}

	public void setcUserId(String cUserId) {
		this.cUserId = cUserId;
	}

	public void setmDate(String mDate) {
		this.mDate = mDate;
	}

}
