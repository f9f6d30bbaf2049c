/*
 * Decodes the image file named by the "path" extra at reduced size and shows it in a view where
 * the user drags and pinches it behind a fixed square frame. On confirm, the framed part is
 * rendered into a fixed-size JPEG in the cache directory, and its path is returned. ClipImageView
 * keeps one scale and one translation. Drawing and clip() both read them, so the saved picture
 * matches what was on screen. All gestures and size changes pass through setTransform, which
 * clamps the translation before storing it.
 */
package com.dratato.zhiqinjiujiu.mycutavatar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像裁剪：打开时带 extra "path"（图片文件路径），图片可拖动、双指缩放，方框内为裁出的头像。
 * 点“确定”把方框内的图片存成 jpg，以 RESULT_OK 返回，extra "imgpath" 为裁好的文件路径；
 * 点“取消”或返回键不带结果关闭。
 */
public class CutPictureAty extends Activity implements View.OnClickListener {
    /** 读入的图片最长边不超过这个像素数 */
    private static final int MAX_DECODE_SIZE = 1600;
    /** 裁出的头像边长 */
    private static final int OUTPUT_SIZE = 400;

    private ClipImageView mClipImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mycutavatar_cut_picture);
        findViewById(R.id.cut_cancel).setOnClickListener(this);
        findViewById(R.id.cut_confirm).setOnClickListener(this);

        Bitmap bitmap = decode(getIntent().getStringExtra("path"));
        if (bitmap == null) {
            ToastUtil.showShort("图片读取失败");
            // The return is needed: going on would hand a null bitmap to ClipImageView, whose
            // onSizeChanged reads its width and height.
            finish();
            return;
        }
        mClipImageView = new ClipImageView(this, bitmap);
        ((FrameLayout) findViewById(R.id.cut_container)).addView(mClipImageView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** 按比例缩小读入，避免大图占满内存；读不到时返回 null */
    private Bitmap decode(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: a 4000×3000 image gives 4000/1 > 1600, then 4000/2 = 2000 > 1600, then 4000/4 =
        // 1000, so sampleSize is 4 and the result is about 1000×750. Doubling keeps the value a
        // power of two, which the decoder uses as is.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_DECODE_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cut_cancel) {
            finish();
        } else if (id == R.id.cut_confirm) {
            // The timestamp gives each confirm its own file name, so an earlier result is not
            // overwritten.
            File file = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
            // Try-with-resources closes the stream on success and on failure alike.
            try (FileOutputStream out = new FileOutputStream(file)) {
                mClipImageView.clip(OUTPUT_SIZE).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showShort("图片保存失败");
                // Returning here keeps the activity open with no result set, so the user can press
                // confirm again.
                return;
            }
            Intent data = new Intent();
            data.putExtra("imgpath", file.getAbsolutePath());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * 显示图片和居中的方形裁剪框（边长为控件短边的 80%），框外压暗。
     * 图片至少盖满裁剪框，拖动和缩放都不会让框内露出空白。
     */
    static class ClipImageView extends View {
        /**
         * The zoom ceiling is relative to the cover scale. A picture can grow to at most four
         * times the size at which it just covers the frame.
         */
        private static final float MAX_SCALE_TIMES = 4f;

        private final Bitmap mBitmap;
        private final Matrix mMatrix = new Matrix();
        private final RectF mFrame = new RectF();
        private final Paint mShadePaint = new Paint();
        private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Path mShadePath = new Path();
        private final GestureDetector mGestureDetector;
        private final ScaleGestureDetector mScaleDetector;
        private float mScale;
        private float mTransX;
        private float mTransY;
        private float mMinScale;

        ClipImageView(Context context, Bitmap bitmap) {
            super(context);
            mBitmap = bitmap;
            mShadePaint.setColor(Color.parseColor("#99000000"));
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setColor(Color.WHITE);
            // Multiplying by density makes the border one density-independent pixel wide on any
            // screen.
            mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    // distanceX is the previous position minus the current one, so subtracting it
                    // moves the image with the finger. A 10 px drag to the right gives distanceX =
                    // -10 and mTransX grows by 10.
                    setTransform(mScale, mTransX - distanceX, mTransY - distanceY);
                    return true;
                }
            });
            mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float scale = Math.max(mMinScale, Math.min(mMinScale * MAX_SCALE_TIMES, mScale * detector.getScaleFactor()));
                    float factor = scale / mScale;
                    float fx = detector.getFocusX();
                    float fy = detector.getFocusY();
                    // This keeps the image point under the pinch focus in place. With fx = 500,
                    // mTransX = 100 and factor 2, the new translation is 500 - 400*2 = -300. That
                    // point now lies 800 px from the image's edge, which is -300 + 800 = 500.
                    setTransform(scale, fx - (fx - mTransX) * factor, fy - (fy - mTransY) * factor);
                    return true;
                }
            });
        }

        /** 尺寸确定后：定裁剪框，图片按盖满裁剪框的最小比例居中 */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // On a 1080×1920 view the side is 864, and the frame runs from (108, 528) to (972,
            // 1392).
            float side = Math.min(w, h) * 0.8f;
            mFrame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
            // Taking the larger ratio makes the bitmap's shorter side fill the frame. A 1000×750
            // bitmap in an 864 frame gives max(0.864, 1.152) = 1.152, for 1152×864.
            mMinScale = Math.max(side / mBitmap.getWidth(), side / mBitmap.getHeight());
            float scale = mMinScale;
            // Each size change resets zoom and pan to this centered cover state.
            setTransform(scale, (w - mBitmap.getWidth() * scale) / 2, (h - mBitmap.getHeight() * scale) / 2);
        }

        /** 设置变换，并限制平移使图片盖住裁剪框 */
        private void setTransform(float scale, float transX, float transY) {
            float width = mBitmap.getWidth() * scale;
            float height = mBitmap.getHeight() * scale;
            // The left edge may not pass frame.left, and the right edge (transX + width) may not
            // fall short of frame.right. The same rule holds vertically on the next line.
            transX = Math.min(mFrame.left, Math.max(mFrame.right - width, transX));
            transY = Math.min(mFrame.top, Math.max(mFrame.bottom - height, transY));
            mScale = scale;
            mTransX = transX;
            mTransY = transY;
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every event goes to both detectors. Returning true claims the whole touch stream, so
            // later move events keep arriving.
            mScaleDetector.onTouchEvent(event);
            mGestureDetector.onTouchEvent(event);
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The matrix is rebuilt on each draw: first the bitmap is scaled, then it is shifted
            // by the stored translation.
            mMatrix.setScale(mScale, mScale);
            mMatrix.postTranslate(mTransX, mTransY);
            canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);
            mShadePath.reset();
            // EVEN_ODD fill with the full view rectangle and the frame rectangle leaves the frame
            // as a hole, so only the area outside it is darkened.
            mShadePath.setFillType(Path.FillType.EVEN_ODD);
            mShadePath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            mShadePath.addRect(mFrame, Path.Direction.CW);
            canvas.drawPath(mShadePath, mShadePaint);
            canvas.drawRect(mFrame, mBorderPaint);
        }

        /** 裁剪框内的图片，缩放成 size × size */
        Bitmap clip(int size) {
            Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            // factor maps frame pixels to output pixels. A 864 px frame and a 400 px output give
            // about 0.463.
            float factor = size / mFrame.width();
            Matrix matrix = new Matrix();
            matrix.setScale(mScale, mScale);
            // Shifting by the frame's top-left corner puts that corner at the output's origin
            // before the final scale.
            matrix.postTranslate(mTransX - mFrame.left, mTransY - mFrame.top);
            matrix.postScale(factor, factor);
            // The white fill shows wherever the drawn bitmap leaves pixels transparent.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(mBitmap, matrix, mBitmapPaint);
            return output;
        }
    }
}
