/*
 * Stands in for the device's image gallery under Robolectric. A content provider registered at the
 * MediaStore authority keeps inserted rows in a list and answers queries, file opens and type
 * lookups from that list. Tests call install first, then photo or addImage; addImage inserts
 * through the content resolver, which ends in insert here. openGallery and pick then drive the
 * picker activity that the app starts for a result, and hand the picker's result back to the app.
 * Row ids are list positions plus one, so match turns a numeric last path segment back into an
 * index, and any other URI means all rows, newest first.
 */
package com.obverex.app.seller;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.utils.DoubleUtils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import javax.imageio.ImageIO;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The device's gallery for tests: a MediaStore provider over the image files the test adds. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Rows in insertion order: index i holds the row whose _ID is i + 1, which match relies on.
     * Nothing ever removes a row, because delete and update change nothing.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    /** Registers the gallery; then add pictures with {@link #addImage}. */
    public static void install() {
        // Binds this class to the MediaStore authority, so resolver calls for gallery URIs reach
        // it. addImage inserts through the resolver, so this must run first.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Takes a photo: a JPEG of this size in the app's files, put into the gallery. */
    public static File photo(Context context, String name, int width, int height) throws IOException {
        // Builds an otherwise black RGB image and sets one pixel at its centre, so the written
        // JPEG has content; for 400 x 400 that pixel is (200, 200).
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(width / 2, height / 2, 0xFF8800);
        // The row records this absolute path as DATA, and openFile later opens that path.
        File file = new File(context.getExternalFilesDir(null), name);
        ImageIO.write(image, "jpg", file);
        // Runs after the write, so the SIZE that addImage reads from file.length() is the real
        // size of the JPEG.
        addImage(context, file, width, height);
        return file;
    }

    /** Taps a view that opens the gallery; the gallery ignores taps within 600 ms of its last (device clock, whose time restarts with each test). */
    public static void openGallery(View view) throws ReflectiveOperationException {
        // Sets the picker library's static last-click time to 0 by reflection, so a time left by
        // an earlier test or an earlier call cannot swallow this tap.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // Advances the main looper clock by 1000 ms. With the last click at 0 and a device clock
        // that starts near zero, the gap would otherwise stay under 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Runs the click's posted work, so the host has started the picker before pick reads it.
        AppTest.waitIdle();
    }

    /** Runs the gallery that host just opened, picks its newest picture and hands the result back to host. */
    public static void pick(Activity host) {
        // Reads the launch that openGallery caused; pick has to follow openGallery so that this
        // entry exists.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // Builds the picker with the host's own intent; setup takes it through create, start and
        // resume.
        Activity gallery = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, started.intent).setup().get();
        // The grid fills after the activity is set up, so the test waits until a visible check
        // button exists.
        AppTest.waitFor(() -> find(gallery.getWindow().getDecorView(), com.luck.picture.lib.R.id.btnCheck) != null);
        // Clicks the first shown check button in depth-first order. Rows come back newest first,
        // so this is the picture added last.
        find(gallery.getWindow().getDecorView(), com.luck.picture.lib.R.id.btnCheck).performClick();
        AppTest.waitIdle();
        gallery.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        // The picker sets its result code and intent before it finishes, so both are read only
        // after this wait.
        AppTest.waitFor(gallery::isFinishing);
        // Delivers the result against the original request intent, as the system would when the
        // picker closes.
        shadowOf(host).receiveResult(started.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        AppTest.waitIdle();
    }

    /**
     * Depth-first search that returns the first view with this id that is also shown, so hidden
     * copies are skipped; it returns null when no view matches.
     */
    private static View find(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        return null;
    }

    /** Puts a picture into the gallery as a phone would after taking it. */
    public static Uri addImage(Context context, File file, int width, int height) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        // The extension decides the MIME type: ".png" gives image/png, and any other name gives
        // image/jpeg.
        v.put(MediaStore.MediaColumns.MIME_TYPE, file.getName().endsWith(".png") ? "image/png" : "image/jpeg");
        v.put(MediaStore.MediaColumns.SIZE, file.length());
        v.put(MediaStore.MediaColumns.WIDTH, width);
        v.put(MediaStore.MediaColumns.HEIGHT, height);
        // Returns whatever insert gives back: EXTERNAL_CONTENT_URI with the new row id appended.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded; it keeps no other state to prepare.
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Works on a copy, so the columns added below do not change the caller's ContentValues.
        ContentValues v = new ContentValues(values);
        // The first row gets id 1 and the second id 2. Ids are never reused, because rows are
        // never removed.
        long id = rows.size() + 1;
        v.put(MediaStore.MediaColumns._ID, id);
        // Every row shares bucket 1 and its bucket name, so all pictures fall into a single album.
        v.put(MediaStore.MediaColumns.BUCKET_ID, 1L);
        v.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera");
        // DATE_ADDED and DATE_MODIFIED are in seconds, as in MediaStore, taken from the JVM clock.
        v.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        v.put(MediaStore.MediaColumns.ORIENTATION, 0);
        v.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        rows.add(v);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    /**
     * The last segment picks one row. For example ".../2" gives index 1, the second row. ".../9"
     * with three rows gives an empty list, and a non-numeric segment gives a reversed copy of all
     * rows.
     */
    private List<ContentValues> match(Uri uri) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) {
            List<ContentValues> newestFirst = new ArrayList<>(rows);
            java.util.Collections.reverse(newestFirst);
            return newestFirst;
        }
        List<ContentValues> one = new ArrayList<>();
        int i = Integer.parseInt(last) - 1;
        if (i >= 0 && i < rows.size()) one.add(rows.get(i));
        return one;
    }

    /** The gallery's paged query: "android:query-arg-sql-limit" holds "LIMIT offset OFFSET". */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal cancel) {
        // Turns the bundle's limit text into a sort-order clause. For example "20 offset 40"
        // becomes "limit 20 offset 40", which the other query parses. With no args, or no limit,
        // nothing is paged.
        String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        return query(uri, projection, null, null, limit == null ? null : "limit " + limit);
    }

    /** A sort order may end in "limit N offset M": one page of the rows. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection and its arguments are ignored; only the URI decides which rows match.
        List<ContentValues> found = match(uri), page = found;
        Matcher m = Pattern.compile("limit (\\d+) offset (\\d+)", Pattern.CASE_INSENSITIVE).matcher(sortOrder == null ? "" : sortOrder);
        if (m.find()) {
            // Clamps both ends to the list size. With 5 rows, "limit 2 offset 4" gives subList(4,
            // 5), a single row. "offset 9" gives from = 5 and an empty page. Without the clause
            // the page is every matched row.
            int from = Math.min(found.size(), Integer.parseInt(m.group(2)));
            page = found.subList(from, Math.min(found.size(), from + Integer.parseInt(m.group(1))));
        }
        // Uses the projection when given, otherwise the first row's keys. An empty result still
        // gets a single "_id" column, so the cursor is valid.
        String[] cols = projection != null ? projection : found.isEmpty() ? new String[]{"_id"} : found.get(0).keySet().toArray(new String[0]);
        MatrixCursor c = new MatrixCursor(cols);
        for (ContentValues v : page) {
            Object[] row = new Object[cols.length];
            // Any column whose name contains "count" reports the total of matched rows, not the
            // page size. With 5 rows paged 2 at a time, each row says 5. Columns a row lacks come
            // out as null.
            for (int i = 0; i < cols.length; i++) row[i] = cols[i].toLowerCase().contains("count") ? found.size() : v.get(cols[i]);
            c.addRow(row);
        }
        return c;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<ContentValues> found = match(uri);
        // Only a URI that names exactly one row can be opened; collection URIs and unknown ids
        // fail here.
        if (found.size() != 1) throw new FileNotFoundException(uri.toString());
        // Opens the recorded DATA path read-only, whatever mode was asked for.
        return ParcelFileDescriptor.open(new File(found.get(0).getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        List<ContentValues> found = match(uri);
        // Collection URIs and unknown ids have no type and return null.
        return found.size() == 1 ? found.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE) : null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Removes nothing and reports 0 rows affected.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and reports 0 rows affected.
        return 0;
    }
}
