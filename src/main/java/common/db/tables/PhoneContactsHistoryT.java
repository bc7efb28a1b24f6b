package common.db.tables;

/**
 * Row of the t_phone_c_hitory table. Nothing reads or writes its columns beyond the row key.
 */
public class PhoneContactsHistoryT implements Cloneable {

	private Integer _id;
}
