// Stand-in for Firebase Realtime Database: a '/'-separated path into the in-memory tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        // Names go unchecked here, unlike Firebase, which rejects '.', '#', '$', '[' and ']'.
        return new DatabaseReference(database, path + "/" + name);
    }

    // Stores the value as a Gson tree; null removes what is at the path.
    public void setValue(Object value) {
        String[] names = names();
        JsonObject parent = database.root;
        for (int i = 0; i < names.length - 1; i++) {
            JsonElement next = parent.get(names[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                parent.add(names[i], next);
            }
            parent = next.getAsJsonObject();
        }
        if (value == null) {
            parent.remove(names[names.length - 1]);
        } else {
            parent.add(names[names.length - 1], new Gson().toJsonTree(value));
        }
    }

    // Hands the value now at the path to the listener, on the main thread.
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement value = database.root;
        for (String name : names()) {
            value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(name) : null;
        }
        if (value != null) {
            value = value.deepCopy();
        }
        final DataSnapshot snapshot = new DataSnapshot(value);
        // onCancelled is never called here, unlike Firebase.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private String[] names() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}
