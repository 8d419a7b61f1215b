// Stand-in for com.listview.dragging.ListPrefs, outside code that no registry serves. This small
// replacement only reads a saved list.
//
// Storage format: the list is one String preference in the default SharedPreferences, under the
// key given to getList, holding a JSON array of strings, e.g. key "effects" with the value
// ["hatch","pencil"]. A test stores a list by writing that preference:
//   PreferenceManager.getDefaultSharedPreferences(context).edit()
//       .putString("effects", new org.json.JSONArray(names).toString()).commit();
package com.listview.dragging;

import android.content.Context;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

public class ListPrefs {

    private final Context context;

    public ListPrefs(Context context) {
        this.context = context;
    }

    /**
     * Returns the saved items in their saved order. A missing key or a value that is not a JSON
     * array gives an empty list, so callers keep what they show. Items that are not strings are
     * read as their JSON text.
     */
    public ArrayList<String> getList(String key) {
        ArrayList<String> list = new ArrayList<String>();
        String saved = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(key, null);
        if (saved == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }
}
