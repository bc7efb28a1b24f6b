/*
 * Holds one employee entry as mutable string fields with getters and setters, plus a selection
 * flag and a count that start with non-null values. The two-argument constructor fills only the
 * name and the id. No method derives, validates or combines fields: each getter returns exactly
 * what its setter stored.
 */
package common.db.tables;

public class HierarchyEmployeT implements Cloneable {

	private String empId;

	private String userRole;

	private String fName;

	private String aName;

	private String lName;

	/**
	 * hQ keeps its two-letter name, so its accessors are gethQ and sethQ; aName, fName and lName
	 * follow the same lower-case pattern.
	 */
	private String hQ;

	private String contactNumber;

	private String division;

	private String department;

	private String empType;

	/**
	 * isActive and isApp are strings, unlike isSelected below, so they hold whatever text callers
	 * supply rather than true or false.
	 */
	private String isActive;

	private String city;

	private String sector;

	private String state;

	private String designation;

	private String type;

	private String isApp;

	private String empPic;

	/**
	 * empOtherInfo is a single opaque string that the class never parses.
	 */
	private String empOtherInfo;
	private String empCode;
	private String level;

	private String empName;


	/**
	 * A primitive boolean, so a new instance starts false and the flag can never be null. The
	 * accessors are isSelected() and setSelected(), the bean pattern for a boolean property named
	 * selected.
	 */
	private  boolean  isSelected ;


	/**
	 * Starts at 0, so getEmpCount returns 0 rather than null on a fresh object; setEmpCount(null)
	 * can still make it null.
	 */
	private Integer empCount =0;



	private Integer _id;

	public HierarchyEmployeT() {
		super();
	}



	/**
	 * The name comes first and the id second, the opposite of the fields' declaration order.
	 * Swapped arguments compile and store each value in the wrong field.
	 */
	public HierarchyEmployeT(String empName, String empId) {
		super();
		this.empName = empName;
		this.empId = empId;
	}

	/**
	 * Makes a shallow copy. isSelected and empCount are copied by value and the strings are
	 * immutable, so toggling selection on a copy leaves the original unchanged.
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
	public  boolean isSelected() {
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
