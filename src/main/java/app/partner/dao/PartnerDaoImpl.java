/*
 * Implements the partner DAO over Room for the partner_list table, turning PartnerT objects into
 * its 34 written columns and turning rows back into PartnerT. Writes use adapters and shared
 * statements built once in the constructor, and each write runs in its own transaction on __db.
 * Reads bind a RoomSQLiteQuery per call and return either a LiveData that reruns the query
 * whenever partner_list changes, or a paging factory that loads LIMIT/OFFSET pages, newest
 * lastUpdateTime first. Every read maps columns by name, decoding users with StringListConverter
 * and serverLatestTime with DateConverters, the inverse of the write encoding.
 */
package app.partner.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import renbenia.roomdb.table.PartnerT;

/**
 * Every method works against the one RoomDatabase given to the constructor. The write helpers are
 * fields, so their statements are compiled once and reused across calls. The read methods instead
 * create a fresh query object on each call, because each call binds its own argument values.
 */
public final class PartnerDaoImpl implements PartnerDao {
  /**
   * Shared by all methods. Writes run their transactions on it, the LiveData queries get their
   * invalidation tracker from it, and the paged sources both query it and observe its partner_list
   * table through it.
   */
  public final RoomDatabase __db;

  /**
   * Turns a PartnerT into one INSERT OR REPLACE row. Both insertPartner and insertPartners go
   * through this adapter, so the column-to-placeholder binding for inserts lives in one place.
   */
  public final EntityInsertionAdapter<PartnerT> __insertionAdapterOfPartnerT;

  /**
   * Rewrites every column of the row matched by the entity's own partnerId. In this class,
   * updatePartner is the only method that calls it.
   */
  public final EntityDeletionOrUpdateAdapter<PartnerT> __updateAdapterOfPartnerT;

