package common.db.tables;

/**
 * Row of the t_sp_contacts table. Nothing reads or writes its columns beyond the row key.
 */
public class ContactsT implements Cloneable {

	private Integer _id;
}
