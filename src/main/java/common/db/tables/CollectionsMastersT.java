package common.db.tables;

/**
 * Collections master row (table collections_masters), such as a customer stage: its uid and
 * display name.
 */
public class CollectionsMastersT implements Cloneable {

	private Integer _id;

	private String uid, name;

	/**
	 * Public so ContentDataStore can copy a template row for each record it reads.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}
}
