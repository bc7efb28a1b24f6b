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
import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import event.roomdb.tables.PollT;
import event.roomdb.tables.SpeakersT;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * Room DAO for the event tables. Every query binds its arguments once, when the method is called,
 * and the same statement object is then reused for every later re-run.
 */
@SuppressWarnings("unchecked")
public final class EventDaoImpl implements EventDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<EventMembersT> __insertionAdapterOfEventMembersT;

  public final SharedSQLiteStatement __preparedStmtOfUpdateUserDetails;

  public final SharedSQLiteStatement __preparedStmtOfClearMembers;

  @Override
  public LiveData<List<SpeakersT>> getSpeakersByUserIds(final List<String> userIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * ");
    _stringBuilder.append(" FROM speakers_list WHERE userId IN (");
    final int _inputSize = userIds.size();
    // One "?" is added per list element, so the SQL text changes with the list size. For example,
    // 3 ids give "IN (?,?,?)". With an empty list the IN clause has no placeholders and no
    // argument is bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only rows with status 1 are returned, newest serverLatestTime first. serverLatestTime is
    // stored as text, so the order follows the text value, not a parsed date.
    _stringBuilder.append(") AND status = 1 ORDER BY serverLatestTime DESC ");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders written above. If it is smaller,
    // binding the later ids fails; if it is larger, some slots stay unbound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite argument indexes start at 1, not 0.
    int _argIndex = 1;
    for (String _item : userIds) {
      // A null id is bound as SQL NULL. "userId IN (NULL)" never compares true, so a null entry
      // matches no row. It still takes up a placeholder slot, so the count stays aligned.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The LiveData re-runs the query only when the speakers_list table is invalidated. Changes to
    // other tables do not refresh this result, even if they relate to the same users.
    return __db.getInvalidationTracker().createLiveData(new String[]{"speakers_list"}, false, new Callable<List<SpeakersT>>() {
      @Override
      public List<SpeakersT> call() {
        // The statement bound above is executed again on every invalidation. The bound user ids
        // therefore stay fixed for the life of this LiveData, so a new id list needs a new call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFbSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbSpeakerId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfUserImg = CursorUtil.getColumnIndexOrThrow(_cursor, "userImg");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          // The list is sized to the row count so the loop adds rows without the list having to
          // grow.
          final List<SpeakersT> _result = new ArrayList<SpeakersT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpeakersT _item;
            _item = new SpeakersT();
            final String _tmpFbSpeakerId;
            if (_cursor.isNull(_cursorIndexOfFbSpeakerId)) {
              _tmpFbSpeakerId = null;
            } else {
              _tmpFbSpeakerId = _cursor.getString(_cursorIndexOfFbSpeakerId);
            }
            _item.setFbSpeakerId(_tmpFbSpeakerId);
            final int _tmpStatus;
            // status is a primitive int. A NULL in that column comes back as 0, not null, and does
            // not pass the status = 1 filter.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final long _tmpLastUpdateTime;
            // In this table lastUpdateTime is read as a long, while the poll and event tables read
            // it as date text. Keep each type matched to its own entity.
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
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
            final String _tmpUserImg;
            if (_cursor.isNull(_cursorIndexOfUserImg)) {
              _tmpUserImg = null;
            } else {
              _tmpUserImg = _cursor.getString(_cursorIndexOfUserImg);
            }
            _item.setUserImg(_tmpUserImg);
            final Date _tmpServerLatestTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // The raw text, or null when the column is NULL, goes straight to the converter. Any
            // null handling or parse failure is the converter's concern.
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _item.setServerLatestTime(_tmpServerLatestTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is handed back only when this Callable is finalized. Until then the
        // statement and its bound ids stay held by the LiveData.
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, PollT> getNotRunningPollsPaged(final String refId) {
    // A null refId is bound as NULL, and "refId = NULL" is never true, so a null refId yields an
    // empty list rather than all polls. Only polls whose runing column is exactly 'N' are listed,
    // oldest lastUpdateTime first.
    final String _sql = "SELECT *  FROM event_poll where refId = ? AND runing = 'N' ORDER BY lastUpdateTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    // The factory can create many data sources, but all of them share the single statement bound
    // here. Each source pages that query with LIMIT and OFFSET over event_poll.
    return new DataSource.Factory<Integer, PollT>() {
      @Override
      public LimitOffsetDataSource<PollT> create() {
        // A new source is created whenever the old one is invalidated by a change to event_poll.
        // Rows inserted or removed between pages can shift the offset, so a row may be skipped or
        // shown twice.
        return new LimitOffsetDataSource<PollT>(__db, _statement, false, true, "event_poll") {
          @Override
          public List<PollT> convertRows(Cursor cursor) {
            final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(cursor, "pollId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfRuning = CursorUtil.getColumnIndexOrThrow(cursor, "runing");
            final int _cursorIndexOfPollQ = CursorUtil.getColumnIndexOrThrow(cursor, "pollQ");
            final int _cursorIndexOfOption1 = CursorUtil.getColumnIndexOrThrow(cursor, "option1");
            final int _cursorIndexOfOption2 = CursorUtil.getColumnIndexOrThrow(cursor, "option2");
            final int _cursorIndexOfOption3 = CursorUtil.getColumnIndexOrThrow(cursor, "option3");
            final int _cursorIndexOfOption4 = CursorUtil.getColumnIndexOrThrow(cursor, "option4");
            // endDate, lastUpdateTime and serverLatestTime are stored as text and go through
            // DateConverters. The optionNResult columns are stored as text and go through
            // StringListConverter.
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfOption1Result = CursorUtil.getColumnIndexOrThrow(cursor, "option1Result");
            final int _cursorIndexOfOption2Result = CursorUtil.getColumnIndexOrThrow(cursor, "option2Result");
            final int _cursorIndexOfOption3Result = CursorUtil.getColumnIndexOrThrow(cursor, "option3Result");
            final int _cursorIndexOfOption4Result = CursorUtil.getColumnIndexOrThrow(cursor, "option4Result");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final List<PollT> _result = new ArrayList<PollT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PollT _item;
              _item = new PollT();
              final String _tmpPollId;
              if (cursor.isNull(_cursorIndexOfPollId)) {
                _tmpPollId = null;
              } else {
                _tmpPollId = cursor.getString(_cursorIndexOfPollId);
              }
              _item.setPollId(_tmpPollId);
              final int _tmpStatus;
              // status is a primitive int, so a NULL value reads as 0.
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpRefId;
              if (cursor.isNull(_cursorIndexOfRefId)) {
                _tmpRefId = null;
              } else {
                _tmpRefId = cursor.getString(_cursorIndexOfRefId);
              }
              _item.setRefId(_tmpRefId);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpRuning;
              if (cursor.isNull(_cursorIndexOfRuning)) {
                _tmpRuning = null;
              } else {
                _tmpRuning = cursor.getString(_cursorIndexOfRuning);
              }
              _item.setRuning(_tmpRuning);
              final String _tmpPollQ;
              if (cursor.isNull(_cursorIndexOfPollQ)) {
                _tmpPollQ = null;
              } else {
                _tmpPollQ = cursor.getString(_cursorIndexOfPollQ);
              }
              _item.setPollQ(_tmpPollQ);
              final String _tmpOption1;
              if (cursor.isNull(_cursorIndexOfOption1)) {
                _tmpOption1 = null;
              } else {
                _tmpOption1 = cursor.getString(_cursorIndexOfOption1);
              }
              _item.setOption1(_tmpOption1);
              final String _tmpOption2;
              if (cursor.isNull(_cursorIndexOfOption2)) {
                _tmpOption2 = null;
              } else {
                _tmpOption2 = cursor.getString(_cursorIndexOfOption2);
              }
              _item.setOption2(_tmpOption2);
              final String _tmpOption3;
              if (cursor.isNull(_cursorIndexOfOption3)) {
                _tmpOption3 = null;
              } else {
                _tmpOption3 = cursor.getString(_cursorIndexOfOption3);
              }
              _item.setOption3(_tmpOption3);
              final String _tmpOption4;
              if (cursor.isNull(_cursorIndexOfOption4)) {
                _tmpOption4 = null;
              } else {
                _tmpOption4 = cursor.getString(_cursorIndexOfOption4);
              }
              _item.setOption4(_tmpOption4);
              final Date _tmpEndDate;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfEndDate)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfEndDate);
              }
              _tmpEndDate = DateConverters.stringToDate(_tmp);
              _item.setEndDate(_tmpEndDate);
              final Date _tmpLastUpdateTime;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfLastUpdateTime);
              }
              _tmpLastUpdateTime = DateConverters.stringToDate(_tmp_1);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final List<String> _tmpOption1Result;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfOption1Result)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfOption1Result);
              }
              // The stored text, or null, is turned into a list by the converter. What a NULL
              // column becomes is decided there, not here.
              _tmpOption1Result = StringListConverter.toStringList(_tmp_2);
              _item.setOption1Result(_tmpOption1Result);
              final List<String> _tmpOption2Result;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfOption2Result)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfOption2Result);
              }
              _tmpOption2Result = StringListConverter.toStringList(_tmp_3);
              _item.setOption2Result(_tmpOption2Result);
              final List<String> _tmpOption3Result;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfOption3Result)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfOption3Result);
              }
              _tmpOption3Result = StringListConverter.toStringList(_tmp_4);
              _item.setOption3Result(_tmpOption3Result);
              final List<String> _tmpOption4Result;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfOption4Result)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfOption4Result);
              }
              _tmpOption4Result = StringListConverter.toStringList(_tmp_5);
              _item.setOption4Result(_tmpOption4Result);
              final Date _tmpServerLatestTime;
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp_6);
              _item.setServerLatestTime(_tmpServerLatestTime);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public LiveData<List<EventT>> searchEvents(final String title, final String description) {
    // The two arguments fill the two "?" in order: title first, then description. If either is
    // null, that LIKE pattern becomes NULL and that side never matches. An empty string gives
    // "%%", which matches any non-NULL value. Only events with status 1 are searched.
    final String _sql = "SELECT * FROM event_list WHERE (status =1 AND (evenTitle LIKE '%' || ? || '%' or eventDescription LIKE '%' || ? || '%')) ORDER BY date(startDate) ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // The index is set directly because the second "?" in the SQL belongs to description.
    // Reordering the LIKE clauses means swapping these bindings.
    _argIndex = 2;
    if (description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, description);
    }
    // The result refreshes only on changes to event_list. The search terms bound above stay fixed
    // for the life of the returned LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"event_list"}, false, new Callable<List<EventT>>() {
      @Override
      public List<EventT> call() {
        // The same bound statement is executed on every refresh, and the cursor is closed in the
        // finally block even if a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          // The column lookup uses "Participants" with a capital P. getColumnIndexOrThrow throws
          // if the table column is named differently, so the name must match the entity exactly.
          final int _cursorIndexOfParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "Participants");
          final int _cursorIndexOfSpeakers = CursorUtil.getColumnIndexOrThrow(_cursor, "speakers");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          // The list is pre-sized to the cursor's row count.
          final List<EventT> _result = new ArrayList<EventT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventT _item;
            _item = new EventT();
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            _item.setEventId(_tmpEventId);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpCreatedName;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmpCreatedName = null;
            } else {
              _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmpCreatedName);
            final String _tmpEventDescription;
            if (_cursor.isNull(_cursorIndexOfEventDescription)) {
              _tmpEventDescription = null;
            } else {
              _tmpEventDescription = _cursor.getString(_cursorIndexOfEventDescription);
            }
            _item.setEventDescription(_tmpEventDescription);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpRecurringType;
            if (_cursor.isNull(_cursorIndexOfRecurringType)) {
              _tmpRecurringType = null;
            } else {
              _tmpRecurringType = _cursor.getString(_cursorIndexOfRecurringType);
            }
            _item.setRecurringType(_tmpRecurringType);
            final String _tmpForumName;
            if (_cursor.isNull(_cursorIndexOfForumName)) {
              _tmpForumName = null;
            } else {
              _tmpForumName = _cursor.getString(_cursorIndexOfForumName);
            }
            _item.setForumName(_tmpForumName);
            final String _tmpEventLocation;
            if (_cursor.isNull(_cursorIndexOfEventLocation)) {
              _tmpEventLocation = null;
            } else {
              _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
            }
            _item.setEventLocation(_tmpEventLocation);
            final String _tmpVenue;
            if (_cursor.isNull(_cursorIndexOfVenue)) {
              _tmpVenue = null;
            } else {
              _tmpVenue = _cursor.getString(_cursorIndexOfVenue);
            }
            _item.setVenue(_tmpVenue);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpEvenTitle;
            if (_cursor.isNull(_cursorIndexOfEvenTitle)) {
              _tmpEvenTitle = null;
            } else {
              _tmpEvenTitle = _cursor.getString(_cursorIndexOfEvenTitle);
            }
            _item.setEvenTitle(_tmpEvenTitle);
            final String _tmpEventStatus;
            if (_cursor.isNull(_cursorIndexOfEventStatus)) {
              _tmpEventStatus = null;
            } else {
              _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
            }
            _item.setEventStatus(_tmpEventStatus);
            final String _tmpMicroSiteLink;
            if (_cursor.isNull(_cursorIndexOfMicroSiteLink)) {
              _tmpMicroSiteLink = null;
            } else {
              _tmpMicroSiteLink = _cursor.getString(_cursorIndexOfMicroSiteLink);
            }
            _item.setMicroSiteLink(_tmpMicroSiteLink);
            final String _tmpKrLink;
            if (_cursor.isNull(_cursorIndexOfKrLink)) {
              _tmpKrLink = null;
            } else {
              _tmpKrLink = _cursor.getString(_cursorIndexOfKrLink);
            }
            _item.setKrLink(_tmpKrLink);
            final String _tmpConclusionLink;
            if (_cursor.isNull(_cursorIndexOfConclusionLink)) {
              _tmpConclusionLink = null;
            } else {
              _tmpConclusionLink = _cursor.getString(_cursorIndexOfConclusionLink);
            }
            _item.setConclusionLink(_tmpConclusionLink);
            final String _tmpUploadLink;
            if (_cursor.isNull(_cursorIndexOfUploadLink)) {
              _tmpUploadLink = null;
            } else {
              _tmpUploadLink = _cursor.getString(_cursorIndexOfUploadLink);
            }
            _item.setUploadLink(_tmpUploadLink);
            final double _tmpLan;
            // lan and log are primitive doubles. A NULL coordinate reads as 0.0, which cannot be
            // told apart from a real zero.
            _tmpLan = _cursor.getDouble(_cursorIndexOfLan);
            _item.setLan(_tmpLan);
            final double _tmpLog;
            _tmpLog = _cursor.getDouble(_cursorIndexOfLog);
            _item.setLog(_tmpLog);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final int _tmpIsRead;
            // isRead is an int. A NULL value reads as 0.
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            _item.setIsRead(_tmpIsRead);
            final List<String> _tmpUsers;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            // users, videos, images, moderators, Participants, speakers and campaignId are each
            // stored as one text column and split into a list by StringListConverter. A NULL
            // column is passed to the converter as null.
            _tmpUsers = StringListConverter.toStringList(_tmp);
            _item.setUsers(_tmpUsers);
            final List<String> _tmpVideos;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVideos)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVideos);
            }
            _tmpVideos = StringListConverter.toStringList(_tmp_1);
            _item.setVideos(_tmpVideos);
            final List<String> _tmpImages;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImages);
            }
            _tmpImages = StringListConverter.toStringList(_tmp_2);
            _item.setImages(_tmpImages);
            final List<String> _tmpModerators;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfModerators)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfModerators);
            }
            _tmpModerators = StringListConverter.toStringList(_tmp_3);
            _item.setModerators(_tmpModerators);
            final List<String> _tmpParticipants;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfParticipants)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfParticipants);
            }
            _tmpParticipants = StringListConverter.toStringList(_tmp_4);
            _item.setParticipants(_tmpParticipants);
            final List<String> _tmpSpeakers;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSpeakers)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSpeakers);
            }
            _tmpSpeakers = StringListConverter.toStringList(_tmp_5);
            _item.setSpeakers(_tmpSpeakers);
            final List<String> _tmpCampaignId;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCampaignId);
            }
            _tmpCampaignId = StringListConverter.toStringList(_tmp_6);
            _item.setCampaignId(_tmpCampaignId);
            final Date _tmpModifiedDate;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfModifiedDate);
            }
            // All five date columns are stored as text and parsed by DateConverters. The format
            // written on insert must match what stringToDate reads back, and what date(startDate)
            // in the ORDER BY expects.
            _tmpModifiedDate = DateConverters.stringToDate(_tmp_7);
            _item.setModifiedDate(_tmpModifiedDate);
            final Date _tmpLastUpdateTime;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfLastUpdateTime);
            }
            _tmpLastUpdateTime = DateConverters.stringToDate(_tmp_8);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final Date _tmpCreatedDate;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            _tmpCreatedDate = DateConverters.stringToDate(_tmp_9);
            _item.setCreatedDate(_tmpCreatedDate);
            final Date _tmpStartDate;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
            }
            _tmpStartDate = DateConverters.stringToDate(_tmp_10);
            _item.setStartDate(_tmpStartDate);
            final Date _tmpEndDate;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfEndDate);
            }
            _tmpEndDate = DateConverters.stringToDate(_tmp_11);
            _item.setEndDate(_tmpEndDate);
            final Date _tmpServerLatestTime;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp_12);
            _item.setServerLatestTime(_tmpServerLatestTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only when this Callable is finalized, so it stays held as long
        // as the LiveData stays reachable.
        _statement.release();
      }
    });
  }

}
