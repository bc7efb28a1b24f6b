package event.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import event.roomdb.tables.EventCampaignsT;
import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * Room DAO for the event tables. Reads are returned as LiveData that re-query when their table
 * changes. Writes run in one transaction per call, so a whole list is stored or none of it is.
 */
public final class EventDaoImpl implements EventDao {
	public final RoomDatabase database;
	public final EntityInsertionAdapter<EventT> eventInsertAdapter;
	public final EntityInsertionAdapter<EventMembersT> insertionAdapter;
	public final EntityInsertionAdapter<EventCampaignsT> campaignInsertAdapter;

	@Override
	public LiveData<List<EventMembersT>> getMembersByRef(String refId) {
		// Rows are ordered by the stored text of lastUpdateTime, newest first only as far as that
		// text sorts in time order.
		final String _sql = "SELECT * FROM event_memberList where refId = ? ORDER BY " + "lastUpdateTime DESC ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null refId binds SQL NULL. Under SQL rules "refId = NULL" is never true, so a null
		// argument always yields an empty list rather than the members whose refId is null.
		if (refId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, refId);
		}
		// Only changes to event_memberList trigger a re-query. If this query ever joins another
		// table, that table must be added to the array, or the LiveData will not refresh when it
		// changes. The false flag means the query is not wrapped in a transaction.
		return database.getInvalidationTracker().createLiveData(new String[] {"event_memberList"}, false, new Callable<List<EventMembersT>>() {
			@Override
			public List<EventMembersT> call() throws Exception {
				// Runs every time the observed table changes, not just once. The same bound
				// statement is reused on each run, so it must stay valid until the callable is
				// finalized.
				final Cursor _cursor = DBUtil.query(getDatabase(EventDaoImpl.this), _statement, false, null);
				try {
					// Each lookup throws if the column is absent from the result. A renamed or
					// dropped column in event_memberList therefore fails on the first read instead
					// of silently leaving fields null.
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
					// Sized from the row count so the list does not grow while being filled. An
					// empty result gives an empty list, never null.
					final List<EventMembersT> _result = new ArrayList<EventMembersT>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final EventMembersT _item;
						_item = new EventMembersT();
						final String _tmpMemberId;
						// Every text column keeps SQL NULL as a Java null instead of reading it as
						// a string.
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
						// status is read as a primitive int with no null check, so a NULL status
						// in a row arrives as 0.
						_item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfLastUpdateTime);
						}
						// lastUpdateTime and serverLatestTime are stored as text and turned into
						// Date by DateConverters. A null column is passed straight through to the
						// converter.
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
					// Closed in finally so a missing column or a failed conversion cannot leak the
					// cursor.
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				// The statement is released only when the callable itself is collected. Releasing
				// it after a single call would break every later re-query from the LiveData.
				_statement.release();
			}
		});
	}

	@Override
	public void insertEvents(List<EventT> eventT) {
		// Blocks use from inside a suspending transaction, where a blocking transaction on this
		// thread could deadlock.
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			// If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
			// back every row of the list, including rows already written. How duplicate keys are
			// handled is decided by the adapter, not here.
			eventInsertAdapter.insert(eventT);
			database.setTransactionSuccessful();
		} finally {
			// Always ends the transaction, committing only if it was marked successful above.
			database.endTransaction();
		}
	}

	@Override
	public void insertCampaigns(List<EventCampaignsT> campaignList) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			// Same all-or-nothing rule as insertEvents. A failure on any campaign discards the
			// whole batch.
			campaignInsertAdapter.insert(campaignList);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public LiveData<EventT> getEventById(String eventId) {
		// Several rows could share the eventId. With the ordering, only the row whose
		// lastUpdateTime text sorts highest is returned.
		final String _sql = "SELECT *  FROM event_list WHERE eventId =? ORDER BY " + "lastUpdateTime DESC ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null eventId binds NULL, which matches no row, so the LiveData emits null.
		if (eventId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, eventId);
		}
		// Re-queries only when event_list changes. Campaign or member changes do not refresh this
		// event.
		return database.getInvalidationTracker().createLiveData(new String[] {"event_list"}, false, new Callable<EventT>() {
			@Override
			public EventT call() throws Exception {
				final Cursor _cursor = DBUtil.query(getDatabase(EventDaoImpl.this), _statement, false, null);
				try {
					final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
					final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
					final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
					final int _cursorIndexOfEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDescription");
					final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
					final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
					final int _cursorIndexOfRecurringType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringType");
					final int _cursorIndexOfForumName = CursorUtil.getColumnIndexOrThrow(_cursor, "forumName");
					final int _cursorIndexOfEventLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLocation");
					final int _cursorIndexOfVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "venue");
					final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
					final int _cursorIndexOfEvenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "evenTitle");
					final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
					final int _cursorIndexOfMicroSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "microSiteLink");
					final int _cursorIndexOfKrLink = CursorUtil.getColumnIndexOrThrow(_cursor, "krLink");
					final int _cursorIndexOfConclusionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "conclusionLink");
					final int _cursorIndexOfUploadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadLink");
					final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
					final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
					final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
					final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
					final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
					final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
					final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
					final int _cursorIndexOfModerators = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators");
					// The column name is matched exactly as "Participants", with a capital P,
					// unlike its neighbours.
					final int _cursorIndexOfParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "Participants");
					final int _cursorIndexOfSpeakers = CursorUtil.getColumnIndexOrThrow(_cursor, "speakers");
					final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
					final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
					final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
					final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
					final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
					final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
					final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
					final EventT _result;
					// Only the first row of the ordered result is mapped. Any further rows are
					// ignored.
					if(_cursor.moveToFirst()) {
						_result = new EventT();
						final String _tmpEventId;
						if (_cursor.isNull(_cursorIndexOfEventId)) {
							_tmpEventId = null;
						} else {
							_tmpEventId = _cursor.getString(_cursorIndexOfEventId);
						}
						_result.setEventId(_tmpEventId);
						final String _tmpCreatedBy;
						if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
							_tmpCreatedBy = null;
						} else {
							_tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
						}
						_result.setCreatedBy(_tmpCreatedBy);
						final String _tmpCreatedName;
						if (_cursor.isNull(_cursorIndexOfCreatedName)) {
							_tmpCreatedName = null;
						} else {
							_tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
						}
						_result.setCreatedName(_tmpCreatedName);
						final String _tmpEventDescription;
						if (_cursor.isNull(_cursorIndexOfEventDescription)) {
							_tmpEventDescription = null;
						} else {
							_tmpEventDescription = _cursor.getString(_cursorIndexOfEventDescription);
						}
						_result.setEventDescription(_tmpEventDescription);
						final String _tmpModifiedBy;
						if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
							_tmpModifiedBy = null;
						} else {
							_tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
						}
						_result.setModifiedBy(_tmpModifiedBy);
						final String _tmpOwnerId;
						if (_cursor.isNull(_cursorIndexOfOwnerId)) {
							_tmpOwnerId = null;
						} else {
							_tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
						}
						_result.setOwnerId(_tmpOwnerId);
						final String _tmpRecurringType;
						if (_cursor.isNull(_cursorIndexOfRecurringType)) {
							_tmpRecurringType = null;
						} else {
							_tmpRecurringType = _cursor.getString(_cursorIndexOfRecurringType);
						}
						_result.setRecurringType(_tmpRecurringType);
						final String _tmpForumName;
						if (_cursor.isNull(_cursorIndexOfForumName)) {
							_tmpForumName = null;
						} else {
							_tmpForumName = _cursor.getString(_cursorIndexOfForumName);
						}
						_result.setForumName(_tmpForumName);
						final String _tmpEventLocation;
						if (_cursor.isNull(_cursorIndexOfEventLocation)) {
							_tmpEventLocation = null;
						} else {
							_tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
						}
						_result.setEventLocation(_tmpEventLocation);
						final String _tmpVenue;
						if (_cursor.isNull(_cursorIndexOfVenue)) {
							_tmpVenue = null;
						} else {
							_tmpVenue = _cursor.getString(_cursorIndexOfVenue);
						}
						_result.setVenue(_tmpVenue);
						final String _tmpProjectId;
						if (_cursor.isNull(_cursorIndexOfProjectId)) {
							_tmpProjectId = null;
						} else {
							_tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
						}
						_result.setProjectId(_tmpProjectId);
						final String _tmpEvenTitle;
						if (_cursor.isNull(_cursorIndexOfEvenTitle)) {
							_tmpEvenTitle = null;
						} else {
							_tmpEvenTitle = _cursor.getString(_cursorIndexOfEvenTitle);
						}
						_result.setEvenTitle(_tmpEvenTitle);
						final String _tmpEventStatus;
						if (_cursor.isNull(_cursorIndexOfEventStatus)) {
							_tmpEventStatus = null;
						} else {
							_tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
						}
						_result.setEventStatus(_tmpEventStatus);
						final String _tmpMicroSiteLink;
						if (_cursor.isNull(_cursorIndexOfMicroSiteLink)) {
							_tmpMicroSiteLink = null;
						} else {
							_tmpMicroSiteLink = _cursor.getString(_cursorIndexOfMicroSiteLink);
						}
						_result.setMicroSiteLink(_tmpMicroSiteLink);
						final String _tmpKrLink;
						if (_cursor.isNull(_cursorIndexOfKrLink)) {
							_tmpKrLink = null;
						} else {
							_tmpKrLink = _cursor.getString(_cursorIndexOfKrLink);
						}
						_result.setKrLink(_tmpKrLink);
						final String _tmpConclusionLink;
						if (_cursor.isNull(_cursorIndexOfConclusionLink)) {
							_tmpConclusionLink = null;
						} else {
							_tmpConclusionLink = _cursor.getString(_cursorIndexOfConclusionLink);
						}
						_result.setConclusionLink(_tmpConclusionLink);
						final String _tmpUploadLink;
						if (_cursor.isNull(_cursorIndexOfUploadLink)) {
							_tmpUploadLink = null;
						} else {
							_tmpUploadLink = _cursor.getString(_cursorIndexOfUploadLink);
						}
						_result.setUploadLink(_tmpUploadLink);
						// lan and log are read as primitive doubles, so NULL coordinates arrive as
						// 0.0, which cannot be told apart from a real zero.
						_result.setLan(_cursor.getDouble(_cursorIndexOfLan));
						_result.setLog(_cursor.getDouble(_cursorIndexOfLog));
						_result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
						// isRead is read as an int with no null check. A NULL value reads as 0.
						_result.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
						final List<String> _tmpUsers;
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfUsers)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfUsers);
						}
						// The list-valued columns are stored as one string each and split back
						// into a list by StringListConverter. A null column is handed to the
						// converter unchanged.
						_tmpUsers = StringListConverter.toStringList(_tmp);
						_result.setUsers(_tmpUsers);
						final List<String> _tmpVideos;
						final String _tmp_1;
						if (_cursor.isNull(_cursorIndexOfVideos)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getString(_cursorIndexOfVideos);
						}
						_tmpVideos = StringListConverter.toStringList(_tmp_1);
						_result.setVideos(_tmpVideos);
						final List<String> _tmpImages;
						final String _tmp_2;
						if (_cursor.isNull(_cursorIndexOfImages)) {
							_tmp_2 = null;
						} else {
							_tmp_2 = _cursor.getString(_cursorIndexOfImages);
						}
						_tmpImages = StringListConverter.toStringList(_tmp_2);
						_result.setImages(_tmpImages);
						final List<String> _tmpModerators;
						final String _tmp_3;
						if (_cursor.isNull(_cursorIndexOfModerators)) {
							_tmp_3 = null;
						} else {
							_tmp_3 = _cursor.getString(_cursorIndexOfModerators);
						}
						_tmpModerators = StringListConverter.toStringList(_tmp_3);
						_result.setModerators(_tmpModerators);
						final List<String> _tmpParticipants;
						final String _tmp_4;
						if (_cursor.isNull(_cursorIndexOfParticipants)) {
							_tmp_4 = null;
						} else {
							_tmp_4 = _cursor.getString(_cursorIndexOfParticipants);
						}
						_tmpParticipants = StringListConverter.toStringList(_tmp_4);
						_result.setParticipants(_tmpParticipants);
						final List<String> _tmpSpeakers;
						final String _tmp_5;
						if (_cursor.isNull(_cursorIndexOfSpeakers)) {
							_tmp_5 = null;
						} else {
							_tmp_5 = _cursor.getString(_cursorIndexOfSpeakers);
						}
						_tmpSpeakers = StringListConverter.toStringList(_tmp_5);
						_result.setSpeakers(_tmpSpeakers);
						// campaignId holds a list of ids in a single column, not one foreign key.
						final List<String> _tmpCampaignId;
						final String _tmp_6;
						if (_cursor.isNull(_cursorIndexOfCampaignId)) {
							_tmp_6 = null;
						} else {
							_tmp_6 = _cursor.getString(_cursorIndexOfCampaignId);
						}
						_tmpCampaignId = StringListConverter.toStringList(_tmp_6);
						_result.setCampaignId(_tmpCampaignId);
						final Date _tmpModifiedDate;
						final String _tmp_7;
						if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
							_tmp_7 = null;
						} else {
							_tmp_7 = _cursor.getString(_cursorIndexOfModifiedDate);
						}
						_tmpModifiedDate = DateConverters.stringToDate(_tmp_7);
						_result.setModifiedDate(_tmpModifiedDate);
						final Date _tmpLastUpdateTime;
						final String _tmp_8;
						if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
							_tmp_8 = null;
						} else {
							_tmp_8 = _cursor.getString(_cursorIndexOfLastUpdateTime);
						}
						_tmpLastUpdateTime = DateConverters.stringToDate(_tmp_8);
						_result.setLastUpdateTime(_tmpLastUpdateTime);
						final Date _tmpCreatedDate;
						final String _tmp_9;
						if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
							_tmp_9 = null;
						} else {
							_tmp_9 = _cursor.getString(_cursorIndexOfCreatedDate);
						}
						_tmpCreatedDate = DateConverters.stringToDate(_tmp_9);
						_result.setCreatedDate(_tmpCreatedDate);
						final Date _tmpStartDate;
						final String _tmp_10;
						if (_cursor.isNull(_cursorIndexOfStartDate)) {
							_tmp_10 = null;
						} else {
							_tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
						}
						_tmpStartDate = DateConverters.stringToDate(_tmp_10);
						_result.setStartDate(_tmpStartDate);
						final Date _tmpEndDate;
						final String _tmp_11;
						if (_cursor.isNull(_cursorIndexOfEndDate)) {
							_tmp_11 = null;
						} else {
							_tmp_11 = _cursor.getString(_cursorIndexOfEndDate);
						}
						_tmpEndDate = DateConverters.stringToDate(_tmp_11);
						_result.setEndDate(_tmpEndDate);
						final Date _tmpServerLatestTime;
						final String _tmp_12;
						if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
							_tmp_12 = null;
						} else {
							_tmp_12 = _cursor.getString(_cursorIndexOfServerLatestTime);
						}
						_tmpServerLatestTime = DateConverters.stringToDate(_tmp_12);
						_result.setServerLatestTime(_tmpServerLatestTime);
					} else {
						// No matching row gives a null value, so observers must handle null.
						_result = null;
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				// Released here for the same reason as in getMembersByRef: the statement is shared
				// by every re-run of the query.
				_statement.release();
			}
		});
	}
}
