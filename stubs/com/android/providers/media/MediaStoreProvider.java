// Stand-in for the device's media store (the "media" content provider), which Robolectric has not:
// it lists the image files under external storage as MediaStore.Images rows, read fresh on each
// query. It answers the projections, the "<column> REGEXP ?|'<pattern>'" selections joined by
// "and" and the "<column> [ASC|DESC]" sort orders that this app's queries use, opens and deletes
// an image by its content Uri. Tests and the start example register it for the authority "media".
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.Images.ImageColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {ImageColumns._ID, ImageColumns.DISPLAY_NAME, ImageColumns.WIDTH,
            ImageColumns.HEIGHT, ImageColumns.SIZE, ImageColumns.DATA, ImageColumns.RELATIVE_PATH,
            ImageColumns.DATE_MODIFIED, ImageColumns.DATE_ADDED, ImageColumns.MIME_TYPE};
    /**
     * Only REGEXP clauses joined by "and" are parsed; the media store takes any SQL selection, but
     * here anything else throws in matches.
     */
    private static final Pattern CLAUSE = Pattern.compile("\\s*(\\w+)\\s+REGEXP\\s+(\\?|'((?:[^']|'')*)')\\s*(?:and\\s+|$)", Pattern.CASE_INSENSITIVE);
    private final Map<String, Long> ids = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (File file : images(uri)) {
            Map<String, Object> row = row(file);
            if (matches(row, selection, selectionArgs)) {
                rows.add(row);
            }
        }
        if (sortOrder != null && !sortOrder.trim().isEmpty()) {
            String[] order = sortOrder.trim().split("\\s+");
            int sign = order.length > 1 && order[1].equalsIgnoreCase("DESC") ? -1 : 1;
            rows.sort((a, b) -> sign * compare(a.get(order[0]), b.get(order[0])));
        }
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                if (!row.containsKey(columns[i])) {
                    throw new IllegalArgumentException("no such column: " + columns[i]);
                }
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> found = images(uri);
        if (found.size() != 1) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(found.get(0), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleted = 0;
        for (File file : images(uri)) {
            if (matches(row(file), selection, selectionArgs) && file.delete()) {
                deleted++;
            }
        }
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        List<File> found = images(uri);
        return found.size() == 1 ? mimeType(found.get(0)) : null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The media store adds a row and returns its new Uri; this stub adds nothing and returns
        // null.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The media store changes matching rows and returns their count; this stub changes nothing
        // and returns 0.
        return 0;
    }

    /** The image files the Uri names: one by its id, or all of them. */
    private synchronized List<File> images(Uri uri) {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        String last = uri.getLastPathSegment();
        // Only a trailing number in the Uri filters the files, and the rest of its path is
        // ignored, so any other Uri lists every image, where the media store would tell volumes
        // and tables apart.
        if (last != null && last.matches("\\d+")) {
            long id = ContentUris.parseId(uri);
            files.removeIf(file -> ids.get(file.getAbsolutePath()) != id);
        }
        return files;
    }

    private void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else if (mimeType(child) != null) {
                // Ids start at 1 and follow the order in which this instance first finds each
                // file; they are not kept in a database, so a new instance can number the files
                // differently.
                ids.putIfAbsent(child.getAbsolutePath(), (long) ids.size() + 1);
                files.add(child);
            }
        }
    }

    private static String mimeType(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        String extension = name.substring(name.lastIndexOf('.') + 1);
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "webp":
            case "gif":
            case "bmp":
            case "heic":
                return "image/" + extension;
            default:
                return null;
        }
    }

    private Map<String, Object> row(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        String parent = file.getParentFile().getAbsolutePath() + "/";
        Map<String, Object> row = new HashMap<>();
        row.put(ImageColumns._ID, ids.get(file.getAbsolutePath()));
        row.put(ImageColumns.DISPLAY_NAME, file.getName());
        row.put(ImageColumns.WIDTH, bounds.outWidth);
        row.put(ImageColumns.HEIGHT, bounds.outHeight);
        row.put(ImageColumns.SIZE, file.length());
        row.put(ImageColumns.DATA, file.getAbsolutePath());
        row.put(ImageColumns.RELATIVE_PATH, parent.startsWith(root) ? parent.substring(root.length()) : parent);
        row.put(ImageColumns.DATE_MODIFIED, file.lastModified() / 1000);
        row.put(ImageColumns.DATE_ADDED, file.lastModified() / 1000);
        row.put(ImageColumns.MIME_TYPE, mimeType(file));
        return row;
    }

    /** Each REGEXP clause must match its column's whole value, as SQLite's ICU REGEXP does. */
    private static boolean matches(Map<String, Object> row, String selection, String[] selectionArgs) {
        if (selection == null || selection.trim().isEmpty()) {
            return true;
        }
        Matcher clause = CLAUSE.matcher(selection);
        int position = 0;
        int argument = 0;
        boolean all = true;
        while (position < selection.length()) {
            if (!clause.find(position) || clause.start() != position) {
                throw new IllegalArgumentException("unsupported selection: " + selection);
            }
            String pattern = clause.group(2).equals("?") ? selectionArgs[argument++] : clause.group(3).replace("''", "'");
            Object value = row.get(clause.group(1));
            all &= value != null && Pattern.compile(pattern).matcher(value.toString()).matches();
            position = clause.end();
        }
        return all;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }
}
