/*
 * Stores BusinessEntity rows in the Room table "business" and reads them back as lists. Writes go
 * through one insertion adapter that binds all seventeen columns, and through two shared delete
 * statements, one for the whole table and one for a single client; each write runs in its own
 * transaction. The two reads build a pooled RoomSQLiteQuery, resolve the column indexes by name
 * and map each cursor row back into a new BusinessEntity, newest id first. The joining date
 * crosses the boundary as a Long timestamp through Converters in both directions. Every DAO method
 * is synchronous and first calls assertNotSuspendingTransaction, so BusinessRepository calls them
 * from background executors.
 */
package com.lanlador.balad;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the database plus three write helpers that the constructor builds once and every call then
 * reuses, so the same SQL text is not rebuilt per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessDao_Impl implements BusinessDao {
  // The database that every statement, transaction and query in this class runs against.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an entity whose id already exists overwrites the old row
  // instead of failing with a constraint error.
  private final EntityInsertionAdapter<BusinessEntity> __insertionAdapterOfBusinessEntity;

  // Shared compiled statement that deletes every row; it is handed out by acquire and must be
  // given back with release after each use.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Shared compiled statement that deletes only the rows of one client_id, bound fresh on each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfClearOwnerBusinesses;

  public BusinessDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBusinessEntity = new EntityInsertionAdapter<BusinessEntity>(__db) {
      @Override
      protected String createQuery() {
        // The 17 placeholders are filled by position in bind below, so the column list, the bind
        // indexes and both read mappings must change together when a column is added.
        return "INSERT OR REPLACE INTO `business` (`id`,`trade_name`,`client_id`,`business_type_id`,`business_address`,`description`,`mob`,`tel`,`email`,`boss_name`,`views_count`,`average_rating`,`delivery_available`,`cover`,`is_owned`,`owner_code`,`joining_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final BusinessEntity value) {
        // id and client_id are primitive ints and are always bound as longs; each String or boxed
        // Integer field below binds NULL when it is null, so no field is ever turned into a text
        // value such as "null".
        stmt.bindLong(1, value.id);
        if (value.trade_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.trade_name);
        }
        stmt.bindLong(3, value.client_id);
        if (value.businessTypeId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.businessTypeId);
        }
        if (value.business_address == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.business_address);
        }
        if (value.description == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.description);
        }
        if (value.mob == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.mob);
        }
        if (value.tel == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.tel);
        }
        if (value.email == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.email);
        }
        if (value.boss_name == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.boss_name);
        }
        if (value.views_count == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.views_count);
        }
        // average_rating is a primitive double, so the column never receives NULL; a rating left
        // unset is stored as 0.0.
        stmt.bindDouble(12, value.average_rating);
        if (value.delivery_available == null) {
          stmt.bindNull(13);
        } else {
          // Integer flags and counters are stored as SQLite integers, so a delivery_available of 1
          // binds as 1L and reads back as 1.
          stmt.bindLong(13, value.delivery_available);
        }
        if (value.cover == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.cover);
        }
        if (value.is_owned == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.is_owned);
        }
        if (value.owner_code == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.owner_code);
        }
        // The Date is turned into a Long by Converters.dateToTimestamp; whenever that yields null,
        // column 17 is stored as NULL.
        final Long _tmp = Converters.dateToTimestamp(value.Joining_date);
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp);
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this removes the rows of every client, including any rows that
        // clearOwnerBusinesses would have kept.
        final String _query = "DELETE FROM business";
        return _query;
      }
    };
    this.__preparedStmtOfClearOwnerBusinesses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound to the clientId argument in clearOwnerBusinesses.
        final String _query = "DELETE FROM business WHERE client_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<BusinessEntity> businesses) {
    // Room's guard against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, so either all rows land or none do; an empty list
    // commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBusinessEntity.insert(businesses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back for reuse even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void clearOwnerBusinesses(final int clientId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOwnerBusinesses.acquire();
    int _argIndex = 1;
    // clientId is bound before the transaction opens; with clientId 7, every row whose client_id
    // is 7 is deleted and the rows of all other clients stay.
    _stmt.bindLong(_argIndex, clientId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearOwnerBusinesses.release(_stmt);
    }
  }

  @Override
  public List<BusinessEntity> getLatestBusinesses(final int limit) {
    // Rows come newest first by id and the LIMIT placeholder caps the count: with 35 rows and
    // limit 20 the 20 highest ids return; SQLite treats a negative limit as no cap.
    final String _sql = "SELECT * FROM business ORDER BY id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // The query runs immediately on the calling thread; the cursor must be closed, which the
    // finally below does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before the loop; getColumnIndexOrThrow throws
      // when a name is missing, so the query's columns and these names must stay in step.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_name");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMob = CursorUtil.getColumnIndexOrThrow(_cursor, "mob");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfBossName = CursorUtil.getColumnIndexOrThrow(_cursor, "boss_name");
      final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "views_count");
      final int _cursorIndexOfAverageRating = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rating");
      final int _cursorIndexOfDeliveryAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_available");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfIsOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owned");
      final int _cursorIndexOfOwnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_code");
      final int _cursorIndexOfJoiningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joining_date");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<BusinessEntity> _result = new ArrayList<BusinessEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BusinessEntity _item;
        _item = new BusinessEntity();
        // id and client_id are read without a NULL check because their fields are primitive ints.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Each nullable column is tested with isNull first, so a NULL column yields a null field
        // instead of a converted default.
        if (_cursor.isNull(_cursorIndexOfTradeName)) {
          _item.trade_name = null;
        } else {
          _item.trade_name = _cursor.getString(_cursorIndexOfTradeName);
        }
        _item.client_id = _cursor.getInt(_cursorIndexOfClientId);
        if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
          _item.businessTypeId = null;
        } else {
          _item.businessTypeId = _cursor.getString(_cursorIndexOfBusinessTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _item.business_address = null;
        } else {
          _item.business_address = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfMob)) {
          _item.mob = null;
        } else {
          _item.mob = _cursor.getString(_cursorIndexOfMob);
        }
        if (_cursor.isNull(_cursorIndexOfTel)) {
          _item.tel = null;
        } else {
          _item.tel = _cursor.getString(_cursorIndexOfTel);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfBossName)) {
          _item.boss_name = null;
        } else {
          _item.boss_name = _cursor.getString(_cursorIndexOfBossName);
        }
        if (_cursor.isNull(_cursorIndexOfViewsCount)) {
          _item.views_count = null;
        } else {
          _item.views_count = _cursor.getInt(_cursorIndexOfViewsCount);
        }
        // average_rating is read with no NULL check, matching its primitive double field.
        _item.average_rating = _cursor.getDouble(_cursorIndexOfAverageRating);
        if (_cursor.isNull(_cursorIndexOfDeliveryAvailable)) {
          _item.delivery_available = null;
        } else {
          _item.delivery_available = _cursor.getInt(_cursorIndexOfDeliveryAvailable);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfIsOwned)) {
          _item.is_owned = null;
        } else {
          _item.is_owned = _cursor.getInt(_cursorIndexOfIsOwned);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerCode)) {
          _item.owner_code = null;
        } else {
          _item.owner_code = _cursor.getInt(_cursorIndexOfOwnerCode);
        }
        // The stored timestamp is read as a boxed Long, null when the column is NULL, and then
        // handed to Converters.fromTimestamp to rebuild the Date.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfJoiningDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJoiningDate);
        }
        _item.Joining_date = Converters.fromTimestamp(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen in finally, so both occur even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BusinessEntity> getOwnerBusinesses(final int clientId, final int limit) {
    // Same mapping as getLatestBusinesses, but filtered by client: placeholder 1 takes clientId
    // and placeholder 2 takes limit, so clientId 7 with limit 20 returns that client's 20 highest
    // ids.
    final String _sql = "SELECT * FROM business WHERE client_id = ? ORDER BY id DESC LIMIT ?";
    // The 2 tells the pooled query how many arguments it holds; it must match the count of
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_name");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMob = CursorUtil.getColumnIndexOrThrow(_cursor, "mob");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfBossName = CursorUtil.getColumnIndexOrThrow(_cursor, "boss_name");
      final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "views_count");
      final int _cursorIndexOfAverageRating = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rating");
      final int _cursorIndexOfDeliveryAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_available");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfIsOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owned");
      final int _cursorIndexOfOwnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_code");
      final int _cursorIndexOfJoiningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joining_date");
      final List<BusinessEntity> _result = new ArrayList<BusinessEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BusinessEntity _item;
        _item = new BusinessEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTradeName)) {
          _item.trade_name = null;
        } else {
          _item.trade_name = _cursor.getString(_cursorIndexOfTradeName);
        }
        _item.client_id = _cursor.getInt(_cursorIndexOfClientId);
        if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
          _item.businessTypeId = null;
        } else {
          _item.businessTypeId = _cursor.getString(_cursorIndexOfBusinessTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _item.business_address = null;
        } else {
          _item.business_address = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfMob)) {
          _item.mob = null;
        } else {
          _item.mob = _cursor.getString(_cursorIndexOfMob);
        }
        if (_cursor.isNull(_cursorIndexOfTel)) {
          _item.tel = null;
        } else {
          _item.tel = _cursor.getString(_cursorIndexOfTel);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfBossName)) {
          _item.boss_name = null;
        } else {
          _item.boss_name = _cursor.getString(_cursorIndexOfBossName);
        }
        if (_cursor.isNull(_cursorIndexOfViewsCount)) {
          _item.views_count = null;
        } else {
          _item.views_count = _cursor.getInt(_cursorIndexOfViewsCount);
        }
        _item.average_rating = _cursor.getDouble(_cursorIndexOfAverageRating);
        if (_cursor.isNull(_cursorIndexOfDeliveryAvailable)) {
          _item.delivery_available = null;
        } else {
          _item.delivery_available = _cursor.getInt(_cursorIndexOfDeliveryAvailable);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfIsOwned)) {
          _item.is_owned = null;
        } else {
          _item.is_owned = _cursor.getInt(_cursorIndexOfIsOwned);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerCode)) {
          _item.owner_code = null;
        } else {
          _item.owner_code = _cursor.getInt(_cursorIndexOfOwnerCode);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfJoiningDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfJoiningDate);
        }
        _item.Joining_date = Converters.fromTimestamp(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks this for converter classes it must supply instances of; the list is empty because
  // Converters is only called through static methods here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