  /**
   * DELETE of the whole table with no parameters. deleteAll acquires it before its transaction and
   * releases it after.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * DELETE by partnerId with a single placeholder. deletePartner rebinds that placeholder on each
   * use, so every execution deletes by the id of the current call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeletePartner;

  /**
   * Creates the write helpers against the given database. Room compiles each statement from its
   * createQuery text only when the statement is first acquired, so construction itself does no SQL
   * work and cannot fail on a bad table.
   */
  public PartnerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that pairs the INSERT text with bind. bind must fill exactly the
    // placeholders the text declares, in the same column order as the text lists them.
    this.__insertionAdapterOfPartnerT = new EntityInsertionAdapter<PartnerT>(__db) {
      public String createQuery() {
        // OR REPLACE means a row that clashes on the primary key or a unique column is deleted and
        // this one written in its place. Inserting a partner that is already stored therefore
        // overwrites all 34 columns instead of failing.
        return "INSERT OR REPLACE INTO `partner_list` (`partnerId`,`users`,`createdBy`,`modifiedBy`,`ownerUserId`,`createdDate`,`lastUpdateTime`,`isSync`,`isGeoTag`,`serverLatestTime`,`designation`,`isPartner`,`fbPartnerId`,`ownerId`,`projectId`,`name`,`mobileNumber`,`altNumber`,`address`,`leadStageId`,`leadSource`,`appointmentDate`,`companyName`,`email`,`status`,`lat`,`lon`,`remarks`,`spUserId`,`salesUserId`,`createdName`,`modifiedName`,`labelId`,`labelName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The adapter calls this for each entity before executing. Indices are 1-based and follow
      // the column list: partnerId is 1, users is 2, and so on through labelName at 34. Adding or
      // moving a column means editing the text and every later index together.
      public void bind(SupportSQLiteStatement stmt, PartnerT value) {
        // Each nullable String goes either to bindNull or to bindString, because the framework's
        // bindString rejects a null value. A null field is therefore stored as SQL NULL.
        if (value.getPartnerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPartnerId());
        }
        // users is stored as the single string that StringListConverter builds from the list. The
        // LIKE searches further down match substrings of this text, and the reads rebuild the list
        // from it with toStringList.
        final String _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedBy());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModifiedBy());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOwnerUserId());
        }
        // createdDate, lastUpdateTime, isSync and isGeoTag are bound with bindLong and have no
        // null branch, so they are stored as integers. lastUpdateTime is the column every paged
        // query sorts on, descending.
        stmt.bindLong(6, value.getCreatedDate());
        stmt.bindLong(7, value.getLastUpdateTime());
        stmt.bindLong(8, value.getIsSync());
        stmt.bindLong(9, value.getIsGeoTag());
        // DateConverters turns serverLatestTime into text before binding. When the converter
        // returns null, the column gets SQL NULL through the branch below.
        final String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDesignation());
        }
        // isPartner is stored as free text. Every read except getById selects only 'Y' or only
        // 'N', so a row holding any other value is written but can be reached only through
        // getById.
        if (value.getIsPartner() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIsPartner());
        }
        if (value.getFbPartnerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFbPartnerId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOwnerId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProjectId());
        }
        if (value.getName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getName());
        }
        if (value.getMobileNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMobileNumber());
        }
        if (value.getAltNumber() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAltNumber());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAddress());
        }
        if (value.getLeadStageId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLeadStageId());
        }
        if (value.getLeadSource() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLeadSource());
        }
        if (value.getAppointmentDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAppointmentDate());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCompanyName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEmail());
        }
        // status is bound from a String. Every read except getById keeps only rows where status =1
        // holds, so the value written here decides whether a partner shows up in those lists.
        if (value.getStatus() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStatus());
        }
        // Coordinates are kept as the text the getters return. Nothing here parses or rounds them,
        // and the reads hand the same text back.
        if (value.getLat() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLon());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRemarks());
        }
        if (value.getSpUserId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSpUserId());
        }
        if (value.getSalesUserId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSalesUserId());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCreatedName());
        }
        if (value.getModifiedName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getModifiedName());
        }
        if (value.getLabelId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLabelId());
        }
        // labelName is the last of the 34 placeholders. The number of ? marks in the INSERT text
        // must stay equal to the highest index bound in this method.
        if (value.getLabelName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getLabelName());
        }
      }
    };
    // Delete adapter is built but never kept or used.
    new EntityDeletionOrUpdateAdapter<PartnerT>(__db) {
      public String createQuery() {
        return "DELETE FROM `partner_list` WHERE `partnerId` = ?";
      }

      // Binds the key as the only placeholder of the DELETE text. A null partnerId binds NULL, and
      // partnerId = NULL matches no row.
      public void bind(SupportSQLiteStatement stmt, PartnerT value) {
        if (value.getPartnerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPartnerId());
        }
      }
    };
    // The update adapter repeats the insert binding for the SET list. It then binds one more value
    // at index 35: the key for the WHERE clause.
    this.__updateAdapterOfPartnerT = new EntityDeletionOrUpdateAdapter<PartnerT>(__db) {
      public String createQuery() {
        // OR REPLACE lets the update remove any other row it would clash with on a unique
        // constraint instead of failing. The WHERE key and the SET partnerId both come from the
        // entity's own partnerId, so this statement cannot change a key. A PartnerT whose id is
        // not stored updates no row.
        return "UPDATE OR REPLACE `partner_list` SET `partnerId` = ?,`users` = ?,`createdBy` = ?,`modifiedBy` = ?,`ownerUserId` = ?,`createdDate` = ?,`lastUpdateTime` = ?,`isSync` = ?,`isGeoTag` = ?,`serverLatestTime` = ?,`designation` = ?,`isPartner` = ?,`fbPartnerId` = ?,`ownerId` = ?,`projectId` = ?,`name` = ?,`mobileNumber` = ?,`altNumber` = ?,`address` = ?,`leadStageId` = ?,`leadSource` = ?,`appointmentDate` = ?,`companyName` = ?,`email` = ?,`status` = ?,`lat` = ?,`lon` = ?,`remarks` = ?,`spUserId` = ?,`salesUserId` = ?,`createdName` = ?,`modifiedName` = ?,`labelId` = ?,`labelName` = ? WHERE `partnerId` = ?";
      }

      // Indices 1 to 34 must follow the SET order exactly as the insert adapter does. A shifted
      // index writes a value into the neighbouring column, with no error wherever SQLite's
      // flexible typing accepts it.
      public void bind(SupportSQLiteStatement stmt, PartnerT value) {
        if (value.getPartnerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPartnerId());
        }
        // The users list goes through the same converter as on insert, so updates and inserts
        // store users in one format. The LIKE queries rely on that format.
        final String _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedBy());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModifiedBy());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOwnerUserId());
        }
        stmt.bindLong(6, value.getCreatedDate());
        stmt.bindLong(7, value.getLastUpdateTime());
        stmt.bindLong(8, value.getIsSync());
        stmt.bindLong(9, value.getIsGeoTag());
        // serverLatestTime uses the same DateConverters call as the insert, keeping the stored
        // text in the format that stringToDate reads back.
        final String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDesignation());
        }
        if (value.getIsPartner() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIsPartner());
        }
        if (value.getFbPartnerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFbPartnerId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOwnerId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProjectId());
        }
        if (value.getName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getName());
        }
        if (value.getMobileNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMobileNumber());
        }
        if (value.getAltNumber() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAltNumber());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAddress());
        }
        if (value.getLeadStageId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLeadStageId());
        }
        if (value.getLeadSource() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLeadSource());
        }
        if (value.getAppointmentDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAppointmentDate());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCompanyName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEmail());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStatus());
        }
        if (value.getLat() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLon());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRemarks());
        }
        if (value.getSpUserId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSpUserId());
        }
        if (value.getSalesUserId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSalesUserId());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCreatedName());
        }
        if (value.getModifiedName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getModifiedName());
        }
        if (value.getLabelId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLabelId());
        }
        if (value.getLabelName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getLabelName());
        }
        // Index 35 binds partnerId a second time, for the WHERE clause. With a null id, partnerId
        // = NULL is never true, so the update touches no row.
        if (value.getPartnerId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPartnerId());
        }
      }
    };
    // Shared statement for deleteAll. It has no parameters, so the same compiled statement is
    // reused unchanged across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "Delete from partner_list";
        return _query;
      }
    };
    // Shared statement for deletePartner. Its one placeholder is rebound with the requested id
    // before each execution.
    this.__preparedStmtOfDeletePartner = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Removes every row whose partnerId equals the bound value. With a null value, the
        // comparison is never true and no row goes.
        final String _query = "Delete from partner_list where partnerId = ?";
        return _query;
      }
    };
  }

  // No type converters are required by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    // The converters in this class are static methods called directly on StringListConverter and
    // DateConverters, so Room has no converter instances to provide.
    return Collections.emptyList();
  }

  /**
   * Pages partners whose users text contains any of ten values, newest lastUpdateTime first. Each
   * argument feeds its own LIKE, and the LIKE tests are joined with OR, so a null argument yields
   * NULL and adds nothing. With u1 set and u2 to u10 null, the result equals a one-value search on
   * u1. With all ten null, no row passes and the list is empty.
   */
  @Override
  public DataSource.Factory<Integer, PartnerT> searchPartnersByUsers(String u1, String u2,
      String u3, String u4, String u5, String u6, String u7, String u8, String u9, String u10) {
    // The status and isPartner tests sit in the same parenthesised AND as the OR of user tests, so
    // only rows with status 1 and isPartner 'Y' are paged. SQLite's LIKE ignores ASCII letter case
    // by default. The pattern is the bound value wrapped in % signs, so any % or _ inside a value
    // acts as a wildcard.
    final String _sql = "SELECT * FROM partner_list WHERE (status =1 AND isPartner ='Y' AND (users like '%'||?||'%' or users like '%'||?||'%' or users like '%'||?||'%' or users like '%'||?||'%' or users like '%'||?||'%' or users like '%'||?||'%' or users like '%'||?||'%' or users like '%'||?||'%' or users like '%'||?||'%' or users like '%'||?||'%')) ORDER BY lastUpdateTime DESC ";
    // Must equal the ten placeholders in _sql. acquire sizes the query's bind slots from this
    // count, so adding a user test means changing both.
    final int _argCount = 10;
    // acquire takes a query object from Room's pool or creates one. The factory returned below
    // keeps using that object for as long as its data sources run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Indices are assigned explicitly rather than incremented, tying each argument to one position
    // in the SQL: u1 feeds the first LIKE and u10 the last.
    int _argIndex = 1;
    // A null argument is bound as SQL NULL rather than skipped. This keeps the later arguments in
    // their own slots, while the NULL LIKE contributes no match.
    if (u1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, u1);
    }
    // Slot 2 feeds the second LIKE. The SQL builds the pattern itself by concatenating '%' on both
    // sides, so callers pass the bare value.
    _argIndex = 2;
    if (u2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, u2);
    }
    _argIndex = 3;
    if (u3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, u3);
    }
    _argIndex = 4;
    if (u4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, u4);
    }
    _argIndex = 5;
    if (u5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, u5);
    }
    _argIndex = 6;
    if (u6 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, u6);
    }
    _argIndex = 7;
    if (u7 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, u7);
    }
    _argIndex = 8;
    if (u8 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, u8);
    }
    _argIndex = 9;
    if (u9 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, u9);
    }
    // After the tenth slot, every placeholder holds a value or NULL. The statement does not run
    // here; it runs each time a data source loads a page.
    _argIndex = 10;
    if (u10 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, u10);
    }
    // Each create call wraps this same bound statement in a new LimitOffsetDataSource. The paging
    // library calls create again after every invalidation, so all generations of the list reuse
    // these ten bindings.
    return new DataSource.Factory<Integer, PartnerT>() {
      @Override
      public LimitOffsetDataSource<PartnerT> create() {
        // The source counts the matching rows and loads each page by running the query with LIMIT
        // and OFFSET applied. Naming partner_list makes any write to that table invalidate the
        // source, which leads to a reload through a new create.
        return new LimitOffsetDataSource<PartnerT>(__db, _statement, false, true, "partner_list") {
          @Override
          protected List<PartnerT> convertRows(Cursor cursor) {
            // Indices are looked up by column name once per page, so the mapping does not depend
            // on the table's column order. A missing column throws from getColumnIndexOrThrow
            // before any row is read.
            final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(cursor, "partnerId");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfIsPartner = CursorUtil.getColumnIndexOrThrow(cursor, "isPartner");
            final int _cursorIndexOfFbPartnerId = CursorUtil.getColumnIndexOrThrow(cursor, "fbPartnerId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
            final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
            final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
            final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
            final int _cursorIndexOfSpUserId = CursorUtil.getColumnIndexOrThrow(cursor, "spUserId");
            final int _cursorIndexOfSalesUserId = CursorUtil.getColumnIndexOrThrow(cursor, "salesUserId");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
            // Sized from the page cursor, so the list holds at most one page of partners rather
            // than the whole result.
            final List<PartnerT> _result = new ArrayList<PartnerT>(cursor.getCount());
            // The cursor starts before its first row, so an empty page skips the loop and returns
            // an empty list. The data source closes the cursor after convertRows returns, which is
            // why it is not closed here.
            while (cursor.moveToNext()) {
              final PartnerT _item;
              // Each row gets a new PartnerT filled only through setters, so each page holds its
              // own objects.
              _item = new PartnerT();
              final String _tmpPartnerId;
              // Every String column tests isNull first and passes null through, so a NULL column
              // becomes a null field.
              if (cursor.isNull(_cursorIndexOfPartnerId)) {
                _tmpPartnerId = null;
              } else {
                _tmpPartnerId = cursor.getString(_cursorIndexOfPartnerId);
              }
              _item.setPartnerId(_tmpPartnerId);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // The raw users text, null included, goes to toStringList, and the returned list is
              // set as is. What a NULL column turns into is decided by the converter.
              final List<String> _tmp_1 = StringListConverter.toStringList(_tmp);
              _item.setUsers(_tmp_1);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpCreatedDate;
              // createdDate and lastUpdateTime are read with getLong and no null check, matching
              // the bindLong used on write.
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpIsSync;
              // isSync and isGeoTag come back through getInt, the int form of the long bound on
              // write.
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final int _tmpIsGeoTag;
              _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
              _item.setIsGeoTag(_tmpIsGeoTag);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is read as text and parsed by DateConverters.stringToDate,
              // reversing dateToString from the write path.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_tmpDesignation);
              final String _tmpIsPartner;
              if (cursor.isNull(_cursorIndexOfIsPartner)) {
                _tmpIsPartner = null;
              } else {
                _tmpIsPartner = cursor.getString(_cursorIndexOfIsPartner);
              }
              // The WHERE clause admits only isPartner 'Y', so each item in this list carries that
              // value.
              _item.setIsPartner(_tmpIsPartner);
              final String _tmpFbPartnerId;
              if (cursor.isNull(_cursorIndexOfFbPartnerId)) {
                _tmpFbPartnerId = null;
              } else {
                _tmpFbPartnerId = cursor.getString(_cursorIndexOfFbPartnerId);
              }
              _item.setFbPartnerId(_tmpFbPartnerId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpProjectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpMobileNumber;
              if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _tmpMobileNumber = null;
              } else {
                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
              }
              _item.setMobileNumber(_tmpMobileNumber);
              final String _tmpAltNumber;
              if (cursor.isNull(_cursorIndexOfAltNumber)) {
                _tmpAltNumber = null;
              } else {
                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
              }
              _item.setAltNumber(_tmpAltNumber);
              final String _tmpAddress;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              }
              _item.setAddress(_tmpAddress);
              final String _tmpLeadStageId;
              if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                _tmpLeadStageId = null;
              } else {
                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
              }
              _item.setLeadStageId(_tmpLeadStageId);
              final String _tmpLeadSource;
              if (cursor.isNull(_cursorIndexOfLeadSource)) {
                _tmpLeadSource = null;
              } else {
                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
              }
              _item.setLeadSource(_tmpLeadSource);
              final String _tmpAppointmentDate;
              if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                _tmpAppointmentDate = null;
              } else {
                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
              }
              _item.setAppointmentDate(_tmpAppointmentDate);
              final String _tmpCompanyName;
              if (cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
              }
              _item.setCompanyName(_tmpCompanyName);
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              _item.setEmail(_tmpEmail);
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              final String _tmpLat;
              if (cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = cursor.getString(_cursorIndexOfLat);
              }
              _item.setLat(_tmpLat);
              final String _tmpLon;
              if (cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = cursor.getString(_cursorIndexOfLon);
              }
              _item.setLon(_tmpLon);
              final String _tmpRemarks;
              if (cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
              } else {
                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
              }
              _item.setRemarks(_tmpRemarks);
              final String _tmpSpUserId;
              if (cursor.isNull(_cursorIndexOfSpUserId)) {
                _tmpSpUserId = null;
              } else {
                _tmpSpUserId = cursor.getString(_cursorIndexOfSpUserId);
              }
              _item.setSpUserId(_tmpSpUserId);
              final String _tmpSalesUserId;
              if (cursor.isNull(_cursorIndexOfSalesUserId)) {
                _tmpSalesUserId = null;
              } else {
                _tmpSalesUserId = cursor.getString(_cursorIndexOfSalesUserId);
              }
              _item.setSalesUserId(_tmpSalesUserId);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpModifiedName;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmpModifiedName = null;
              } else {
                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_tmpModifiedName);
              final String _tmpLabelId;
              if (cursor.isNull(_cursorIndexOfLabelId)) {
                _tmpLabelId = null;
              } else {
                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
              }
              _item.setLabelId(_tmpLabelId);
              final String _tmpLabelName;
              if (cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
              }
              _item.setLabelName(_tmpLabelName);
              // Items are appended in cursor order, which keeps the page in lastUpdateTime DESC
              // order.
              _result.add(_item);
            }
            // The page list goes back to the data source, which hands it to the paging library as
            // the loaded range.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages partners with status 1 and isPartner 'Y' whose users text contains user and whose
   * mobileNumber, name or companyName contains the matching argument, newest first. The user test
   * is required; the three text tests are alternatives, so a null text argument drops only its own
   * test. For example, user 'u7' with name 'abc' and the other two null yields the u7 rows whose
   * name contains 'abc'. A null user, or all three text arguments null, gives an empty list.
   */
  @Override
  public DataSource.Factory<Integer, PartnerT> searchPartnersByUserAndText(String user,
      String mobileNumber, String name, String companyName) {
    // Placeholders run left to right as user, mobileNumber, name, companyName. The binding below
    // follows that order by explicit index, so reordering the parameters would bind values into
    // the wrong tests.
    final String _sql = "SELECT *  FROM partner_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isPartner ='Y') AND (mobileNumber LIKE '%' || ? || '%' or name LIKE '%' || ? || '%' or companyName LIKE '%' || ? || '%') ORDER BY lastUpdateTime DESC ";
    // Four placeholders, one per argument; acquire sizes the query object from this count.
    final int _argCount = 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // user fills the first slot, which is the required users LIKE.
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // Slots 2 to 4 feed the OR group. The SQL itself wraps each bound value in % signs, so callers
    // pass the bare search text.
    _argIndex = 2;
    if (mobileNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileNumber);
    }
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 4;
    if (companyName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyName);
    }
    // The factory captures the bound statement, so every data source it creates reruns the search
    // with these four values. A different search needs a new call to this method.
    return new DataSource.Factory<Integer, PartnerT>() {
      @Override
      public LimitOffsetDataSource<PartnerT> create() {
        // Like the other paged queries, this source observes partner_list. Inserts, updates and
        // deletes through this DAO therefore invalidate it, and the list reloads.
        return new LimitOffsetDataSource<PartnerT>(__db, _statement, false, true, "partner_list") {
          @Override
          protected List<PartnerT> convertRows(Cursor cursor) {
            // Name lookups happen once for the page cursor and are then reused for every row,
            // since a cursor's columns stay the same from row to row.
            final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(cursor, "partnerId");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfIsPartner = CursorUtil.getColumnIndexOrThrow(cursor, "isPartner");
            final int _cursorIndexOfFbPartnerId = CursorUtil.getColumnIndexOrThrow(cursor, "fbPartnerId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
            final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
            final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
            final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
            final int _cursorIndexOfSpUserId = CursorUtil.getColumnIndexOrThrow(cursor, "spUserId");
            final int _cursorIndexOfSalesUserId = CursorUtil.getColumnIndexOrThrow(cursor, "salesUserId");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
            // Holds at most one page of rows. A search that matches nothing gives an empty list.
            final List<PartnerT> _result = new ArrayList<PartnerT>(cursor.getCount());
            // The loop ends when moveToNext finds no further row inside the page window.
            while (cursor.moveToNext()) {
              final PartnerT _item;
              _item = new PartnerT();
              final String _tmpPartnerId;
              if (cursor.isNull(_cursorIndexOfPartnerId)) {
                _tmpPartnerId = null;
              } else {
                _tmpPartnerId = cursor.getString(_cursorIndexOfPartnerId);
              }
              _item.setPartnerId(_tmpPartnerId);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // users is rebuilt from the same stored text that the LIKE in the WHERE clause
              // searched.
              final List<String> _tmp_1 = StringListConverter.toStringList(_tmp);
              _item.setUsers(_tmp_1);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpCreatedDate;
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final int _tmpIsGeoTag;
              _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
              _item.setIsGeoTag(_tmpIsGeoTag);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // Besides users, this is the only column that needs a converter on the way back:
              // DateConverters parses the stored text.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_tmpDesignation);
              final String _tmpIsPartner;
              if (cursor.isNull(_cursorIndexOfIsPartner)) {
                _tmpIsPartner = null;
              } else {
                _tmpIsPartner = cursor.getString(_cursorIndexOfIsPartner);
              }
              // Only isPartner 'Y' rows reach this loop, so the field is 'Y' for each item.
              _item.setIsPartner(_tmpIsPartner);
              final String _tmpFbPartnerId;
              if (cursor.isNull(_cursorIndexOfFbPartnerId)) {
                _tmpFbPartnerId = null;
              } else {
                _tmpFbPartnerId = cursor.getString(_cursorIndexOfFbPartnerId);
              }
              _item.setFbPartnerId(_tmpFbPartnerId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpProjectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpMobileNumber;
              if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _tmpMobileNumber = null;
              } else {
                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
              }
              // mobileNumber, name and companyName come back in full, even when the search matched
              // only part of one of them.
              _item.setMobileNumber(_tmpMobileNumber);
              final String _tmpAltNumber;
              if (cursor.isNull(_cursorIndexOfAltNumber)) {
                _tmpAltNumber = null;
              } else {
                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
              }
              _item.setAltNumber(_tmpAltNumber);
              final String _tmpAddress;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              }
              _item.setAddress(_tmpAddress);
              final String _tmpLeadStageId;
              if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                _tmpLeadStageId = null;
              } else {
                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
              }
              _item.setLeadStageId(_tmpLeadStageId);
              final String _tmpLeadSource;
              if (cursor.isNull(_cursorIndexOfLeadSource)) {
                _tmpLeadSource = null;
              } else {
                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
              }
              _item.setLeadSource(_tmpLeadSource);
              final String _tmpAppointmentDate;
              if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                _tmpAppointmentDate = null;
              } else {
                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
              }
              _item.setAppointmentDate(_tmpAppointmentDate);
              final String _tmpCompanyName;
              if (cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
              }
              _item.setCompanyName(_tmpCompanyName);
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              _item.setEmail(_tmpEmail);
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              final String _tmpLat;
              if (cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = cursor.getString(_cursorIndexOfLat);
              }
              _item.setLat(_tmpLat);
              final String _tmpLon;
              if (cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = cursor.getString(_cursorIndexOfLon);
              }
              _item.setLon(_tmpLon);
              final String _tmpRemarks;
              if (cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
              } else {
                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
              }
              _item.setRemarks(_tmpRemarks);
              final String _tmpSpUserId;
              if (cursor.isNull(_cursorIndexOfSpUserId)) {
                _tmpSpUserId = null;
              } else {
                _tmpSpUserId = cursor.getString(_cursorIndexOfSpUserId);
              }
              _item.setSpUserId(_tmpSpUserId);
              final String _tmpSalesUserId;
              if (cursor.isNull(_cursorIndexOfSalesUserId)) {
                _tmpSalesUserId = null;
              } else {
                _tmpSalesUserId = cursor.getString(_cursorIndexOfSalesUserId);
              }
              _item.setSalesUserId(_tmpSalesUserId);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpModifiedName;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmpModifiedName = null;
              } else {
                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_tmpModifiedName);
              final String _tmpLabelId;
              if (cursor.isNull(_cursorIndexOfLabelId)) {
                _tmpLabelId = null;
              } else {
                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
              }
              _item.setLabelId(_tmpLabelId);
              final String _tmpLabelName;
              if (cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
              }
              _item.setLabelName(_tmpLabelName);
              // Each finished item is added once; the loop does no filtering, since all selection
              // happened in SQL.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Observes partners with status 1 and isPartner 'Y' whose appointmentDate text equals date. The
   * value is recomputed on each change to partner_list. The comparison is plain string equality,
   * so the date must be passed in exactly the stored format. A null date matches nothing and
   * yields an empty list.
   */
  @Override
  public LiveData<List<PartnerT>> getByAppointmentDate(String date) {
    // There is no ORDER BY, so the list comes back in whatever order SQLite produces.
    final String _sql = "SELECT * FROM partner_list WHERE appointmentDate = ? AND status =1 AND isPartner ='Y'";
    final int _argCount = 1;
    // The statement is bound once and reused on every rerun of the LiveData. That is why it is
    // released in finalize rather than after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null date binds NULL, and appointmentDate = NULL is never true, so the LiveData then
    // yields an empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // createLiveData reruns call on Room's background executor whenever partner_list is
    // invalidated while the LiveData has active observers. The false argument runs the query
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"partner_list"}, false, new Callable<List<PartnerT>>() {
      @Override
      public List<PartnerT> call() throws Exception {
        // DBUtil.query runs the bound statement on __db. The null argument means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The finally block closes the cursor on every path, including a getColumnIndexOrThrow
        // failure before the loop.
        try {
          // Same name-based index lookup as the paged queries, done once per run of call.
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfIsPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartner");
          final int _cursorIndexOfFbPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbPartnerId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
          final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
          final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSpUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "spUserId");
          final int _cursorIndexOfSalesUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesUserId");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          // There is no paging here, so the list is sized for the whole set of matches, loaded
          // again on each run.
          final List<PartnerT> _result = new ArrayList<PartnerT>(_cursor.getCount());
          // An empty result skips the loop and leaves an empty list.
          while(_cursor.moveToNext()) {
            final PartnerT _item;
            // Fresh objects are made on each run, so a new emission does not change the objects
            // held from an earlier one.
            _item = new PartnerT();
            final String _tmpPartnerId;
            if (_cursor.isNull(_cursorIndexOfPartnerId)) {
              _tmpPartnerId = null;
            } else {
              _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
            }
            _item.setPartnerId(_tmpPartnerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            // users is decoded per row with toStringList, as in every other read in this class.
            final List<String> _tmp_1 = StringListConverter.toStringList(_tmp);
            _item.setUsers(_tmp_1);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmpOwnerUserId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final int _tmpIsGeoTag;
            _tmpIsGeoTag = _cursor.getInt(_cursorIndexOfIsGeoTag);
            _item.setIsGeoTag(_tmpIsGeoTag);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // serverLatestTime goes through DateConverters.stringToDate, reversing the encoding
            // used by the write adapters.
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
            final String _tmpIsPartner;
            if (_cursor.isNull(_cursorIndexOfIsPartner)) {
              _tmpIsPartner = null;
            } else {
              _tmpIsPartner = _cursor.getString(_cursorIndexOfIsPartner);
            }
            _item.setIsPartner(_tmpIsPartner);
            final String _tmpFbPartnerId;
            if (_cursor.isNull(_cursorIndexOfFbPartnerId)) {
              _tmpFbPartnerId = null;
            } else {
              _tmpFbPartnerId = _cursor.getString(_cursorIndexOfFbPartnerId);
            }
            _item.setFbPartnerId(_tmpFbPartnerId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _item.setMobileNumber(_tmpMobileNumber);
            final String _tmpAltNumber;
            if (_cursor.isNull(_cursorIndexOfAltNumber)) {
              _tmpAltNumber = null;
            } else {
              _tmpAltNumber = _cursor.getString(_cursorIndexOfAltNumber);
            }
            _item.setAltNumber(_tmpAltNumber);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpLeadStageId;
            if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
              _tmpLeadStageId = null;
            } else {
              _tmpLeadStageId = _cursor.getString(_cursorIndexOfLeadStageId);
            }
            _item.setLeadStageId(_tmpLeadStageId);
            final String _tmpLeadSource;
            if (_cursor.isNull(_cursorIndexOfLeadSource)) {
              _tmpLeadSource = null;
            } else {
              _tmpLeadSource = _cursor.getString(_cursorIndexOfLeadSource);
            }
            _item.setLeadSource(_tmpLeadSource);
            final String _tmpAppointmentDate;
            if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
              _tmpAppointmentDate = null;
            } else {
              _tmpAppointmentDate = _cursor.getString(_cursorIndexOfAppointmentDate);
            }
            // The WHERE clause makes this equal to the date argument for each returned row.
            _item.setAppointmentDate(_tmpAppointmentDate);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmpCompanyName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmpLat);
            final String _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getString(_cursorIndexOfLon);
            }
            _item.setLon(_tmpLon);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmpSpUserId;
            if (_cursor.isNull(_cursorIndexOfSpUserId)) {
              _tmpSpUserId = null;
            } else {
              _tmpSpUserId = _cursor.getString(_cursorIndexOfSpUserId);
            }
            _item.setSpUserId(_tmpSpUserId);
            final String _tmpSalesUserId;
            if (_cursor.isNull(_cursorIndexOfSalesUserId)) {
              _tmpSalesUserId = null;
            } else {
              _tmpSalesUserId = _cursor.getString(_cursorIndexOfSalesUserId);
            }
            _item.setSalesUserId(_tmpSalesUserId);
            final String _tmpCreatedName;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmpCreatedName = null;
            } else {
              _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmpCreatedName);
            final String _tmpModifiedName;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmpModifiedName = null;
            } else {
              _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _item.setModifiedName(_tmpModifiedName);
            final String _tmpLabelId;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmpLabelId = null;
            } else {
              _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmpLabelName = null;
            } else {
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmpLabelName);
            _result.add(_item);
          }
          // When no partner has that date, an empty list is returned rather than null, and
          // createLiveData posts it to observers.
          return _result;
        } finally {
          // Closing here frees the cursor before the next invalidation runs the query again.
          _cursor.close();
        }
      }

      // Returns the statement to Room's query pool once the callable is garbage collected. Until
      // then, every rerun of call uses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the partner whose partnerId equals id, recomputed on each change to partner_list. No
   * status or isPartner test applies, so a partner is returned whatever those columns hold. Only
   * the first matching row is mapped. The LiveData holds null when no row matches or when id is
   * null.
   */
  @Override
  public LiveData<PartnerT> getById(String id) {
    // Unlike most reads here, this query has no filter on status or isPartner.
    final String _sql = "SELECT * FROM partner_list where partnerId = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null id binds NULL; partnerId = NULL is never true, so the LiveData then holds null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query reruns on any change to partner_list, not only to this row, so observers can
    // receive the same partner again after writes to other rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"partner_list"}, false, new Callable<PartnerT>() {
      @Override
      public PartnerT call() throws Exception {
        // Runs on Room's executor each time the table is invalidated while observed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name before checking for a row, so a column mismatch throws
          // even when no partner matches.
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfIsPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartner");
          final int _cursorIndexOfFbPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbPartnerId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
          final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
          final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSpUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "spUserId");
          final int _cursorIndexOfSalesUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesUserId");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          // Assigned exactly once on each branch: either the mapped partner or null.
          final PartnerT _result;
          // Only the first row is read; if the query matched more than one row, the others would
          // be ignored.
          if(_cursor.moveToFirst()) {
            _result = new PartnerT();
            final String _tmpPartnerId;
            if (_cursor.isNull(_cursorIndexOfPartnerId)) {
              _tmpPartnerId = null;
            } else {
              _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
            }
            _result.setPartnerId(_tmpPartnerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            final List<String> _tmp_1 = StringListConverter.toStringList(_tmp);
            // users is decoded the same way as in the list queries.
            _result.setUsers(_tmp_1);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _result.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _result.setModifiedBy(_tmpModifiedBy);
            final String _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _result.setOwnerUserId(_tmpOwnerUserId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _result.setCreatedDate(_tmpCreatedDate);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _result.setLastUpdateTime(_tmpLastUpdateTime);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _result.setIsSync(_tmpIsSync);
            final int _tmpIsGeoTag;
            _tmpIsGeoTag = _cursor.getInt(_cursorIndexOfIsGeoTag);
            _result.setIsGeoTag(_tmpIsGeoTag);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // serverLatestTime is parsed from its stored text by DateConverters.
            _result.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _result.setDesignation(_tmpDesignation);
            final String _tmpIsPartner;
            if (_cursor.isNull(_cursorIndexOfIsPartner)) {
              _tmpIsPartner = null;
            } else {
              _tmpIsPartner = _cursor.getString(_cursorIndexOfIsPartner);
            }
            // isPartner is returned as stored, since nothing in this query filters on it.
            _result.setIsPartner(_tmpIsPartner);
            final String _tmpFbPartnerId;
            if (_cursor.isNull(_cursorIndexOfFbPartnerId)) {
              _tmpFbPartnerId = null;
            } else {
              _tmpFbPartnerId = _cursor.getString(_cursorIndexOfFbPartnerId);
            }
            _result.setFbPartnerId(_tmpFbPartnerId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _result.setOwnerId(_tmpOwnerId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _result.setProjectId(_tmpProjectId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _result.setMobileNumber(_tmpMobileNumber);
            final String _tmpAltNumber;
            if (_cursor.isNull(_cursorIndexOfAltNumber)) {
              _tmpAltNumber = null;
            } else {
              _tmpAltNumber = _cursor.getString(_cursorIndexOfAltNumber);
            }
            _result.setAltNumber(_tmpAltNumber);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _result.setAddress(_tmpAddress);
            final String _tmpLeadStageId;
            if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
              _tmpLeadStageId = null;
            } else {
              _tmpLeadStageId = _cursor.getString(_cursorIndexOfLeadStageId);
            }
            _result.setLeadStageId(_tmpLeadStageId);
            final String _tmpLeadSource;
            if (_cursor.isNull(_cursorIndexOfLeadSource)) {
              _tmpLeadSource = null;
            } else {
              _tmpLeadSource = _cursor.getString(_cursorIndexOfLeadSource);
            }
            _result.setLeadSource(_tmpLeadSource);
            final String _tmpAppointmentDate;
            if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
              _tmpAppointmentDate = null;
            } else {
              _tmpAppointmentDate = _cursor.getString(_cursorIndexOfAppointmentDate);
            }
            _result.setAppointmentDate(_tmpAppointmentDate);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _result.setCompanyName(_tmpCompanyName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // status is returned as stored and can hold values other than 1 here, because getById
            // does not filter on it.
            _result.setStatus(_tmpStatus);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            _result.setLat(_tmpLat);
            final String _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getString(_cursorIndexOfLon);
            }
            _result.setLon(_tmpLon);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _result.setRemarks(_tmpRemarks);
            final String _tmpSpUserId;
            if (_cursor.isNull(_cursorIndexOfSpUserId)) {
              _tmpSpUserId = null;
            } else {
              _tmpSpUserId = _cursor.getString(_cursorIndexOfSpUserId);
            }
            _result.setSpUserId(_tmpSpUserId);
            final String _tmpSalesUserId;
            if (_cursor.isNull(_cursorIndexOfSalesUserId)) {
              _tmpSalesUserId = null;
            } else {
              _tmpSalesUserId = _cursor.getString(_cursorIndexOfSalesUserId);
            }
            _result.setSalesUserId(_tmpSalesUserId);
            final String _tmpCreatedName;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmpCreatedName = null;
            } else {
              _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _result.setCreatedName(_tmpCreatedName);
            final String _tmpModifiedName;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmpModifiedName = null;
            } else {
              _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _result.setModifiedName(_tmpModifiedName);
            final String _tmpLabelId;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmpLabelId = null;
            } else {
              _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            }
            _result.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmpLabelName = null;
            } else {
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            }
            _result.setLabelName(_tmpLabelName);
          } else {
            // No matching row yields null, which the LiveData posts as its value.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the result is returned; the PartnerT keeps the values
          // already copied out of it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once the LiveData's callable is collected, not after each run.
        _statement.release();
      }
    });
  }

  /**
   * Inserts or replaces one partner inside its own transaction. If insert throws,
   * setTransactionSuccessful is skipped, endTransaction rolls back, and the exception reaches the
   * caller.
   */
  @Override
  public void insertPartner(PartnerT partner) {
    // Room checks that the call is not made from inside one of its suspending transactions before
    // this blocking transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, binds this entity through bind and executes it.
      // The new row id is not returned.
      __insertionAdapterOfPartnerT.insert(partner);
      // Marks the work for commit; this line is reached only if insert did not throw.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path. The commit, and with it the partner_list invalidation
      // that refreshes observers, happens here.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites all 34 columns of the stored row that has the same partnerId, inside one transaction.
   * A partner missing from the table changes nothing, and the method returns normally.
   */
  @Override
  public void updatePartner(PartnerT partner) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the 35 values through the update adapter and executes the UPDATE once.
      __updateAdapterOfPartnerT.handle(partner);
      __db.setTransactionSuccessful();
    } finally {
      // Commits when handle succeeded and rolls back when it threw.
      __db.endTransaction();
    }
  }

  /**
   * Empties partner_list in one transaction. The change invalidates the table, so observed
   * LiveData queries rerun and paged sources reload with no rows.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction and released after endTransaction, so the shared statement
    // returns for reuse on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row at once; on an already empty table it changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally keeps the statement reusable even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the rows whose partnerId equals the argument, in its own transaction. The id is bound
   * before the transaction begins. A null id matches no row, so nothing is deleted.
   */
  @Override
  public void deletePartner(final String partnerId) {
    __db.assertNotSuspendingTransaction();
    // While one call holds the shared statement, a concurrent deletePartner call gets a separate
    // statement from acquire instead of rebinding this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePartner.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and partnerId = NULL is never true, so nothing is deleted.
    if (partnerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, partnerId);
    }
    __db.beginTransaction();
    try {
      // Runs the bound DELETE inside the transaction opened just above.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the shared slot in finally, after the transaction has ended.
      __preparedStmtOfDeletePartner.release(_stmt);
    }
  }

  /**
   * Observes other partners with status 1 and isPartner 'Y' that share a mobile number: rows whose
   * mobileNumber equals the argument and whose partnerId differs from id. For a partner 'p1' with
   * number '555', passing 'p1' lists only the other rows holding '555'. A null id makes partnerId
   * != NULL unknown for every row, so the list is empty; a null mobileNumber does the same.
   */
  @Override
  public LiveData<List<PartnerT>> getByMobileExcludingId(String mobileNumber, String id) {
    // Exact equality rather than LIKE, so a number stored with different spacing or a prefix
    // counts as a different number.
    final String _sql = "SELECT * FROM partner_list WHERE mobileNumber = ? AND partnerId !=? AND status =1 AND isPartner ='Y'";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (mobileNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileNumber);
    }
    // id fills the != test; passing the partner's own id leaves that partner out of the result.
    _argIndex = 2;
    // A null id makes the != test NULL for every row, so nothing is returned.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Both bound values stay fixed for the life of this LiveData; checking a different number
    // needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"partner_list"}, false, new Callable<List<PartnerT>>() {
      @Override
      public List<PartnerT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, before the row loop.
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfIsPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartner");
          final int _cursorIndexOfFbPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbPartnerId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
          final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
          final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSpUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "spUserId");
          final int _cursorIndexOfSalesUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesUserId");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          // Sized for all rows that share the number, apart from the one with the excluded id.
          final List<PartnerT> _result = new ArrayList<PartnerT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PartnerT _item;
            _item = new PartnerT();
            final String _tmpPartnerId;
            if (_cursor.isNull(_cursorIndexOfPartnerId)) {
              _tmpPartnerId = null;
            } else {
              _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
            }
            // By the WHERE clause, no item's partnerId equals id.
            _item.setPartnerId(_tmpPartnerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            final List<String> _tmp_1 = StringListConverter.toStringList(_tmp);
            _item.setUsers(_tmp_1);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmpOwnerUserId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final int _tmpIsGeoTag;
            _tmpIsGeoTag = _cursor.getInt(_cursorIndexOfIsGeoTag);
            _item.setIsGeoTag(_tmpIsGeoTag);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
            final String _tmpIsPartner;
            if (_cursor.isNull(_cursorIndexOfIsPartner)) {
              _tmpIsPartner = null;
            } else {
              _tmpIsPartner = _cursor.getString(_cursorIndexOfIsPartner);
            }
            _item.setIsPartner(_tmpIsPartner);
            final String _tmpFbPartnerId;
            if (_cursor.isNull(_cursorIndexOfFbPartnerId)) {
              _tmpFbPartnerId = null;
            } else {
              _tmpFbPartnerId = _cursor.getString(_cursorIndexOfFbPartnerId);
            }
            _item.setFbPartnerId(_tmpFbPartnerId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            // Each item's mobileNumber equals the bound argument, as the WHERE clause requires.
            _item.setMobileNumber(_tmpMobileNumber);
            final String _tmpAltNumber;
            if (_cursor.isNull(_cursorIndexOfAltNumber)) {
              _tmpAltNumber = null;
            } else {
              _tmpAltNumber = _cursor.getString(_cursorIndexOfAltNumber);
            }
            _item.setAltNumber(_tmpAltNumber);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpLeadStageId;
            if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
              _tmpLeadStageId = null;
            } else {
              _tmpLeadStageId = _cursor.getString(_cursorIndexOfLeadStageId);
            }
            _item.setLeadStageId(_tmpLeadStageId);
            final String _tmpLeadSource;
            if (_cursor.isNull(_cursorIndexOfLeadSource)) {
              _tmpLeadSource = null;
            } else {
              _tmpLeadSource = _cursor.getString(_cursorIndexOfLeadSource);
            }
            _item.setLeadSource(_tmpLeadSource);
            final String _tmpAppointmentDate;
            if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
              _tmpAppointmentDate = null;
            } else {
              _tmpAppointmentDate = _cursor.getString(_cursorIndexOfAppointmentDate);
            }
            _item.setAppointmentDate(_tmpAppointmentDate);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmpCompanyName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmpLat);
            final String _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getString(_cursorIndexOfLon);
            }
            _item.setLon(_tmpLon);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmpSpUserId;
            if (_cursor.isNull(_cursorIndexOfSpUserId)) {
              _tmpSpUserId = null;
            } else {
              _tmpSpUserId = _cursor.getString(_cursorIndexOfSpUserId);
            }
            _item.setSpUserId(_tmpSpUserId);
            final String _tmpSalesUserId;
            if (_cursor.isNull(_cursorIndexOfSalesUserId)) {
              _tmpSalesUserId = null;
            } else {
              _tmpSalesUserId = _cursor.getString(_cursorIndexOfSalesUserId);
            }
            _item.setSalesUserId(_tmpSalesUserId);
            final String _tmpCreatedName;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmpCreatedName = null;
            } else {
              _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmpCreatedName);
            final String _tmpModifiedName;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmpModifiedName = null;
            } else {
              _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _item.setModifiedName(_tmpModifiedName);
            final String _tmpLabelId;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmpLabelId = null;
            } else {
              _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmpLabelName = null;
            } else {
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmpLabelName);
            _result.add(_item);
          }
          // An empty list means no other partner with status 1 and isPartner 'Y' holds this
          // mobileNumber.
          return _result;
        } finally {
          // Closed on every path, including exceptions thrown while mapping.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is returned to Room's pool only when the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Observes other partners with status 1 and isPartner 'Y' that share an alternate number: rows
   * whose altNumber equals the argument and whose partnerId differs from id. Only altNumber is
   * compared, so a stored mobileNumber equal to the argument does not match here. A null argument
   * or a null id yields an empty list.
   */
  @Override
  public LiveData<List<PartnerT>> getByAltNumberExcludingId(String altNumber, String id) {
    // Exact text equality on altNumber; values differing only in formatting do not match.
    final String _sql = "SELECT * FROM partner_list WHERE altNumber = ? AND partnerId !=? AND status =1 AND isPartner ='Y'";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (altNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, altNumber);
    }
    _argIndex = 2;
    // A null id makes partnerId != NULL unknown for every row, so the list stays empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Recomputed each time partner_list changes while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"partner_list"}, false, new Callable<List<PartnerT>>() {
      @Override
      public List<PartnerT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfIsPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartner");
          final int _cursorIndexOfFbPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbPartnerId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
          final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
          final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSpUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "spUserId");
          final int _cursorIndexOfSalesUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesUserId");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          // Sized for the whole result, since this query is not paged.
          final List<PartnerT> _result = new ArrayList<PartnerT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PartnerT _item;
            _item = new PartnerT();
            final String _tmpPartnerId;
            if (_cursor.isNull(_cursorIndexOfPartnerId)) {
              _tmpPartnerId = null;
            } else {
              _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
            }
            _item.setPartnerId(_tmpPartnerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            final List<String> _tmp_1 = StringListConverter.toStringList(_tmp);
            _item.setUsers(_tmp_1);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmpOwnerUserId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final int _tmpIsGeoTag;
            _tmpIsGeoTag = _cursor.getInt(_cursorIndexOfIsGeoTag);
            _item.setIsGeoTag(_tmpIsGeoTag);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
            final String _tmpIsPartner;
            if (_cursor.isNull(_cursorIndexOfIsPartner)) {
              _tmpIsPartner = null;
            } else {
              _tmpIsPartner = _cursor.getString(_cursorIndexOfIsPartner);
            }
            _item.setIsPartner(_tmpIsPartner);
            final String _tmpFbPartnerId;
            if (_cursor.isNull(_cursorIndexOfFbPartnerId)) {
              _tmpFbPartnerId = null;
            } else {
              _tmpFbPartnerId = _cursor.getString(_cursorIndexOfFbPartnerId);
            }
            _item.setFbPartnerId(_tmpFbPartnerId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _item.setMobileNumber(_tmpMobileNumber);
            final String _tmpAltNumber;
            if (_cursor.isNull(_cursorIndexOfAltNumber)) {
              _tmpAltNumber = null;
            } else {
              _tmpAltNumber = _cursor.getString(_cursorIndexOfAltNumber);
            }
            // Each item's altNumber equals the argument, as the WHERE clause requires.
            _item.setAltNumber(_tmpAltNumber);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpLeadStageId;
            if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
              _tmpLeadStageId = null;
            } else {
              _tmpLeadStageId = _cursor.getString(_cursorIndexOfLeadStageId);
            }
            _item.setLeadStageId(_tmpLeadStageId);
            final String _tmpLeadSource;
            if (_cursor.isNull(_cursorIndexOfLeadSource)) {
              _tmpLeadSource = null;
            } else {
              _tmpLeadSource = _cursor.getString(_cursorIndexOfLeadSource);
            }
            _item.setLeadSource(_tmpLeadSource);
            final String _tmpAppointmentDate;
            if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
              _tmpAppointmentDate = null;
            } else {
              _tmpAppointmentDate = _cursor.getString(_cursorIndexOfAppointmentDate);
            }
            _item.setAppointmentDate(_tmpAppointmentDate);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmpCompanyName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmpLat);
            final String _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getString(_cursorIndexOfLon);
            }
            _item.setLon(_tmpLon);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmpSpUserId;
            if (_cursor.isNull(_cursorIndexOfSpUserId)) {
              _tmpSpUserId = null;
            } else {
              _tmpSpUserId = _cursor.getString(_cursorIndexOfSpUserId);
            }
            _item.setSpUserId(_tmpSpUserId);
            final String _tmpSalesUserId;
            if (_cursor.isNull(_cursorIndexOfSalesUserId)) {
              _tmpSalesUserId = null;
            } else {
              _tmpSalesUserId = _cursor.getString(_cursorIndexOfSalesUserId);
            }
            _item.setSalesUserId(_tmpSalesUserId);
            final String _tmpCreatedName;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmpCreatedName = null;
            } else {
              _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmpCreatedName);
            final String _tmpModifiedName;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmpModifiedName = null;
            } else {
              _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _item.setModifiedName(_tmpModifiedName);
            final String _tmpLabelId;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmpLabelId = null;
            } else {
              _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmpLabelName = null;
            } else {
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmpLabelName);
            _result.add(_item);
          }
          // The whole list is posted to observers; it is empty when no other qualifying row shares
          // the number.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the bound query back to Room's pool once the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Inserts or replaces a whole list in a single transaction, so either every partner is written
   * or, on an exception, none is. Entries go in list order, and each one runs INSERT OR REPLACE. A
   * later entry that clashes with an earlier one on a unique or primary key therefore replaces it.
   * An empty list writes nothing.
   */
  @Override
  public void insertPartners(List<PartnerT> partnerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload acquires the shared statement once, then rebinds and executes it for
      // each entity in turn.
      __insertionAdapterOfPartnerT.insert(partnerList);
      // Reached only when every entry was written without an exception.
      __db.setTransactionSuccessful();
    } finally {
      // Commits all entries together, or rolls all of them back; observers are invalidated once
      // for the whole batch.
      __db.endTransaction();
    }
  }

  /**
   * Observes partners with status 1 and isPartner 'Y' whose altNumber equals the argument exactly,
   * recomputed on each change to partner_list. Unlike getByAltNumberExcludingId, no row is left
   * out by id, so a partner's own row is included. A null argument matches nothing and yields an
   * empty list.
   */
  @Override
  public LiveData<List<PartnerT>> getByAltNumber(String altNumber) {
    // Plain equality and no ORDER BY, so the list comes back in SQLite's own order.
    final String _sql = "SELECT * FROM partner_list WHERE altNumber = ? AND status =1 AND isPartner ='Y'";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null altNumber binds NULL, and altNumber = NULL is never true.
    if (altNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, altNumber);
    }
    // The same bound statement serves every recomputation of this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"partner_list"}, false, new Callable<List<PartnerT>>() {
      @Override
      public List<PartnerT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfIsPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartner");
          final int _cursorIndexOfFbPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbPartnerId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
          final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
          final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSpUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "spUserId");
          final int _cursorIndexOfSalesUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesUserId");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          // Sized for every matching row, since this query is not paged.
          final List<PartnerT> _result = new ArrayList<PartnerT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PartnerT _item;
            _item = new PartnerT();
            final String _tmpPartnerId;
            if (_cursor.isNull(_cursorIndexOfPartnerId)) {
              _tmpPartnerId = null;
            } else {
              _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
            }
            _item.setPartnerId(_tmpPartnerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            final List<String> _tmp_1 = StringListConverter.toStringList(_tmp);
            _item.setUsers(_tmp_1);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmpOwnerUserId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final int _tmpIsGeoTag;
            _tmpIsGeoTag = _cursor.getInt(_cursorIndexOfIsGeoTag);
            _item.setIsGeoTag(_tmpIsGeoTag);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
            final String _tmpIsPartner;
            if (_cursor.isNull(_cursorIndexOfIsPartner)) {
              _tmpIsPartner = null;
            } else {
              _tmpIsPartner = _cursor.getString(_cursorIndexOfIsPartner);
            }
            _item.setIsPartner(_tmpIsPartner);
            final String _tmpFbPartnerId;
            if (_cursor.isNull(_cursorIndexOfFbPartnerId)) {
              _tmpFbPartnerId = null;
            } else {
              _tmpFbPartnerId = _cursor.getString(_cursorIndexOfFbPartnerId);
            }
            _item.setFbPartnerId(_tmpFbPartnerId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _item.setMobileNumber(_tmpMobileNumber);
            final String _tmpAltNumber;
            if (_cursor.isNull(_cursorIndexOfAltNumber)) {
              _tmpAltNumber = null;
            } else {
              _tmpAltNumber = _cursor.getString(_cursorIndexOfAltNumber);
            }
            // Each item's altNumber equals the bound argument.
            _item.setAltNumber(_tmpAltNumber);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpLeadStageId;
            if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
              _tmpLeadStageId = null;
            } else {
              _tmpLeadStageId = _cursor.getString(_cursorIndexOfLeadStageId);
            }
            _item.setLeadStageId(_tmpLeadStageId);
            final String _tmpLeadSource;
            if (_cursor.isNull(_cursorIndexOfLeadSource)) {
              _tmpLeadSource = null;
            } else {
              _tmpLeadSource = _cursor.getString(_cursorIndexOfLeadSource);
            }
            _item.setLeadSource(_tmpLeadSource);
            final String _tmpAppointmentDate;
            if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
              _tmpAppointmentDate = null;
            } else {
              _tmpAppointmentDate = _cursor.getString(_cursorIndexOfAppointmentDate);
            }
            _item.setAppointmentDate(_tmpAppointmentDate);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmpCompanyName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmpLat);
            final String _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getString(_cursorIndexOfLon);
            }
            _item.setLon(_tmpLon);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmpSpUserId;
            if (_cursor.isNull(_cursorIndexOfSpUserId)) {
              _tmpSpUserId = null;
            } else {
              _tmpSpUserId = _cursor.getString(_cursorIndexOfSpUserId);
            }
            _item.setSpUserId(_tmpSpUserId);
            final String _tmpSalesUserId;
            if (_cursor.isNull(_cursorIndexOfSalesUserId)) {
              _tmpSalesUserId = null;
            } else {
              _tmpSalesUserId = _cursor.getString(_cursorIndexOfSalesUserId);
            }
            _item.setSalesUserId(_tmpSalesUserId);
            final String _tmpCreatedName;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmpCreatedName = null;
            } else {
              _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmpCreatedName);
            final String _tmpModifiedName;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmpModifiedName = null;
            } else {
              _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _item.setModifiedName(_tmpModifiedName);
            final String _tmpLabelId;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmpLabelId = null;
            } else {
              _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmpLabelName = null;
            } else {
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmpLabelName);
            _result.add(_item);
          }
          // Observers receive an empty list, not null, when nothing matches.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * Observes partners with status 1 and isPartner 'Y' whose mobileNumber equals the argument
   * exactly, recomputed on each change to partner_list. No row is excluded by id, so a partner's
   * own row is included. A null argument matches nothing and yields an empty list.
   */
  @Override
  public LiveData<List<PartnerT>> getByMobileNumber(String mobileNumber) {
    // Compares mobileNumber only; a row holding the number in altNumber is not found by this
    // query.
    final String _sql = "SELECT * FROM partner_list WHERE mobileNumber = ? AND status =1 AND isPartner ='Y'";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null mobileNumber binds NULL, which equals no stored value.
    if (mobileNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileNumber);
    }
    // Invalidated by any write to partner_list, so the result refreshes after inserts, updates and
    // deletes through this DAO.
    return __db.getInvalidationTracker().createLiveData(new String[]{"partner_list"}, false, new Callable<List<PartnerT>>() {
      @Override
      public List<PartnerT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfIsPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartner");
          final int _cursorIndexOfFbPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbPartnerId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
          final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
          final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSpUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "spUserId");
          final int _cursorIndexOfSalesUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesUserId");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          // The whole match set is loaded on each run.
          final List<PartnerT> _result = new ArrayList<PartnerT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PartnerT _item;
            _item = new PartnerT();
            final String _tmpPartnerId;
            if (_cursor.isNull(_cursorIndexOfPartnerId)) {
              _tmpPartnerId = null;
            } else {
              _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
            }
            _item.setPartnerId(_tmpPartnerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            final List<String> _tmp_1 = StringListConverter.toStringList(_tmp);
            _item.setUsers(_tmp_1);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmpOwnerUserId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final int _tmpIsGeoTag;
            _tmpIsGeoTag = _cursor.getInt(_cursorIndexOfIsGeoTag);
            _item.setIsGeoTag(_tmpIsGeoTag);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
            final String _tmpIsPartner;
            if (_cursor.isNull(_cursorIndexOfIsPartner)) {
              _tmpIsPartner = null;
            } else {
              _tmpIsPartner = _cursor.getString(_cursorIndexOfIsPartner);
            }
            _item.setIsPartner(_tmpIsPartner);
            final String _tmpFbPartnerId;
            if (_cursor.isNull(_cursorIndexOfFbPartnerId)) {
              _tmpFbPartnerId = null;
            } else {
              _tmpFbPartnerId = _cursor.getString(_cursorIndexOfFbPartnerId);
            }
            _item.setFbPartnerId(_tmpFbPartnerId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            // Each item's mobileNumber equals the bound argument.
            _item.setMobileNumber(_tmpMobileNumber);
            final String _tmpAltNumber;
            if (_cursor.isNull(_cursorIndexOfAltNumber)) {
              _tmpAltNumber = null;
            } else {
              _tmpAltNumber = _cursor.getString(_cursorIndexOfAltNumber);
            }
            _item.setAltNumber(_tmpAltNumber);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpLeadStageId;
            if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
              _tmpLeadStageId = null;
            } else {
              _tmpLeadStageId = _cursor.getString(_cursorIndexOfLeadStageId);
            }
            _item.setLeadStageId(_tmpLeadStageId);
            final String _tmpLeadSource;
            if (_cursor.isNull(_cursorIndexOfLeadSource)) {
              _tmpLeadSource = null;
            } else {
              _tmpLeadSource = _cursor.getString(_cursorIndexOfLeadSource);
            }
            _item.setLeadSource(_tmpLeadSource);
            final String _tmpAppointmentDate;
            if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
              _tmpAppointmentDate = null;
            } else {
              _tmpAppointmentDate = _cursor.getString(_cursorIndexOfAppointmentDate);
            }
            _item.setAppointmentDate(_tmpAppointmentDate);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmpCompanyName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmpLat);
            final String _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getString(_cursorIndexOfLon);
            }
            _item.setLon(_tmpLon);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmpSpUserId;
            if (_cursor.isNull(_cursorIndexOfSpUserId)) {
              _tmpSpUserId = null;
            } else {
              _tmpSpUserId = _cursor.getString(_cursorIndexOfSpUserId);
            }
            _item.setSpUserId(_tmpSpUserId);
            final String _tmpSalesUserId;
            if (_cursor.isNull(_cursorIndexOfSalesUserId)) {
              _tmpSalesUserId = null;
            } else {
              _tmpSalesUserId = _cursor.getString(_cursorIndexOfSalesUserId);
            }
            _item.setSalesUserId(_tmpSalesUserId);
            final String _tmpCreatedName;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmpCreatedName = null;
            } else {
              _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmpCreatedName);
            final String _tmpModifiedName;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmpModifiedName = null;
            } else {
              _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _item.setModifiedName(_tmpModifiedName);
            final String _tmpLabelId;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmpLabelId = null;
            } else {
              _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmpLabelName = null;
            } else {
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmpLabelName);
            _result.add(_item);
          }
          // An empty list is posted when no qualifying partner has this number.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the bound query to Room's pool once the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Pages partners with status 1 and isPartner 'Y' whose users text contains user, newest
   * lastUpdateTime first. This is the one-value form of searchPartnersByUsers. A null user makes
   * the LIKE NULL, so nothing is paged.
   */
  @Override
  public DataSource.Factory<Integer, PartnerT> getPagedByUser(String user) {
    // LIKE ignores ASCII letter case by default, and any % or _ inside user acts as a wildcard,
    // because the value is wrapped in % signs as is.
    final String _sql = "SELECT * FROM partner_list WHERE users LIKE '%' || ? || '%' AND status =1 AND isPartner ='Y' ORDER BY lastUpdateTime DESC ";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null user is bound as NULL, which gives an empty result rather than all rows.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // The factory keeps the bound statement, and every data source it creates pages the same
    // query.
    return new DataSource.Factory<Integer, PartnerT>() {
      @Override
      public LimitOffsetDataSource<PartnerT> create() {
        // Observes partner_list, so any write through this DAO invalidates the source and the
        // paged list reloads.
        return new LimitOffsetDataSource<PartnerT>(__db, _statement, false, true, "partner_list") {
          @Override
          protected List<PartnerT> convertRows(Cursor cursor) {
            // Indices are resolved once per page cursor by name.
            final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(cursor, "partnerId");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfIsPartner = CursorUtil.getColumnIndexOrThrow(cursor, "isPartner");
            final int _cursorIndexOfFbPartnerId = CursorUtil.getColumnIndexOrThrow(cursor, "fbPartnerId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
            final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
            final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
            final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
            final int _cursorIndexOfSpUserId = CursorUtil.getColumnIndexOrThrow(cursor, "spUserId");
            final int _cursorIndexOfSalesUserId = CursorUtil.getColumnIndexOrThrow(cursor, "salesUserId");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
            // Holds at most one page of partners.
            final List<PartnerT> _result = new ArrayList<PartnerT>(cursor.getCount());
            // An empty page skips the loop; the data source closes the cursor afterwards.
            while (cursor.moveToNext()) {
              final PartnerT _item;
              _item = new PartnerT();
              final String _tmpPartnerId;
              if (cursor.isNull(_cursorIndexOfPartnerId)) {
                _tmpPartnerId = null;
              } else {
                _tmpPartnerId = cursor.getString(_cursorIndexOfPartnerId);
              }
              _item.setPartnerId(_tmpPartnerId);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // users is decoded from the same text the LIKE searched.
              final List<String> _tmp_1 = StringListConverter.toStringList(_tmp);
              _item.setUsers(_tmp_1);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpCreatedDate;
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final int _tmpIsGeoTag;
              _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
              _item.setIsGeoTag(_tmpIsGeoTag);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is parsed back from its stored text.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_tmpDesignation);
              final String _tmpIsPartner;
              if (cursor.isNull(_cursorIndexOfIsPartner)) {
                _tmpIsPartner = null;
              } else {
                _tmpIsPartner = cursor.getString(_cursorIndexOfIsPartner);
              }
              // Only isPartner 'Y' rows reach this loop.
              _item.setIsPartner(_tmpIsPartner);
              final String _tmpFbPartnerId;
              if (cursor.isNull(_cursorIndexOfFbPartnerId)) {
                _tmpFbPartnerId = null;
              } else {
                _tmpFbPartnerId = cursor.getString(_cursorIndexOfFbPartnerId);
              }
              _item.setFbPartnerId(_tmpFbPartnerId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpProjectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpMobileNumber;
              if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _tmpMobileNumber = null;
              } else {
                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
              }
              _item.setMobileNumber(_tmpMobileNumber);
              final String _tmpAltNumber;
              if (cursor.isNull(_cursorIndexOfAltNumber)) {
                _tmpAltNumber = null;
              } else {
                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
              }
              _item.setAltNumber(_tmpAltNumber);
              final String _tmpAddress;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              }
              _item.setAddress(_tmpAddress);
              final String _tmpLeadStageId;
              if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                _tmpLeadStageId = null;
              } else {
                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
              }
              _item.setLeadStageId(_tmpLeadStageId);
              final String _tmpLeadSource;
              if (cursor.isNull(_cursorIndexOfLeadSource)) {
                _tmpLeadSource = null;
              } else {
                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
              }
              _item.setLeadSource(_tmpLeadSource);
              final String _tmpAppointmentDate;
              if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                _tmpAppointmentDate = null;
              } else {
                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
              }
              _item.setAppointmentDate(_tmpAppointmentDate);
              final String _tmpCompanyName;
              if (cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
              }
              _item.setCompanyName(_tmpCompanyName);
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              _item.setEmail(_tmpEmail);
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              final String _tmpLat;
              if (cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = cursor.getString(_cursorIndexOfLat);
              }
              _item.setLat(_tmpLat);
              final String _tmpLon;
              if (cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = cursor.getString(_cursorIndexOfLon);
              }
              _item.setLon(_tmpLon);
              final String _tmpRemarks;
              if (cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
              } else {
                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
              }
              _item.setRemarks(_tmpRemarks);
              final String _tmpSpUserId;
              if (cursor.isNull(_cursorIndexOfSpUserId)) {
                _tmpSpUserId = null;
              } else {
                _tmpSpUserId = cursor.getString(_cursorIndexOfSpUserId);
              }
              _item.setSpUserId(_tmpSpUserId);
              final String _tmpSalesUserId;
              if (cursor.isNull(_cursorIndexOfSalesUserId)) {
                _tmpSalesUserId = null;
              } else {
                _tmpSalesUserId = cursor.getString(_cursorIndexOfSalesUserId);
              }
              _item.setSalesUserId(_tmpSalesUserId);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpModifiedName;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmpModifiedName = null;
              } else {
                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_tmpModifiedName);
              final String _tmpLabelId;
              if (cursor.isNull(_cursorIndexOfLabelId)) {
                _tmpLabelId = null;
              } else {
                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
              }
              _item.setLabelId(_tmpLabelId);
              final String _tmpLabelName;
              if (cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
              }
              _item.setLabelName(_tmpLabelName);
              // Rows are added in the page's lastUpdateTime DESC order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages partners with status 1 and isPartner 'Y' whose mobileNumber, name or companyName
   * contains the matching argument, newest lastUpdateTime first. There is no users test, so rows
   * are found whatever their users value. A null argument drops only its own test; with all three
   * null, the list is empty.
   */
  @Override
  public DataSource.Factory<Integer, PartnerT> searchPartners(String mobileNumber, String name,
      String comapnyName) {
    // The three LIKE tests are joined with OR inside parentheses, so status and isPartner apply to
    // each of them.
    final String _sql = "SELECT *  FROM partner_list WHERE status =1 AND isPartner ='Y' AND (mobileNumber LIKE '%' || ? || '%' or name LIKE '%' || ? || '%' or companyName LIKE '%' || ? || '%') ORDER BY lastUpdateTime DESC ";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // mobileNumber fills the first slot, the mobileNumber LIKE.
    if (mobileNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileNumber);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    // comapnyName binds the third slot, which is the companyName LIKE.
    if (comapnyName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, comapnyName);
    }
    // Every data source from this factory reruns the search with these three bound values.
    return new DataSource.Factory<Integer, PartnerT>() {
      @Override
      public LimitOffsetDataSource<PartnerT> create() {
        // Invalidated by any change to partner_list, which leads to a reload.
        return new LimitOffsetDataSource<PartnerT>(__db, _statement, false, true, "partner_list") {
          @Override
          protected List<PartnerT> convertRows(Cursor cursor) {
            // Name-based lookups run once per page.
            final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(cursor, "partnerId");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfIsPartner = CursorUtil.getColumnIndexOrThrow(cursor, "isPartner");
            final int _cursorIndexOfFbPartnerId = CursorUtil.getColumnIndexOrThrow(cursor, "fbPartnerId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
            final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
            final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
            final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
            final int _cursorIndexOfSpUserId = CursorUtil.getColumnIndexOrThrow(cursor, "spUserId");
            final int _cursorIndexOfSalesUserId = CursorUtil.getColumnIndexOrThrow(cursor, "salesUserId");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
            // One page of rows at most; a search that matches nothing gives an empty list.
            final List<PartnerT> _result = new ArrayList<PartnerT>(cursor.getCount());
            while (cursor.moveToNext()) {
              final PartnerT _item;
              _item = new PartnerT();
              final String _tmpPartnerId;
              if (cursor.isNull(_cursorIndexOfPartnerId)) {
                _tmpPartnerId = null;
              } else {
                _tmpPartnerId = cursor.getString(_cursorIndexOfPartnerId);
              }
              _item.setPartnerId(_tmpPartnerId);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // users is rebuilt from its stored text, even though this query did not search it.
              final List<String> _tmp_1 = StringListConverter.toStringList(_tmp);
              _item.setUsers(_tmp_1);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpCreatedDate;
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final int _tmpIsGeoTag;
              _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
              _item.setIsGeoTag(_tmpIsGeoTag);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // The stored date text is parsed with DateConverters.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_tmpDesignation);
              final String _tmpIsPartner;
              if (cursor.isNull(_cursorIndexOfIsPartner)) {
                _tmpIsPartner = null;
              } else {
                _tmpIsPartner = cursor.getString(_cursorIndexOfIsPartner);
              }
              _item.setIsPartner(_tmpIsPartner);
              final String _tmpFbPartnerId;
              if (cursor.isNull(_cursorIndexOfFbPartnerId)) {
                _tmpFbPartnerId = null;
              } else {
                _tmpFbPartnerId = cursor.getString(_cursorIndexOfFbPartnerId);
              }
              _item.setFbPartnerId(_tmpFbPartnerId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpProjectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpMobileNumber;
              if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _tmpMobileNumber = null;
              } else {
                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
              }
              _item.setMobileNumber(_tmpMobileNumber);
              final String _tmpAltNumber;
              if (cursor.isNull(_cursorIndexOfAltNumber)) {
                _tmpAltNumber = null;
              } else {
                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
              }
              _item.setAltNumber(_tmpAltNumber);
              final String _tmpAddress;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              }
              _item.setAddress(_tmpAddress);
              final String _tmpLeadStageId;
              if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                _tmpLeadStageId = null;
              } else {
                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
              }
              _item.setLeadStageId(_tmpLeadStageId);
              final String _tmpLeadSource;
              if (cursor.isNull(_cursorIndexOfLeadSource)) {
                _tmpLeadSource = null;
              } else {
                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
              }
              _item.setLeadSource(_tmpLeadSource);
              final String _tmpAppointmentDate;
              if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                _tmpAppointmentDate = null;
              } else {
                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
              }
              _item.setAppointmentDate(_tmpAppointmentDate);
              final String _tmpCompanyName;
              if (cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
              }
              // companyName comes back in full, not only the part that matched.
              _item.setCompanyName(_tmpCompanyName);
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              _item.setEmail(_tmpEmail);
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              final String _tmpLat;
              if (cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = cursor.getString(_cursorIndexOfLat);
              }
              _item.setLat(_tmpLat);
              final String _tmpLon;
              if (cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = cursor.getString(_cursorIndexOfLon);
              }
              _item.setLon(_tmpLon);
              final String _tmpRemarks;
              if (cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
              } else {
                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
              }
              _item.setRemarks(_tmpRemarks);
              final String _tmpSpUserId;
              if (cursor.isNull(_cursorIndexOfSpUserId)) {
                _tmpSpUserId = null;
              } else {
                _tmpSpUserId = cursor.getString(_cursorIndexOfSpUserId);
              }
              _item.setSpUserId(_tmpSpUserId);
              final String _tmpSalesUserId;
              if (cursor.isNull(_cursorIndexOfSalesUserId)) {
                _tmpSalesUserId = null;
              } else {
                _tmpSalesUserId = cursor.getString(_cursorIndexOfSalesUserId);
              }
              _item.setSalesUserId(_tmpSalesUserId);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpModifiedName;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmpModifiedName = null;
              } else {
                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_tmpModifiedName);
              final String _tmpLabelId;
              if (cursor.isNull(_cursorIndexOfLabelId)) {
                _tmpLabelId = null;
              } else {
                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
              }
              _item.setLabelId(_tmpLabelId);
              final String _tmpLabelName;
              if (cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
              }
              _item.setLabelName(_tmpLabelName);
              // Each item is appended after all of its fields are set.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Observes the other partners with status 1 and isPartner 'Y' whose appointmentDate text equals
   * newAppoinytmentDate and whose partnerId is not id. Passing the edited partner's id keeps that
   * partner out, so an empty list means no other qualifying partner has that date string. A null
   * date or a null id yields an empty list.
   */
  @Override
  public LiveData<List<PartnerT>> getByAppointmentDateExcludingId(String newAppoinytmentDate,
      String id) {
    // String equality on appointmentDate, so the argument must use the stored format.
    final String _sql = "SELECT * FROM partner_list WHERE appointmentDate = ? AND partnerId !=? AND status =1 AND isPartner ='Y'";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // newAppoinytmentDate fills the first slot, the appointmentDate test.
    if (newAppoinytmentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newAppoinytmentDate);
    }
    _argIndex = 2;
    // A null id makes partnerId != NULL unknown for every row, so nothing is returned.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Reruns on each change to partner_list while observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"partner_list"}, false, new Callable<List<PartnerT>>() {
      @Override
      public List<PartnerT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfIsPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartner");
          final int _cursorIndexOfFbPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbPartnerId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
          final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
          final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSpUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "spUserId");
          final int _cursorIndexOfSalesUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesUserId");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          // Sized for all rows sharing the date, apart from the excluded id.
          final List<PartnerT> _result = new ArrayList<PartnerT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PartnerT _item;
            _item = new PartnerT();
            final String _tmpPartnerId;
            if (_cursor.isNull(_cursorIndexOfPartnerId)) {
              _tmpPartnerId = null;
            } else {
              _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
            }
            // No item's partnerId equals id, because of the != test.
            _item.setPartnerId(_tmpPartnerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            final List<String> _tmp_1 = StringListConverter.toStringList(_tmp);
            _item.setUsers(_tmp_1);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmpOwnerUserId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final int _tmpIsGeoTag;
            _tmpIsGeoTag = _cursor.getInt(_cursorIndexOfIsGeoTag);
            _item.setIsGeoTag(_tmpIsGeoTag);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
            final String _tmpIsPartner;
            if (_cursor.isNull(_cursorIndexOfIsPartner)) {
              _tmpIsPartner = null;
            } else {
              _tmpIsPartner = _cursor.getString(_cursorIndexOfIsPartner);
            }
            _item.setIsPartner(_tmpIsPartner);
            final String _tmpFbPartnerId;
            if (_cursor.isNull(_cursorIndexOfFbPartnerId)) {
              _tmpFbPartnerId = null;
            } else {
              _tmpFbPartnerId = _cursor.getString(_cursorIndexOfFbPartnerId);
            }
            _item.setFbPartnerId(_tmpFbPartnerId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _item.setMobileNumber(_tmpMobileNumber);
            final String _tmpAltNumber;
            if (_cursor.isNull(_cursorIndexOfAltNumber)) {
              _tmpAltNumber = null;
            } else {
              _tmpAltNumber = _cursor.getString(_cursorIndexOfAltNumber);
            }
            _item.setAltNumber(_tmpAltNumber);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpLeadStageId;
            if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
              _tmpLeadStageId = null;
            } else {
              _tmpLeadStageId = _cursor.getString(_cursorIndexOfLeadStageId);
            }
            _item.setLeadStageId(_tmpLeadStageId);
            final String _tmpLeadSource;
            if (_cursor.isNull(_cursorIndexOfLeadSource)) {
              _tmpLeadSource = null;
            } else {
              _tmpLeadSource = _cursor.getString(_cursorIndexOfLeadSource);
            }
            _item.setLeadSource(_tmpLeadSource);
            final String _tmpAppointmentDate;
            if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
              _tmpAppointmentDate = null;
            } else {
              _tmpAppointmentDate = _cursor.getString(_cursorIndexOfAppointmentDate);
            }
            // Equals newAppoinytmentDate for every item.
            _item.setAppointmentDate(_tmpAppointmentDate);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmpCompanyName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmpLat);
            final String _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getString(_cursorIndexOfLon);
            }
            _item.setLon(_tmpLon);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmpSpUserId;
            if (_cursor.isNull(_cursorIndexOfSpUserId)) {
              _tmpSpUserId = null;
            } else {
              _tmpSpUserId = _cursor.getString(_cursorIndexOfSpUserId);
            }
            _item.setSpUserId(_tmpSpUserId);
            final String _tmpSalesUserId;
            if (_cursor.isNull(_cursorIndexOfSalesUserId)) {
              _tmpSalesUserId = null;
            } else {
              _tmpSalesUserId = _cursor.getString(_cursorIndexOfSalesUserId);
            }
            _item.setSalesUserId(_tmpSalesUserId);
            final String _tmpCreatedName;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmpCreatedName = null;
            } else {
              _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmpCreatedName);
            final String _tmpModifiedName;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmpModifiedName = null;
            } else {
              _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _item.setModifiedName(_tmpModifiedName);
            final String _tmpLabelId;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmpLabelId = null;
            } else {
              _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmpLabelName = null;
            } else {
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmpLabelName);
            _result.add(_item);
          }
          // An empty list, not null, is posted when no other partner has the date.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * Binds the four arguments in the same slots as searchPartnersByUserAndText, then hands the
   * statement to candidates to build the paging factory. The ordering is lastUpdateTime DESC, and
   * the row mapping matches the other paged queries.
   */
  @Override
  public DataSource.Factory<Integer, PartnerT> searchLeadsByUserAndText(String user,
      String mobileNumber, String name, String companyName) {
    // searchPartnersByUserAndText for FL recruitment candidates (isPartner N).
    final String _sql = "SELECT *  FROM partner_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isPartner ='N') AND (mobileNumber LIKE '%' || ? || '%' or name LIKE '%' || ? || '%' or companyName LIKE '%' || ? || '%') ORDER BY lastUpdateTime DESC ";
    // Four placeholders: user, mobileNumber, name, companyName, in that order.
    final int _argCount = 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null user binds NULL, so the required users LIKE fails and nothing is paged.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 2;
    // Slots 2 to 4 are the OR-ed text tests; a null in any of them drops just that test.
    if (mobileNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileNumber);
    }
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 4;
    if (companyName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyName);
    }
    // The bound statement is passed on without release, since the returned factory keeps using it
    // for every data source it creates.
    return candidates(_statement);
  }

  /**
   * Applies the same users test and ordering as getPagedByUser, but selects isPartner 'N'. The
   * single binding is made here, and the paging goes through candidates.
   */
  @Override
  public DataSource.Factory<Integer, PartnerT> getPagedLeadsByUser(String user) {
    // getPagedByUser for FL recruitment candidates (isPartner N).
    final String _sql = "SELECT * FROM partner_list WHERE users LIKE '%' || ? || '%' AND status =1 AND isPartner ='N' ORDER BY lastUpdateTime DESC ";
    // One placeholder, for the users LIKE.
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null user yields NULL from LIKE, so the paged list is empty.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // The factory built by candidates owns the statement from here on.
    return candidates(_statement);
  }


  /** The paged rows of a candidates query (searchLeadsByUserAndText, getPagedLeadsByUser). */
  private DataSource.Factory<Integer, PartnerT> candidates(final RoomSQLiteQuery _statement) {
    // The factory and every data source it creates share the one statement passed in. Callers must
    // therefore bind all of its placeholders before calling; this method neither binds nor
    // releases it.
    return new DataSource.Factory<Integer, PartnerT>() {
      @Override
      public LimitOffsetDataSource<PartnerT> create() {
        // Observes partner_list, so writes through this DAO invalidate the source and a new create
        // reloads it.
        return new LimitOffsetDataSource<PartnerT>(__db, _statement, false, true, "partner_list") {
          @Override
          protected List<PartnerT> convertRows(Cursor cursor) {
            // Column indices come from names once per page, as in the other paged queries.
            final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(cursor, "partnerId");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfIsPartner = CursorUtil.getColumnIndexOrThrow(cursor, "isPartner");
            final int _cursorIndexOfFbPartnerId = CursorUtil.getColumnIndexOrThrow(cursor, "fbPartnerId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
            final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
            final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
            final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
            final int _cursorIndexOfSpUserId = CursorUtil.getColumnIndexOrThrow(cursor, "spUserId");
            final int _cursorIndexOfSalesUserId = CursorUtil.getColumnIndexOrThrow(cursor, "salesUserId");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
            // Holds at most one page of rows.
            final List<PartnerT> _result = new ArrayList<PartnerT>(cursor.getCount());
            // An empty page returns an empty list; the data source closes the cursor after this
            // returns.
            while (cursor.moveToNext()) {
              final PartnerT _item;
              _item = new PartnerT();
              final String _tmpPartnerId;
              if (cursor.isNull(_cursorIndexOfPartnerId)) {
                _tmpPartnerId = null;
              } else {
                _tmpPartnerId = cursor.getString(_cursorIndexOfPartnerId);
              }
              _item.setPartnerId(_tmpPartnerId);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // users is decoded with toStringList, as in every read in this class.
              final List<String> _tmp_1 = StringListConverter.toStringList(_tmp);
              _item.setUsers(_tmp_1);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpCreatedDate;
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final int _tmpIsGeoTag;
              _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
              _item.setIsGeoTag(_tmpIsGeoTag);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is parsed from its stored text.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_tmpDesignation);
              final String _tmpIsPartner;
              if (cursor.isNull(_cursorIndexOfIsPartner)) {
                _tmpIsPartner = null;
              } else {
                _tmpIsPartner = cursor.getString(_cursorIndexOfIsPartner);
              }
              // Both callers select isPartner 'N', so each item here carries 'N'.
              _item.setIsPartner(_tmpIsPartner);
              final String _tmpFbPartnerId;
              if (cursor.isNull(_cursorIndexOfFbPartnerId)) {
                _tmpFbPartnerId = null;
              } else {
                _tmpFbPartnerId = cursor.getString(_cursorIndexOfFbPartnerId);
              }
              _item.setFbPartnerId(_tmpFbPartnerId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpProjectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpMobileNumber;
              if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _tmpMobileNumber = null;
              } else {
                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
              }
              _item.setMobileNumber(_tmpMobileNumber);
              final String _tmpAltNumber;
              if (cursor.isNull(_cursorIndexOfAltNumber)) {
                _tmpAltNumber = null;
              } else {
                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
              }
              _item.setAltNumber(_tmpAltNumber);
              final String _tmpAddress;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              }
              _item.setAddress(_tmpAddress);
              final String _tmpLeadStageId;
              if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                _tmpLeadStageId = null;
              } else {
                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
              }
              _item.setLeadStageId(_tmpLeadStageId);
              final String _tmpLeadSource;
              if (cursor.isNull(_cursorIndexOfLeadSource)) {
                _tmpLeadSource = null;
              } else {
                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
              }
              _item.setLeadSource(_tmpLeadSource);
              final String _tmpAppointmentDate;
              if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                _tmpAppointmentDate = null;
              } else {
                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
              }
              _item.setAppointmentDate(_tmpAppointmentDate);
              final String _tmpCompanyName;
              if (cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
              }
              _item.setCompanyName(_tmpCompanyName);
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              _item.setEmail(_tmpEmail);
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              final String _tmpLat;
              if (cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = cursor.getString(_cursorIndexOfLat);
              }
              _item.setLat(_tmpLat);
              final String _tmpLon;
              if (cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = cursor.getString(_cursorIndexOfLon);
              }
              _item.setLon(_tmpLon);
              final String _tmpRemarks;
              if (cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
              } else {
                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
              }
              _item.setRemarks(_tmpRemarks);
              final String _tmpSpUserId;
              if (cursor.isNull(_cursorIndexOfSpUserId)) {
                _tmpSpUserId = null;
              } else {
                _tmpSpUserId = cursor.getString(_cursorIndexOfSpUserId);
              }
              _item.setSpUserId(_tmpSpUserId);
              final String _tmpSalesUserId;
              if (cursor.isNull(_cursorIndexOfSalesUserId)) {
                _tmpSalesUserId = null;
              } else {
                _tmpSalesUserId = cursor.getString(_cursorIndexOfSalesUserId);
              }
              _item.setSalesUserId(_tmpSalesUserId);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpModifiedName;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmpModifiedName = null;
              } else {
                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_tmpModifiedName);
              final String _tmpLabelId;
              if (cursor.isNull(_cursorIndexOfLabelId)) {
                _tmpLabelId = null;
              } else {
                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
              }
              _item.setLabelId(_tmpLabelId);
              final String _tmpLabelName;
              if (cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
              }
              _item.setLabelName(_tmpLabelName);
              // Items keep the lastUpdateTime DESC order of the page.
              _result.add(_item);
            }
            // Hands the page back to the data source as the loaded range.
            return _result;
          }
        };
      }
    };
  }

}
