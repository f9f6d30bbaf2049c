/*
 * Robolectric test of the photo wall's round trip. FakeMediaStore is registered under the
 * MediaStore authority so the picker's gallery query returns two fixed paths. CallerActivity
 * starts the picker through actionStart. Robolectric only records the request, so the test
 * launches PhotoPickerActivity with the recorded intent. The test selects the second photo and
 * taps done, then hands the picker's result back to the caller with receiveResult. It checks that
 * onActivityResult saw code 200 and a list holding only PHOTO_B.
 */
package com.wry.myphotowall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.R;
import com.wry.myphotowall.activity.PhotoPickerActivity;
import com.wry.myphotowall.adapter.PhotoWallAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Photos picked in the photo wall come back to the screen that opened it, as the upload screens
 * read them: request code 200, paths in SELECTED_PHOTOS.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    /**
     * The gallery rows in query order: PHOTO_A is grid position 0 and PHOTO_B is position 1.
     */
    private static final String PHOTO_A = "/storage/emulated/0/DCIM/a.jpg";
    private static final String PHOTO_B = "/storage/emulated/0/DCIM/b.jpg";

    /** The device's image gallery, as the MediaStore answers. */
    public static class FakeMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{PHOTO_A});
            cursor.addRow(new Object[]{PHOTO_B});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A screen that asks for photos the way the upload screens do. */
    public static class CallerActivity extends Activity {
        /**
         * Set only when the result is RESULT_OK, so they stay 0 and null if the picker is
         * cancelled or never answers.
         */
        int requestCode;
        ArrayList<String> photos;

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK) {
                this.requestCode = requestCode;
                this.photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
        }
    }

    @Test
    public void pickedPhotosComeBackToCaller() {
        // Queries to MediaStore content URIs resolve through this authority, so the picker's image
        // query reaches FakeMediaStore.
        Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY);
        CallerActivity caller = Robolectric.buildActivity(CallerActivity.class).setup().get();

        // mSelectedImage is static and shared across screens and tests, so it is reset to keep
        // earlier selections from changing the counts checked below.
        PhotoWallAdapter.mSelectedImage = new ArrayList<>();
        // The 2 reappears as the limit in the done label 完成(1/2).
        PhotoPickerActivity.actionStart(caller, 2, null, false, true);
        // Robolectric does not launch the started activity. It records the intent and request
        // code, which the test then uses itself.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(200, request.requestCode);

        // Building the picker from the recorded intent gives it the same extras actionStart put
        // there.
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, request.intent).setup().get();
        GridView grid = picker.findViewById(R.id.wry_gv_photos);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 1 selects PHOTO_B, and its id is passed as 1 as well.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        TextView done = picker.findViewById(R.id.wry_tv_photo_picker_done);
        // The label reads 完成(selected/limit), so one chosen out of a limit of 2.
        assertEquals("完成(1/2)", done.getText().toString());
        done.performClick();

        assertTrue(picker.isFinishing());
        // This delivers the picker's result code and intent to the caller's onActivityResult,
        // matched to request code 200 through the recorded request intent.
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(200, caller.requestCode);
        assertEquals(Arrays.asList(PHOTO_B), caller.photos);
    }
}
