/*
 * Reads and writes app records through Android's ContentResolver, against provider URIs held in
 * ContentUris2. Cursor rows become table objects, and table objects become ContentValues, by
 * reflection. For row mapping, a template object is copied through ObjectCloner, and each declared
 * field is then filled from the cursor column with the same name, with the getter chosen by the
 * field's Java type. saveEntity works the other way, reading each field into a column of the same
 * name. Employee lookups that need only four columns build HierarchyEmployeT objects by hand. One
 * shared instance, created by the first getInstance call, keeps the Context that every query goes
 * through, and each query method closes its cursor once the rows are read.
 */
package app.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import common.db.tables.FcmRegT;
import common.db.tables.GroupContactsT;
import common.db.tables.GroupsT;
import common.db.tables.HierarchyEmployeT;
import common.db.tables.MultiUserT;
import common.db.tables.UserT;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.copy.ObjectCloner;
import app.util.AppUtils;

/**
 * Holds no cached data, only the context and the shared instance. Every call goes to the content
 * provider, so results reflect what the provider holds at call time.
 */
public class ContentDataStore {

    /**
     * Every method gets its ContentResolver from this context. When the object is created through
     * getInstance, this is the context passed on the first call.
     */
    public final Context context;

    /**
     * Set lazily by getInstance. Because the field is public and not final, code elsewhere can
     * replace or clear the shared object that later getInstance calls return.
     */
    public static ContentDataStore instance;

    public ContentDataStore(Context context) {
        this.context = context;
    }

    /**
     * Creates the object only while the field is null. Later calls return the existing object and
     * ignore their own context argument, so the first caller's context stays in use.
     */
    public static ContentDataStore getInstance(Context context) {
        if (instance == null)
            instance = new ContentDataStore(context);
        return instance;
    }

    /**
     * Returns the single hierarchy employee with the highest empCount among the rows matching
     * query, or null when nothing matches or the cursor is null.
     */
    public HierarchyEmployeT getTopEmployee(String query) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = ContentUris2.hierarchyEmployeeUri;
        // The limit rides on the end of the sort text. When the provider places this text into
        // ORDER BY, at most one row comes back, the one with the largest empCount. Which row wins
        // a tie is left to the provider.
        String offerSortOrder = "empCount DESC Limit 1";
        Cursor hierarchyEmpCursor = cr.query(uri, null, query, null, offerSortOrder);

