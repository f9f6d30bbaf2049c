/*
 * Flies a 30 dp circular image from the centre of one view to the centre of another along a
 * quadratic Bezier curve over 600 ms, then removes it. Builder collects the activity, both views
 * and the image address. startAnim adds a temporary ImageView to the window's decor view, converts
 * both view positions into decor coordinates, and drives translationX/Y from a 0-to-1 animator.
 * The optional AnimListener is told when the flight starts and after the image has been removed.
 * Both views should already be laid out, since their positions and sizes are read once at the
 * start.
 */
package com.dratato.zhiqinjiujiu.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 加入购物车的抛物线动画：一张小图从startView沿抛物线飞到endView，结束后移除。
 * 用法：new AnimManager.Builder().with(activity).startView(v).endView(cart).imageUrl(url).build().startAnim()
 */
public class AnimManager {

    /** 动画时长（毫秒） */
    private static final long DURATION = 600;

    public interface AnimListener {
        void setAnimBegin(AnimManager animManager);

        void setAnimEnd(AnimManager animManager);
    }

    private final Activity mActivity;
    private final View mStartView;
    private final View mEndView;
    private final String mImageUrl;
    /**
     * Set this through setOnAnimListener before calling startAnim. The start callback is delivered
     * while the animator starts, so a listener added afterwards misses it.
     */
    private AnimListener mAnimListener;

    private AnimManager(Builder builder) {
        mActivity = builder.activity;
        mStartView = builder.startView;
        mEndView = builder.endView;
        mImageUrl = builder.imageUrl;
    }

    public void setOnAnimListener(AnimListener animListener) {
        mAnimListener = animListener;
    }

    public void startAnim() {
        final ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
        // 30 dp in pixels. It serves both as the image size and as the offset that centres the
        // image on each point.
        int size = (int) (30 * mActivity.getResources().getDisplayMetrics().density);
        final ImageView imageView = new ImageView(mActivity);
        Glide.with(mActivity).load(mImageUrl).apply(new RequestOptions().circleCrop()).into(imageView);
        // The image is added at the decor's top-left corner, and it is moved only through
        // translation.
        decorView.addView(imageView, new FrameLayout.LayoutParams(size, size));

        int[] decorLoc = new int[2];
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        decorView.getLocationInWindow(decorLoc);
        mStartView.getLocationInWindow(startLoc);
        mEndView.getLocationInWindow(endLoc);
        // 起点、终点都取视图中心
        final float startX = startLoc[0] - decorLoc[0] + mStartView.getWidth() / 2f - size / 2f;
        final float startY = startLoc[1] - decorLoc[1] + mStartView.getHeight() / 2f - size / 2f;
        final float endX = endLoc[0] - decorLoc[0] + mEndView.getWidth() / 2f - size / 2f;
        final float endY = endLoc[1] - decorLoc[1] + mEndView.getHeight() / 2f - size / 2f;
        // 二阶贝塞尔曲线的控制点：终点的横坐标、起点上方
        final float controlX = (startX + endX) / 2f;
        // The control point is horizontally midway and 200 px above the higher end, which bows the
        // path upward. Example: a start of (100, 800) and an end of (900, 100) give a control
        // point of (500, -100).
        final float controlY = Math.min(startY, endY) - 200;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // Acceleration makes t advance slowly at first and faster near the end, so the image
        // speeds up as it nears the target.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // Quadratic Bezier: (1-t)^2 P0 + 2t(1-t) P1 + t^2 P2, giving the start at t = 0
                // and the end at t = 1. Example with the points above at t = 0.5: x = 0.25*100 +
                // 0.5*500 + 0.25*900 = 500.
                imageView.setTranslationX(u * u * startX + 2 * t * u * controlX + t * t * endX);
                imageView.setTranslationY(u * u * startY + 2 * t * u * controlY + t * t * endY);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mAnimListener != null) {
                    mAnimListener.setAnimBegin(AnimManager.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The image is removed before the listener is notified, so the end callback can
                // assume the flying image is gone.
                decorView.removeView(imageView);
                if (mAnimListener != null) {
                    mAnimListener.setAnimEnd(AnimManager.this);
                }
            }
        });
        // The image is placed at the start point before the first frame, so it does not appear at
        // the decor's top-left corner.
        imageView.setTranslationX(startX);
        imageView.setTranslationY(startY);
        animator.start();
    }

    public static class Builder {
        private Activity activity;
        private View startView;
        private View endView;
        private String imageUrl;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder startView(View startView) {
            this.startView = startView;
            return this;
        }

        public Builder endView(View endView) {
            this.endView = endView;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * No field is checked here; startAnim dereferences the activity and both views directly.
         */
        public AnimManager build() {
            return new AnimManager(this);
        }
    }
}
