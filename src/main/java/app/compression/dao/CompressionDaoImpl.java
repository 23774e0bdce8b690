/*
 * Maps three SQLite tables to and from Java objects through Room's adapter and statement classes:
 * compression history records, the currently selected image files, and per-file finished
 * compression results. Writes go through insertion adapters, one update adapter and three shared
 * delete-all statements, and each write runs inside its own transaction. Reads either return a
 * list at once or return LiveData that re-runs its query whenever the named table changes. Both
 * directions share the two converters, which store enums as name strings, while booleans are
 * stored as 1 or 0. Every insert and update binds columns by position, so each placeholder order
 * must match its SQL column list.
 */
package app.compression.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.converters.CompressionStateConverter;
import app.converters.FileFormatConverter;
import app.gallery.ImageItem;

import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor._enums.FileFormat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every adapter and statement is built once in the constructor and bound to the database passed
 * there, so one instance serves one database for its whole life.
 */
public final class CompressionDaoImpl implements CompressionDao
{
	/**
	 * Every adapter, shared statement and query below runs against this database, and its
	 * beginTransaction and endTransaction calls frame each write method.
	 */
	public final RoomDatabase database;
	/**
	 * Writes all sixteen compression_history columns, and replaces the existing row when the key
	 * conflicts.
	 */
	public final EntityInsertionAdapter<CompressionHistory> historyInsertionAdapter;
	/**
	 * Writes the nine selected_files columns, including a nullable pkey, with the same
	 * replace-on-conflict rule.
	 */
	public final EntityInsertionAdapter<ImageItem> selectedFileInsertionAdapter;
	/**
	 * Writes the eleven finished_compression_info columns, with an id of 0 turned into NULL as for
	 * history records.
	 */
	public final EntityInsertionAdapter<FinishedCompressionInfo> finishedInfoInsertionAdapter;

	/**
	 * Rewrites every column of one compression_history row, chosen by compressId.
	 */
	public final EntityDeletionOrUpdateAdapter<CompressionHistory> historyUpdateAdapter;
	/**
	 * Each shared statement compiles its delete once and hands the same compiled statement out
	 * again on acquire while no other caller holds it; every acquire is matched by a release in a
	 * finally block.
	 */
	public final SharedSQLiteStatement deleteHistoryStatement;
	public final SharedSQLiteStatement deleteSelectedStatement;
	public final SharedSQLiteStatement deleteFinishedStatement;

	/**
	 * The same converter instances are used by every bind and every read, so the stored name and
	 * the value read back from it always pass through the same pair of conversions.
	 */
	public final FileFormatConverter fileFormatConverter = new FileFormatConverter();
	public final CompressionStateConverter compressionStateConverter = new CompressionStateConverter();

