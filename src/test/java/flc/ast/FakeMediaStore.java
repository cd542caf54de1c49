/*
 * Stands in for the media store provider in Robolectric tests. install clears both static lists
 * and registers the provider under the media authority, so it must run before the screen under
 * test queries or inserts. Queries list the gallery paths newest first, and inserts record display
 * names. openFile maps an inserted row's id back to a file of that name in a cache folder, which
 * tests then decode to check what was saved. The lists are static, so they carry over between
 * tests until install runs again.
 */
package flc.ast;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store as the tests provide it: a gallery of picture files (queried newest
 * first) and a public pictures folder that inserts write into.
 */
public class FakeMediaStore extends ContentProvider {

    /**
     * Absolute paths in the order the tests add them; query reports the last one first.
     */
    public static final List<String> gallery = new ArrayList<>();
    /**
     * Display names from insert, in call order; a row's id is its index here plus one.
     */
    public static final List<String> inserted = new ArrayList<>();

    public static void install() {
        gallery.clear();
        inserted.clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    public static File publicDir() {
        // Kept in the app cache; mkdirs runs on each call, so openFile and the test's own check
        // both find the folder.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "public-pictures");
        dir.mkdirs();
        return dir;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Rows newest first: the gallery's last added file comes first. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
        // Walks backwards with the index plus one as id: gallery [older, newer] gives row (2,
        // newer) and then row (1, older).
        for (int i = gallery.size() - 1; i >= 0; i--) {
            cursor.addRow(new Object[]{i + 1, gallery.get(i)});
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        inserted.add(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        // The id is the list size after the add, so the first insert returns id 1.
        return ContentUris.withAppendedId(uri, inserted.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        // Turns the id back into an index, e.g. id 1 reads inserted.get(0), and names the file
        // after it.
        File file = new File(publicDir(), inserted.get((int) ContentUris.parseId(uri) - 1));
        try {
            // MODE_CREATE is added so that a writer can open a file that does not exist yet.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        } catch (java.io.FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
