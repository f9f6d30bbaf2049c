package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.MyRatingBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the worker detail screen's views into the activity's fields and routes every click to its
 * single onViewClicked(View) method. unbind() reverses both.
 */
public class Supervise_WorkerDetailActivity_ViewBinding implements Unbinder {
    private Supervise_WorkerDetailActivity target;

    private View view2131296798;
    private View view2131296471;
    private View view2131296488;
    private View view2131296455;
    private View view2131296351;
    private View view2131296810;
    private View view2131296855;
    private View view2131296822;
    private View view2131296453;

    /**
     * The root is the window's decor view, so the content view must already be set before this
     * runs.
     */
    public Supervise_WorkerDetailActivity_ViewBinding(Supervise_WorkerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Supervise_WorkerDetailActivity_ViewBinding(final Supervise_WorkerDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not in the layout or the view has another
        // type. The quoted field name goes into that error.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.mScore, "field 'mScore'", TextView.class);
        target.mZhiQinID = Utils.findRequiredViewAsType(source, R.id.mZhiQinID, "field 'mZhiQinID'", TextView.class);
        target.mAge = Utils.findRequiredViewAsType(source, R.id.mAge, "field 'mAge'", TextView.class);
        target.mWorkHours = Utils.findRequiredViewAsType(source, R.id.mWorkHours, "field 'mWorkHours'", TextView.class);
        target.mDegree = Utils.findRequiredViewAsType(source, R.id.mDegree, "field 'mDegree'", TextView.class);
        // This view is both a field and a click source. Keeping it in a view field lets unbind()
        // detach the listener.
        view = Utils.findRequiredView(source, R.id.mLayout_Call, "field 'mLayoutCall' and method 'onViewClicked'");
        target.mLayoutCall = Utils.castView(view, R.id.mLayout_Call, "field 'mLayoutCall'", LinearLayout.class);
        view2131296798 = view;
        // A DebouncingOnClickListener drops repeat clicks that arrive before the first one is
        // handled, so one tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same method, so onViewClicked must switch on v.getId()
                // to tell the sources apart.
                target.onViewClicked(v);
            }
        });
        target.mSex = Utils.findRequiredViewAsType(source, R.id.mSex, "field 'mSex'", TextView.class);
        target.mBirthday = Utils.findRequiredViewAsType(source, R.id.mBirthday, "field 'mBirthday'", TextView.class);
        target.mIdCardNumber = Utils.findRequiredViewAsType(source, R.id.mIdCardNumber, "field 'mIdCardNumber'", TextView.class);
        target.mCompany = Utils.findRequiredViewAsType(source, R.id.mCompany, "field 'mCompany'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", TextView.class);
        target.mRegisterTime = Utils.findRequiredViewAsType(source, R.id.mRegisterTime, "field 'mRegisterTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_TaskList, "field 'btnTaskList' and method 'onViewClicked'");
        target.btnTaskList = Utils.castView(view, R.id.btn_TaskList, "field 'btnTaskList'", TextView.class);
        view2131296471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitleCompleted = Utils.findRequiredViewAsType(source, R.id.mTitle_Completed, "field 'mTitleCompleted'", TextView.class);
        target.mNumCompleted = Utils.findRequiredViewAsType(source, R.id.mNum_Completed, "field 'mNumCompleted'", TextView.class);
        target.mTitleCompletedCurMonth = Utils.findRequiredViewAsType(source, R.id.mTitle_Completed_CurMonth, "field 'mTitleCompletedCurMonth'", TextView.class);
        target.mNumCompletedCurMonth = Utils.findRequiredViewAsType(source, R.id.mNum_Completed_CurMonth, "field 'mNumCompletedCurMonth'", TextView.class);
        target.mTitleNow = Utils.findRequiredViewAsType(source, R.id.mTitle_Now, "field 'mTitleNow'", TextView.class);
        target.mNumNow = Utils.findRequiredViewAsType(source, R.id.mNum_Now, "field 'mNumNow'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_subtitle, "field 'btnSubtitle' and method 'onViewClicked'");
        target.btnSubtitle = Utils.castView(view, R.id.btn_subtitle, "field 'btnSubtitle'", TextView.class);
        view2131296488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", MyRatingBar.class);
        target.mScore2 = Utils.findRequiredViewAsType(source, R.id.mScore2, "field 'mScore2'", TextView.class);
        target.mRateGood = Utils.findRequiredViewAsType(source, R.id.mRate_Good, "field 'mRateGood'", TextView.class);
        target.mRateEvaluate = Utils.findRequiredViewAsType(source, R.id.mRate_Evaluate, "field 'mRateEvaluate'", TextView.class);
        target.mNeedNum = Utils.findRequiredViewAsType(source, R.id.mNeedNum, "field 'mNeedNum'", TextView.class);
        target.mNextDegree = Utils.findRequiredViewAsType(source, R.id.mNextDegree, "field 'mNextDegree'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ServiceHistory, "field 'btnServiceHistory' and method 'onViewClicked'");
        target.btnServiceHistory = Utils.castView(view, R.id.btn_ServiceHistory, "field 'btnServiceHistory'", TextView.class);
        view2131296455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_AssessmentReport, "field 'btnAssessmentReport' and method 'onViewClicked'");
        target.btnAssessmentReport = Utils.castView(view, R.id.btn_AssessmentReport, "field 'btnAssessmentReport'", TextView.class);
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This layout has a click handler but no activity field. It is kept here only so its
        // listener can be cleared later.
        view = Utils.findRequiredView(source, R.id.mLayout_CompleteTask, "method 'onViewClicked'");
        view2131296810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_WaitCompleteTask, "method 'onViewClicked'");
        view2131296855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_ExceptionTask, "method 'onViewClicked'");
        view2131296822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The service calendar button is also click-only. Any view id that onViewClicked handles
        // must be bound here, or its click never arrives.
        view = Utils.findRequiredView(source, R.id.btn_ServiceCalendar, "method 'onViewClicked'");
        view2131296453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes unbind one-shot. A second call finds null and throws instead
        // of running twice.
        Supervise_WorkerDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field in the activity is null, so code that runs after unbind
        // must not touch them.
        target.mImage = null;
        target.mName = null;
        target.mScore = null;
        target.mZhiQinID = null;
        target.mAge = null;
        target.mWorkHours = null;
        target.mDegree = null;
        target.mLayoutCall = null;
        target.mSex = null;
        target.mBirthday = null;
        target.mIdCardNumber = null;
        target.mCompany = null;
        target.mAddress = null;
        target.mRegisterTime = null;
        target.btnTaskList = null;
        target.mTitleCompleted = null;
        target.mNumCompleted = null;
        target.mTitleCompletedCurMonth = null;
        target.mNumCompletedCurMonth = null;
        target.mTitleNow = null;
        target.mNumNow = null;
        target.mTitle = null;
        target.btnSubtitle = null;
        target.mRatingBar = null;
        target.mScore2 = null;
        target.mRateGood = null;
        target.mRateEvaluate = null;
        target.mNeedNum = null;
        target.mNextDegree = null;
        target.mFlowLayout = null;
        target.btnServiceHistory = null;
        target.btnAssessmentReport = null;

        // Each anonymous listener holds the activity. Removing it stops the views from keeping the
        // activity reachable.
        view2131296798.setOnClickListener(null);
        view2131296798 = null;
        view2131296471.setOnClickListener(null);
        view2131296471 = null;
        view2131296488.setOnClickListener(null);
        view2131296488 = null;
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131296810.setOnClickListener(null);
        view2131296810 = null;
        view2131296855.setOnClickListener(null);
        view2131296855 = null;
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
        view2131296453.setOnClickListener(null);
        view2131296453 = null;
    }
}
