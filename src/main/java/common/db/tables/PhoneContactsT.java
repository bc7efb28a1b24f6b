/*
 * Holds one contact entry: identity and name fields, organisational fields such as department,
 * level and division, and a selection flag, each with a getter and setter and no logic. Instances
 * are made empty or from a name and an id, then completed through the setters; clone gives a
 * shallow copy.
 */
package common.db.tables;

public class PhoneContactsT implements Cloneable {

	/**
	 * Only empCount is initialised, because the initialiser in this declaration applies to
	 * empCount alone: empCount starts at 0 while _id starts null.
	 */
	private Integer _id, empCount = 0;

	private String empName,fName, aName, lName, empId, empCode, contactNumber, userRole, city, state, department,
			empType;

	/**
	 * All of these are Strings, including isActive and isApp, so callers compare text rather than
	 * booleans; the class gives no meaning to their values.
	 */
	private String empPic, isActive, empOtherInfo, level, designation, division, sector, hQ,isApp,type;

	/**
	 * A primitive boolean, so it starts false and can never be null, unlike the String flags
	 * above.
	 */
	private boolean isSelected;

	public PhoneContactsT() {
	}

	/**
	 * Sets only empName and empId; empCount is still 0, isSelected is false, and every other field
	 * is null.
	 */
	public PhoneContactsT(String empName, String empId) {
		super();
		this.empName = empName;
		this.empId = empId;
	}

	/**
	 * Shallow copy: the copy gets its own isSelected value, so setSelected on it does not change
	 * the original, and the String and Integer fields it shares cannot be altered through those
	 * shared references.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getCity() {
		return city;
	}

	public String getContactNumber() {
		return contactNumber;
	}
	public String getDepartment() {
		return department;
	}

	public String getDesignation() {
		return designation;
	}

	public String getDivision() {
		return division;
	}

	public String getEmpCode() {
		return empCode;
	}

	public Integer getEmpCount() {
		return empCount;
	}

	public String getEmpId() {
		return empId;
	}

	public String getEmpName() {
		return empName;
	}

	public String getEmpOtherInfo() {
		return empOtherInfo;
	}

	public String getEmpPic() {
		return empPic;
	}

	public String getEmpType() {
		return empType;
	}

	public String getIsActive() {
		return isActive;
	}

	public String getIsApp() {
		return isApp;
	}

	public String getLevel() {
		return level;
	}



	public String getSector() {
		return sector;
	}

	public String getState() {
		return state;
	}

	public String getType() {
		return type;
	}

	public String getUserRole() {
		return userRole;
	}

	public Integer get_id() {
		return _id;
	}

	public String getaName() {
		return aName;
	}

	public String getfName() {
		return fName;
	}

	public String gethQ() {
		return hQ;
	}

	public String getlName() {
		return lName;
	}

	/**
	 * The accessor pair is isSelected and setSelected rather than getIsSelected, so code that
	 * looks the property up by name must use that boolean form.
	 */
	public boolean isSelected() {
		return isSelected;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}



	public void setDepartment(String department) {
		this.department = department;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}


	public void setDivision(String division) {
		this.division = division;
	}

	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	public void setEmpCount(Integer empCount) {
		this.empCount = empCount;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public void setEmpOtherInfo(String empOtherInfo) {
		this.empOtherInfo = empOtherInfo;
	}

	public void setEmpPic(String empPic) {
		this.empPic = empPic;
	}

	public void setEmpType(String empType) {
		this.empType = empType;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public void setIsApp(String isApp) {
		this.isApp = isApp;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public void setaName(String aName) {
		this.aName = aName;
	}

	public void setfName(String fName) {
		this.fName = fName;
	}

	public void sethQ(String hQ) {
		this.hQ = hQ;
	}

	public void setlName(String lName) {
		this.lName = lName;
	}

}