	public CompressionDaoImpl (RoomDatabase database)
	{
		this.database = database;
		this.historyInsertionAdapter = new EntityInsertionAdapter<CompressionHistory>(database)
		{
			@Override
			public String createQuery ()
			{
				// nullif turns a bound id of 0 into NULL, so a record whose id was never set is
				// not stored under key 0. Any other id hits INSERT OR REPLACE, and an existing row
				// with that key is overwritten.
				return "INSERT OR REPLACE INTO `compression_history` (`compressId`,`fileName`,`fileUri`,`filePath`,`outputHeight`,`outputWidth`,`outputQuality`,`originalSize`,`originalResolution`,`fixedSize`,`outputFormat`,`status`,`keepExifData`,`deleteOriginal`,`skipSizeLessThan`,`placingTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind (SupportSQLiteStatement statement,
			               CompressionHistory value)
			{
				statement.bindLong(1, value.id);
				// Each object column is bound explicitly, so a null string must go through
				// bindNull; the same check repeats for fileUri, filePath and originalResolution.
				if (value.fileName == null)
				{
					statement.bindNull(2);
				}
				else
				{
					statement.bindString(2, value.fileName);
				}
				if (value.fileUri == null)
				{
					statement.bindNull(3);
				}
				else
				{
					statement.bindString(3, value.fileUri);
				}
				if (value.filePath == null)
				{
					statement.bindNull(4);
				}
				else
				{
					statement.bindString(4, value.filePath);
				}
				// These fields are primitives, so they are bound with no null check; ints widen to
				// long for bindLong.
				statement.bindLong(5, value.outputHeight);
				statement.bindLong(6, value.outputWidth);
				statement.bindLong(7, value.outputQuality);
				statement.bindLong(8, value.originalSize);
				if (value.originalResolution == null)
				{
					statement.bindNull(9);
				}
				else
				{
					statement.bindString(9, value.originalResolution);
				}
				statement.bindLong(10, value.fixedSize);

				// The format converter may return null for a missing format. That case is bound as
				// NULL and later passed back through fromString as a null string when read.
				String tmp =
						CompressionDaoImpl.this.fileFormatConverter.toName(value
								.outputFormat);
				if (tmp == null)
				{
					statement.bindNull(11);
				}
				else
				{
					statement.bindString(11, tmp);
				}

				// The status name is bound with bindString and no null check, so the converter
				// must give a non-null name for every status a record can hold.
				String tmp_1 =
						CompressionDaoImpl.this.compressionStateConverter.toName(value.status);
				statement.bindString(12, tmp_1);
				// Booleans are stored as 1 or 0. The read side turns any nonzero value back into
				// true, so a stored 1 reads as true and 0 as false.
				final int tmp_2 = value.keepExifData ? 1 : 0;
				statement.bindLong(13, tmp_2);
				final int tmp_3 = value.deleteOriginal ? 1 : 0;
				statement.bindLong(14, tmp_3);
				statement.bindLong(15, value.skipSizeLessThan);
				statement.bindLong(16, value.placingTime);
			}
		};
		this.selectedFileInsertionAdapter = new EntityInsertionAdapter<ImageItem>(database)
		{
			@Override
			public String createQuery ()
			{
				// Unlike the other two inserts, pkey is bound as is with no nullif, so a null pkey
				// reaches the database as NULL.
				return "INSERT OR REPLACE INTO"
						+ " `selected_files` (`pkey`,`id`,`fileName`,`fileUri`,"
						+ "`width`,`height`,`fileSize`,`selected`,`filePath`) VALUES (?,?,"
						+ "?,?,?,?,?,?,?)";
			}

			@Override
			public void bind (SupportSQLiteStatement statement,
			               ImageItem value)
			{
				// pkey is a boxed Integer, so null is possible and is bound as NULL rather than
				// unboxed.
				if (value.pkey == null)
				{
					statement.bindNull(1);
				}
				else
				{
					statement.bindLong(1, value.pkey);
				}
				// id is a separate column from pkey, and getImageFiles sorts by it.
				statement.bindLong(2, value.id);
				if (value.fileName == null)
				{
					statement.bindNull(3);
				}
				else
				{
					statement.bindString(3, value.fileName);
				}
				if (value.fileUri == null)
				{
					statement.bindNull(4);
				}
				else
				{
					statement.bindString(4, value.fileUri);
				}
				statement.bindLong(5, value.width);
				statement.bindLong(6, value.height);
				statement.bindLong(7, value.fileSize);
				// selected is stored as 1 or 0, the same as the history booleans.
				final int _tmp = value.selected ? 1 : 0;
				statement.bindLong(8, _tmp);
				if (value.filePath == null)
				{
					statement.bindNull(9);
				}
				else
				{
					statement.bindString(9, value.filePath);
				}
			}
		};

		this.finishedInfoInsertionAdapter = new EntityInsertionAdapter<FinishedCompressionInfo>(database)
		{
			@Override
			public String createQuery ()
			{
				// The key column gets the same nullif treatment as compressId: a key of 0 is bound
				// as NULL, and any other key replaces an existing row on conflict.
				return "INSERT OR REPLACE INTO `finished_compression_info` (`key`,`compressionId`,`filePath`,`originalFilePath`,`height`,`width`,`originalSize`,`originalResolution`,`compressedSize`,`compressionState`,`outputFormat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind (SupportSQLiteStatement statement,
			               FinishedCompressionInfo value)
			{
				// key is bound first because it is the first column in the list; a value of 0
				// becomes NULL through the SQL.
				statement.bindLong(1, value.key);
				statement.bindLong(2, value.compressionId);
				if (value.filePath == null)
				{
					statement.bindNull(3);
				}
				else
				{
					statement.bindString(3, value.filePath);
				}
				if (value.originalFilePath == null)
				{
					statement.bindNull(4);
				}
				else
				{
					statement.bindString(4, value.originalFilePath);
				}
				statement.bindLong(5, value.height);
				statement.bindLong(6, value.width);
				statement.bindLong(7, value.originalSize);

				if (value.originalResolution == null)
				{
					statement.bindNull(8);
				}
				else
				{
					statement.bindString(8, value.originalResolution);
				}

				// compressedSize is a boxed Long, so null stays distinct from a size of 0 and is
				// read back with an isNull check.
				if (value.compressedSize == null)
				{
					statement.bindNull(9);
				}
				else
				{
					statement.bindLong(9, value.compressedSize);
				}

				// compressionState is stored by name. The filtering queries compare this column
				// with the literal strings 'SUCCESS' and 'FAILED', so those queries match only if
				// the converter writes exactly those names.
				String tmp =
						CompressionDaoImpl.this.compressionStateConverter.toName(value.compressionState);
				statement.bindString(10, tmp);

				// A null format name is bound as NULL, as in the history adapter.
				String tmp_1 =
						CompressionDaoImpl.this.fileFormatConverter.toName(value
								.outputFormat);
				if (tmp_1 == null)
				{
					statement.bindNull(11);
				}
				else
				{
					statement.bindString(11, tmp_1);
				}
			}
		};

		new AtomicBoolean(false);

		this.historyUpdateAdapter = new EntityDeletionOrUpdateAdapter<CompressionHistory>(database)
		{
			@Override
			public String createQuery ()
			{
				// The statement has seventeen placeholders: sixteen SET values in column order,
				// then the compressId of the WHERE clause. OR ABORT makes a constraint failure
				// throw, so the caller's transaction is never marked successful.
				return "UPDATE OR ABORT `compression_history` SET `compressId` = "
						+ "?,`fileName` = ?,`fileUri` = ?,`filePath` = ?,`outputHeight` = ?,"
						+ "`outputWidth" + "` = ?,`outputQuality` = ?,`originalSize` = ?,`originalResolution` = "
						+ "?,`fixedSize` = ?," + "`outputFormat`" + " = ?,`status` = ?,`keepExifData` = ?,"
						+ "`deleteOriginal`" + " = ?,`skipSizeLessThan` = ?,`placingTime` = ? WHERE `compressId` = ?";
			}

			@Override
			public void bind (SupportSQLiteStatement statement,
			               CompressionHistory value)
			{
				// The id is set to itself, since placeholders 1 and 17 both carry
				// value.id. This path can therefore never move a record to a different id.
				statement.bindLong(1, value.id);
				// The binding steps up to placeholder 16 match the history insert adapter slot for
				// slot, so a column change must be made in both places.
				if (value.fileName == null)
				{
					statement.bindNull(2);
				}
				else
				{
					statement.bindString(2, value.fileName);
				}
				if (value.fileUri == null)
				{
					statement.bindNull(3);
				}
				else
				{
					statement.bindString(3, value.fileUri);
				}
				if (value.filePath == null)
				{
					statement.bindNull(4);
				}
				else
				{
					statement.bindString(4, value.filePath);
				}
				statement.bindLong(5, value.outputHeight);
				statement.bindLong(6, value.outputWidth);
				statement.bindLong(7, value.outputQuality);
				statement.bindLong(8, value.originalSize);
				if (value.originalResolution == null)
				{
					statement.bindNull(9);
				}
				else
				{
					statement.bindString(9, value.originalResolution);
				}
				statement.bindLong(10, value.fixedSize);

				String tmp =
						CompressionDaoImpl.this.fileFormatConverter.toName(value
								.outputFormat);
				if (tmp == null)
				{
					statement.bindNull(11);
				}
				else
				{
					statement.bindString(11, tmp);
				}

				String _tmp_1 =
						CompressionDaoImpl.this
								.compressionStateConverter.toName(value.status);
				statement.bindString(12, _tmp_1);
				final int tmp_2 = value.keepExifData ? 1 : 0;
				statement.bindLong(13, tmp_2);
				final int tmp_3 = value.deleteOriginal ? 1 : 0;
				statement.bindLong(14, tmp_3);
				statement.bindLong(15, value.skipSizeLessThan);
				statement.bindLong(16, value.placingTime);
				// If no row has this compressId, the update changes nothing and raises no error.
				statement.bindLong(17, value.id);
			}
		};

		this.deleteHistoryStatement = new SharedSQLiteStatement(database)
		{
			@Override
			public String createQuery ()
			{
				// WHERE 1 is true for every row, so the whole table is emptied.
				return "DELETE FROM compression_history WHERE 1";
			}
		};
		this.deleteSelectedStatement = new SharedSQLiteStatement(database)
		{
			@Override
			public String createQuery ()
			{
				// Empties selected_files; replaceSelectedFiles runs this before it inserts the new
				// selection.
				return "DELETE FROM selected_files WHERE 1";
			}
		};
		this.deleteFinishedStatement = new SharedSQLiteStatement(database)
		{
			@Override
			public String createQuery ()
			{
				// Empties finished_compression_info entirely, whatever each row's state.
				return "DELETE FROM finished_compression_info WHERE 1";
			}
		};
	}

