/*
 * Reads phone entries from the device contacts provider and either returns them as in-memory rows
 * or copies them into the app's phone contacts table through ContentDataStore. loadContacts
 * applies a caller filter and row limit, strips formatting from each number and drops repeated
 * numbers. syncContacts empties the stored table first and then saves the provider rows one by
 * one. getContactName looks up a display name from a number. Every method catches all exceptions,
 * so a failure gives a partial or empty result instead of an error.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.ContactsContract;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import common.db.tables.HierarchyEmployeT;
import common.db.tables.PhoneContactsT;

import java.util.ArrayList;

public class ContactsHelper {

    /**
     * The selection is passed as the raw WHERE clause, and the limit is appended to the sort
     * order, so a limit of "20" yields "display_name ASC LIMIT 20". A null context returns an
     * empty list.
     */
    public ArrayList<HierarchyEmployeT> loadContacts(Context context, final String selection, final String limit) {
        ArrayList<HierarchyEmployeT> list = new ArrayList<>();
        // Holds the normalized numbers already added. For example, "(555) 123-4567" and
        // "555-123-4567" both become "5551234567", so only the first is kept.
        ArrayList<String> gotNumbers = new ArrayList<>();

        String phone = null;
        String name = null;
        String img_uri = null;

        if (context == null) {
            return list;
        }

        Cursor pCur = null;
        try {
            ContentResolver cr = context.getContentResolver();
            pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    selection, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC LIMIT "+ limit);


            while (pCur.moveToNext()) {

                phone = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                name = pCur.getString(pCur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                img_uri = pCur.getString(pCur.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                // Capitalizes the first letter. An empty or null name throws here, and the catch
                // below ends the loop, returning whatever rows were gathered before it.
                String capitalizedName = name.substring(0, 1).toUpperCase() +
                        name.substring(1);

                if (phone != null) {

                    phone = phone.replaceAll(" ", "");
                    phone = phone.replaceAll("-", "");
                    phone = phone.replaceAll("\\(", "");
                    phone = phone.replaceAll("\\)", "");

                    if (!gotNumbers.contains(phone)) {
                        gotNumbers.add(phone);
                        HierarchyEmployeT emp = new HierarchyEmployeT();
                        // The normalized number fills both designation and empId, so it acts as
                        // the row's identifier.
                        emp.setDesignation("" + phone);
                        emp.setEmpName("" + capitalizedName);
                        emp.setEmpId("" + phone);
                        emp.setEmpCount(0);
                        if(AppUtils.isValidString(img_uri)) {
                            emp.setEmpPic(img_uri);
                        }

                        list.add(emp);
                    }
                }
            }
        } catch(Exception e){

        } finally {
            if (pCur != null) {
                pCur.close();
            }
        }
        return list;
    }

    /**
     * A null context or a null cursor throws inside the try and is swallowed, so nothing is
     * reported to the caller.
     */
    public void syncContacts(Context context) {
        Cursor pCur = null;
        try {

            ContentResolver cr = context.getContentResolver();
            pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");

            // Runs after the query but before any row is saved, so the table is emptied even when
            // the loop later stops on an exception.
            ContentDataStore.getInstance(context).deleteRows(ContentUris2.phoneContactsUri, null);

            String phone;
            String name;
            String img_uri;

            while (pCur.moveToNext()) {

                phone = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                name = pCur.getString(pCur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                img_uri = pCur.getString(pCur.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                String capitalizedName = name.substring(0, 1).toUpperCase() +
                        name.substring(1);


                if(!isNumeric(phone)) {
                    PhoneContactsT emp = new PhoneContactsT();

                    emp.setContactNumber("" + phone);
                    emp.setEmpName("" + capitalizedName);
                    emp.setEmpId("" + phone);
                    emp.setEmpCount(0);
                    if(AppUtils.isValidString(img_uri)) {
                        emp.setEmpPic(img_uri);
                    }

                    int count = 0;
                    // Unlike loadContacts, the number is not normalized here. sqlEscapeString
                    // wraps it in single quotes, so "+91 98" becomes '+91 98' in the clause. If
                    // this first save reports no rows, the next call saves again with the flag set
                    // and no clause.
                    count = ContentDataStore.getInstance(context).saveEntity(ContentUris2.phoneContactsUri, emp, false, "empId =" + DatabaseUtils.sqlEscapeString(emp.getEmpId()));

                    if (count <= 0) {
                        ContentDataStore.getInstance(context).saveEntity(ContentUris2.phoneContactsUri, emp, true, null);
                    }
                }
            }
        } catch(Exception e){

        } finally {
            if (pCur != null) {
                pCur.close();
            }
        }
    }

    /**
     * Accepts an optional sign, optional digits, an optional dot, and then at least one digit.
     * "-12.5" and ".5" match, while "12.", "+44 20" and "abc" do not. Null and "" return false.
     */
    public static boolean isNumeric(String str)
    {
        if(str != null && !"".equals(str)) {
            return str.matches("[-+]?\\d*\\.?\\d+");
        }
        return false;
    }

    /**
     * Returns "" when no contact matches or an exception occurs, and null only when the query
     * gives no cursor. Uri.encode escapes the number so it can sit in the path.
     */
    public static String getContactName(final Context context, final String phoneNumber)
    {
        String contactName="";

        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME};

            Cursor cursor=context.getContentResolver().query(uri,projection,null,null,null);

            if (cursor == null) {
                return null;
            } else {
                if(cursor.moveToFirst()) {
                    contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                }
            }

            // The cursor is closed only on this normal path. An exception thrown after the query
            // skips the close.
            if(cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch(Exception e) {
        }


        return contactName;
    }
}
