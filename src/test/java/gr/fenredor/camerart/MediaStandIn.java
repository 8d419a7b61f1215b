/*
 * Keeps media rows in memory, keyed by full content URI in insertion order. Tests fill the rows
 * with add() and read them directly to see what a delete left. Registered under the authority
 * media, it receives the content calls the app makes to that authority.
 */
package gr.fenredor.camerart;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Test stand-in for the media store ("media"): rows of file path and orientation under their
 * URIs. A query answers the row of its URI (none for an unknown one) and, as on older platforms,
 * refuses the orientation column of a video; a delete by "_data=?" removes the matching rows of the
 * table it names.
 */
public class MediaStandIn extends ContentProvider {
    /**
     * Package-private so tests can count the rows left; each value is {path, orientation}.
     */
    final Map<Uri, Object[]> rows = new LinkedHashMap<Uri, Object[]>();

    Uri add(String table, int id, String path, int orientation) {
        Uri uri = Uri.parse("content://media/external/" + table + "/media/" + id);
        rows.put(uri, new Object[] {path, orientation});
        return uri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String where, String[] args, String order) {
        // projection must not be null, since this check and the MatrixCursor both read it. where,
        // args and order are ignored, so only the exact URI picks the row.
        if (uri.getPath().contains("/video/") && Arrays.asList(projection).contains("orientation"))
            throw new IllegalArgumentException("no such column: orientation");
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] row = rows.get(uri);
        if (row != null) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++)
                values[i] = projection[i].equals("_data") ? row[0] : projection[i].equals("orientation") ? row[1] : null;
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri table, String where, String[] args) {
        int count = 0;
        for (Iterator<Map.Entry<Uri, Object[]>> it = rows.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Uri, Object[]> row = it.next();
            if (row.getKey().toString().startsWith(table + "/") && "_data=?".equals(where)
                    && args[0].equals(row.getValue()[0])) {
                it.remove();
                count++;
            }
        }
        return count;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
}
