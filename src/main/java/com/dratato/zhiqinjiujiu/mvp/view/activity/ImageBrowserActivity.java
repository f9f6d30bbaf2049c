/*
 * Shows a full-screen image viewer that reads a list of image URLs and a start position from the
 * launching Intent and shows each URL on its own pager page. mPosition is shared state: the
 * page-change listener updates it on every selection, and the save button reads it to pick the
 * URL. Saving first checks for a non-empty file of that name under Constant.VEDIO_PATH. If there
 * is none, it downloads the image with Retrofit, writes the body on a new thread through
 * FileUtils, then asks the media scanner to index the file and shows a confirmation dialog.
 * Tapping a page or pressing back finishes the activity.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.config.Constant;
import com.dratato.zhiqinjiujiu.dialog.MyAlertDialog;
import com.dratato.zhiqinjiujiu.dialog.ProgressDialog;
import com.dratato.zhiqinjiujiu.http.Api.ApiUtils;
import com.dratato.zhiqinjiujiu.http.call.FileUploadObserver;
import com.dratato.zhiqinjiujiu.listener.OnPagerCLickListener;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.ViewPagerFragment;
import com.dratato.zhiqinjiujiu.utils.FileUtils;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.NoDoubleClickListener;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageBrowserActivity extends HeadActivity_YiZhan {
  /**
   * 选择的是第几章图片
   */
  private int mPosition;

  @BindView(R.id.jvp_images)
  BGAViewPager mViewPager;
  @BindView(R.id.tv_save)
  TextView mSave;

  /**
   * Both flags are read from Intent extras in init and default to true when the extra is absent;
   * isShowSave set to false hides the save button.
   */
  private boolean isShowDot = true;
  private boolean isShowSave = true;

  /**
   * 查看的图片地址(网络下载)
   */
  private File imageFile = null;
  /**
   * 查看的图片的名字
   */
  private String saveImagePath = "";

  @Override
  protected int getContentViewId() {
    return R.layout.activity_image_browser;
  }

  @Override
  protected void initBundleData() {

  }

  /**
   * Image URLs from the "images" extra; if that extra is missing this stays null and no adapter is
   * set on the pager.
   */
  private ArrayList<String> images;

  @Override
  protected void init() {
    mActionBar.setVisibility(View.GONE);
    hideLine();
    isTransparentStatusColor(true);
    isShowDot = getIntent().getBooleanExtra("isShowDot", true);
    isShowSave = getIntent().getBooleanExtra("isShowSave", true);

    Bundle b = getIntent().getExtras();
    // position falls back to 0 through Bundle.getInt when it is absent; for example, position 2
    // with three URLs opens on the third image.
    if (b != null && b.containsKey("images")) {
      mPosition = b.getInt("position");
      images = (ArrayList<String>) b.getSerializable("images");
      mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
      mViewPager.setAdapter(mPagerAdapter);
      mViewPager.setCurrentItem(mPosition);
    }
    if (isShowDot) {

      mSave.setVisibility(View.VISIBLE);
    } else {

      mSave.setVisibility(View.VISIBLE);
    }
    // Checked after the isShowDot branch, so isShowSave false always wins and the button ends up
    // hidden.
    if (!isShowSave) {

      mSave.setVisibility(View.GONE);
    }
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // Keeps mPosition in step with swiping, because the save button reads this field rather
        // than the pager.
        mPosition = i;
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    mSave.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        final String imageUrl = images.get(mPosition);
        // The file name is the text after the last '/', so "a/b/c.jpg" splits into
        // ["a","b","c.jpg"] and gives "c.jpg"; without a '/', saveImagePath keeps the name left
        // over from an earlier save.
        if (imageUrl.contains("/")) {
          String[] imagePaths = imageUrl.split("/");
          saveImagePath = imagePaths[imagePaths.length - 1];
        }

        // A file that exists but has length 0 does not count as saved and is downloaded again.
        File filePath = new File(Constant.VEDIO_PATH + saveImagePath);
        if (filePath.exists() && filePath.length() > 0) {
          ToastUtil.showLong(mContext.getResources().getString(R.string.downloadtip_image2));
          return;
        }
        /**
         * 下载图片
         */
        final ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.show();

        // enqueue runs the request in the background, and on Android Retrofit delivers onResponse
        // and onFailure on the main thread.
        ApiUtils.getUserApi()
                .download(imageUrl)
                .enqueue(new Callback<ResponseBody>() {
                  @Override
                  public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    // Uses saveImagePath as it is when the response arrives, not as it was when
                    // the button was tapped.
                    final File file = FileUtils.createFile(saveImagePath);
                    // The body is written on a separate thread so that disk I/O does not block the
                    // main thread that delivered onResponse.
                    new Thread() {
                      @Override
                      public void run() {
                        super.run();
                        FileUtils.writeFile2Disk(response, file, new
                                FileUploadObserver() {
                                  @Override
                                  public void onUpLoadSuccess(Object responseBody) {
                                    // Only closes the progress dialog; the media scan and the
                                    // confirmation come from onProgress reaching 100.
                                    dialog.dismiss();
                                  }

                                  @Override
                                  public void onUpLoadFail(Throwable e) {
                                    dialog.dismiss();
                                    // Posted to the UI thread so the toast does not depend on
                                    // which thread FileUtils reports the failure from.
                                    runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                        ToastUtil.showShort(R.string.tip_networkerror);
                                      }
                                    });
                                  }

                                  @Override
                                  public void onProgress(int progress) {

                                    dialog.showProgress(progress);
                                    // Completion is detected here, when progress reaches 100,
                                    // rather than in onUpLoadSuccess.
                                    if (progress >= 100) {
                                      // The writer thread has no Looper of its own, so the dialog
                                      // is built and shown on the UI thread.
                                      runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                      mContext.sendBroadcast(new Intent
                                              (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                      Uri.parse("file://" + file + "")));
                                      final MyAlertDialog mProgressDialog = new MyAlertDialog(mContext).builder();
                                      // Touching outside the dialog or pressing back does not
                                      // close it; only its positive button is left, and that
                                      // listener has an empty body.
                                      mProgressDialog.setCanceledOnTouchOutside(false);
                                      mProgressDialog.setCancelable(false);
                                      mProgressDialog.setTitle("提示")
                                              .setMsg(mContext.getResources().getString(R.string.downloadtip_image2))
                                              .setPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                              })
                                              .show();
                                      dialog.dismiss();
                                      }
                                      });
                                    }

                                  }
                                });
                      }
                    }.start();
                  }

                  @Override
                  public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Request failure: the dialog is closed and a network-error toast appears; no
                    // file is created on this path because createFile runs only in onResponse.
                    dialog.dismiss();
                    runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        ToastUtil.showShort(R.string.tip_networkerror);
                      }
                    });
                  }
                });
      }
    });
  }

  private ScreenSlidePagerAdapter mPagerAdapter;

  /**
   * Builds a new ViewPagerFragment for each page. FragmentStatePagerAdapter can destroy off-screen
   * fragments and call getItem again, so each page is rebuilt from images and the index alone.
   */
  class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
    public ScreenSlidePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(final int i) {
      ViewPagerFragment pagerFragment = new ViewPagerFragment();
      pagerFragment.setAsset(images.get(i));
      // A tap on any page closes the browser through onBackPressed.
      pagerFragment.setOnPagerCLickListener(new OnPagerCLickListener() {
        @Override
        public void onPagerClick() {
          onBackPressed();
        }
      });
      return pagerFragment;
    }

    @Override
    public int getCount() {
      // images is already set here, because the adapter is only created after the list has been
      // assigned.
      return images.size();
    }
  }

  @Override
  public void onBackPressed() {
    // Closes the activity directly when back is pressed.
    finish();
  }

}
