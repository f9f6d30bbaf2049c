/*
 * Holds one scale and translation pair that every operation reads and writes. All changes end in
 * setTransform, which calls the subclass's onTransformChanged. Image and view bounds must be set
 * first, because mapping and limiting read them and setting them does not re-limit the current
 * transform. scaleBy and translateBy always clamp scale and both axes. zoomToPoint clamps only
 * what its flags ask for, and can hand the result to the subclass to animate.
 */
package com.dratato.zhiqinjiujiu.zoomable;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * 可缩放图片的变换：图片先按 fitCenter 放在 imageBounds（视图坐标），再整体放大 scale 倍、平移 (transX, transY)。
 * 图片坐标用相对值：(0,0) 为图片左上角，(1,1) 为右下角。
 * 缩放限制在 [minScale, maxScale]；平移限制为：图片比视图小时居中，比视图大时不露出边外空白。
 * 带动画的变换由子类实现。
 */
public abstract class AbstractAnimatedZoomableController {
    public static final int LIMIT_NONE = 0;
    public static final int LIMIT_TRANSLATION_X = 1;
    public static final int LIMIT_TRANSLATION_Y = 2;
    public static final int LIMIT_SCALE = 4;
    /**
     * Equals 7, the sum of the three single limits.
     */
    public static final int LIMIT_ALL = LIMIT_TRANSLATION_X | LIMIT_TRANSLATION_Y | LIMIT_SCALE;

    private final RectF mImageBounds = new RectF();
    private final RectF mViewBounds = new RectF();
    private final Matrix mTransform = new Matrix();
    private float mMinScaleFactor = 1.0f;
    private float mMaxScaleFactor = 2.0f;
    protected float mScale = 1.0f;
    protected float mTransX = 0f;
    protected float mTransY = 0f;

    public void setImageBounds(RectF imageBounds) {
        mImageBounds.set(imageBounds);
    }

    public void setViewBounds(RectF viewBounds) {
        mViewBounds.set(viewBounds);
    }

    public float getScaleFactor() {
        return mScale;
    }

    public float getMinScaleFactor() {
        return mMinScaleFactor;
    }

    public float getMaxScaleFactor() {
        return mMaxScaleFactor;
    }

    /** 当前的变换矩阵（绘制时用） */
    public Matrix getTransform() {
        // Scale is applied before translation, so a view coordinate equals the image coordinate
        // times scale plus trans.
        mTransform.setScale(mScale, mScale);
        mTransform.postTranslate(mTransX, mTransY);
        return mTransform;
    }

    /** 回到不缩放、不平移 */
    public void reset() {
        setTransform(1f, 0f, 0f);
    }

    /**
     * 视图上的点对应的图片相对坐标
     */
    public PointF mapViewToImage(PointF viewPoint) {
        // Inverse of getTransform. Example: scale 2, transX 100 and view x 300 give 100. With
        // image left 0 and width 200, that is a relative x of 0.5.
        float x = (viewPoint.x - mTransX) / mScale;
        float y = (viewPoint.y - mTransY) / mScale;
        float width = mImageBounds.width();
        float height = mImageBounds.height();
        // A zero-sized image maps to 0 instead of dividing by zero.
        return new PointF(width == 0 ? 0 : (x - mImageBounds.left) / width,
                height == 0 ? 0 : (y - mImageBounds.top) / height);
    }

    /**
     * 立即缩放到 scale，使图片上的 imagePoint 落在视图上的 viewPoint，并做全部限制
     */
    public void zoomToPoint(float scale, PointF imagePoint, PointF viewPoint) {
        zoomToPoint(scale, imagePoint, viewPoint, LIMIT_ALL, 0, null);
    }

