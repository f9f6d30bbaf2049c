/*
 * Shows one image page for an asset that is set before the view is created. Local files, and tall
 * remote images, go to SubsamplingScaleImageView. A remote image counts as tall when a "-WxH"
 * suffix gives a width-to-height ratio below 9:16. Other remote images go to ZoomableDraweeView,
 * which gets custom double-tap zoom. A single tap in either view calls the pager click listener.
 * The asset is saved in the instance state, and the double-tap fields carry gesture state from the
 * down event through the move and up events.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.fresco.FrescoHelper;
import com.dratato.zhiqinjiujiu.listener.OnPagerCLickListener;
import com.dratato.zhiqinjiujiu.zoomable.AbstractAnimatedZoomableController;
import com.dratato.zhiqinjiujiu.zoomable.ZoomableDraweeView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

public class ViewPagerFragment extends Fragment {
    /**
     * Length of the animated zoom played on a plain double tap.
     */
    private static final int DURATION_MS = 300;
    /**
     * Distance in pixels the finger must move after the second tap's down event before the gesture
     * becomes a drag-zoom instead of a tap.
     */
    private static final int DOUBLE_TAP_SCROLL_THRESHOLD = 20;
    private static final String BUNDLE_ASSET = "asset";

    private String asset;

    private ZoomableDraweeView zoomableDraweeView;
    private SubsamplingScaleImageView imageView;

    /**
     * Every tap handler calls this without a null check, so it must be set before the user can
     * tap.
     */
    private OnPagerCLickListener mOnPagerCLickListener;

    /**
     * Where the second tap went down, in view and in image coordinates; drag-zoom stays anchored
     * to this spot.
     */
    private final PointF mDoubleTapViewPoint = new PointF();
    private final PointF mDoubleTapImagePoint = new PointF();

    /**
     * The scale at the second tap's down event; calcScale multiplies or divides this base.
     */
    private float mDoubleTapScale = 1f;
    /**
     * Latches to true once movement passes the threshold, and is reset on ACTION_UP.
     */
    private boolean mDoubleTapScroll = false;

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public void setOnPagerCLickListener(OnPagerCLickListener onPagerCLickListener) {
        this.mOnPagerCLickListener = onPagerCLickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_pager_page, container, false);
        // The saved asset is only used when setAsset was not called on this instance, so a freshly
        // set asset takes precedence.
        if (savedInstanceState != null && asset == null) {
            if (savedInstanceState.containsKey(BUNDLE_ASSET)) {
                asset = savedInstanceState.getString(BUNDLE_ASSET);
            }
        }

        zoomableDraweeView = view.findViewById(R.id.iv_pager);
        imageView = view.findViewById(R.id.imageView);
        if (asset != null) {
            if (!asset.startsWith("http://") && !asset.startsWith("https://")) {
                // 本地图片, 使用SubsamplingScaleImageView显示
                imageView.setVisibility(View.VISIBLE);
                zoomableDraweeView.setVisibility(View.GONE);
                imageView.setImage(ImageSource.uri("file://" + asset));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnPagerCLickListener.onPagerClick();
                    }
                });
            } else {
                if (asset.contains("-")) {
                    // 链接末尾的 "宽x高" 信息
                    String imgInfo = asset.split("-")[asset.split("-").length - 1];
                    // A full match is needed, so the last dash segment must be exactly digits,
                    // 'x', digits; "1080x4000" qualifies and "1080x4000.jpg" does not. At most
                    // nine digits each keeps parseInt within int range.
                    if (imgInfo != null && imgInfo.matches("\\d{1,9}x\\d{1,9}")) {
                        // Only a segment of two digit runs joined by 'x' is read as width and
                        // height. Anything else is shown as an ordinary remote image.
                        int width = Integer.parseInt(imgInfo.split("x")[0]);
                        int height = Integer.parseInt(imgInfo.split("x")[1]);
                        // 1080x4000 gives 0.27, which is below 0.5625, so it takes the long-image
                        // path; 1080x1920 gives exactly 0.5625 and goes to the zoomable view. A
                        // height of 0 gives Infinity, which is zoomable, and 0x0 gives NaN, which
                        // fails the comparison and takes the long-image path.
                        float wNhRaito = (float) width / height;
                        if (wNhRaito >= 9f / 16) {
                            // 网络图片, 使用ZoomableDraweeView显示
                            showZoomableDraweeView(asset);
                        } else {
                            // 长图, 使用SubsamplingScaleImageView显示
                            imageView.setVisibility(View.VISIBLE);
                            zoomableDraweeView.setVisibility(View.GONE);

                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mOnPagerCLickListener.onPagerClick();
                                }
                            });

                            FrescoHelper.loadBigImage(getActivity(), imageView, asset,
                                    R.drawable.ic_login_logo);
                        }
                    } else {
                        // 网络图片, 使用ZoomableDraweeView显示
                        showZoomableDraweeView(asset);
                    }
                } else {
                    // 网络图片, 使用ZoomableDraweeView显示
                    showZoomableDraweeView(asset);
                }
            }
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The asset is saved whether or not the page's view exists.
        if (asset != null) {
            outState.putString(BUNDLE_ASSET, asset);
        }
    }

    /**
     * Straight-line distance from the down point, which must exceed the threshold; a move of 12 px
     * across and 16 px down is exactly 20, so it still counts as a tap.
     */
    private boolean shouldStartDoubleTapScroll(PointF viewPoint) {
        return Math.hypot(
                viewPoint.x - mDoubleTapViewPoint.x,
                viewPoint.y - mDoubleTapViewPoint.y) > DOUBLE_TAP_SCROLL_THRESHOLD;
    }

    /**
     * double-tap-scroll calculate
     */
    private float calcScale(PointF viewPoint) {
        // Dragging down zooms in and dragging up zooms out by the same factor. From scale 2, a 200
        // px drag down gives a factor of 1.2 and a scale of 2.4, while 200 px up gives 2/1.2,
        // about 1.67. Returning to the start point restores the scale.
        float diffViewY = viewPoint.y - mDoubleTapViewPoint.y;

        float SCROLL_MUTIPLY_FACTOR = 0.001f;
        float mDoubleTapScroolFactor =
                Math.abs(diffViewY) * SCROLL_MUTIPLY_FACTOR + 1f;

        return diffViewY < 0 ?
                mDoubleTapScale / mDoubleTapScroolFactor :
                mDoubleTapScale * mDoubleTapScroolFactor;
    }

    private void showZoomableDraweeView(final String asset) {
        imageView.setVisibility(View.GONE);
        zoomableDraweeView.setVisibility(View.VISIBLE);
        zoomableDraweeView.setAllowTouchInterceptionWhileZoomed(true);
        zoomableDraweeView.setIsLongpressEnabled(false);

        zoomableDraweeView.setTapListener(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // 设置点击事件
                mOnPagerCLickListener.onPagerClick();
                return true;
            }

            // double-tap should be used to zoom as opposed to single tap
            @Override
            public boolean onDoubleTapEvent(MotionEvent event) {

                // Any asset containing a comma skips double-tap handling entirely and consumes the
                // event.
                boolean inAnim = asset.contains(",");
                if (inAnim) {
                    return true;
                }

                // This cast requires the view's zoomable controller to be an
                // AbstractAnimatedZoomableController.
                AbstractAnimatedZoomableController zc =
                        (AbstractAnimatedZoomableController) zoomableDraweeView.getZoomableController();

                PointF viewPoint = new PointF(event.getX(), event.getY());
                PointF imagePoint = zc.mapViewToImage(viewPoint);
                // onDoubleTapEvent receives the down, move and up events of the second tap, so the
                // fields carry state between the cases.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mDoubleTapViewPoint.set(viewPoint);
                        mDoubleTapImagePoint.set(imagePoint);
                        mDoubleTapScale = zc.getScaleFactor();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Once the threshold has been crossed, drag-zoom stays on even if the
                        // finger comes back close to the start point.
                        mDoubleTapScroll = mDoubleTapScroll || shouldStartDoubleTapScroll(viewPoint);
                        // double-tap-scroll
                        if (mDoubleTapScroll) {
                            zc.zoomToPoint(calcScale(viewPoint),
                                    mDoubleTapImagePoint,
                                    mDoubleTapViewPoint);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // double tap
                        if (mDoubleTapScroll) {
                            zc.zoomToPoint(calcScale(viewPoint),
                                    mDoubleTapImagePoint,
                                    mDoubleTapViewPoint);
                        } else {
                            float maxScaleFactor = zc.getMaxScaleFactor();
                            float minScaleFactor = zc.getMinScaleFactor();
                            // double tap
                            if (zc.getScaleFactor() < (maxScaleFactor + minScaleFactor) / 2) {
                                zc.zoomToPoint(maxScaleFactor,
                                        imagePoint, viewPoint,
                                        7, DURATION_MS, null);
                            } else {
                                zc.zoomToPoint(minScaleFactor,
                                        imagePoint, viewPoint,
                                        7, DURATION_MS, null);
                            }
                        }
                        // Cleared here so the next double tap starts as a plain tap.
                        mDoubleTapScroll = false;
                        break;
                    default:
                        break;
                }

                return false;
            }
        });

        AbstractDraweeController controller;
        if (!asset.startsWith("http://") && !asset.startsWith("https://")) {
            controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse("file://" + asset))
                    .build();
        } else {
            controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(asset))
                    .build();
        }
        zoomableDraweeView.setController(controller);
    }

}