        HierarchyEmployeT employeeT1 = null;
        if (hierarchyEmpCursor != null && hierarchyEmpCursor.moveToFirst()) {
            // Each pass overwrites employeeT1. If more than one row ever comes back, the last row
            // read is the one returned.
            do {
                String phoneNumber = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("contactNumber"));
                String empName = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("empName"));
                String designation = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("designation"));
                String empCode = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("empId"));

                // Only contactNumber, empName, designation and empId are copied. Every other
                // HierarchyEmployeT field keeps the value a new object starts with.
                employeeT1 = new HierarchyEmployeT();
                employeeT1.setEmpId(empCode);
                employeeT1.setDesignation(designation);
                employeeT1.setContactNumber(phoneNumber);
                employeeT1.setEmpName(empName);

            } while (hierarchyEmpCursor.moveToNext());
        }
        if (hierarchyEmpCursor != null && !hierarchyEmpCursor.isClosed()) {
            hierarchyEmpCursor.close();
        }
        return employeeT1;
    }

    public UserT getUserByUserId(String userId) {
        // sqlEscapeString wraps the id in single quotes and doubles any quote inside it, so ab'c
        // becomes 'ab''c'. String.valueOf turns a null id into the text null, which is then
        // matched as a literal value.
        ArrayList<Object> userList = queryObjects(ContentUris2.userUri, "userId=" + DatabaseUtils.sqlEscapeString(String.valueOf(userId)), new UserT());

        // When several rows share the id, the first row the provider returns is used. With no rows
        // the method returns null.
        if (userList.size() > 0)
            return (UserT) userList.get(0);

        return null;
    }

    /**
     * Copies the entity's fields into ContentValues by name, then either inserts them or updates
     * the rows that query selects. On insert it returns the new row id, and on update the number
     * of rows changed.
     */
    public int saveEntity(Uri contentUri, Object contentEntity, boolean isInsert, String query) {
        int returnValue = 0;
        ContentResolver resolver = context.getContentResolver();
        Class<?> ref = contentEntity.getClass();
        ContentValues values = new ContentValues();

        // getDeclaredFields lists only the fields declared on the entity's own class, not
        // inherited ones. Their order does not matter here, because ContentValues is keyed by
        // name.
        for (Field field : ref.getDeclaredFields()) {
            try {
                // setAccessible lets private fields be read. Any exception raised while handling
                // one field is swallowed, so that column is simply left out and the loop moves on
                // to the next field.
                field.setAccessible(true);

                // The _id field is never copied. On insert the key column is left to the provider,
                // and on update it is not overwritten from the object.
                if (field.getName().equals("_id"))
                    continue;

                // Primitive fields are always written, zero and false included. field.get returns
                // them boxed, and the cast unboxes each one so the matching put overload is
                // chosen.
                if (field.getType().isPrimitive()) {
                    if (field.getType().getName().equals("long"))
                        values.put(field.getName(), ((long) field.get(contentEntity)));
                    else if (field.getType().getName().equals("int"))
                        values.put(field.getName(), ((int) field.get(contentEntity)));
                    else if (field.getType().getName().equals("boolean"))
                        values.put(field.getName(), ((boolean) field.get(contentEntity)));
                    else if (field.getType().getName().equals("double"))
                        values.put(field.getName(), ((double) field.get(contentEntity)));
                    else if (field.getType().getName().equals("short"))
                        values.put(field.getName(), ((short) field.get(contentEntity)));
                    else if (field.getType().getName().equals("byte"))
                        values.put(field.getName(), ((byte) field.get(contentEntity)));
                }
                // Boxed and reference fields are written only when non-null. A null field is
                // therefore missing from the values: an insert leaves that column to its default,
                // and an update leaves it unchanged. Primitive fields also pass this check, but
                // they match none of the class tests below, so none is put twice.
                if (field.get(contentEntity) != null) {
                    if (field.getType() == Long.class)
                        values.put(field.getName(), ((Long) field.get(contentEntity)));

                    else if (field.getType() == Integer.class)
                        values.put(field.getName(), ((Integer) field.get(contentEntity)));

                    else if (field.getType() == Boolean.class)
                        values.put(field.getName(), ((Boolean) field.get(contentEntity)));

                    else if (field.getType() == String.class) {
                        if (field.get(contentEntity) != null) {
                            String value = (String) field.get(contentEntity);
                            // Every single quote is removed before storing, so it's is saved as
                            // its. The same value read back later will no longer contain the
                            // quote.
                            value = value.replaceAll("'", "");
                            values.put(field.getName(), value);
                        } else {
                            values.put(field.getName(), (String) field.get(contentEntity));
                        }
                    } else if (field.getType() == Double.class)
                        values.put(field.getName(), ((Double) field.get(contentEntity)));

                    else if (field.getType() == Short.class)
                        values.put(field.getName(), ((Short) field.get(contentEntity)));

                    else if (field.getType() == Byte.class)
                        values.put(field.getName(), ((Byte) field.get(contentEntity)));

                    else if (field.getType().getName().equals("[B"))
                        values.put(field.getName(), ((byte[]) field.get(contentEntity)));

                    else if (field.getType() == Float.class)
                        values.put(field.getName(), ((Float) field.get(contentEntity)));

                }
            } catch (Exception ignored) {

            }
        }


        // The provider's result Uri carries the new row id as its last path segment. For example,
        // a Uri ending in /users/42 gives 42. A null Uri, or a segment that is not an integer,
        // leaves the result at 0.
        if (isInsert) {
            Uri inputUri = resolver.insert(contentUri, values);
            if (inputUri != null) {
                String lastSegment = inputUri.getLastPathSegment();

                try {
                    returnValue = Integer.parseInt(lastSegment);
                } catch (Exception e) {

                }
            }
        } else {
            // The query is used as the selection only on update, where the return value is the
            // count the provider reports. The same ContentValues, with null boxed fields left out,
            // are applied to every matching row.
            returnValue = resolver.update(contentUri, values, query, null);
        }

        return returnValue;
    }

    /**
     * Copies the list into an array, keeping iteration order, for a single bulkInsert call. The
     * provider's inserted-row count is not passed on, and the method returns 0.
     */
    public int bulkInsertValues(Uri contentUri, List<ContentValues> valuesList) {
        ContentValues[] valuesArray = new ContentValues[valuesList.size()];
        int i = 0;
        for (ContentValues values : valuesList) {
            valuesArray[i++] = values;
        }
        context.getContentResolver().bulkInsert(contentUri, valuesArray);
        return 0;
    }

    /**
     * Pairs columnNames[i] with columnValues[i] and stores each value as text, where a null value
     * becomes SQL NULL. columnValues needs at least as many entries as columnNames, or the
     * indexing throws.
     */
    public void updateColumns(Uri contentUri, String query, String[] columnNames, String[] columnValues) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnNames.length; i++) {
            values.put(columnNames[i], columnValues[i]);
        }
        resolver.update(contentUri, values, query, null);
    }

    /**
     * Removes the rows the provider matches with query. The count of deleted rows is discarded.
     */
    public void deleteRows(Uri contentUri, String query) {
        ContentResolver cr = context.getContentResolver();
        cr.delete(contentUri, query, null);

    }

    /**
     * Collects the distinct childId values of the hierarchy relation rows that match query, in the
     * order first seen.
     */
    public ArrayList<String> getChildIds(String query) {

        ArrayList<String> stringList = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        // Only childId is projected, so the cursor carries just that one column.
        Cursor hierarchyRelationCursor = cr.query(ContentUris2.hierarchyRelationUri, new String[]{"childId"}, query, null, null);

        if (hierarchyRelationCursor.moveToFirst()) {
            do {
                String employeeId = hierarchyRelationCursor.getString(hierarchyRelationCursor.getColumnIndex("childId"));
                // The repeat check scans the list, so the cost grows with the square of the row
                // count. A null id is kept once, like any other value.
                if (!stringList.contains(employeeId)) {
                    stringList.add(employeeId);
                }
            }
            while (hierarchyRelationCursor.moveToNext());
        }

        if (hierarchyRelationCursor != null && !hierarchyRelationCursor.isClosed()) {
            hierarchyRelationCursor.close();
        }

        return stringList;
    }

    /**
     * Returns each distinct, non-empty city among the hierarchy employee rows that match where, in
     * the order first seen.
     */
    public ArrayList<String> getDistinctCities(String where) {
        ArrayList<String> cityStringList = new ArrayList<>();

        ContentResolver cr = context.getContentResolver();
        Uri uri = ContentUris2.hierarchyEmployeeUri;

        String offerSortOrder = "";
        // This overload's last argument is a CancellationSignal, passed as null. The empty sort
        // string supplies no ordering of its own.
        Cursor hierarchyEmployeCursor = cr.query(uri, null, where, null, offerSortOrder, null);


        if (hierarchyEmployeCursor != null && hierarchyEmployeCursor.moveToFirst()) {
            do {
                String cityName = hierarchyEmployeCursor.getString(hierarchyEmployeCursor.getColumnIndex("city"));

                // The "" + prefix turns a null city into the text "null" for the lookup; isEmpty
                // then runs on the original value once it is known to be non-null.
                if (!cityStringList.contains("" + cityName) && cityName != null && !cityName.isEmpty()) {
                    // Matching is case-sensitive, so Abc and abc are both kept as separate
                    // entries.
                    cityStringList.add(cityName);
                }
            } while (hierarchyEmployeCursor.moveToNext());
        }

        if (hierarchyEmployeCursor != null && !hierarchyEmployeCursor.isClosed()) {
            hierarchyEmployeCursor.close();
        }
        return cityStringList;
    }

    /**
     * Same scan as getDistinctCities, but over the department column: returns non-empty department
     * values without repeats, in the order first seen.
     */
    public ArrayList<String> getDistinctDepartments(String where) {
        ArrayList<String> cityStringList = new ArrayList<>();

        ContentResolver cr = context.getContentResolver();
        Uri uri = ContentUris2.hierarchyEmployeeUri;

        String offerSortOrder = "";
        Cursor hierarchyEmployeCursor = cr.query(uri, null, where, null, offerSortOrder, null);


        if (hierarchyEmployeCursor != null && hierarchyEmployeCursor.moveToFirst()) {
            do {
                // The value is read from the department column even though the local variable is
                // named cityName.
                String cityName = hierarchyEmployeCursor.getString(hierarchyEmployeCursor.getColumnIndex("department"));

                if (!cityStringList.contains("" + cityName) && cityName != null && !cityName.isEmpty()) {
                    cityStringList.add(cityName);
                }
            } while (hierarchyEmployeCursor.moveToNext());
        }

        if (hierarchyEmployeCursor != null && !hierarchyEmployeCursor.isClosed()) {
            hierarchyEmployeCursor.close();
        }
        return cityStringList;
    }


    /**
     * Returns the distinct, non-empty designation values of the matching hierarchy employee rows,
     * keeping the order first seen.
     */
    public ArrayList<String> getDistinctDesignations(String where) {
        ArrayList<String> cityStringList = new ArrayList<>();

        ContentResolver cr = context.getContentResolver();
        Uri uri = ContentUris2.hierarchyEmployeeUri;

        String offerSortOrder = "";
        Cursor hierarchyEmployeCursor = cr.query(uri, null, where, null, offerSortOrder, null);


        if (hierarchyEmployeCursor != null && hierarchyEmployeCursor.moveToFirst()) {
            do {
                String cityName = hierarchyEmployeCursor.getString(hierarchyEmployeCursor.getColumnIndex("designation"));

                // Null and empty values are rejected before the list lookup, so contains is only
                // ever asked about real values.
                if (cityName != null && !cityName.isEmpty() && !cityStringList.contains("" + cityName)) {
                    if (cityName != null || !cityName.isEmpty())
                        cityStringList.add(cityName);
                }
            } while (hierarchyEmployeCursor.moveToNext());
        }

        if (hierarchyEmployeCursor != null && !hierarchyEmployeCursor.isClosed()) {
            hierarchyEmployeCursor.close();
        }
        return cityStringList;
    }

    /**
     * Builds a map from empId to a four-field HierarchyEmployeT for every hierarchy employee row
     * that matches query. An empty map means no rows or a null cursor.
     */
    public HashMap<String, HierarchyEmployeT> getEmployeeMap(String query) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = ContentUris2.hierarchyEmployeeUri;
        HashMap<String, HierarchyEmployeT> nameMap = new HashMap<>();
        Cursor hierarchyEmpCursor = cr.query(uri, null, query, null, null);

        if (hierarchyEmpCursor != null && hierarchyEmpCursor.moveToFirst()) {
            do {
                String phoneNumber = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("contactNumber"));
                String empName = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("empName"));
                String designation = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("designation"));
                String empCode = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("empId"));

                HierarchyEmployeT employeeT1 = new HierarchyEmployeT();
                employeeT1.setEmpId(empCode);
                employeeT1.setDesignation(designation);
                employeeT1.setContactNumber(phoneNumber);
                employeeT1.setEmpName(empName);

                // A later row with the same empId replaces the earlier entry. A null empId becomes
                // the HashMap's single null key.
                nameMap.put(empCode, employeeT1);

            } while (hierarchyEmpCursor.moveToNext());
        }
        if (hierarchyEmpCursor != null && !hierarchyEmpCursor.isClosed()) {
            hierarchyEmpCursor.close();
        }
        return nameMap;
    }


    /**
     * Returns the distinct, non-empty sector values of the matching employee rows, in the order
     * first seen.
     */
    public ArrayList<String> getDistinctSectors(String where) {
        ArrayList<String> cityStringList = new ArrayList<>();

        ContentResolver cr = context.getContentResolver();
        Uri uri = ContentUris2.hierarchyEmployeeUri;

        String offerSortOrder = "";
        Cursor hierarchyEmployeCursor = cr.query(uri, null, where, null, offerSortOrder, null);


        if (hierarchyEmployeCursor != null && hierarchyEmployeCursor.moveToFirst()) {
            do {
                String cityName = hierarchyEmployeCursor.getString(hierarchyEmployeCursor.getColumnIndex("sector"));

                if (!cityStringList.contains("" + cityName) && cityName != null && !cityName.isEmpty()) {
                    cityStringList.add(cityName);
                }
            } while (hierarchyEmployeCursor.moveToNext());
        }

        if (hierarchyEmployeCursor != null && !hierarchyEmployeCursor.isClosed()) {
            hierarchyEmployeCursor.close();
        }
        return cityStringList;
    }

    /**
     * Returns the distinct, non-empty state values of the matching employee rows, in the order
     * first seen.
     */
    public ArrayList<String> getDistinctStates(String where) {
        ArrayList<String> cityStringList = new ArrayList<>();

        ContentResolver cr = context.getContentResolver();
        Uri uri = ContentUris2.hierarchyEmployeeUri;

        String offerSortOrder = "";
        Cursor hierarchyEmployeCursor = cr.query(uri, null, where, null, offerSortOrder, null);


        if (hierarchyEmployeCursor != null && hierarchyEmployeCursor.moveToFirst()) {
            do {
                String cityName = hierarchyEmployeCursor.getString(hierarchyEmployeCursor.getColumnIndex("state"));

                if (!cityStringList.contains("" + cityName) && cityName != null && !cityName.isEmpty()) {
                    cityStringList.add(cityName);
                }
            } while (hierarchyEmployeCursor.moveToNext());
        }

        if (hierarchyEmployeCursor != null && !hierarchyEmployeCursor.isClosed()) {
            hierarchyEmployeCursor.close();
        }
        return cityStringList;
    }

    /**
     * A null selection asks the provider for every user row. Each mapped object is then cast to
     * UserT into a typed list.
     */
    public ArrayList<UserT> getAllUsers() {
        ArrayList<UserT> cityStringList = new ArrayList<>();

        ArrayList<Object> objList = queryObjects(ContentUris2.userUri, null, new UserT());

        for (int i = 0; i < objList.size(); i++) {
            cityStringList.add((UserT) objList.get(i));
        }
        return cityStringList;
    }

    /**
     * Maps every row of the sorted query onto a fresh copy of refObject and returns the copies in
     * cursor order. Callers cast the elements to the template's type.
     */
    public ArrayList<Object> querySortedObjects(Uri uri, String selection, Object refObject, String sortOrder) {
        ArrayList<Object> objectArrayList = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        // sortOrder is passed through as ORDER BY text. A null value leaves the row order to the
        // provider.
        Cursor cursor = cr.query(uri, null, selection, null, sortOrder);
        if (cursor.moveToFirst()) {
            do {
                Object response = new Object();
                try {
                    // Each row gets its own copy of refObject, so refObject acts as the template,
                    // and its field values remain wherever a column cannot be read. If cloning
                    // throws, the plain Object has no declared fields and is added to the list
                    // unchanged.
                    response = ObjectCloner.cloneObject(refObject);

                } catch (CloneNotSupportedException e) {
                    // cloning failed; the plain Object is kept
                }
                // Each declared field is filled from the column whose name matches the field name
                // exactly. The field's Java type decides which cursor getter is used.
                for (Field field : response.getClass().getDeclaredFields()) {
                    try {
                        // Any exception while reading the column, parsing it or setting the field
                        // is swallowed. That field keeps its template value, and the rest of the
                        // row still maps.
                        field.setAccessible(true);

                        if (field.getType().isPrimitive()) {
                            if (field.getType().getName().equals("long")) {
                                field.set(response, cursor.getLong(cursor.getColumnIndex(field.getName())));
                            } else if (field.getType().getName().equals("int")) {
                                field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));
                            } else if (field.getType().getName().equals("boolean")) {
                                // Booleans are stored as integers. Only 1 maps to true; any other
                                // value, such as 0 or 2, maps to false.
                                field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())) == 1);
                            } else if (field.getType().getName().equals("double")) {
                                // Doubles are parsed from the column's text, so 12.5 gives 12.5. A
                                // NULL column yields a null string, parseDouble then throws, and
                                // the field keeps its template value.
                                field.set(response, Double.parseDouble(cursor.getString(cursor.getColumnIndex(field.getName()))));
                            } else if (field.getType().getName().equals("short")) {
                                field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));
                            } else if (field.getType().getName().equals("byte")) {
                                field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));
                            }
                        }
                        // This chain runs after the primitive block but tests only boxed and array
                        // types. A primitive field is therefore never set a second time here.
                        if (field.getType() == Long.class)
                            field.set(response, cursor.getLong(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Integer.class)
                            field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Boolean.class)
                            field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())) == 1);

                        else if (field.getType() == String.class)
                            field.set(response, cursor.getString(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Double.class)
                            field.set(response, Double.parseDouble(cursor.getString(cursor.getColumnIndex(field.getName()))));

                        else if (field.getType() == Short.class)
                            field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Byte.class)
                            field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Byte[].class)
                            field.set(response, cursor.getBlob(cursor.getColumnIndex(field.getName())));

                        else if (field.getType().getName().equals("[B"))
                            field.set(response, cursor.getBlob(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Float.class)
                            field.set(response, Float.parseFloat(cursor.getString(cursor.getColumnIndex(field.getName()))));

                    } catch (Exception ignored) {
                    }
                }
                // Rows are added in cursor order, which follows sortOrder when one is given.
                objectArrayList.add(response);
            }
            while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return objectArrayList;
    }

    /**
     * Same field-by-name mapping as querySortedObjects, but only the columns in projections are
     * requested, or all columns when projections is null.
     */
    public ArrayList<Object> queryProjectedObjects(Uri uri, String selection, Object refObject, String sortOrder, String[] projections) {
        ArrayList<Object> objectArrayList = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        Cursor cursor = cr.query(uri, projections, selection, null, sortOrder);
        // Rows are mapped in cursor order. Fields are matched only against the projected column
        // names.
        if (cursor.moveToFirst()) {
            do {
                Object response = new Object();
                try {
                    // Each row is a new copy of refObject. A failed clone adds a plain Object with
                    // no fields instead.
                    response = ObjectCloner.cloneObject(refObject);

                } catch (CloneNotSupportedException e) {
                    // cloning failed; the plain Object is kept
                }
                // Field names must equal the projected column names for values to arrive. Any
                // field whose read or set throws keeps its template value, because the per-field
                // catch swallows the error.
                for (Field field : response.getClass().getDeclaredFields()) {
                    try {
                        field.setAccessible(true);

                        if (field.getType().isPrimitive()) {
                            if (field.getType().getName().equals("long")) {
                                field.set(response, cursor.getLong(cursor.getColumnIndex(field.getName())));
                            } else if (field.getType().getName().equals("int")) {
                                field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));
                            } else if (field.getType().getName().equals("boolean")) {
                                field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())) == 1);
                            } else if (field.getType().getName().equals("double")) {
                                field.set(response, Double.parseDouble(cursor.getString(cursor.getColumnIndex(field.getName()))));
                            } else if (field.getType().getName().equals("short")) {
                                field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));
                            } else if (field.getType().getName().equals("byte")) {
                                field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));
                            }
                        }
                        if (field.getType() == Long.class)
                            field.set(response, cursor.getLong(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Integer.class)
                            field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Boolean.class)
                            field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())) == 1);

                        else if (field.getType() == String.class)
                            field.set(response, cursor.getString(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Double.class)
                            field.set(response, Double.parseDouble(cursor.getString(cursor.getColumnIndex(field.getName()))));

                        else if (field.getType() == Short.class)
                            field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Byte.class)
                            field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Byte[].class)
                            field.set(response, cursor.getBlob(cursor.getColumnIndex(field.getName())));

                        else if (field.getType().getName().equals("[B"))
                            field.set(response, cursor.getBlob(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Float.class)
                            field.set(response, Float.parseFloat(cursor.getString(cursor.getColumnIndex(field.getName()))));

                    } catch (Exception ignored) {
                    }
                }
                // The result list keeps the provider's row order, as shaped by sortOrder.
                objectArrayList.add(response);
            }
            while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return objectArrayList;
    }

    /**
     * Unsorted form of the reflective row mapping. Single-record getters in this class call it and
     * take element 0.
     */
    public ArrayList<Object> queryObjects(Uri uri, String selection, Object refObject) {
        ArrayList<Object> objectArrayList = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(uri, null, selection, null, null);
        // A null cursor or an empty result gives an empty list, which callers treat as not found.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Object response = new Object();
                try {
                    // Each row starts from its own copy of refObject, so a value read for one row
                    // never leaks into the next.
                    response = ObjectCloner.cloneObject(refObject);

                } catch (CloneNotSupportedException e) {
                    // cloning failed; the plain Object is kept
                }
                // The mapping rules match querySortedObjects: names match exactly, the integer 1
                // means true, doubles and floats are parsed from text, and per-field failures are
                // swallowed.
                for (Field field : response.getClass().getDeclaredFields()) {
                    try {
                        field.setAccessible(true);

                        if (field.getType().isPrimitive()) {
                            if (field.getType().getName().equals("long")) {
                                field.set(response, cursor.getLong(cursor.getColumnIndex(field.getName())));
                            } else if (field.getType().getName().equals("int")) {
                                field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));
                            } else if (field.getType().getName().equals("boolean")) {
                                field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())) == 1);
                            } else if (field.getType().getName().equals("double")) {
                                field.set(response, Double.parseDouble(cursor.getString(cursor.getColumnIndex(field.getName()))));
                            } else if (field.getType().getName().equals("short")) {
                                field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));
                            } else if (field.getType().getName().equals("byte")) {
                                field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));
                            }
                        }
                        if (field.getType() == Long.class)
                            field.set(response, cursor.getLong(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Integer.class)
                            field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Boolean.class)
                            field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())) == 1);

                        else if (field.getType() == String.class)
                            field.set(response, cursor.getString(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Double.class)
                            field.set(response, Double.parseDouble(cursor.getString(cursor.getColumnIndex(field.getName()))));

                        else if (field.getType() == Short.class)
                            field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Byte.class)
                            field.set(response, cursor.getInt(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Byte[].class)
                            field.set(response, cursor.getBlob(cursor.getColumnIndex(field.getName())));

                        else if (field.getType().getName().equals("[B"))
                            field.set(response, cursor.getBlob(cursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Float.class)
                            field.set(response, Float.parseFloat(cursor.getString(cursor.getColumnIndex(field.getName()))));

                    } catch (Exception ignored) {
                    }
                }
                // Rows are appended in the order the provider returns them.
                objectArrayList.add(response);
            }
            while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return objectArrayList;
    }

    /**
     * Fetches the hierarchy employees whose empId is in empIds, each holding four fields, in the
     * provider's row order rather than the order of empIds.
     */
    public List<HierarchyEmployeT> getEmployeesByIds(List<String> empIds) {

        List<HierarchyEmployeT> employeeList = new ArrayList<>();

        // The ids are bound as selection arguments, one per placeholder, so they need no escaping.
        // For example, [E1, E2] gives empId IN (?,?) with E1 and E2 bound.
        String[] whereArgs = empIds.toArray(new String[empIds.size()]);


        ContentResolver cr = context.getContentResolver();
        Uri uri = ContentUris2.hierarchyEmployeeUri;
        String requestSel = "empId IN (" + makePlaceHolders(whereArgs.length) + ")";

        Cursor hierarchyEmpCursor = cr.query(uri, null, requestSel, whereArgs, null);


        if (hierarchyEmpCursor != null && hierarchyEmpCursor.moveToFirst()) {
            do {
                String phoneNumber = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("contactNumber"));
                String empName = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("empName"));
                String designation = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("designation"));
                String empCode = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("empId"));

                HierarchyEmployeT employeeT1 = new HierarchyEmployeT();
                employeeT1.setEmpId(empCode);
                employeeT1.setDesignation(designation);
                employeeT1.setContactNumber(phoneNumber);
                employeeT1.setEmpName(empName);

                // Ids with no row are simply missing from the result. Under SQL IN, an id listed
                // twice still matches each row only once.
                employeeList.add(employeeT1);

            } while (hierarchyEmpCursor.moveToNext());
        }
        if (hierarchyEmpCursor != null && !hierarchyEmpCursor.isClosed()) {
            hierarchyEmpCursor.close();
        }

        return employeeList;
    }


    /**
     * Same lookup as getEmployeesByIds, but the results are keyed by empId, so callers can look
     * employees up directly by id.
     */
    public HashMap<String, HierarchyEmployeT> getEmployeeMapByIds(List<String> empIds) {
        HashMap<String, HierarchyEmployeT> employeeHashMap = new HashMap<>();
        String[] whereArgs = empIds.toArray(new String[empIds.size()]);


        ContentResolver cr = context.getContentResolver();
        Uri uri = ContentUris2.hierarchyEmployeeUri;
        String requestSel = "empId IN (" + makePlaceHolders(whereArgs.length) + ")";

        Cursor hierarchyEmpCursor = cr.query(uri, null, requestSel, whereArgs, null);

        if (hierarchyEmpCursor != null && hierarchyEmpCursor.moveToFirst()) {
            do {
                String phoneNumber = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("contactNumber"));
                String empName = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("empName"));
                String designation = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("designation"));
                String empCode = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("empId"));

                HierarchyEmployeT employeeT1 = new HierarchyEmployeT();
                employeeT1.setEmpId(empCode);
                employeeT1.setDesignation(designation);
                employeeT1.setContactNumber(phoneNumber);
                employeeT1.setEmpName(empName);

                // A row with the same empId as an earlier one replaces the earlier entry.
                employeeHashMap.put(empCode, employeeT1);

            } while (hierarchyEmpCursor.moveToNext());
        }
        if (hierarchyEmpCursor != null && !hierarchyEmpCursor.isClosed()) {
            hierarchyEmpCursor.close();
        }

        return employeeHashMap;
    }

    // Builds "?,?,...,?" with len placeholders (empty for len 0)
    private static String makePlaceHolders(int len) {
        // The capacity len*2 covers len question marks and len-1 commas. For example, len 3 builds
        // ?,?,? in five characters.
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = 0; i < len; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }

    /**
     * The query is passed unchanged as the selection. Returns the first mapped registration row,
     * or null when none matches.
     */
    public FcmRegT getFcmRegistration(String query) {
        ArrayList<Object> fcmList = queryObjects(ContentUris2.fcmRegUri, query, new FcmRegT());

        if (fcmList.size() > 0)
            return (FcmRegT) fcmList.get(0);

        return null;
    }

    public GroupsT getGroupById(String groupId) {
        // The id is quoted and escaped with sqlEscapeString, and a null id is matched as the text
        // null.
        ArrayList<Object> groupsList = queryObjects(ContentUris2.groupsUri, "groupId =" + DatabaseUtils.sqlEscapeString(String.valueOf(groupId)), new GroupsT());

        if (groupsList.size() > 0)
            return (GroupsT) groupsList.get(0);

        return null;
    }

    /**
     * Returns raw Objects mapped onto GroupContactsT templates, in sortBy order. Callers cast each
     * element.
     */
    public ArrayList<Object> getGroupContacts(String query, String sortBy) {
        return querySortedObjects(ContentUris2.groupContactsUri, query, new GroupContactsT(), sortBy);
    }


    /**
     * Returns contactId from every matching group contact row, in cursor order. Unlike
     * getChildIds, repeats and nulls are kept.
     */
    public ArrayList<String> getContactIds(String query) {
        ArrayList<String> stringList = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();

        String offerSortOrder = null;
        Cursor groupContactsCursor = cr.query(ContentUris2.groupContactsUri, null, query, null, offerSortOrder);
        if (groupContactsCursor != null && groupContactsCursor.moveToFirst()) {
            do {
                String empId = groupContactsCursor.getString(groupContactsCursor.getColumnIndex("contactId"));
                stringList.add(empId);

            } while (groupContactsCursor.moveToNext());
        }
        if (groupContactsCursor != null && !groupContactsCursor.isClosed()) {
            groupContactsCursor.close();
        }
        return stringList;
    }

    public ArrayList<GroupsT> getGroupsSorted(String query) {
        ArrayList<GroupsT> groupsList = new ArrayList<>();

        ContentResolver cr = context.getContentResolver();
        // Groups come back ordered by groupName, ascending.
        String offerSortOrder = "groupName ASC";
        Cursor groupsCursor = cr.query(ContentUris2.groupsUri, null, query, null, offerSortOrder);
        if (groupsCursor != null && groupsCursor.moveToFirst()) {
            do {

                Object response = new Object();
                try {
                    // A new blank GroupsT is the template for each row. Fields whose column cannot
                    // be read keep its defaults, and per-field errors are swallowed as in
                    // querySortedObjects.
                    response = ObjectCloner.cloneObject(new GroupsT());

                } catch (CloneNotSupportedException e) {
                    // cloning failed; the plain Object is kept
                }
                for (Field field : response.getClass().getDeclaredFields()) {
                    try {
                        field.setAccessible(true);

                        if (field.getType().isPrimitive()) {
                            if (field.getType().getName().equals("long")) {
                                field.set(response, groupsCursor.getLong(groupsCursor.getColumnIndex(field.getName())));
                            } else if (field.getType().getName().equals("int")) {
                                field.set(response, groupsCursor.getInt(groupsCursor.getColumnIndex(field.getName())));
                            } else if (field.getType().getName().equals("boolean")) {
                                field.set(response, groupsCursor.getInt(groupsCursor.getColumnIndex(field.getName())) == 1);
                            } else if (field.getType().getName().equals("double")) {
                                field.set(response, Double.parseDouble(groupsCursor.getString(groupsCursor.getColumnIndex(field.getName()))));
                            } else if (field.getType().getName().equals("short")) {
                                field.set(response, groupsCursor.getInt(groupsCursor.getColumnIndex(field.getName())));
                            } else if (field.getType().getName().equals("byte")) {
                                field.set(response, groupsCursor.getInt(groupsCursor.getColumnIndex(field.getName())));
                            }
                        }
                        if (field.getType() == Long.class)
                            field.set(response, groupsCursor.getLong(groupsCursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Integer.class)
                            field.set(response, groupsCursor.getInt(groupsCursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Boolean.class)
                            field.set(response, groupsCursor.getInt(groupsCursor.getColumnIndex(field.getName())) == 1);

                        else if (field.getType() == String.class)
                            field.set(response, groupsCursor.getString(groupsCursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Double.class)
                            field.set(response, Double.parseDouble(groupsCursor.getString(groupsCursor.getColumnIndex(field.getName()))));

                        else if (field.getType() == Short.class)
                            field.set(response, groupsCursor.getInt(groupsCursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Byte.class)
                            field.set(response, groupsCursor.getInt(groupsCursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Byte[].class)
                            field.set(response, groupsCursor.getBlob(groupsCursor.getColumnIndex(field.getName())));

                        else if (field.getType().getName().equals("[B"))
                            field.set(response, groupsCursor.getBlob(groupsCursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Float.class)
                            field.set(response, Float.parseFloat(groupsCursor.getString(groupsCursor.getColumnIndex(field.getName()))));

                    } catch (Exception ignored) {
                    }
                }
                // Each mapped row is cast to GroupsT as it is added, so the list is typed.
                groupsList.add((GroupsT) response);
            }
            while (groupsCursor.moveToNext());
        }

        if (groupsCursor != null && !groupsCursor.isClosed()) {
            groupsCursor.close();
        }

        return groupsList;
    }

    /**
     * Maps the first matching employee with every field filled by reflection, unlike
     * getTopEmployee, which copies only four columns. Returns null when nothing matches.
     */
    public HierarchyEmployeT getEmployee(String query) {
        ArrayList<Object> fcmList = queryObjects(ContentUris2.hierarchyEmployeeUri, query, new HierarchyEmployeT());

        if (fcmList.size() > 0)
            return (HierarchyEmployeT) fcmList.get(0);

        return null;
    }

    /**
     * Maps every matching hierarchy employee with full reflection. sortBy is used verbatim as
     * ORDER BY text, and null leaves the order to the provider.
     */
    public ArrayList<HierarchyEmployeT> getEmployeesSorted(String query, String sortBy) {
        ArrayList<HierarchyEmployeT> employeesList = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        String selection = query;
        String offerSortOrder = sortBy;
        Cursor hierarchyEmployeCursor = cr.query(ContentUris2.hierarchyEmployeeUri, null, selection, null, offerSortOrder);
        if (hierarchyEmployeCursor != null && hierarchyEmployeCursor.moveToFirst()) {
            do {
                Object response = new Object();
                try {
                    // Each row starts from a fresh HierarchyEmployeT, so a column that cannot be
                    // read leaves that field at its default.
                    response = ObjectCloner.cloneObject(new HierarchyEmployeT());

                } catch (CloneNotSupportedException e) {
                    // cloning failed; the plain Object is kept
                }
                for (Field field : response.getClass().getDeclaredFields()) {
                    try {
                        field.setAccessible(true);

                        if (field.getType().isPrimitive()) {
                            if (field.getType().getName().equals("long")) {
                                field.set(response, hierarchyEmployeCursor.getLong(hierarchyEmployeCursor.getColumnIndex(field.getName())));
                            } else if (field.getType().getName().equals("int")) {
                                field.set(response, hierarchyEmployeCursor.getInt(hierarchyEmployeCursor.getColumnIndex(field.getName())));
                            } else if (field.getType().getName().equals("boolean")) {
                                field.set(response, hierarchyEmployeCursor.getInt(hierarchyEmployeCursor.getColumnIndex(field.getName())) == 1);
                            } else if (field.getType().getName().equals("double")) {
                                field.set(response, Double.parseDouble(hierarchyEmployeCursor.getString(hierarchyEmployeCursor.getColumnIndex(field.getName()))));
                            } else if (field.getType().getName().equals("short")) {
                                field.set(response, hierarchyEmployeCursor.getInt(hierarchyEmployeCursor.getColumnIndex(field.getName())));
                            } else if (field.getType().getName().equals("byte")) {
                                field.set(response, hierarchyEmployeCursor.getInt(hierarchyEmployeCursor.getColumnIndex(field.getName())));
                            }
                        }
                        if (field.getType() == Long.class)
                            field.set(response, hierarchyEmployeCursor.getLong(hierarchyEmployeCursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Integer.class)
                            field.set(response, hierarchyEmployeCursor.getInt(hierarchyEmployeCursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Boolean.class)
                            field.set(response, hierarchyEmployeCursor.getInt(hierarchyEmployeCursor.getColumnIndex(field.getName())) == 1);

                        else if (field.getType() == String.class)
                            field.set(response, hierarchyEmployeCursor.getString(hierarchyEmployeCursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Double.class)
                            field.set(response, Double.parseDouble(hierarchyEmployeCursor.getString(hierarchyEmployeCursor.getColumnIndex(field.getName()))));

                        else if (field.getType() == Short.class)
                            field.set(response, hierarchyEmployeCursor.getInt(hierarchyEmployeCursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Byte.class)
                            field.set(response, hierarchyEmployeCursor.getInt(hierarchyEmployeCursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Byte[].class)
                            field.set(response, hierarchyEmployeCursor.getBlob(hierarchyEmployeCursor.getColumnIndex(field.getName())));

                        else if (field.getType().getName().equals("[B"))
                            field.set(response, hierarchyEmployeCursor.getBlob(hierarchyEmployeCursor.getColumnIndex(field.getName())));

                        else if (field.getType() == Float.class)
                            field.set(response, Float.parseFloat(hierarchyEmployeCursor.getString(hierarchyEmployeCursor.getColumnIndex(field.getName()))));

                    } catch (Exception ignored) {
                    }
                }
                // The list keeps cursor order, so it follows sortBy.
                employeesList.add((HierarchyEmployeT) response);
            }
            while (hierarchyEmployeCursor.moveToNext());
        }

        if (hierarchyEmployeCursor != null && !hierarchyEmployeCursor.isClosed()) {
            hierarchyEmployeCursor.close();
        }
        return employeesList;
    }

    /**
     * Returns contactNumber values from the matching employee rows that AppUtils.isValidString
     * accepts. Order follows the cursor, and repeats are kept.
     */
    public ArrayList<String> getValidPhoneNumbers(String query) {
        ArrayList<String> stringList = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        Uri uri = ContentUris2.hierarchyEmployeeUri;
        String offerSortOrder = null;
        Cursor hierarchyEmpCursor = cr.query(uri, null, query, null, offerSortOrder);
        if (hierarchyEmpCursor != null && hierarchyEmpCursor.moveToFirst()) {
            do {
                String phoneNumber = hierarchyEmpCursor.getString(hierarchyEmpCursor.getColumnIndex("contactNumber"));

                if (AppUtils.isValidString(phoneNumber))
                    stringList.add(phoneNumber);

            } while (hierarchyEmpCursor.moveToNext());
        }
        if (hierarchyEmpCursor != null && !hierarchyEmpCursor.isClosed()) {
            hierarchyEmpCursor.close();
        }

        return stringList;

    }

    /**
     * Returns the first user row in the provider's default order, or null when the user table is
     * empty.
     */
    public UserT getFirstUser() {
        ArrayList<Object> objList = queryObjects(ContentUris2.userUri, null, new UserT());

        if (objList.size() > 0)
            return (UserT) objList.get(0);

        return null;
    }


    /**
     * Reads every multi-user row with a null selection and casts each mapped object to MultiUserT.
     */
    public ArrayList<MultiUserT> getAllMultiUsers() {
        ArrayList<MultiUserT> multiUserArrayList = new ArrayList<>();

        ArrayList<Object> objList = queryObjects(ContentUris2.multiuserUri, null, new MultiUserT());

        for (int i = 0; i < objList.size(); i++) {
            multiUserArrayList.add((MultiUserT) objList.get(i));
        }
        return multiUserArrayList;
    }

    /**
     * Same as getAllMultiUsers but narrowed by query. An empty list means no row matched.
     */
    public ArrayList<MultiUserT> getMultiUsers(String query) {
        ArrayList<MultiUserT> multiUserArrayList = new ArrayList<>();

        ArrayList<Object> objList = queryObjects(ContentUris2.multiuserUri, query, new MultiUserT());

        for (int i = 0; i < objList.size(); i++) {
            multiUserArrayList.add((MultiUserT) objList.get(i));
        }
        return multiUserArrayList;
    }
}
