package com.wry.myphotowall.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dratato.zhiqinjiujiu.R;
import com.wry.myphotowall.adapter.PhotoWallAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图页：列出本机相册中的图片（最新的在前），可勾选至多 maxNum 张，点“完成”后把所选图片的路径
 * 以 SELECTED_PHOTOS（ArrayList&lt;String&gt;）返回给调用页，请求码 200。
 */
public class PhotoPickerActivity extends AppCompatActivity {
    private static final int REQUEST_CODE = 200;
    private static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    private static final String EXTRA_MAX_NUM = "max_num";
    private static final String EXTRA_SELECTED = "selected";
    private static final String EXTRA_SINGLE_SELECT = "single_select";
    private static final String EXTRA_SHOW_NUMBER = "show_number";

    private int maxNum;
    private boolean singleSelect;
    private boolean showNumber;
    private List<String> mImagePaths;
    private PhotoWallAdapter mAdapter;
    private TextView tvDone;

    /**
     * 打开选图页，结果在 onActivityResult 中以请求码 200 返回。
     *
     * @param maxNum       最多可选张数
     * @param selected     打开时已勾选的图片路径，可为 null
     * @param singleSelect true 时点一张图即选中并返回
     * @param showNumber   true 时“完成”按钮显示已选张数，如“完成(1/3)”
     */
    public static void actionStart(Activity activity, int maxNum, ArrayList<String> selected, boolean singleSelect, boolean showNumber) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(EXTRA_MAX_NUM, maxNum);
        intent.putStringArrayListExtra(EXTRA_SELECTED, selected);
        intent.putExtra(EXTRA_SINGLE_SELECT, singleSelect);
        intent.putExtra(EXTRA_SHOW_NUMBER, showNumber);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wry_activity_photo_picker);

        maxNum = getIntent().getIntExtra(EXTRA_MAX_NUM, 1);
        singleSelect = getIntent().getBooleanExtra(EXTRA_SINGLE_SELECT, false);
        showNumber = getIntent().getBooleanExtra(EXTRA_SHOW_NUMBER, false);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        if (selected != null) {
            for (String path : selected) {
                if (!PhotoWallAdapter.mSelectedImage.contains(path)) {
                    PhotoWallAdapter.mSelectedImage.add(path);
                }
            }
        }

        findViewById(R.id.wry_tv_photo_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvDone = findViewById(R.id.wry_tv_photo_picker_done);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelected();
            }
        });

        mImagePaths = loadImages();
        findViewById(R.id.wry_tv_photo_picker_empty).setVisibility(mImagePaths.isEmpty() ? View.VISIBLE : View.GONE);
        GridView gridView = findViewById(R.id.wry_gv_photos);
        mAdapter = new PhotoWallAdapter(this, mImagePaths);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mImagePaths.get(position);
                if (singleSelect) {
                    PhotoWallAdapter.mSelectedImage.clear();
                    PhotoWallAdapter.mSelectedImage.add(path);
                    returnSelected();
                    return;
                }
                if (PhotoWallAdapter.mSelectedImage.contains(path)) {
                    PhotoWallAdapter.mSelectedImage.remove(path);
                } else if (PhotoWallAdapter.mSelectedImage.size() >= maxNum) {
                    Toast.makeText(PhotoPickerActivity.this, getString(R.string.wry_photo_picker_max, maxNum), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    PhotoWallAdapter.mSelectedImage.add(path);
                }
                mAdapter.notifyDataSetChanged();
                updateDone();
            }
        });
        updateDone();
    }

    /** 本机相册中的图片路径，最新的在前 */
    private List<String> loadImages() {
        List<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        return paths;
    }

    /** 没选图片时“完成”不可点 */
    private void updateDone() {
        int count = PhotoWallAdapter.mSelectedImage.size();
        tvDone.setEnabled(count > 0);
        tvDone.setAlpha(count > 0 ? 1f : 0.5f);
        if (showNumber && count > 0) {
            tvDone.setText(getString(R.string.wry_photo_picker_done_count, count, maxNum));
        } else {
            tvDone.setText(R.string.wry_photo_picker_done);
        }
    }

    private void returnSelected() {
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, new ArrayList<>(PhotoWallAdapter.mSelectedImage));
        setResult(RESULT_OK, data);
        finish();
    }
}