	@Override
	public void insertCompressionModels (CompressionHistory... historyRecords)
	{
		// Runs Room's check against being inside a suspending transaction before any blocking
		// database work starts.
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try
		{
			// All records passed in go in one transaction. If the third of five fails, the
			// exception skips setTransactionSuccessful, endTransaction rolls back, and none of the
			// five are kept.
			this.historyInsertionAdapter.insert(historyRecords);
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
		}
	}

	/**
	 * Inserts selected files in one transaction; replaceSelectedFiles also calls it inside its own
	 * outer transaction.
	 */
	public void insertImageFiles (ImageItem... historyRecords)
	{
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try
		{
			this.selectedFileInsertionAdapter.insert(historyRecords);
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
		}
	}

	@Override
	public void insert (FinishedCompressionInfo info)
	{
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try
		{
			// A single info is inserted under the same commit-or-roll-back pattern as the other
			// writes.
			this.finishedInfoInsertionAdapter.insert(info);
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
		}
	}

	@Override
	public void replaceSelectedFiles (ImageItem... newSelectedFiles)
	{
		// clearSelectedFiles and insertImageFiles each open their own transaction nested in this
		// one. If the insert throws, the outer transaction is never marked successful, so the
		// delete is rolled back too and the previous selection stays.
		this.database.beginTransaction();
		try
		{
			clearSelectedFiles();
			// Arrays.copyOf with the array's own length gives a new array holding the same element
			// references; three items in give a new three-element array passed on as the varargs.
			insertImageFiles(Arrays.copyOf(newSelectedFiles, newSelectedFiles.length));
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
		}
	}

	/**
	 * handle acquires the statement, fills and runs it, then hands it back. This happens even
	 * when execution throws, and before the outer finally runs.
	 */
	@Override
	public void updateCompressionModel (CompressionHistory historyItem)
	{
		// Same commit-or-roll-back frame as the inserts: success is marked only if handle returns
		// without throwing.
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try
		{
			this.historyUpdateAdapter.handle(historyItem);
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
		}
	}

	@Override
	public void clearCompressionModels ()
	{
		this.database.assertNotSuspendingTransaction();
		// The statement is acquired before the transaction begins and released only after
		// endTransaction, so it goes back to the shared statement even when the delete throws.
		final SupportSQLiteStatement _stmt = this.deleteHistoryStatement.acquire();
		this.database.beginTransaction();
		try
		{
			// executeUpdateDelete returns the number of deleted rows, and this method does not use
			// that count.
			_stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
			this.deleteHistoryStatement.release(_stmt);
		}
	}

	/**
	 * Clears the selection in its own transaction; when called from replaceSelectedFiles, that
	 * transaction nests inside the outer one.
	 */
	public void clearSelectedFiles ()
	{
		this.database.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = this.deleteSelectedStatement.acquire();
		this.database.beginTransaction();
		try
		{
			_stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
			this.deleteSelectedStatement.release(_stmt);
		}
	}

	@Override
	public void clearSuccessInfos ()
	{
		// Same acquire, execute, end, release order as the other delete methods.
		this.database.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = this.deleteFinishedStatement.acquire();
		this.database.beginTransaction();
		try
		{
			_stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
			this.deleteFinishedStatement.release(_stmt);
		}
	}

