/*
 * Bottom-sheet dialog for rating a worker: the user picks a bad, middle or good rank by tapping
 * one of three rank rows or by setting the star bar, toggles the tag chips loaded for that rank
 * from the app config JSON, writes up to 200 characters of text and can mark the review anonymous.
 * The rank row clicks, the rating listener and the tag chips all share evaluate_tag, star_count
 * and mList, and each rank change reloads the chips through notifyTagView. On commit, the checked
 * chip titles are joined with "|" and passed with the text, rank, star count and anonymity flag to
 * the listener set through setOnCancelOrderClick.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.EvaluateTagModel;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.widget.MyRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDialog_Worker extends Dialog {

    /**
     * Kept so that the rating listener, the click cases and the tag adapter can read colours,
     * dimensions and the layout inflater after the constructor returns.
     */
    private Context mContext;
    private int dialogWidth;

    @BindView(R.id.et_Content)
    EditText etContent;
    @BindView(R.id.mFlowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.btn_Anonymous)
    CheckBox btnAnonymous;
    @BindView(R.id.btn_CommitEvaluate)
    TextView btnCommitEvaluate;
    @BindView(R.id.mLayout_Evaluate_Bad)
    LinearLayout mLayoutEvaluateBad;
    @BindView(R.id.mLayout_Evaluate_Middle)
    LinearLayout mLayoutEvaluateMiddle;
    @BindView(R.id.mLayout_Evaluate_Good)
    LinearLayout mLayoutEvaluateGood;
    @BindView(R.id.mEvaluate_Bad)
    TextView mEvaluateBad;
    @BindView(R.id.mEvaluate_Middle)
    TextView mEvaluateMiddle;
    @BindView(R.id.mEvaluate_Good)
    TextView mEvaluateGood;
    @BindView(R.id.mRatingBar)
    MyRatingBar mRatingBar;

    //evaluate_tag 评价标签(0:差评 1：中评 2：好评)  star_count 星级数  is_secret 是否匿名评论（0不匿名1匿名）
    private String evaluate_tag = "2";
    /**
     * Starts at five stars to match the default good rank; the rating listener overwrites it, and
     * a bad rank turns it into "0" at commit.
     */
    private String star_count = "5";
    /**
     * Not read while editing: commit recomputes it from the anonymous checkbox just before calling
     * the listener.
     */
    private String is_secret = "0";
    @BindView(R.id.mRemainNumber)
    TextView mRemainNumber;

    /**
     * Builds the whole UI in the constructor, so each widget is bound and the good rank is shown
     * before onCreate or show runs.
     */
    public EvaluateDialog_Worker(Context context) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_evaluate_worker, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
        // Binding has to come after setContentView, because ButterKnife resolves the @BindView ids
        // inside the inflated content view.
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Chips for the default good rank: a blank config, a missing "sw_evaluate_goodstags" key
        // or an empty value all give an empty list, so the flow layout is cleared rather than left
        // null.
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
            JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());

            if (jsonObject.containsKey("sw_evaluate_goodstags") && !Common.empty(jsonObject.getString("sw_evaluate_goodstags"))) {
                List<String> list = JSON.parseArray(jsonObject.getString("sw_evaluate_goodstags"), String.class);
                notifyTagView(list);
            } else {
                List<String> list = new ArrayList<>();
                notifyTagView(list);
            }
        } else {
            List<String> list = new ArrayList<>();
            notifyTagView(list);
        }

        etContent.addTextChangedListener(new TextWatcher() {
            // temp is set in onTextChanged and then read in afterTextChanged, which always runs
            // after it for the same edit.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter before any trimming, e.g. pasting to 201 characters briefly
                // shows "201/200".
                mRemainNumber.setText((s.length()) + "/200");

                // 超过200字时删除光标前的字符
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // Over the limit, the characters from one before the selection start to the
                // selection end are removed; the delete edits s again, so the watcher runs once
                // more and shows the shorter count.
                if (temp.length() > 200) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etContent.setSelection(tempSelection);
                }
            }
        });

        mRatingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {

                // The float rating is truncated before it is tested, so 0.5 is read as 0 (bad),
                // 3.7 as 3 (middle), and only 5 or more, or a negative value, reaches the good
                // branch.
                if ((int) ratingCount == 0) {
                    evaluate_tag = "0";
                    mLayoutEvaluateBad.setSelected(true);
                    mLayoutEvaluateMiddle.setSelected(false);
                    mLayoutEvaluateGood.setSelected(false);

                    mEvaluateBad.setTextColor(mContext.getResources().getColor(R.color.orange_statusbar_user));
                    mEvaluateMiddle.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
                    mEvaluateGood.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));

                    // Bad ranks read "sw_evaluate_badtags" in the same way the constructor reads
                    // the good tags, so any tags that were checked before are replaced.
                    if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                        JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());

                        if (jsonObject.containsKey("sw_evaluate_badtags") && !Common.empty(jsonObject.getString("sw_evaluate_badtags"))) {
                            List<String> list = JSON.parseArray(jsonObject.getString("sw_evaluate_badtags"), String.class);
                            notifyTagView(list);
                        } else {
                            List<String> list = new ArrayList<>();
                            notifyTagView(list);
                        }
                    } else {
                        List<String> list = new ArrayList<>();
                        notifyTagView(list);
                    }

                } else if ((int) ratingCount > 0 && (int) ratingCount < 5) {
                    // Captured before evaluate_tag is overwritten: moving between 1 and 4 stars
                    // keeps the same middle chips and their checks, and only entering the middle
                    // rank from bad or good reloads them.
                    boolean rankChanged = !evaluate_tag.equals("1");
                    evaluate_tag = "1";
                    mLayoutEvaluateBad.setSelected(false);
                    mLayoutEvaluateMiddle.setSelected(true);
                    mLayoutEvaluateGood.setSelected(false);

                    mEvaluateBad.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
                    mEvaluateMiddle.setTextColor(mContext.getResources().getColor(R.color.orange_statusbar_user));
                    mEvaluateGood.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));

                    if (!rankChanged) {
                        // Still the middle rank: the current tags and their checks are kept.
                    } else if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                        JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());

                        // The middle rank uses the good tag list, just as the Middle row click
                        // does.
                        if (jsonObject.containsKey("sw_evaluate_goodstags") && !Common.empty(jsonObject.getString("sw_evaluate_goodstags"))) {
                            List<String> list = JSON.parseArray(jsonObject.getString("sw_evaluate_goodstags"), String.class);
                            notifyTagView(list);
                        } else {
                            List<String> list = new ArrayList<>();
                            notifyTagView(list);
                        }
                    } else {
                        List<String> list = new ArrayList<>();
                        notifyTagView(list);
                    }

                } else {
                    evaluate_tag = "2";
                    mLayoutEvaluateBad.setSelected(false);
                    mLayoutEvaluateMiddle.setSelected(false);
                    mLayoutEvaluateGood.setSelected(true);

                    mEvaluateBad.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
                    mEvaluateMiddle.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
                    mEvaluateGood.setTextColor(mContext.getResources().getColor(R.color.orange_statusbar_user));

                    if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                        JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());

                        if (jsonObject.containsKey("sw_evaluate_goodstags") && !Common.empty(jsonObject.getString("sw_evaluate_goodstags"))) {
                            List<String> list = JSON.parseArray(jsonObject.getString("sw_evaluate_goodstags"), String.class);
                            notifyTagView(list);
                        } else {
                            List<String> list = new ArrayList<>();
                            notifyTagView(list);
                        }
                    } else {
                        List<String> list = new ArrayList<>();
                        notifyTagView(list);
                    }

                }
                // Stored as the truncated whole number, e.g. 3.5 stars becomes "3", whichever
                // branch ran above.
                star_count = "" + (int) ratingCount;
            }
        });
        // The initial highlight is set by hand to match the default evaluate_tag of "2", without
        // going through the rating listener.
        mLayoutEvaluateBad.setSelected(false);
        mLayoutEvaluateMiddle.setSelected(false);
        mLayoutEvaluateGood.setSelected(true);

        mEvaluateBad.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
        mEvaluateMiddle.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
        mEvaluateGood.setTextColor(mContext.getResources().getColor(R.color.orange_statusbar_user));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the window at the bottom and sets its width to the display width, so the dialog
        // spans the screen as a bottom sheet.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    /**
     * Backs the tag chips. It is declared below the constructor, but Java runs field initializers
     * before the constructor body, so notifyTagView never sees it null. notifyTagView clears it
     * and refills it, and the chip click handler flips its entries.
     */
    List<EvaluateTagModel> mList = new ArrayList<>();

    /**
     * A single handler for the close button, the commit button and the three rank rows;
     * ButterKnife routes clicks on each of those ids to it.
     */
    @OnClick({R.id.btn_Close, R.id.btn_CommitEvaluate, R.id.mLayout_Evaluate_Bad, R.id.mLayout_Evaluate_Middle, R.id.mLayout_Evaluate_Good})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Close:
                // Only closing dismisses the dialog; the commit case leaves dismissal to whoever
                // handles the listener.
                dismiss();
                break;
            case R.id.btn_CommitEvaluate:

                // A bad rank always sends "0" stars, whatever the bar last reported.
                if (evaluate_tag.equals("0")) {
                    star_count = "0";
                }
                if (btnAnonymous.isChecked()) {
                    is_secret = "1";
                } else {
                    is_secret = "0";
                }

                StringBuffer stringBuffer = new StringBuffer();

                List<String> stringList = new ArrayList<>();
                // Only the chips checked at this moment are sent, in the same order as the tag
                // list from the config.
                for (EvaluateTagModel tagModel : mList) {
                    if (tagModel.isCheck()) {
                        stringList.add(tagModel.getTitle());
                    }
                }

                // Joins the titles with "|" and leaves it off after the last one, e.g. checked "A"
                // and "B" give "A|B", one title gives just "A", and none gives an empty string.
                for (int i = 0, size = stringList.size(); i < size; i++) {
                    if (i == size - 1) {
                        stringBuffer.append(stringList.get(i));
                    } else {
                        stringBuffer.append(stringList.get(i) + "|");
                    }
                }

                // With no listener set, commit still updates star_count and is_secret but sends
                // nothing.
                if (mOnCancelOrderClick != null) {
                    mOnCancelOrderClick.onCancelOrderClick(view, etContent.getText().toString(), evaluate_tag, star_count, is_secret, stringBuffer.toString());
                }
                break;
            case R.id.mLayout_Evaluate_Bad:
                evaluate_tag = "0";
                // evaluate_tag is set before the bar is moved, so if MyRatingBar calls back the
                // rating listener from setStar, that listener sees the new rank already in place.
                mRatingBar.setStar(0);
                mLayoutEvaluateBad.setSelected(true);
                mLayoutEvaluateMiddle.setSelected(false);
                mLayoutEvaluateGood.setSelected(false);

                mEvaluateBad.setTextColor(mContext.getResources().getColor(R.color.orange_statusbar_user));
                mEvaluateMiddle.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
                mEvaluateGood.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));

                if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                    JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());

                    if (jsonObject.containsKey("sw_evaluate_badtags") && !Common.empty(jsonObject.getString("sw_evaluate_badtags"))) {
                        List<String> list = JSON.parseArray(jsonObject.getString("sw_evaluate_badtags"), String.class);
                        notifyTagView(list);
                    } else {
                        List<String> list = new ArrayList<>();
                        notifyTagView(list);
                    }
                } else {
                    List<String> list = new ArrayList<>();
                    notifyTagView(list);
                }
                break;
            case R.id.mLayout_Evaluate_Middle:
                evaluate_tag = "1";
                // Three stars is the value shown for the middle rank. Since evaluate_tag is
                // already "1", a callback from the rating listener at 3 would skip reloading and
                // keep the chips built below.
                mRatingBar.setStar(3);
                mLayoutEvaluateBad.setSelected(false);
                mLayoutEvaluateMiddle.setSelected(true);
                mLayoutEvaluateGood.setSelected(false);

                mEvaluateBad.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
                mEvaluateMiddle.setTextColor(mContext.getResources().getColor(R.color.orange_statusbar_user));
                mEvaluateGood.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));

                if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                    JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());

                    if (jsonObject.containsKey("sw_evaluate_goodstags") && !Common.empty(jsonObject.getString("sw_evaluate_goodstags"))) {
                        List<String> list = JSON.parseArray(jsonObject.getString("sw_evaluate_goodstags"), String.class);
                        notifyTagView(list);
                    } else {
                        List<String> list = new ArrayList<>();
                        notifyTagView(list);
                    }
                } else {
                    List<String> list = new ArrayList<>();
                    notifyTagView(list);
                }
                break;
            case R.id.mLayout_Evaluate_Good:
                evaluate_tag = "2";
                // Five stars lands the rating listener, if it fires, in the good branch, which
                // reloads the same good tags as this case.
                mRatingBar.setStar(5);
                mLayoutEvaluateBad.setSelected(false);
                mLayoutEvaluateMiddle.setSelected(false);
                mLayoutEvaluateGood.setSelected(true);

                mEvaluateBad.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
                mEvaluateMiddle.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
                mEvaluateGood.setTextColor(mContext.getResources().getColor(R.color.orange_statusbar_user));

                if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                    JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());

                    if (jsonObject.containsKey("sw_evaluate_goodstags") && !Common.empty(jsonObject.getString("sw_evaluate_goodstags"))) {
                        List<String> list = JSON.parseArray(jsonObject.getString("sw_evaluate_goodstags"), String.class);
                        notifyTagView(list);
                    } else {
                        List<String> list = new ArrayList<>();
                        notifyTagView(list);
                    }
                } else {
                    List<String> list = new ArrayList<>();
                    notifyTagView(list);
                }
                break;
        }
    }

    /**
     * Stores the single receiver for commit; a second call replaces the first and null turns
     * commit delivery off.
     */
    public void setOnCancelOrderClick(OnCancelOrderClick onCancelOrderClick) {
        mOnCancelOrderClick = onCancelOrderClick;
    }


    private OnCancelOrderClick mOnCancelOrderClick;

    /**
     * Delivers every value as a String: evaluate_tag is "0", "1" or "2", star_count is the whole
     * star number, is_secret is "0" or "1", and content_labels is the "|"-joined list of tags.
     */
    public interface OnCancelOrderClick {
        void onCancelOrderClick(View view, String evaluate_content, String evaluate_tag, String star_count, String is_secret, String content_labels);
    }

    /**
     * Rebuilds the chip models from the given titles and puts a new adapter on the flow layout, so
     * any checks made under the earlier rank are lost. The first title starts checked, e.g.
     * ["A","B","C"] begins with only A selected, and an empty list leaves no chips and sends empty
     * labels at commit.
     */
    private void notifyTagView(List<String> tagTitles) {

        mList.clear();
        for (int i = 0; i < tagTitles.size(); i++) {
            EvaluateTagModel tagModel = new EvaluateTagModel();
            tagModel.setTitle(tagTitles.get(i));
            if (i == 0) {
                tagModel.setCheck(true);
            } else {
                tagModel.setCheck(false);
            }
            mList.add(tagModel);
        }

        // Clears the old chip views before the new adapter fills the layout, so the tags from an
        // earlier rank are not left on screen.
        mFlowLayout.removeAllViews();
        mFlowLayout.setAdapter(new TagAdapter<EvaluateTagModel>(mList) {
            @Override
            public View getView(FlowLayout parent, final int position, final EvaluateTagModel s) {
                // Passes the flow layout as the parent with attachToRoot set to false, so the
                // layout params are resolved while TagFlowLayout still adds the view itself.
                View view = LayoutInflater.from(mContext).inflate(R.layout.include_evaluatetag_button, mFlowLayout, false);

                TextView textView = (TextView) view.findViewById(R.id.mStatusButton);
                textView.setText(s.getTitle());

                GradientDrawable gradientDrawable = new GradientDrawable();

                gradientDrawable.setShape(GradientDrawable.RECTANGLE);//设置矩形
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);//设置线性渐变

                // The look of each chip comes only from its model's check flag: checked chips get
                // orange text and stroke, unchecked ones grey, and both keep the same stroke width
                // and corner radius.
                if (s.isCheck()) {
                    textView.setTextColor(Color.parseColor("#FF8700"));
                    //dp转px
                    gradientDrawable.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1), Color.parseColor("#FF8700"));
                    //矩形框的圆角半径
                    gradientDrawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_4));
                } else {
                    textView.setTextColor(Color.parseColor("#999999"));
                    //dp转px
                    gradientDrawable.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1), Color.parseColor("#DDDDDD"));
                    //矩形框的圆角半径
                    gradientDrawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_4));
                }

                // The fill is transparent, so only the one-dp stroke outlines the chip.
                gradientDrawable.setColor(Color.TRANSPARENT);//矩形框的背景颜色
                textView.setBackground(gradientDrawable);

                return view;
            }
        });

        // Toggles the model at the tapped position instead of using the layout's own selection,
        // then has the adapter redraw so getView applies the new colours; any number of chips may
        // be checked, including none.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mList.get(position).isCheck()) {
                    mList.get(position).setCheck(false);
                } else {
                    mList.get(position).setCheck(true);
                }
                mFlowLayout.getAdapter().notifyDataChanged();
                // Returning true reports the tap as handled by this listener.
                return true;
            }
        });
    }
}
