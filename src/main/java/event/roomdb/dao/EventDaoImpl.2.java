package event.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import event.roomdb.tables.EventCampaignsT;
import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.PollT;
import event.roomdb.tables.SpeakersT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDaoImpl implements EventDao {
	public final RoomDatabase database;
	public final EntityInsertionAdapter<PollT> pollInsertionAdapter;
	public final EntityInsertionAdapter<SpeakersT> speakerInsertAdapter;
	public final SharedSQLiteStatement deleteStatement;

	// Gives code outside this class access to the same RoomDatabase this DAO uses, for example to
	// share its transactions.
	public static RoomDatabase getDatabase(EventDaoImpl dao) {
		return dao.database;
	}

	@Override
	public void insertPolls(List<PollT> polls) {
		// This check fails fast when called on a thread that holds a suspending transaction, where
		// a blocking beginTransaction could deadlock.
		database.assertNotSuspendingTransaction();
		// The whole list is written in one transaction, so either all polls are stored or none
		// are. A failure leaves setTransactionSuccessful unreached, and endTransaction rolls back.
		database.beginTransaction();
		try {
			pollInsertionAdapter.insert(polls);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public LiveData<List<EventMembersT>> getMemberList(final String eid) {
		final String sql = "SELECT * FROM event_memberList where refId = ? AND memberType =1 AND attendanceType =5 ORDER BY serverLatestTime DESC ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
		int _argIndex = 1;
		// A null eid binds SQL NULL. "refId = NULL" never matches, so the LiveData then emits an
		// empty list and not null.
		if (eid == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, eid);
		}
		// Passing false means the callable runs outside a transaction. The LiveData re-queries
		// each time event_memberList is written.
		return database.getInvalidationTracker().createLiveData(new String[] {"event_memberList"}, false, new Callable<List<EventMembersT>>() {
			@Override
			public List<EventMembersT> call() throws Exception {
				// Each run opens a fresh cursor over the shared bound statement. The cursor is
				// closed in the finally block, even if the column lookups throw.
				final Cursor _cursor = DBUtil.query(database, _statement, false, null);
				try {
					// Column indexes are looked up by name once per query rather than by position,
					// so column order in the table does not matter. A missing column throws right
					// away.
					final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
					final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
					final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
					final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
					final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
					final int _cursorIndexOfHandrise = CursorUtil.getColumnIndexOrThrow(_cursor, "handrise");
					final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
					final int _cursorIndexOfNotificationBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationBefore");
					final int _cursorIndexOfNomineName = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineName");
					final int _cursorIndexOfNomineContact = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineContact");
					final int _cursorIndexOfNomineEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineEmail");
					final int _cursorIndexOfNomineDesg = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineDesg");
					final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
					final int _cursorIndexOfAttendanceType = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceType");
					final int _cursorIndexOfHandriseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "handriseDate");
					final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
					final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
					final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
					// The initial capacity is taken from the row count so the list does not grow
					// while filling. With zero rows the LiveData emits an empty list.
					final List<EventMembersT> _result = new ArrayList<EventMembersT>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final EventMembersT _item;
						_item = new EventMembersT();
						final String _tmpMemberId;
						if (_cursor.isNull(_cursorIndexOfMemberId)) {
							_tmpMemberId = null;
						} else {
							_tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
						}
						_item.setMemberId(_tmpMemberId);
						final String _tmpRefId;
						if (_cursor.isNull(_cursorIndexOfRefId)) {
							_tmpRefId = null;
						} else {
							_tmpRefId = _cursor.getString(_cursorIndexOfRefId);
						}
						_item.setRefId(_tmpRefId);
						final String _tmpOwnerId;
						if (_cursor.isNull(_cursorIndexOfOwnerId)) {
							_tmpOwnerId = null;
						} else {
							_tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
						}
						_item.setOwnerId(_tmpOwnerId);
						final String _tmpDesignation;
						if (_cursor.isNull(_cursorIndexOfDesignation)) {
							_tmpDesignation = null;
						} else {
							_tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
						}
						_item.setDesignation(_tmpDesignation);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						_item.setName(_tmpName);
						final String _tmpCompany;
						if (_cursor.isNull(_cursorIndexOfCompany)) {
							_tmpCompany = null;
						} else {
							_tmpCompany = _cursor.getString(_cursorIndexOfCompany);
						}
						_item.setCompany(_tmpCompany);
						final String _tmpUserId;
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null;
						} else {
							_tmpUserId = _cursor.getString(_cursorIndexOfUserId);
						}
						_item.setUserId(_tmpUserId);
						final String _tmpHandrise;
						if (_cursor.isNull(_cursorIndexOfHandrise)) {
							_tmpHandrise = null;
						} else {
							_tmpHandrise = _cursor.getString(_cursorIndexOfHandrise);
						}
						_item.setHandrise(_tmpHandrise);
						final String _tmpImage;
						if (_cursor.isNull(_cursorIndexOfImage)) {
							_tmpImage = null;
						} else {
							_tmpImage = _cursor.getString(_cursorIndexOfImage);
						}
						_item.setImage(_tmpImage);
						final String _tmpNotificationBefore;
						if (_cursor.isNull(_cursorIndexOfNotificationBefore)) {
							_tmpNotificationBefore = null;
						} else {
							_tmpNotificationBefore = _cursor.getString(_cursorIndexOfNotificationBefore);
						}
						_item.setNotificationBefore(_tmpNotificationBefore);
						final String _tmpNomineName;
						if (_cursor.isNull(_cursorIndexOfNomineName)) {
							_tmpNomineName = null;
						} else {
							_tmpNomineName = _cursor.getString(_cursorIndexOfNomineName);
						}
						_item.setNomineName(_tmpNomineName);
						final String _tmpNomineContact;
						if (_cursor.isNull(_cursorIndexOfNomineContact)) {
							_tmpNomineContact = null;
						} else {
							_tmpNomineContact = _cursor.getString(_cursorIndexOfNomineContact);
						}
						_item.setNomineContact(_tmpNomineContact);
						final String _tmpNomineEmail;
						if (_cursor.isNull(_cursorIndexOfNomineEmail)) {
							_tmpNomineEmail = null;
						} else {
							_tmpNomineEmail = _cursor.getString(_cursorIndexOfNomineEmail);
						}
						_item.setNomineEmail(_tmpNomineEmail);
						final String _tmpNomineDesg;
						if (_cursor.isNull(_cursorIndexOfNomineDesg)) {
							_tmpNomineDesg = null;
						} else {
							_tmpNomineDesg = _cursor.getString(_cursorIndexOfNomineDesg);
						}
						_item.setNomineDesg(_tmpNomineDesg);
						final String _tmpMemberType;
						if (_cursor.isNull(_cursorIndexOfMemberType)) {
							_tmpMemberType = null;
						} else {
							_tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
						}
						_item.setMemberType(_tmpMemberType);
						final String _tmpAttendanceType;
						if (_cursor.isNull(_cursorIndexOfAttendanceType)) {
							_tmpAttendanceType = null;
						} else {
							_tmpAttendanceType = _cursor.getString(_cursorIndexOfAttendanceType);
						}
						_item.setAttendanceType(_tmpAttendanceType);
						final String _tmpHandriseDate;
						if (_cursor.isNull(_cursorIndexOfHandriseDate)) {
							_tmpHandriseDate = null;
						} else {
							_tmpHandriseDate = _cursor.getString(_cursorIndexOfHandriseDate);
						}
						_item.setHandriseDate(_tmpHandriseDate);
						// status is read with getInt, so a NULL in that column comes back as 0,
						// not null.
						final int _tmpStatus;
						_tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
						_item.setStatus(_tmpStatus);
						// lastUpdateTime is stored as text. A NULL column passes null into
						// DateConverters.stringToDate, and the converter decides what the setter
						// receives.
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfLastUpdateTime);
						}
						_item.setLastUpdateTime(DateConverters.stringToDate(_tmp));
						final String _tmp_1;
						if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
						}
						_item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				// The query object is held for as long as the LiveData's callable lives, because
				// every re-run after an invalidation binds the same argument again. It goes back
				// to Room's pool only when the callable is finalized.
				_statement.release();
			}
		});
	}

	@Override
	public LiveData<EventCampaignsT> getCampaignByName(final String campainName) {
		final String sql = "SELECT * FROM salesforce_campaign_list where Name = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
		int _argIndex = 1;
		// A null name binds SQL NULL, which matches no row. The LiveData then emits null.
		if (campainName == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, campainName);
		}
		return database.getInvalidationTracker().createLiveData(new String[] {"salesforce_campaign_list"}, false, new Callable<EventCampaignsT>() {
			@Override
			public EventCampaignsT call() throws Exception {
				final Cursor _cursor = DBUtil.query(database, _statement, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
					final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
					final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModifiedDate");
					final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
					final int _cursorIndexOfCmpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cmpStatus");
					final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
					final EventCampaignsT _result;
					// Only the first matching row is mapped. If several campaigns share the same
					// Name, which one is returned depends on the order SQLite gives.
					if(_cursor.moveToFirst()) {
						_result = new EventCampaignsT();
						final String _tmpId;
						if (_cursor.isNull(_cursorIndexOfId)) {
							_tmpId = null;
						} else {
							_tmpId = _cursor.getString(_cursorIndexOfId);
						}
						_result.setId(_tmpId);
						// CreatedDate and LastModifiedDate are read with getLong, so a NULL in
						// either column becomes 0.
						final long _tmpCreatedDate;
						_tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
						_result.setCreatedDate(_tmpCreatedDate);
						final long _tmpLastModifiedDate;
						_tmpLastModifiedDate = _cursor.getLong(_cursorIndexOfLastModifiedDate);
						_result.setLastModifiedDate(_tmpLastModifiedDate);
						final String _tmpIsDeleted;
						if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
							_tmpIsDeleted = null;
						} else {
							_tmpIsDeleted = _cursor.getString(_cursorIndexOfIsDeleted);
						}
						_result.setIsDeleted(_tmpIsDeleted);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						_result.setName(_tmpName);
						final String _tmpCmpStatus;
						if (_cursor.isNull(_cursorIndexOfCmpStatus)) {
							_tmpCmpStatus = null;
						} else {
							_tmpCmpStatus = _cursor.getString(_cursorIndexOfCmpStatus);
						}
						_result.setCmpStatus(_tmpCmpStatus);
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
						}
						_result.setServerLatestTime(DateConverters.stringToDate(_tmp));
					} else {
						// null here means no campaign has this Name. Observers must handle a null
						// value.
						_result = null;
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				// The statement is released here and not after each query, so the LiveData can
				// re-run it whenever salesforce_campaign_list changes.
				_statement.release();
			}
		});
	}

	@Override
	public void markEventRead(final String eId) {
		database.assertNotSuspendingTransaction();
		// SharedSQLiteStatement reuses a single compiled statement across calls. Each acquire must
		// be paired with the release in the finally block, or later callers get a fresh statement
		// every time.
		final SupportSQLiteStatement _stmt = deleteStatement.acquire();
		int _argIndex = 1;
		if (eId == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, eId);
		}
		// The UPDATE/DELETE runs inside its own transaction, so invalidation observers are
		// notified once it commits.
		database.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			// The compiled statement is handed back only after the transaction has ended.
			// Releasing it earlier would let another caller rebind the shared statement while this
			// update may still be in use.
			deleteStatement.release(_stmt);
		}
	}

	@Override
	public List<EventCampaignsT> getCampaignsByIds(final List<String> ids) {
		StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("SELECT * FROM salesforce_campaign_list WHERE Id IN (");
		// A null list throws here before any SQL is built. An empty list gives "IN ()", and the
		// statement has zero arguments.
		final int _inputSize = ids.size();
		// The number of placeholders must equal the size of ids, because the loop below binds
		// exactly one value per element, starting at index 1. For example, three ids give "IN
		// (?,?,?)" and bind indexes 1, 2 and 3.
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(") ORDER BY serverLatestTime DESC ");
		final String _sql = _stringBuilder.toString();
		// The count covers only the IN-list values, since the rest of the SQL has no other
		// parameters.
		final int _argCount = 0 + _inputSize;
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		for (String _item : ids) {
			// A null element is bound as SQL NULL. "Id IN (NULL)" matches no row, so that entry
			// adds nothing to the result.
			if (_item == null) {
				_statement.bindNull(_argIndex);
			} else {
				_statement.bindString(_argIndex, _item);
			}
			_argIndex++;
		}
		// This check comes after binding but before the query, so a call made while a suspending
		// transaction is open fails before any cursor is opened.
		database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
			final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
			final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModifiedDate");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
			final int _cursorIndexOfCmpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cmpStatus");
			final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
			final List<EventCampaignsT> _result = new ArrayList<EventCampaignsT>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final EventCampaignsT _item_1;
				_item_1 = new EventCampaignsT();
				final String _tmpId;
				if (_cursor.isNull(_cursorIndexOfId)) {
					_tmpId = null;
				} else {
					_tmpId = _cursor.getString(_cursorIndexOfId);
				}
				_item_1.setId(_tmpId);
				final long _tmpCreatedDate;
				_tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
				_item_1.setCreatedDate(_tmpCreatedDate);
				final long _tmpLastModifiedDate;
				_tmpLastModifiedDate = _cursor.getLong(_cursorIndexOfLastModifiedDate);
				_item_1.setLastModifiedDate(_tmpLastModifiedDate);
				final String _tmpIsDeleted;
				if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
					_tmpIsDeleted = null;
				} else {
					_tmpIsDeleted = _cursor.getString(_cursorIndexOfIsDeleted);
				}
				_item_1.setIsDeleted(_tmpIsDeleted);
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				_item_1.setName(_tmpName);
				final String _tmpCmpStatus;
				if (_cursor.isNull(_cursorIndexOfCmpStatus)) {
					_tmpCmpStatus = null;
				} else {
					_tmpCmpStatus = _cursor.getString(_cursorIndexOfCmpStatus);
				}
				_item_1.setCmpStatus(_tmpCmpStatus);
				final String _tmp;
				if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
				}
				_item_1.setServerLatestTime(DateConverters.stringToDate(_tmp));
				_result.add(_item_1);
			}
			return _result;
		} finally {
			_cursor.close();
			// This query runs once and is not observed, so the statement goes back to the pool as
			// soon as the cursor is closed.
			_statement.release();
		}
	}

	@Override
	public void insertSpeakers(List<SpeakersT> speakersList) {
		// Like insertPolls, all speakers are inserted atomically. If one insert fails, the whole
		// batch is rolled back by endTransaction.
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			speakerInsertAdapter.insert(speakersList);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public DataSource.Factory<Integer, EventMembersT> getAttendeesPaged(final String eId) {
		// Rows are paged by lastUpdateTime, newest first. Equal times have no tie-breaker, so the
		// order between pages is not fixed for those rows.
		final String _sql = "SELECT *  FROM event_memberList where refId = ?  AND memberType =2 ORDER BY lastUpdateTime DESC ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (eId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, eId);
		}
		return new DataSource.Factory<Integer, EventMembersT>() {
			@Override
			public LimitOffsetDataSource<EventMembersT> create() {
				// The paged source watches event_memberList, so any write to that table
				// invalidates loaded pages. The paging loads are wrapped in a transaction, which
				// keeps the count and each page consistent with each other.
				return new LimitOffsetDataSource<EventMembersT>(database, _statement, false, true, "event_memberList") {
					@Override
					public List<EventMembersT> convertRows(Cursor cursor) {
						final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(cursor, "memberId");
						final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
						final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
						final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
						final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
						final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
						final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
						final int _cursorIndexOfHandrise = CursorUtil.getColumnIndexOrThrow(cursor, "handrise");
						final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
						final int _cursorIndexOfNotificationBefore = CursorUtil.getColumnIndexOrThrow(cursor, "notificationBefore");
						final int _cursorIndexOfNomineName = CursorUtil.getColumnIndexOrThrow(cursor, "nomineName");
						final int _cursorIndexOfNomineContact = CursorUtil.getColumnIndexOrThrow(cursor, "nomineContact");
						final int _cursorIndexOfNomineEmail = CursorUtil.getColumnIndexOrThrow(cursor, "nomineEmail");
						final int _cursorIndexOfNomineDesg = CursorUtil.getColumnIndexOrThrow(cursor, "nomineDesg");
						final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(cursor, "memberType");
						final int _cursorIndexOfAttendanceType = CursorUtil.getColumnIndexOrThrow(cursor, "attendanceType");
						final int _cursorIndexOfHandriseDate = CursorUtil.getColumnIndexOrThrow(cursor, "handriseDate");
						final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
						final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
						final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
						final List<EventMembersT> _result = new ArrayList<EventMembersT>(cursor.getCount());
						while(cursor.moveToNext()) {
							final EventMembersT _item;
							_item = new EventMembersT();
							final String _tmpMemberId;
							if (cursor.isNull(_cursorIndexOfMemberId)) {
								_tmpMemberId = null;
							} else {
								_tmpMemberId = cursor.getString(_cursorIndexOfMemberId);
							}
							_item.setMemberId(_tmpMemberId);
							final String _tmpRefId;
							if (cursor.isNull(_cursorIndexOfRefId)) {
								_tmpRefId = null;
							} else {
								_tmpRefId = cursor.getString(_cursorIndexOfRefId);
							}
							_item.setRefId(_tmpRefId);
							final String _tmpOwnerId;
							if (cursor.isNull(_cursorIndexOfOwnerId)) {
								_tmpOwnerId = null;
							} else {
								_tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
							}
							_item.setOwnerId(_tmpOwnerId);
							final String _tmpDesignation;
							if (cursor.isNull(_cursorIndexOfDesignation)) {
								_tmpDesignation = null;
							} else {
								_tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
							}
							_item.setDesignation(_tmpDesignation);
							final String _tmpName;
							if (cursor.isNull(_cursorIndexOfName)) {
								_tmpName = null;
							} else {
								_tmpName = cursor.getString(_cursorIndexOfName);
							}
							_item.setName(_tmpName);
							final String _tmpCompany;
							if (cursor.isNull(_cursorIndexOfCompany)) {
								_tmpCompany = null;
							} else {
								_tmpCompany = cursor.getString(_cursorIndexOfCompany);
							}
							_item.setCompany(_tmpCompany);
							final String _tmpUserId;
							if (cursor.isNull(_cursorIndexOfUserId)) {
								_tmpUserId = null;
							} else {
								_tmpUserId = cursor.getString(_cursorIndexOfUserId);
							}
							_item.setUserId(_tmpUserId);
							final String _tmpHandrise;
							if (cursor.isNull(_cursorIndexOfHandrise)) {
								_tmpHandrise = null;
							} else {
								_tmpHandrise = cursor.getString(_cursorIndexOfHandrise);
							}
							_item.setHandrise(_tmpHandrise);
							final String _tmpImage;
							if (cursor.isNull(_cursorIndexOfImage)) {
								_tmpImage = null;
							} else {
								_tmpImage = cursor.getString(_cursorIndexOfImage);
							}
							_item.setImage(_tmpImage);
							final String _tmpNotificationBefore;
							if (cursor.isNull(_cursorIndexOfNotificationBefore)) {
								_tmpNotificationBefore = null;
							} else {
								_tmpNotificationBefore = cursor.getString(_cursorIndexOfNotificationBefore);
							}
							_item.setNotificationBefore(_tmpNotificationBefore);
							final String _tmpNomineName;
							if (cursor.isNull(_cursorIndexOfNomineName)) {
								_tmpNomineName = null;
							} else {
								_tmpNomineName = cursor.getString(_cursorIndexOfNomineName);
							}
							_item.setNomineName(_tmpNomineName);
							final String _tmpNomineContact;
							if (cursor.isNull(_cursorIndexOfNomineContact)) {
								_tmpNomineContact = null;
							} else {
								_tmpNomineContact = cursor.getString(_cursorIndexOfNomineContact);
							}
							_item.setNomineContact(_tmpNomineContact);
							final String _tmpNomineEmail;
							if (cursor.isNull(_cursorIndexOfNomineEmail)) {
								_tmpNomineEmail = null;
							} else {
								_tmpNomineEmail = cursor.getString(_cursorIndexOfNomineEmail);
							}
							_item.setNomineEmail(_tmpNomineEmail);
							final String _tmpNomineDesg;
							if (cursor.isNull(_cursorIndexOfNomineDesg)) {
								_tmpNomineDesg = null;
							} else {
								_tmpNomineDesg = cursor.getString(_cursorIndexOfNomineDesg);
							}
							_item.setNomineDesg(_tmpNomineDesg);
							final String _tmpMemberType;
							if (cursor.isNull(_cursorIndexOfMemberType)) {
								_tmpMemberType = null;
							} else {
								_tmpMemberType = cursor.getString(_cursorIndexOfMemberType);
							}
							_item.setMemberType(_tmpMemberType);
							final String _tmpAttendanceType;
							if (cursor.isNull(_cursorIndexOfAttendanceType)) {
								_tmpAttendanceType = null;
							} else {
								_tmpAttendanceType = cursor.getString(_cursorIndexOfAttendanceType);
							}
							_item.setAttendanceType(_tmpAttendanceType);
							final String _tmpHandriseDate;
							if (cursor.isNull(_cursorIndexOfHandriseDate)) {
								_tmpHandriseDate = null;
							} else {
								_tmpHandriseDate = cursor.getString(_cursorIndexOfHandriseDate);
							}
							_item.setHandriseDate(_tmpHandriseDate);
							final int _tmpStatus;
							_tmpStatus = cursor.getInt(_cursorIndexOfStatus);
							_item.setStatus(_tmpStatus);
							final String _tmp;
							if (cursor.isNull(_cursorIndexOfLastUpdateTime)) {
								_tmp = null;
							} else {
								_tmp = cursor.getString(_cursorIndexOfLastUpdateTime);
							}
							_item.setLastUpdateTime(DateConverters.stringToDate(_tmp));
							final String _tmp_1;
							if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
								_tmp_1 = null;
							} else {
								_tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
							}
							_item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
							_result.add(_item);
						}
						return _result;
					}
				};
			}
		};
	}

	// No type converters are registered with this DAO. Date fields are converted by direct calls
	// to DateConverters.
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