	/**
	 * Reads every history record synchronously on the calling thread, oldest placingTime first.
	 */
	@Override
	public List<CompressionHistory> getAll ()
	{
		final String _sql =
				"SELECT * FROM " + "compression_history ORDER BY placingTime " + "ASC";
		// The query has no bound arguments, hence a count of 0.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		// The arguments ask for no cursor copy and no cancellation signal; the cursor is closed in
		// the finally block below.
		final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
		try
		{
			// Column indexes are found once by name before the loop, so the table's physical
			// column order does not matter. getColumnIndexOrThrow throws if a column is missing.
			final int _cursorIndexOfCompressId =
					CursorUtil.getColumnIndexOrThrow(_cursor, "compressId");
			final int _cursorIndexOfFileName =
					CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
			final int _cursorIndexOfFileUri =
					CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
			final int _cursorIndexOfFilePath =
					CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
			final int _cursorIndexOfOutputHeight =
					CursorUtil.getColumnIndexOrThrow(_cursor, "outputHeight");
			final int _cursorIndexOfOutputWidth =
					CursorUtil.getColumnIndexOrThrow(_cursor, "outputWidth");
			final int _cursorIndexOfOutputQuality =
					CursorUtil.getColumnIndexOrThrow(_cursor, "outputQuality");
			final int _cursorIndexOfOriginalSize =
					CursorUtil.getColumnIndexOrThrow(_cursor, "originalSize");
			final int _cursorIndexOfOriginalResolution =
					CursorUtil.getColumnIndexOrThrow(_cursor, "originalResolution");
			final int _cursorIndexOfFixedSize =
					CursorUtil.getColumnIndexOrThrow(_cursor, "fixedSize");
			final int _cursorIndexOfOutputFormat =
					CursorUtil.getColumnIndexOrThrow(_cursor, "outputFormat");
			final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
			final int _cursorIndexOfKeepExifData =
					CursorUtil.getColumnIndexOrThrow(_cursor, "keepExifData");
			final int _cursorIndexOfDeleteOriginal =
					CursorUtil.getColumnIndexOrThrow(_cursor, "deleteOriginal");
			final int _cursorIndexOfSkipSizeLessThan =
					CursorUtil.getColumnIndexOrThrow(_cursor, "skipSizeLessThan");
			final int _cursorIndexOfPlacingTime =
					CursorUtil.getColumnIndexOrThrow(_cursor, "placingTime");
			// The list is sized to the row count up front, so adding rows never grows it.
			final List<CompressionHistory> _result = new ArrayList<>(_cursor.getCount());
			while (_cursor.moveToNext())
			{
				final String _tmpFileName;
				_tmpFileName = _cursor.getString(_cursorIndexOfFileName);
				final String _tmpFileUri;
				_tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
				final String _tmpFilePath;
				_tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
				final int _tmpOutputHeight;
				_tmpOutputHeight = _cursor.getInt(_cursorIndexOfOutputHeight);
				final int _tmpOutputWidth;
				_tmpOutputWidth = _cursor.getInt(_cursorIndexOfOutputWidth);
				final int _tmpOutputQuality;
				_tmpOutputQuality = _cursor.getInt(_cursorIndexOfOutputQuality);
				final long _tmpOriginalSize;
				_tmpOriginalSize = _cursor.getLong(_cursorIndexOfOriginalSize);
				final String _tmpOriginalResolution;
				_tmpOriginalResolution =
						_cursor.getString(_cursorIndexOfOriginalResolution);
				final int _tmpFixedSize;
				_tmpFixedSize = _cursor.getInt(_cursorIndexOfFixedSize);
				final FileFormat _tmpOutputFormat;
				final String _tmp;
				_tmp = _cursor.getString(_cursorIndexOfOutputFormat);
				// The stored name is turned back into a FileFormat by the same converter that
				// produced it on insert.
				_tmpOutputFormat = this.fileFormatConverter.fromString(_tmp);
				final CompressionState _tmpStatus;
				final String _tmp_1;
				_tmp_1 = _cursor.getString(_cursorIndexOfStatus);
				_tmpStatus =
						this.compressionStateConverter.fromString(_tmp_1);
				final boolean _tmpKeepExifData;
				final int _tmp_2;
				_tmp_2 = _cursor.getInt(_cursorIndexOfKeepExifData);
				// Any nonzero stored value reads as true.
				_tmpKeepExifData = _tmp_2 != 0;
				final boolean _tmpDeleteOriginal;
				final int _tmp_3;
				_tmp_3 = _cursor.getInt(_cursorIndexOfDeleteOriginal);
				_tmpDeleteOriginal = _tmp_3 != 0;
				final long _tmpSkipSizeLessThan;
				_tmpSkipSizeLessThan =
						_cursor.getLong(_cursorIndexOfSkipSizeLessThan);
				final long _tmpPlacingTime;
				_tmpPlacingTime = _cursor.getLong(_cursorIndexOfPlacingTime);
				// The constructor takes no id, so the key is read and assigned to the item after
				// it is built.
				final CompressionHistory _item =
						new CompressionHistory(
								_tmpFileName,
								_tmpFileUri,
								_tmpFilePath,
								_tmpOutputHeight,
								_tmpOutputWidth,
								_tmpOutputQuality,
								_tmpOriginalSize,
								_tmpOriginalResolution,
								_tmpFixedSize,
								_tmpOutputFormat,
								_tmpStatus,
								_tmpKeepExifData,
								_tmpDeleteOriginal,
								_tmpSkipSizeLessThan,
								_tmpPlacingTime);
				final int _tmpCompressId;
				// compressId is read with getInt, so the key is held as an int in the object.
				_tmpCompressId = _cursor.getInt(_cursorIndexOfCompressId);
				_item.id = _tmpCompressId;
				_result.add(_item);
			}
			return _result;
		}
		finally
		{
			// Closes the cursor and returns the pooled query statement, whether the loop finished
			// or threw.
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Gives LiveData over the selected files in ascending id order, rebuilt after each change to
	 * selected_files.
	 */
	@Override
	public LiveData<List<ImageItem>> getImageFiles ()
	{
		final String _sql = "SELECT * FROM selected_files ORDER BY id ASC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The table list decides which writes trigger a re-query; false means the query does not
		// run inside a transaction.
		return this.database.getInvalidationTracker().createLiveData(new String[]{"selected_files"},
				false, new Callable<List<ImageItem>>()
				{
					// The statement stays acquired for as long as the callable lives, and it goes
					// back to the pool only when this callable is finalized.
					@Override
					public void finalize ()
					{
						_statement.release();
					}

					@Override
					public List<ImageItem> call () throws Exception
					{
						// call runs again after each invalidation and reuses the same statement.
						// For that reason only the cursor is closed here, and the statement is not
						// released.
						final Cursor _cursor =
								DBUtil.query(CompressionDaoImpl.this.database,
										_statement, false, null);
						try
						{
							final int _cursorIndexOfPkey =
									CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
							final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
							final int _cursorIndexOfFileName =
									CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
							final int _cursorIndexOfFileUri =
									CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
							final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
							final int _cursorIndexOfHeight =
									CursorUtil.getColumnIndexOrThrow(_cursor, "height");
							final int _cursorIndexOfFileSize =
									CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
							final int _cursorIndexOfSelected =
									CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
							final int _cursorIndexOfFilePath =
									CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
							final List<ImageItem> _result = new ArrayList<>(_cursor.getCount());
							while (_cursor.moveToNext())
							{
								final int _tmpId;
								_tmpId = _cursor.getInt(_cursorIndexOfId);
								final String _tmpFileName;
								_tmpFileName = _cursor.getString(_cursorIndexOfFileName);
								final String _tmpFileUri;
								_tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
								final int _tmpWidth;
								_tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
								final int _tmpHeight;
								_tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
								final long _tmpFileSize;
								_tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
								final boolean _tmpSelected;
								final int _tmp;
								_tmp = _cursor.getInt(_cursorIndexOfSelected);
								_tmpSelected = _tmp != 0;
								final String _tmpFilePath;
								_tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
								final ImageItem _item =
										new ImageItem(_tmpId, _tmpFileName, _tmpFileUri,
												_tmpWidth, _tmpHeight, _tmpFileSize, _tmpSelected, _tmpFilePath);
								// The isNull check keeps a NULL pkey as null in the item instead
								// of reading it as a number.
								final Integer _tmpPkey;
								if (_cursor.isNull(_cursorIndexOfPkey))
								{
									_tmpPkey = null;
								}
								else
								{
									_tmpPkey = _cursor.getInt(_cursorIndexOfPkey);
								}
								// pkey is assigned after construction, as the ImageItem
								// constructor does not take it.
								_item.pkey = _tmpPkey;
								_result.add(_item);
							}
							return _result;
						}
						finally
						{
							_cursor.close();
						}
					}
				});
	}

	/**
	 * Gives the same rows, order and mapping as getAll, but as LiveData that is recomputed
	 * whenever compression_history changes.
	 */
	@Override
	public LiveData<List<CompressionHistory>> getCompressionModelsLive ()
	{
		final String _sql =
				"SELECT * FROM " + "compression_history ORDER BY placingTime " + "ASC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		return this.database.getInvalidationTracker().createLiveData(new String[]{"compression_history"},
				false, new Callable<List<CompressionHistory>>()
				{
					@Override
					public void finalize ()
					{
						_statement.release();
					}

					@Override
					public List<CompressionHistory> call () throws Exception
					{
						// The query re-runs against the database on each invalidation, with the
						// statement acquired once outside this callable.
						final Cursor _cursor =
								DBUtil.query(CompressionDaoImpl.this.database,
										_statement, false, null);
						try
						{
							final int _cursorIndexOfCompressId =
									CursorUtil.getColumnIndexOrThrow(_cursor, "compressId");
							final int _cursorIndexOfFileName =
									CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
							final int _cursorIndexOfFileUri =
									CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
							final int _cursorIndexOfFilePath =
									CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
							final int _cursorIndexOfOutputHeight =
									CursorUtil.getColumnIndexOrThrow(_cursor, "outputHeight");
							final int _cursorIndexOfOutputWidth =
									CursorUtil.getColumnIndexOrThrow(_cursor, "outputWidth");
							final int _cursorIndexOfOutputQuality =
									CursorUtil.getColumnIndexOrThrow(_cursor, "outputQuality");
							final int _cursorIndexOfOriginalSize =
									CursorUtil.getColumnIndexOrThrow(_cursor, "originalSize");
							final int _cursorIndexOfOriginalResolution =
									CursorUtil.getColumnIndexOrThrow(_cursor, "originalResolution");
							final int _cursorIndexOfFixedSize =
									CursorUtil.getColumnIndexOrThrow(_cursor, "fixedSize");
							final int _cursorIndexOfOutputFormat =
									CursorUtil.getColumnIndexOrThrow(_cursor, "outputFormat");
							final int _cursorIndexOfStatus =
									CursorUtil.getColumnIndexOrThrow(_cursor, "status");
							final int _cursorIndexOfKeepExifData =
									CursorUtil.getColumnIndexOrThrow(_cursor, "keepExifData");
							final int _cursorIndexOfDeleteOriginal =
									CursorUtil.getColumnIndexOrThrow(_cursor, "deleteOriginal");
							final int _cursorIndexOfSkipSizeLessThan =
									CursorUtil.getColumnIndexOrThrow(_cursor, "skipSizeLessThan");
							final int _cursorIndexOfPlacingTime =
									CursorUtil.getColumnIndexOrThrow(_cursor, "placingTime");
							final List<CompressionHistory> _result = new ArrayList<>(_cursor.getCount());
							while (_cursor.moveToNext())
							{
								final String _tmpFileName;
								_tmpFileName = _cursor.getString(_cursorIndexOfFileName);
								final String _tmpFileUri;
								_tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
								final String _tmpFilePath;
								_tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
								final int _tmpOutputHeight;
								_tmpOutputHeight =
										_cursor.getInt(_cursorIndexOfOutputHeight);
								final int _tmpOutputWidth;
								_tmpOutputWidth =
										_cursor.getInt(_cursorIndexOfOutputWidth);
								final int _tmpOutputQuality;
								_tmpOutputQuality =
										_cursor.getInt(_cursorIndexOfOutputQuality);
								final long _tmpOriginalSize;
								_tmpOriginalSize =
										_cursor.getLong(_cursorIndexOfOriginalSize);
								final String _tmpOriginalResolution;
								_tmpOriginalResolution =
										_cursor.getString(_cursorIndexOfOriginalResolution);
								final int _tmpFixedSize;
								_tmpFixedSize = _cursor.getInt(_cursorIndexOfFixedSize);
								final FileFormat _tmpOutputFormat;
								final String _tmp;
								_tmp = _cursor.getString(_cursorIndexOfOutputFormat);
								// The converters are reached through the outer instance because
								// this code runs inside the anonymous callable.
								_tmpOutputFormat =
										CompressionDaoImpl.this.fileFormatConverter.fromString(_tmp);
								final CompressionState _tmpStatus;
								final String _tmp_1;
								_tmp_1 = _cursor.getString(_cursorIndexOfStatus);
								_tmpStatus =
										CompressionDaoImpl.this.compressionStateConverter.fromString(_tmp_1);
								final boolean _tmpKeepExifData;
								final int _tmp_2;
								_tmp_2 = _cursor.getInt(_cursorIndexOfKeepExifData);
								_tmpKeepExifData = _tmp_2 != 0;
								final boolean _tmpDeleteOriginal;
								final int _tmp_3;
								_tmp_3 = _cursor.getInt(_cursorIndexOfDeleteOriginal);
								_tmpDeleteOriginal = _tmp_3 != 0;
								final long _tmpSkipSizeLessThan;
								_tmpSkipSizeLessThan =
										_cursor.getLong(_cursorIndexOfSkipSizeLessThan);
								final long _tmpPlacingTime;
								_tmpPlacingTime =
										_cursor.getLong(_cursorIndexOfPlacingTime);
								final CompressionHistory _item =
										new CompressionHistory(
												_tmpFileName,
												_tmpFileUri,
												_tmpFilePath,
												_tmpOutputHeight,
												_tmpOutputWidth,
												_tmpOutputQuality,
												_tmpOriginalSize,
												_tmpOriginalResolution,
												_tmpFixedSize,
												_tmpOutputFormat,
												_tmpStatus,
												_tmpKeepExifData,
												_tmpDeleteOriginal,
												_tmpSkipSizeLessThan,
												_tmpPlacingTime);
								final int _tmpCompressId;
								_tmpCompressId =
										_cursor.getInt(_cursorIndexOfCompressId);
								// As in getAll, the key is set after construction because the
								// constructor does not take it.
								_item.id = _tmpCompressId;
								_result.add(_item);
							}
							return _result;
						}
						finally
						{
							_cursor.close();
						}
					}
				});
	}

	/**
	 * Gives every finished row, whatever its state, newest compressionId first, and recomputes
	 * after each change to finished_compression_info.
	 */
	@Override
	public LiveData<List<FinishedCompressionInfo>> getLatestSuccessInfos ()
	{
		final String _sql =
				"SELECT * FROM " + "finished_compression_info ORDER BY compressionId DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		return this.database.getInvalidationTracker().createLiveData(new String[]{"finished_compression_info"}
				, false, new Callable<List<FinishedCompressionInfo>>()
				{
					@Override
					public void finalize ()
					{
						_statement.release();
					}

					@Override
					public List<FinishedCompressionInfo> call () throws Exception
					{
						final Cursor _cursor =
								DBUtil.query(CompressionDaoImpl.this.database,
										_statement, false, null);
						try
						{
							// Column indexes are found once per query run, before the row loop.
							final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
							final int _cursorIndexOfCompressionId =
									CursorUtil.getColumnIndexOrThrow(_cursor, "compressionId");
							final int _cursorIndexOfFilePath =
									CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
							final int _cursorIndexOfOriginalFilePath =
									CursorUtil.getColumnIndexOrThrow(_cursor, "originalFilePath");
							final int _cursorIndexOfHeight =
									CursorUtil.getColumnIndexOrThrow(_cursor, "height");
							final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
							final int _cursorIndexOfOriginalSize =
									CursorUtil.getColumnIndexOrThrow(_cursor, "originalSize");
							final int _cursorIndexOfOriginalResolution =
									CursorUtil.getColumnIndexOrThrow(_cursor, "originalResolution");
							final int _cursorIndexOfCompressedSize =
									CursorUtil.getColumnIndexOrThrow(_cursor, "compressedSize");
							final int _cursorIndexOfCompressionState =
									CursorUtil.getColumnIndexOrThrow(_cursor, "compressionState");
							final int _cursorIndexOfOutputFormat =
									CursorUtil.getColumnIndexOrThrow(_cursor, "outputFormat");
							final List<FinishedCompressionInfo> _result =
									new ArrayList<>(_cursor.getCount());
							while (_cursor.moveToNext())
							{
								final int _tmpCompressionId;
								_tmpCompressionId =
										_cursor.getInt(_cursorIndexOfCompressionId);
								final String _tmpFilePath;
								_tmpFilePath =
										_cursor.getString(_cursorIndexOfFilePath);
								final String _tmpOriginalFilePath;
								_tmpOriginalFilePath =
										_cursor.getString(_cursorIndexOfOriginalFilePath);
								final int _tmpHeight;
								_tmpHeight =
										_cursor.getInt(_cursorIndexOfHeight);
								final int _tmpWidth;
								_tmpWidth =
										_cursor.getInt(_cursorIndexOfWidth);
								final long _tmpOriginalSize;
								_tmpOriginalSize =
										_cursor.getLong(_cursorIndexOfOriginalSize);

								// This holds the originalResolution string, passed to the
								// constructor in its seventh position.
								final String _tmp;
								_tmp =
										_cursor.getString(_cursorIndexOfOriginalResolution);

								// A NULL compressedSize stays null instead of being read as 0.
								final Long _tmpCompressedSize;
								if (_cursor.isNull(_cursorIndexOfCompressedSize))
								{
									_tmpCompressedSize = null;
								}
								else
								{
									_tmpCompressedSize =
											_cursor.getLong(_cursorIndexOfCompressedSize);
								}

								final CompressionState _tmpCompressionState;
								final String _tmp_1;
								_tmp_1 =
										_cursor.getString(_cursorIndexOfCompressionState);
								// The state is rebuilt from its stored name by the shared state
								// converter.
								_tmpCompressionState =
										CompressionDaoImpl.this.compressionStateConverter.fromString(_tmp_1);
								final FileFormat _tmpOutputFormat;
								final String _tmp_2;
								_tmp_2 =
										_cursor.getString(_cursorIndexOfOutputFormat);
								_tmpOutputFormat =
										CompressionDaoImpl.this.fileFormatConverter.fromString(_tmp_2);
								final FinishedCompressionInfo _item;
								// The argument order must follow the FinishedCompressionInfo
								// constructor, which matches neither the column order nor the bind
								// order exactly: key is left out and set afterwards.
								_item =
										new FinishedCompressionInfo(_tmpCompressionId, _tmpFilePath,
												_tmpOriginalFilePath, _tmpHeight, _tmpWidth,
												_tmpOriginalSize, _tmp, _tmpCompressedSize,
												_tmpCompressionState, _tmpOutputFormat);
								final int _tmpKey;
								_tmpKey = _cursor.getInt(_cursorIndexOfKey);
								// key is assigned after construction; a row inserted with key 0
								// holds the key the database assigned in its place.
								_item.key = _tmpKey;
								_result.add(_item);
							}
							return _result;
						}
						finally
						{
							_cursor.close();
						}
					}
				});
	}