    /**
     * 缩放到 scale，使图片上的 imagePoint 落在视图上的 viewPoint。
     *
     * @param limitFlags          LIMIT_* 的组合
     * @param durationMs          动画时长，0 为立即
     * @param onAnimationComplete 完成后执行，可以为 null
     */
    public void zoomToPoint(float scale, PointF imagePoint, PointF viewPoint, int limitFlags, long durationMs, Runnable onAnimationComplete) {
        if ((limitFlags & LIMIT_SCALE) != 0) {
            scale = Math.max(mMinScaleFactor, Math.min(mMaxScaleFactor, scale));
        }
        float imageX = mImageBounds.left + imagePoint.x * mImageBounds.width();
        float imageY = mImageBounds.top + imagePoint.y * mImageBounds.height();
        // Solves viewPoint = imageX × scale + trans for trans, so the chosen image point lands on
        // viewPoint.
        float transX = viewPoint.x - imageX * scale;
        float transY = viewPoint.y - imageY * scale;
        if ((limitFlags & LIMIT_TRANSLATION_X) != 0) {
            transX = limitTranslation(transX, scale, mImageBounds.left, mImageBounds.right, mViewBounds.left, mViewBounds.right);
        }
        if ((limitFlags & LIMIT_TRANSLATION_Y) != 0) {
            transY = limitTranslation(transY, scale, mImageBounds.top, mImageBounds.bottom, mViewBounds.top, mViewBounds.bottom);
        }
        // A duration of zero or less applies the transform at once, and the callback then runs
        // synchronously.
        if (durationMs > 0) {
            setTransformAnimated(scale, transX, transY, durationMs, onAnimationComplete);
        } else {
            setTransform(scale, transX, transY);
            if (onAnimationComplete != null) {
                onAnimationComplete.run();
            }
        }
    }

    /**
     * 双指缩放：以 (focusX, focusY) 为中心乘以 factor
     */
    public void scaleBy(float factor, float focusX, float focusY) {
        // Example: mScale 1.5 and factor 2 clamp to 2, so realFactor is 1.333. The factor actually
        // applied is used below, so the focus stays put even when clamped.
        float scale = Math.max(mMinScaleFactor, Math.min(mMaxScaleFactor, mScale * factor));
        float realFactor = scale / mScale;
        // Keeps the point under the focus fixed: its distance from the translation origin scales
        // by realFactor.
        float transX = focusX - (focusX - mTransX) * realFactor;
        float transY = focusY - (focusY - mTransY) * realFactor;
        setLimitedTransform(scale, transX, transY);
    }

    /**
     * 拖动：平移 (dx, dy)
     */
    public void translateBy(float dx, float dy) {
        setLimitedTransform(mScale, mTransX + dx, mTransY + dy);
    }

    private void setLimitedTransform(float scale, float transX, float transY) {
        transX = limitTranslation(transX, scale, mImageBounds.left, mImageBounds.right, mViewBounds.left, mViewBounds.right);
        transY = limitTranslation(transY, scale, mImageBounds.top, mImageBounds.bottom, mViewBounds.top, mViewBounds.bottom);
        setTransform(scale, transX, transY);
    }

    /**
     * 一个方向上的平移限制：放大后的图片比视图窄就居中，否则两边都不露空
     */
    private static float limitTranslation(float trans, float scale, float imageStart, float imageEnd, float viewStart, float viewEnd) {
        // Example: image 0..100 at scale 1 in view 0..200 is narrower, so it is centered with
        // trans 50. At scale 3 with trans 20, start is 20, past the view start, so trans is pulled
        // back to 0.
        float start = imageStart * scale + trans;
        float end = imageEnd * scale + trans;
        if (end - start <= viewEnd - viewStart) {
            return trans + (viewStart + viewEnd) / 2 - (start + end) / 2;
        }
        if (start > viewStart) {
            return trans - (start - viewStart);
        }
        if (end < viewEnd) {
            return trans + (viewEnd - end);
        }
        return trans;
    }

    /** 是否放大了 */
    public boolean isZoomed() {
        // The small margin absorbs float error after clamping to the minimum.
        return mScale > mMinScaleFactor + 0.001f;
    }

    protected void setTransform(float scale, float transX, float transY) {
        mScale = scale;
        mTransX = transX;
        mTransY = transY;
        onTransformChanged();
    }

    /** 变换变了（重画） */
    protected abstract void onTransformChanged();

    /** 用 durationMs 毫秒从当前变换动画到目标变换，结束后执行 onAnimationComplete */
    protected abstract void setTransformAnimated(float scale, float transX, float transY, long durationMs, Runnable onAnimationComplete);
}
