package app.compression.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.compression.converter.CompressionStateConverter;
import app.compression.converter.FileFormatConverter;
import app.compression.model.ImageItem;

import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor._enums.FileFormat;

import i.x.b;
import i.x.c;
import i.x.j_2;
import i.x.m_2;
import i.z.a.f.f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompressionDaoImpl implements CompressionDao
{
	public final RoomDatabase database;
	public final c<CompressionHistory> historyInsertionAdapter;
	public final c<ImageItem> selectedFileInsertionAdapter;
	public final c<FinishedCompressionInfo> finishedInfoInsertionAdapter;

	public final b<CompressionHistory> historyUpdateAdapter;
	public final m_2 deleteHistoryStatement;
	public final m_2 deleteSelectedStatement;
	public final m_2 deleteFinishedStatement;

	public final FileFormatConverter fileFormatConverter = new FileFormatConverter();
	public final CompressionStateConverter compressionStateConverter = new CompressionStateConverter();

	public CompressionDaoImpl (RoomDatabase database)
	{
		this.database = database;
		// Writes one history row per call. INSERT OR REPLACE means a row that clashes with an
		// existing key replaces it instead of failing, so an insert can silently overwrite an
		// older entry.
		this.historyInsertionAdapter = new c<CompressionHistory>(database)
		{
			@Override
			public String b ()
			{
				// nullif(?, 0) turns a compressId of 0 into SQL NULL. A new record left at 0 is
				// therefore stored without an explicit id, while any nonzero id is written as
				// given. The column list and the sixteen placeholders must stay in the same order
				// as the binds below.
				return "INSERT OR REPLACE INTO `compression_history` (`compressId`,`fileName`,`fileUri`,`filePath`,`outputHeight`,`outputWidth`,`outputQuality`,`originalSize`,`originalResolution`,`fixedSize`,`outputFormat`,`status`,`keepExifData`,`deleteOriginal`,`skipSizeLessThan`,`placingTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void d (f statement,
			               CompressionHistory value)
			{
				// Bound as is. A value of 0 is not dropped here; the nullif in the SQL handles it.
				statement.f.bindLong(1, value.compressId);
				if (value.fileName == null)
				{
					statement.f.bindNull(2);
				}
				else
				{
					statement.f.bindString(2, value.fileName);
				}
				if (value.fileUri == null)
				{
					statement.f.bindNull(3);
				}
				else
				{
					statement.f.bindString(3, value.fileUri);
				}
				if (value.filePath == null)
				{
					statement.f.bindNull(4);
				}
				else
				{
					statement.f.bindString(4, value.filePath);
				}
				statement.f.bindLong(5, value.outputHeight);
				statement.f.bindLong(6, value.outputWidth);
				statement.f.bindLong(7, value.outputQuality);
				statement.f.bindLong(8, value.originalSize);
				if (value.originalResolution == null)
				{
					statement.f.bindNull(9);
				}
				else
				{
					statement.f.bindString(9, value.originalResolution);
				}
				statement.f.bindLong(10, value.fixedSize);

				// A null from the format converter is stored as SQL NULL, so outputFormat may be
				// absent in stored rows.
				String tmp =
						CompressionDaoImpl.this.fileFormatConverter.b(value
								.outputFormat);
				if (tmp == null)
				{
					statement.f.bindNull(11);
				}
				else
				{
					statement.f.bindString(11, tmp);
				}

				// Unlike outputFormat, there is no null branch here. The state converter must
				// return a non-null string, because bindString does not accept null.
				String tmp_1 =
						CompressionDaoImpl.this.compressionStateConverter
								.b(value.status);
				statement.f.bindString(12, tmp_1);
				// Booleans are stored as 1 or 0. The readers turn any nonzero value back into
				// true.
				final int tmp_2 = value.keepExifData ? 1 : 0;
				statement.f.bindLong(13, tmp_2);
				final int tmp_3 = value.deleteOriginal ? 1 : 0;
				statement.f.bindLong(14, tmp_3);
				statement.f.bindLong(15, value.skipSizeLessThan);
				statement.f.bindLong(16, value.placingTime);
			}
		};
		// Unlike the other two inserts, this one has no nullif. A pkey of 0 is stored as 0, and
		// only a null pkey is sent as NULL.
		this.selectedFileInsertionAdapter = new c<ImageItem>(database)
		{
			@Override
			public String b ()
			{
				return "INSERT OR REPLACE INTO"
						+ " `selected_files` (`pkey`,`id`,`fileName`,`fileUri`,"
						+ "`width`,`height`,`fileSize`,`selected`,`filePath`) VALUES (?,?,"
						+ "?,?,?,?,?,?,?)";
			}

			@Override
			public void d (f statement,
			               ImageItem value)
			{
				// pkey is a boxed value and may be null. The null check keeps it from being
				// unboxed into a crash.
				if (value.pkey == null)
				{
					statement.f.bindNull(1);
				}
				else
				{
					statement.f.bindLong(1, value.pkey);
				}
				statement.f.bindLong(2, value.id);
				if (value.fileName == null)
				{
					statement.f.bindNull(3);
				}
				else
				{
					statement.f.bindString(3, value.fileName);
				}
				if (value.fileUri == null)
				{
					statement.f.bindNull(4);
				}
				else
				{
					statement.f.bindString(4, value.fileUri);
				}
				statement.f.bindLong(5, value.width);
				statement.f.bindLong(6, value.height);
				statement.f.bindLong(7, value.fileSize);
				final int _tmp = value.selected ? 1 : 0;
				statement.f.bindLong(8, _tmp);
				if (value.filePath == null)
				{
					statement.f.bindNull(9);
				}
				else
				{
					statement.f.bindString(9, value.filePath);
				}
			}
		};

		// The key column gets the same nullif(?, 0) treatment as compressId, so a key of 0 is
		// written as NULL.
		this.finishedInfoInsertionAdapter = new c<FinishedCompressionInfo>(database)
		{
			@Override
			public String b ()
			{
				return "INSERT OR REPLACE INTO `finished_compression_info` (`key`,`compressionId`,`filePath`,`originalFilePath`,`height`,`width`,`originalSize`,`originalResolution`,`compressedSize`,`compressionState`,`outputFormat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void d (f statement,
			               FinishedCompressionInfo value)
			{
				statement.f.bindLong(1, value.key);
				statement.f.bindLong(2, value.compressionId);
				if (value.filePath == null)
				{
					statement.f.bindNull(3);
				}
				else
				{
					statement.f.bindString(3, value.filePath);
				}
				if (value.originalFilePath == null)
				{
					statement.f.bindNull(4);
				}
				else
				{
					statement.f.bindString(4, value.originalFilePath);
				}
				statement.f.bindLong(5, value.height);
				statement.f.bindLong(6, value.width);
				statement.f.bindLong(7, value.originalSize);

				if (value.originalResolution == null)
				{
					statement.f.bindNull(8);
				}
				else
				{
					statement.f.bindString(8, value.originalResolution);
				}

				// compressedSize is nullable, and null is kept as SQL NULL. The readers check
				// isNull before reading it, so a missing size never turns into 0.
				if (value.compressedSize == null)
				{
					statement.f.bindNull(9);
				}
				else
				{
					statement.f.bindLong(9, value.compressedSize);
				}

				// As with the history status, the compressionState string must be non-null. The
				// 'FAILED' and 'SUCCESS' filters further down compare against exactly this stored
				// text.
				String tmp =
						CompressionDaoImpl.this.compressionStateConverter
								.b(value.compressionState);
				statement.f.bindString(10, tmp);

				String tmp_1 =
						CompressionDaoImpl.this.fileFormatConverter.b(value
								.outputFormat);
				if (tmp_1 == null)
				{
					statement.f.bindNull(11);
				}
				else
				{
					statement.f.bindString(11, tmp_1);
				}
			}
		};

		new AtomicBoolean(false);

		// The update statement binds seventeen values: sixteen SET columns followed by the WHERE
		// key.
		this.historyUpdateAdapter = new b<CompressionHistory>(database)
		{
			@Override
			public String b ()
			{
				// OR ABORT makes a constraint clash fail the statement instead of replacing a row.
				// If no row has the given compressId, nothing changes.
				return "UPDATE OR ABORT `compression_history` SET `compressId` = "
						+ "?,`fileName` = ?,`fileUri` = ?,`filePath` = ?,`outputHeight` = ?,"
						+ "`outputWidth" + "` = ?,`outputQuality` = ?,`originalSize` = ?,`originalResolution` = "
						+ "?,`fixedSize` = ?," + "`outputFormat`" + " = ?,`status` = ?,`keepExifData` = ?,"
						+ "`deleteOriginal`" + " = ?,`skipSizeLessThan` = ?,`placingTime` = ? WHERE `compressId` = ?";
			}

			@Override
			public void d (f statement,
			               CompressionHistory value)
			{
				// The id is set to itself, since placeholders 1 and 17 both carry
				// value.compressId. This path can therefore never move a record to a different id.
				statement.f.bindLong(1, value.compressId);
				if (value.fileName == null)
				{
					statement.f.bindNull(2);
				}
				else
				{
					statement.f.bindString(2, value.fileName);
				}
				if (value.fileUri == null)
				{
					statement.f.bindNull(3);
				}
				else
				{
					statement.f.bindString(3, value.fileUri);
				}
				if (value.filePath == null)
				{
					statement.f.bindNull(4);
				}
				else
				{
					statement.f.bindString(4, value.filePath);
				}
				statement.f.bindLong(5, value.outputHeight);
				statement.f.bindLong(6, value.outputWidth);
				statement.f.bindLong(7, value.outputQuality);
				statement.f.bindLong(8, value.originalSize);
				if (value.originalResolution == null)
				{
					statement.f.bindNull(9);
				}
				else
				{
					statement.f.bindString(9, value.originalResolution);
				}
				statement.f.bindLong(10, value.fixedSize);

				String tmp =
						CompressionDaoImpl.this.fileFormatConverter.b(value
								.outputFormat);
				if (tmp == null)
				{
					statement.f.bindNull(11);
				}
				else
				{
					statement.f.bindString(11, tmp);
				}

				String _tmp_1 =
						CompressionDaoImpl.this
								.compressionStateConverter
								.b(value.status);
				statement.f.bindString(12, _tmp_1);
				final int tmp_2 = value.keepExifData ? 1 : 0;
				statement.f.bindLong(13, tmp_2);
				final int tmp_3 = value.deleteOriginal ? 1 : 0;
				statement.f.bindLong(14, tmp_3);
				statement.f.bindLong(15, value.skipSizeLessThan);
				statement.f.bindLong(16, value.placingTime);
				// This is the WHERE key. It must be the same compressId that was bound at 1.
				statement.f.bindLong(17, value.compressId);
			}
		};

		// WHERE 1 holds for every row, so each of these three statements empties its whole table.
		this.deleteHistoryStatement = new m_2(database)
		{
			@Override
			public String b ()
			{
				return "DELETE FROM compression_history WHERE 1";
			}
		};
		this.deleteSelectedStatement = new m_2(database)
		{
			@Override
			public String b ()
			{
				return "DELETE FROM selected_files WHERE 1";
			}
		};
		this.deleteFinishedStatement = new m_2(database)
		{
			@Override
			public String b ()
			{
				return "DELETE FROM finished_compression_info WHERE 1";
			}
		};
	}

	@Override
	public void insertHistory (CompressionHistory... historyRecords)
	{
		this.database.b();
		this.database.c();
		try
		{
			this.historyInsertionAdapter.g(historyRecords);
			this.database.m();
		}
		finally
		{
			this.database.g();
		}
	}

	/**
	 * Takes any number of items, including none. An empty array writes no rows.
	 */
	public void insertSelectedFiles (ImageItem... historyRecords)
	{
		this.database.b();
		this.database.c();
		try
		{
			this.selectedFileInsertionAdapter.g(historyRecords);
			this.database.m();
		}
		finally
		{
			this.database.g();
		}
	}

	@Override
	public void insertFinishedInfo (FinishedCompressionInfo info)
	{
		this.database.b();
		this.database.c();
		try
		{
			this.finishedInfoInsertionAdapter.f(info);
			this.database.m();
		}
		finally
		{
			this.database.g();
		}
	}

	/**
	 * The table is cleared first and then refilled, all inside one outer begin/end pair. Reversing
	 * the order would delete the rows that were just inserted.
	 */
	@Override
	public void replaceSelectedFiles (ImageItem... newSelectedFiles)
	{
		this.database.c();
		try
		{
			clearSelectedFiles();
			// Arrays.copyOf hands the inner insert its own array, so changes to the caller's array
			// made during the call do not reach it.
			insertSelectedFiles(Arrays.copyOf(newSelectedFiles, newSelectedFiles.length));
			this.database.m();
		}
		finally
		{
			this.database.g();
		}
	}

	/**
	 * The statement is acquired, filled and run, then handed back in the inner finally. This
	 * happens even when execution throws, and before the outer finally runs.
	 */
	@Override
	public void updateHistory (CompressionHistory historyItem)
	{
		this.database.b();
		this.database.c();
		try
		{
			final f _stmt = this.historyUpdateAdapter.a();
			try
			{
				this.historyUpdateAdapter.d(_stmt, historyItem);
				_stmt.e();
			}
			finally
			{
				this.historyUpdateAdapter.c(_stmt);
			}
			this.database.m();
		}
		finally
		{
			this.database.g();
		}
	}

	/**
	 * The statement is acquired before the outer begin call and returned after the closing call in
	 * finally. Keep that order if the steps are rearranged.
	 */
	@Override
	public void clearHistory ()
	{
		this.database.b();
		final f _stmt = this.deleteHistoryStatement.a();
		this.database.c();
		try
		{
			_stmt.e();
			this.database.m();
		}
		finally
		{
			this.database.g();
			this.deleteHistoryStatement.c(_stmt);
		}
	}

	public void clearSelectedFiles ()
	{
		this.database.b();
		final f _stmt = this.deleteSelectedStatement.a();
		this.database.c();
		try
		{
			_stmt.e();
			this.database.m();
		}
		finally
		{
			this.database.g();
			this.deleteSelectedStatement.c(_stmt);
		}
	}

	@Override
	public void clearFinishedInfos ()
	{
		this.database.b();
		final f _stmt = this.deleteFinishedStatement.a();
		this.database.c();
		try
		{
			_stmt.e();
			this.database.m();
		}
		finally
		{
			this.database.g();
			this.deleteFinishedStatement.c(_stmt);
		}
	}

	/**
	 * Rows come back oldest placingTime first. Rows with equal placingTime have no fixed order.
	 */
	@Override
	public List<CompressionHistory> getAllHistory ()
	{
		final String _sql =
				"SELECT * FROM " + "compression_history ORDER BY placingTime " + "ASC";
		final j_2 _statement = j_2.g(_sql, 0);
		this.database.b();
		// Each column index is looked up by name. That way SELECT * stays correct even if the
		// table's column order differs from the entity's.
		final Cursor _cursor = h.a.a.a.a.t0(this.database, _statement, false, null);
		try
		{
			final int _cursorIndexOfCompressId =
					h.a.a.a.a.I(_cursor, "compressId");
			final int _cursorIndexOfFileName =
					h.a.a.a.a.I(_cursor, "fileName");
			final int _cursorIndexOfFileUri =
					h.a.a.a.a.I(_cursor, "fileUri");
			final int _cursorIndexOfFilePath =
					h.a.a.a.a.I(_cursor, "filePath");
			final int _cursorIndexOfOutputHeight =
					h.a.a.a.a.I(_cursor, "outputHeight");
			final int _cursorIndexOfOutputWidth =
					h.a.a.a.a.I(_cursor, "outputWidth");
			final int _cursorIndexOfOutputQuality =
					h.a.a.a.a.I(_cursor, "outputQuality");
			final int _cursorIndexOfOriginalSize =
					h.a.a.a.a.I(_cursor, "originalSize");
			final int _cursorIndexOfOriginalResolution =
					h.a.a.a.a.I(_cursor, "originalResolution");
			final int _cursorIndexOfFixedSize =
					h.a.a.a.a.I(_cursor, "fixedSize");
			final int _cursorIndexOfOutputFormat =
					h.a.a.a.a.I(_cursor, "outputFormat");
			final int _cursorIndexOfStatus = h.a.a.a.a.I(_cursor, "status");
			final int _cursorIndexOfKeepExifData =
					h.a.a.a.a.I(_cursor, "keepExifData");
			final int _cursorIndexOfDeleteOriginal =
					h.a.a.a.a.I(_cursor, "deleteOriginal");
			final int _cursorIndexOfSkipSizeLessThan =
					h.a.a.a.a.I(_cursor, "skipSizeLessThan");
			final int _cursorIndexOfPlacingTime =
					h.a.a.a.a.I(_cursor, "placingTime");
			// The list is sized to the row count. An empty table gives an empty list, never null.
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
				// A NULL outputFormat column reaches the converter as a null string.
				_tmpOutputFormat = this.fileFormatConverter.a(_tmp);
				final CompressionState _tmpStatus;
				final String _tmp_1;
				_tmp_1 = _cursor.getString(_cursorIndexOfStatus);
				_tmpStatus =
						this.compressionStateConverter.a(_tmp_1);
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
				_tmpPlacingTime = _cursor.getLong(_cursorIndexOfPlacingTime);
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
				// compressId is not a constructor argument, so it is assigned after construction.
				// It is read as an int even though it was written with bindLong.
				final int _tmpCompressId;
				_tmpCompressId = _cursor.getInt(_cursorIndexOfCompressId);
				_item.compressId = _tmpCompressId;
				_result.add(_item);
			}
			return _result;
		}
		finally
		{
			// The cursor is closed and the statement released whether or not row mapping throws.
			_cursor.close();
			_statement.u();
		}
	}

	@Override
	public LiveData<List<ImageItem>> observeSelectedFiles ()
	{
		// Rows are ordered by id, not by pkey. Items with equal id have no fixed order.
		final String _sql = "SELECT * FROM selected_files ORDER BY id ASC";
		final j_2 _statement = j_2.g(_sql, 0);
		// The string array names the table this query reads. It must list every table in the SQL,
		// or changes to an unlisted table may go unseen.
		return this.database.e.b(new String[]{"selected_files"},
				false, new Callable<List<ImageItem>>()
				{
					@Override
					public void finalize ()
					{
						// The same statement is reused each time call runs, so it is only released
						// here, when the callable is finalized, and never inside call.
						_statement.u();
					}

					@Override
					public List<ImageItem> call () throws Exception
					{
						final Cursor _cursor =
								h.a.a.a.a.t0(CompressionDaoImpl.this.database,
										_statement, false, null);
						try
						{
							final int _cursorIndexOfPkey =
									h.a.a.a.a.I(_cursor, "pkey");
							final int _cursorIndexOfId = h.a.a.a.a.I(_cursor, "id");
							final int _cursorIndexOfFileName =
									h.a.a.a.a.I(_cursor, "fileName");
							final int _cursorIndexOfFileUri =
									h.a.a.a.a.I(_cursor, "fileUri");
							final int _cursorIndexOfWidth = h.a.a.a.a.I(_cursor, "width");
							final int _cursorIndexOfHeight =
									h.a.a.a.a.I(_cursor, "height");
							final int _cursorIndexOfFileSize =
									h.a.a.a.a.I(_cursor, "fileSize");
							final int _cursorIndexOfSelected =
									h.a.a.a.a.I(_cursor, "selected");
							final int _cursorIndexOfFilePath =
									h.a.a.a.a.I(_cursor, "filePath");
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
								final Integer _tmpPkey;
								// A NULL pkey is read back as null rather than 0, so the nullable
								// binding in the insert round-trips.
								if (_cursor.isNull(_cursorIndexOfPkey))
								{
									_tmpPkey = null;
								}
								else
								{
									_tmpPkey = _cursor.getInt(_cursorIndexOfPkey);
								}
								// pkey is not a constructor argument, so it is set on the item
								// after it is built.
								_item.pkey = _tmpPkey;
								_result.add(_item);
							}
							return _result;
						}
						finally
						{
							// Only the cursor is closed here. The statement outlives a single
							// call.
							_cursor.close();
						}
					}
				});
	}

	@Override
	public LiveData<List<CompressionHistory>> observeHistory ()
	{
		final String _sql =
				"SELECT * FROM " + "compression_history ORDER BY placingTime " + "ASC";
		final j_2 _statement = j_2.g(_sql, 0);
		return this.database.e.b(new String[]{"compression_history"},
				false, new Callable<List<CompressionHistory>>()
				{
					@Override
					public void finalize ()
					{
						_statement.u();
					}

					@Override
					public List<CompressionHistory> call () throws Exception
					{
						final Cursor _cursor =
								h.a.a.a.a.t0(CompressionDaoImpl.this.database,
										_statement, false, null);
						try
						{
							final int _cursorIndexOfCompressId =
									h.a.a.a.a.I(_cursor, "compressId");
							final int _cursorIndexOfFileName =
									h.a.a.a.a.I(_cursor, "fileName");
							final int _cursorIndexOfFileUri =
									h.a.a.a.a.I(_cursor, "fileUri");
							final int _cursorIndexOfFilePath =
									h.a.a.a.a.I(_cursor, "filePath");
							final int _cursorIndexOfOutputHeight =
									h.a.a.a.a.I(_cursor, "outputHeight");
							final int _cursorIndexOfOutputWidth =
									h.a.a.a.a.I(_cursor, "outputWidth");
							final int _cursorIndexOfOutputQuality =
									h.a.a.a.a.I(_cursor, "outputQuality");
							final int _cursorIndexOfOriginalSize =
									h.a.a.a.a.I(_cursor, "originalSize");
							final int _cursorIndexOfOriginalResolution =
									h.a.a.a.a.I(_cursor, "originalResolution");
							final int _cursorIndexOfFixedSize =
									h.a.a.a.a.I(_cursor, "fixedSize");
							final int _cursorIndexOfOutputFormat =
									h.a.a.a.a.I(_cursor, "outputFormat");
							final int _cursorIndexOfStatus =
									h.a.a.a.a.I(_cursor, "status");
							final int _cursorIndexOfKeepExifData =
									h.a.a.a.a.I(_cursor, "keepExifData");
							final int _cursorIndexOfDeleteOriginal =
									h.a.a.a.a.I(_cursor, "deleteOriginal");
							final int _cursorIndexOfSkipSizeLessThan =
									h.a.a.a.a.I(_cursor, "skipSizeLessThan");
							final int _cursorIndexOfPlacingTime =
									h.a.a.a.a.I(_cursor, "placingTime");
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
								_tmpOutputFormat =
										CompressionDaoImpl.this.fileFormatConverter.a(_tmp);
								final CompressionState _tmpStatus;
								final String _tmp_1;
								_tmp_1 = _cursor.getString(_cursorIndexOfStatus);
								_tmpStatus =
										CompressionDaoImpl.this.compressionStateConverter.a(_tmp_1);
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
								_item.compressId = _tmpCompressId;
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

	@Override
	public LiveData<List<FinishedCompressionInfo>> observeFinishedInfos ()
	{
		// Newest compressionId first. The failed list below sorts the other way.
		final String _sql =
				"SELECT * FROM " + "finished_compression_info ORDER BY compressionId DESC";
		final j_2 _statement = j_2.g(_sql, 0);
		return this.database.e.b(new String[]{"finished_compression_info"}
				, false, new Callable<List<FinishedCompressionInfo>>()
				{
					@Override
					public void finalize ()
					{
						_statement.u();
					}

					@Override
					public List<FinishedCompressionInfo> call () throws Exception
					{
						final Cursor _cursor =
								h.a.a.a.a.t0(CompressionDaoImpl.this.database,
										_statement, false, null);
						try
						{
							final int _cursorIndexOfKey = h.a.a.a.a.I(_cursor, "key");
							final int _cursorIndexOfCompressionId =
									h.a.a.a.a.I(_cursor, "compressionId");
							final int _cursorIndexOfFilePath =
									h.a.a.a.a.I(_cursor, "filePath");
							final int _cursorIndexOfOriginalFilePath =
									h.a.a.a.a.I(_cursor, "originalFilePath");
							final int _cursorIndexOfHeight =
									h.a.a.a.a.I(_cursor, "height");
							final int _cursorIndexOfWidth = h.a.a.a.a.I(_cursor, "width");
							final int _cursorIndexOfOriginalSize =
									h.a.a.a.a.I(_cursor, "originalSize");
							final int _cursorIndexOfOriginalResolution =
									h.a.a.a.a.I(_cursor, "originalResolution");
							final int _cursorIndexOfCompressedSize =
									h.a.a.a.a.I(_cursor, "compressedSize");
							final int _cursorIndexOfCompressionState =
									h.a.a.a.a.I(_cursor, "compressionState");
							final int _cursorIndexOfOutputFormat =
									h.a.a.a.a.I(_cursor, "outputFormat");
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

								// isNull is checked first so that a missing size comes back as
								// null and not as 0.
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
								_tmpCompressionState =
										CompressionDaoImpl.this.compressionStateConverter.a(_tmp_1);
								final FileFormat _tmpOutputFormat;
								final String _tmp_2;
								_tmp_2 =
										_cursor.getString(_cursorIndexOfOutputFormat);
								_tmpOutputFormat =
										CompressionDaoImpl.this.fileFormatConverter.a(_tmp_2);
								final FinishedCompressionInfo _item;
								_item =
										new FinishedCompressionInfo(_tmpCompressionId, _tmpFilePath,
												_tmpOriginalFilePath, _tmpHeight, _tmpWidth,
												_tmpOriginalSize, _tmp, _tmpCompressedSize,
												_tmpCompressionState, _tmpOutputFormat);
								// key is assigned after construction because the constructor does
								// not take it.
								final int _tmpKey;
								_tmpKey = _cursor.getInt(_cursorIndexOfKey);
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

	@Override
	public LiveData<List<FinishedCompressionInfo>> observeFailedInfos ()
	{
		// The 'FAILED' literal must match the text the state converter writes. If it does not,
		// this list stays empty. Failed rows are listed in ascending compressionId order.
		final String _sql =
				"SELECT * FROM finished_compression_info WHERE compressionState==" +
						"'FAILED' " + "ORDER BY compressionId ASC";
		final j_2 _statement = j_2.g(_sql, 0);
		return this.database.e.b(new String[]{"finished_compression_info"}
				, false, new Callable<List<FinishedCompressionInfo>>()
				{
					@Override
					public void finalize ()
					{
						_statement.u();
					}

					@Override
					public List<FinishedCompressionInfo> call () throws Exception
					{
						final Cursor _cursor =
								h.a.a.a.a.t0(CompressionDaoImpl.this.database,
										_statement, false, null);
						try
						{
							final int _cursorIndexOfKey = h.a.a.a.a.I(_cursor, "key");
							final int _cursorIndexOfCompressionId =
									h.a.a.a.a.I(_cursor, "compressionId");
							final int _cursorIndexOfFilePath =
									h.a.a.a.a.I(_cursor, "filePath");
							final int _cursorIndexOfOriginalFilePath =
									h.a.a.a.a.I(_cursor, "originalFilePath");
							final int _cursorIndexOfHeight =
									h.a.a.a.a.I(_cursor, "height");
							final int _cursorIndexOfWidth = h.a.a.a.a.I(_cursor, "width");
							final int _cursorIndexOfOriginalSize =
									h.a.a.a.a.I(_cursor, "originalSize");
							final int _cursorIndexOfOriginalResolution =
									h.a.a.a.a.I(_cursor, "originalResolution");
							final int _cursorIndexOfCompressedSize =
									h.a.a.a.a.I(_cursor, "compressedSize");
							final int _cursorIndexOfCompressionState =
									h.a.a.a.a.I(_cursor, "compressionState");
							final int _cursorIndexOfOutputFormat =
									h.a.a.a.a.I(_cursor, "outputFormat");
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
										CompressionDaoImpl.this.compressionStateConverter.a(_tmp_1);
								final FileFormat _tmpOutputFormat;
								final String _tmp_2;
								_tmp_2 =
										_cursor.getString(_cursorIndexOfOutputFormat);
								_tmpOutputFormat =
										CompressionDaoImpl.this.fileFormatConverter.a(_tmp_2);
								final FinishedCompressionInfo _item =
										new FinishedCompressionInfo(_tmpCompressionId, _tmpFilePath,
												_tmpOriginalFilePath, _tmpHeight, _tmpWidth,
												_tmpOriginalSize, _tmp, _tmpCompressedSize,
												_tmpCompressionState, _tmpOutputFormat);
								final int _tmpKey;
								_tmpKey = _cursor.getInt(_cursorIndexOfKey);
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

	@Override
	public LiveData<List<FinishedCompressionInfo>> observeSuccessfulInfos ()
	{
		// The 'SUCCESS' literal must match the converter's stored text. Rows are listed newest
		// compressionId first.
		final String _sql =
				"SELECT * FROM finished_compression_info WHERE compressionState==" +
						"'SUCCESS' " + "ORDER BY compressionId DESC";
		final j_2 _statement = j_2.g(_sql, 0);
		return this.database.e.b(new String[]{"finished_compression_info"}
				, false, new Callable<List<FinishedCompressionInfo>>()
				{
					@Override
					public void finalize ()
					{
						_statement.u();
					}

					@Override
					public List<FinishedCompressionInfo> call () throws Exception
					{
						final Cursor _cursor =
								h.a.a.a.a.t0(CompressionDaoImpl.this.database,
										_statement, false, null);
						try
						{
							final int _cursorIndexOfKey = h.a.a.a.a.I(_cursor, "key");
							final int _cursorIndexOfCompressionId =
									h.a.a.a.a.I(_cursor, "compressionId");
							final int _cursorIndexOfFilePath =
									h.a.a.a.a.I(_cursor, "filePath");
							final int _cursorIndexOfOriginalFilePath =
									h.a.a.a.a.I(_cursor, "originalFilePath");
							final int _cursorIndexOfHeight =
									h.a.a.a.a.I(_cursor, "height");
							final int _cursorIndexOfWidth = h.a.a.a.a.I(_cursor, "width");
							final int _cursorIndexOfOriginalSize =
									h.a.a.a.a.I(_cursor, "originalSize");
							final int _cursorIndexOfOriginalResolution =
									h.a.a.a.a.I(_cursor, "originalResolution");
							final int _cursorIndexOfCompressedSize =
									h.a.a.a.a.I(_cursor, "compressedSize");
							final int _cursorIndexOfCompressionState =
									h.a.a.a.a.I(_cursor, "compressionState");
							final int _cursorIndexOfOutputFormat =
									h.a.a.a.a.I(_cursor, "outputFormat");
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
										CompressionDaoImpl.this.compressionStateConverter.a(_tmp_1);
								final FileFormat _tmpOutputFormat;
								final String _tmp_2;
								_tmp_2 =
										_cursor.getString(_cursorIndexOfOutputFormat);
								_tmpOutputFormat =
										CompressionDaoImpl.this.fileFormatConverter.a(_tmp_2);
								final FinishedCompressionInfo _item =
										new FinishedCompressionInfo(_tmpCompressionId, _tmpFilePath,
												_tmpOriginalFilePath, _tmpHeight, _tmpWidth,
												_tmpOriginalSize, _tmp, _tmpCompressedSize,
												_tmpCompressionState, _tmpOutputFormat);
								final int _tmpKey;
								_tmpKey = _cursor.getInt(_cursorIndexOfKey);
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
}