	/**
	 * Gives LiveData over rows chosen by their stored state name, oldest compressionId first,
	 * unlike the two descending queries.
	 */
	@Override
	public LiveData<List<FinishedCompressionInfo>> getSuccessInfoHistory ()
	{
		final String _sql =
				"SELECT * FROM finished_compression_info WHERE compressionState==" +
						"'FAILED' " + "ORDER BY compressionId ASC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The query watches the same table as the other finished-info queries, so any write there
		// re-runs all of them.
		return this.database.getInvalidationTracker().createLiveData(new String[]{"finished_compression_info"}
				, false, new Callable<List<FinishedCompressionInfo>>()
				{
					@Override
					public void finalize ()
					{
						_statement.release();
					}

					@Override
					public List<FinishedCompressionInfo> call () throws Exception
					{
						final Cursor _cursor =
								DBUtil.query(CompressionDaoImpl.this.database,
										_statement, false, null);
						try
						{
							final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
							final int _cursorIndexOfCompressionId =
									CursorUtil.getColumnIndexOrThrow(_cursor, "compressionId");
							final int _cursorIndexOfFilePath =
									CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
							final int _cursorIndexOfOriginalFilePath =
									CursorUtil.getColumnIndexOrThrow(_cursor, "originalFilePath");
							final int _cursorIndexOfHeight =
									CursorUtil.getColumnIndexOrThrow(_cursor, "height");
							final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
							final int _cursorIndexOfOriginalSize =
									CursorUtil.getColumnIndexOrThrow(_cursor, "originalSize");
							final int _cursorIndexOfOriginalResolution =
									CursorUtil.getColumnIndexOrThrow(_cursor, "originalResolution");
							final int _cursorIndexOfCompressedSize =
									CursorUtil.getColumnIndexOrThrow(_cursor, "compressedSize");
							final int _cursorIndexOfCompressionState =
									CursorUtil.getColumnIndexOrThrow(_cursor, "compressionState");
							final int _cursorIndexOfOutputFormat =
									CursorUtil.getColumnIndexOrThrow(_cursor, "outputFormat");
							final List<FinishedCompressionInfo> _result =
									new ArrayList<>(_cursor.getCount());
							while (_cursor.moveToNext())
							{
								final int _tmpCompressionId;
								_tmpCompressionId =
										_cursor.getInt(_cursorIndexOfCompressionId);
								final String _tmpFilePath;
								_tmpFilePath =
										_cursor.getString(_cursorIndexOfFilePath);
								final String _tmpOriginalFilePath;
								_tmpOriginalFilePath =
										_cursor.getString(_cursorIndexOfOriginalFilePath);
								final int _tmpHeight;
								_tmpHeight =
										_cursor.getInt(_cursorIndexOfHeight);
								final int _tmpWidth;
								_tmpWidth =
										_cursor.getInt(_cursorIndexOfWidth);
								final long _tmpOriginalSize;
								_tmpOriginalSize =
										_cursor.getLong(_cursorIndexOfOriginalSize);
								final String _tmp;
								_tmp =
										_cursor.getString(_cursorIndexOfOriginalResolution);
								final Long _tmpCompressedSize;
								// The same null handling for compressedSize as in the other
								// finished-info reads.
								if (_cursor.isNull(_cursorIndexOfCompressedSize))
								{
									_tmpCompressedSize = null;
								}
								else
								{
									_tmpCompressedSize =
											_cursor.getLong(_cursorIndexOfCompressedSize);
								}
								final CompressionState _tmpCompressionState;
								final String _tmp_1;
								_tmp_1 =
										_cursor.getString(_cursorIndexOfCompressionState);
								_tmpCompressionState =
										CompressionDaoImpl.this.compressionStateConverter.fromString(_tmp_1);
								final FileFormat _tmpOutputFormat;
								final String _tmp_2;
								_tmp_2 =
										_cursor.getString(_cursorIndexOfOutputFormat);
								_tmpOutputFormat =
										CompressionDaoImpl.this.fileFormatConverter.fromString(_tmp_2);
								final FinishedCompressionInfo _item =
										new FinishedCompressionInfo(_tmpCompressionId, _tmpFilePath,
												_tmpOriginalFilePath, _tmpHeight, _tmpWidth,
												_tmpOriginalSize, _tmp, _tmpCompressedSize,
												_tmpCompressionState, _tmpOutputFormat);
								final int _tmpKey;
								_tmpKey = _cursor.getInt(_cursorIndexOfKey);
								// As in the other reads, the key comes from its own column after
								// the object is built.
								_item.key = _tmpKey;
								_result.add(_item);
							}
							return _result;
						}
						finally
						{
							_cursor.close();
						}
					}
				});
	}

