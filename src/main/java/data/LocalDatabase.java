/*
 * Stores every locally saved object in one SQLite table, items, as a Java-serialized blob keyed by
 * a kind string and the object's id. Each Dao is bound to one kind and does its saves, lookups and
 * deletes through the outer helper's database, so all Daos share one table. Ids are read by
 * reflection from a public field named id, and blobs are turned back into objects on every read,
 * so stored classes must stay serializable and readable by later builds.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.megaflix.data.local.entity.Animes;
import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.local.entity.Series;
import com.megaflix.data.local.entity.Stream;
import com.megaflix.data.model.media.Resume;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The device's database: one table of saved items, each kept under its kind and id. */
public class LocalDatabase extends SQLiteOpenHelper {
    public final Dao<Animes> animeDao = new Dao<>("anime");
    public final Dao<Series> seriesDao = new Dao<>("serie");
    public final Dao<Media> movieDao = new Dao<>("movie");
    public final Dao<Stream> streamDao = new Dao<>("stream");
    public final Dao<History> historyDao = new Dao<>("history");
    public final Dao<Resume> resumeDao = new Dao<>("resume");
    public final Dao<com.megaflix.ui.downloadmanager.ui.main.DownloadItem> downloadDao = new Dao<>("download");

    public LocalDatabase(Context context) {
        // Opens megaflix.db at schema version 1; onCreate runs only when the database does not
        // exist yet.
        super(context, "megaflix.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key allows one row per (kind, id); the same id may exist under
        // different kinds, e.g. a movie and a serie that both have id 5.
        db.execSQL("CREATE TABLE items (kind TEXT NOT NULL, id TEXT NOT NULL, data BLOB NOT NULL, PRIMARY KEY (kind, id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void removeSeries(Series series) {
        seriesDao.delete(series);
    }

    public void clearAllTables() {
        // Deletes the rows of every kind at once, unlike Dao.clear, which removes only its own
        // kind.
        getWritableDatabase().delete("items", null, null);
    }

    /** The items of one kind. */
    public class Dao<T extends Serializable> {
        /**
         * Written into every row this Dao saves, and used to filter each of its queries and
         * deletes.
         */
        public final String kind;

        Dao(String kind) {
            this.kind = kind;
        }

        public void save(T item) {
            ContentValues values = new ContentValues();
            values.put("kind", kind);
            values.put("id", idOf(item));
            values.put("data", bytes(item));
            // CONFLICT_REPLACE deletes an existing row with the same kind and id before inserting,
            // so saving again overwrites it; the new row usually gets a fresh rowid, which moves
            // it to the end of all().
            getWritableDatabase().insertWithOnConflict("items", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        public void delete(T item) {
            getWritableDatabase().delete("items", "kind = ? AND id = ?", new String[] {kind, idOf(item)});
        }

        public boolean contains(String id) {
            // Reads and deserializes the whole stored object just to test whether it is present.
            return get(id) != null;
        }

        public T get(String id) {
            List<T> found = query("kind = ? AND id = ?", new String[] {kind, id});
            // The primary key allows at most one match, so found has zero or one element.
            return found.isEmpty() ? null : found.get(0);
        }

        public List<T> all() {
            return query("kind = ?", new String[] {kind});
        }

        public void clear() {
            getWritableDatabase().delete("items", "kind = ?", new String[] {kind});
        }

        @SuppressWarnings("unchecked")
        private List<T> query(String where, String[] args) {
            List<T> items = new ArrayList<>();
            // Rows come back in rowid order; try-with-resources closes the cursor even if
            // deserializing a row throws.
            try (Cursor cursor = getReadableDatabase().query("items", new String[] {"data"}, where, args, null, null, "rowid")) {
                while (cursor.moveToNext()) {
                    // The cast is unchecked, so a blob of another class fails only later, where
                    // the caller uses it as T.
                    items.add((T) object(cursor.getBlob(0)));
                }
            }
            return items;
        }
    }

    private static String idOf(Object item) {
        try {
            // getField finds only public fields, inherited ones included; the value becomes text,
            // e.g. an int 42 becomes "42" and a null id becomes "null".
            return String.valueOf(item.getClass().getField("id").get(item));
        } catch (ReflectiveOperationException e) {
            // An item without a public id field can be neither stored nor deleted.
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] bytes(Object item) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ObjectOutputStream stream = new ObjectOutputStream(out)) {
            stream.writeObject(item);
        } catch (IOException e) {
            // A non-serializable object anywhere in the item's graph raises
            // NotSerializableException, which is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static Object object(byte[] data) {
        try (ObjectInputStream stream = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return stream.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A blob whose class no longer exists, or whose serialized form no longer matches it,
            // makes get and all throw.
            throw new IllegalStateException(e);
        }
    }
}