	/**
	 * Keeps only rows whose stored state string is exactly 'SUCCESS', newest compressionId first.
	 * A state written under any other name is left out.
	 */
	@Override
	public LiveData<List<FinishedCompressionInfo>> getSuccessInfos ()
	{
		final String _sql =
				"SELECT * FROM finished_compression_info WHERE compressionState==" +
						"'SUCCESS' " + "ORDER BY compressionId DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The query watches finished_compression_info, so each insert or clear there re-runs it.
		return this.database.getInvalidationTracker().createLiveData(new String[]{"finished_compression_info"}
				, false, new Callable<List<FinishedCompressionInfo>>()
				{
					@Override
					public void finalize ()
					{
						_statement.release();
					}

					@Override
					public List<FinishedCompressionInfo> call () throws Exception
					{
						final Cursor _cursor =
								DBUtil.query(CompressionDaoImpl.this.database,
										_statement, false, null);
						try
						{
							final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
							final int _cursorIndexOfCompressionId =
									CursorUtil.getColumnIndexOrThrow(_cursor, "compressionId");
							final int _cursorIndexOfFilePath =
									CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
							final int _cursorIndexOfOriginalFilePath =
									CursorUtil.getColumnIndexOrThrow(_cursor, "originalFilePath");
							final int _cursorIndexOfHeight =
									CursorUtil.getColumnIndexOrThrow(_cursor, "height");
							final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
							final int _cursorIndexOfOriginalSize =
									CursorUtil.getColumnIndexOrThrow(_cursor, "originalSize");
							final int _cursorIndexOfOriginalResolution =
									CursorUtil.getColumnIndexOrThrow(_cursor, "originalResolution");
							final int _cursorIndexOfCompressedSize =
									CursorUtil.getColumnIndexOrThrow(_cursor, "compressedSize");
							final int _cursorIndexOfCompressionState =
									CursorUtil.getColumnIndexOrThrow(_cursor, "compressionState");
							final int _cursorIndexOfOutputFormat =
									CursorUtil.getColumnIndexOrThrow(_cursor, "outputFormat");
							final List<FinishedCompressionInfo> _result =
									new ArrayList<>(_cursor.getCount());
							while (_cursor.moveToNext())
							{
								final int _tmpCompressionId;
								_tmpCompressionId =
										_cursor.getInt(_cursorIndexOfCompressionId);
								final String _tmpFilePath;
								_tmpFilePath =
										_cursor.getString(_cursorIndexOfFilePath);
								final String _tmpOriginalFilePath;
								_tmpOriginalFilePath =
										_cursor.getString(_cursorIndexOfOriginalFilePath);
								final int _tmpHeight;
								_tmpHeight =
										_cursor.getInt(_cursorIndexOfHeight);
								final int _tmpWidth;
								_tmpWidth =
										_cursor.getInt(_cursorIndexOfWidth);
								final long _tmpOriginalSize;
								_tmpOriginalSize =
										_cursor.getLong(_cursorIndexOfOriginalSize);
								final String _tmp;
								_tmp =
										_cursor.getString(_cursorIndexOfOriginalResolution);
								final Long _tmpCompressedSize;
								// A null compressed size is kept as null here too.
								if (_cursor.isNull(_cursorIndexOfCompressedSize))
								{
									_tmpCompressedSize = null;
								}
								else
								{
									_tmpCompressedSize =
											_cursor.getLong(_cursorIndexOfCompressedSize);
								}
								final CompressionState _tmpCompressionState;
								final String _tmp_1;
								_tmp_1 =
										_cursor.getString(_cursorIndexOfCompressionState);
								_tmpCompressionState =
										CompressionDaoImpl.this.compressionStateConverter.fromString(_tmp_1);
								final FileFormat _tmpOutputFormat;
								final String _tmp_2;
								_tmp_2 =
										_cursor.getString(_cursorIndexOfOutputFormat);
								_tmpOutputFormat =
										CompressionDaoImpl.this.fileFormatConverter.fromString(_tmp_2);
								final FinishedCompressionInfo _item =
										new FinishedCompressionInfo(_tmpCompressionId, _tmpFilePath,
												_tmpOriginalFilePath, _tmpHeight, _tmpWidth,
												_tmpOriginalSize, _tmp, _tmpCompressedSize,
												_tmpCompressionState, _tmpOutputFormat);
								final int _tmpKey;
								_tmpKey = _cursor.getInt(_cursorIndexOfKey);
								// The key is assigned last, after the item is built from the other
								// columns.
								_item.key = _tmpKey;
								_result.add(_item);
							}
							return _result;
						}
						finally
						{
							_cursor.close();
						}
					}
				});
	}

	/**
	 * All finished rows at once, newest compressionId first, for callers off the main thread.
	 */
	@Override
	public List<FinishedCompressionInfo> getFinishedInfos ()
	{
		// Uses the same SQL as getLatestSuccessInfos, but runs it once on the calling thread and
		// returns a plain list.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
				"SELECT * FROM finished_compression_info ORDER BY compressionId DESC", 0);
		this.database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
		try
		{
			// This index is found once before the loop because both the null check and the read
			// use it. The other indexes are looked up by name inside each row.
			final int _indexOfCompressedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "compressedSize");
			final List<FinishedCompressionInfo> _result = new ArrayList<>(_cursor.getCount());
			while (_cursor.moveToNext())
			{
				// The arguments are read in constructor order; a NULL compressedSize becomes null
				// through the conditional.
				final FinishedCompressionInfo _item = new FinishedCompressionInfo(
						_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "compressionId")),
						_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "filePath")),
						_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "originalFilePath")),
						_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "height")),
						_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "width")),
						_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "originalSize")),
						_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "originalResolution")),
						_cursor.isNull(_indexOfCompressedSize) ? null : _cursor.getLong(_indexOfCompressedSize),
						this.compressionStateConverter.fromString(
								_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "compressionState"))),
						this.fileFormatConverter.fromString(
								_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "outputFormat"))));
				// The key is set from its column after construction, as in the LiveData versions.
				_item.key = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "key"));
				_result.add(_item);
			}
			return _result;
		}
		finally
		{
			// The cursor is closed and the statement released even when mapping throws, because
			// this query is not reused the way the LiveData statements are.
			_cursor.close();
			_statement.release();
		}
	}
}
