/*
 * A bottom-anchored, full-width dialog that collects a service rating and passes it to a
 * caller-supplied callback. The rank code, star count and anonymous flag are kept as string fields
 * and updated from two places: the rating bar's listener and taps on the bad/middle/good layouts.
 * Either path also rebuilds the tag list from the app config's bad or good tag arrays. On commit,
 * the checked tags are joined with "|" and handed to OnCancelOrderClick together with the typed
 * text and the other fields.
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
import android.widget.ImageView;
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

/**
 * 评价Dialog
 */

public class EvaluateDialog_User extends Dialog {
    /**
     * Kept for resource lookups and for inflating tag views in notifyTagView.
     */
    private Context mContext;
    private int dialogWidth;
    /**
     * Optional receiver of the submitted values; commit does nothing beyond computing them while
     * this is null.
     */
    private OnCancelOrderClick mOnCancelOrderClick;
    /**
     * Rank code sent as evaluate_rank: "0" bad, "1" middle, "2" good. It starts at "2" to match
     * the good layout the constructor selects.
     */
    private String evaluate_tag = "2";
    /**
     * Star count as text; written by the rating listener and forced to "0" on commit when the rank
     * is bad.
     */
    private String star_count = "5";
    /**
     * "1" when the anonymous box is checked at commit, otherwise "0"; only computed at commit
     * time.
     */
    private String is_secret = "0";

    @BindView(R.id.btn_Close)
    ImageView btnClose;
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
    @BindView(R.id.mFlowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.et_Content)
    EditText etContent;
    @BindView(R.id.mRemainNumber)
    TextView mRemainNumber;
    @BindView(R.id.btn_Anonymous)
    CheckBox btnAnonymous;
    @BindView(R.id.btn_CommitEvaluate)
    TextView btnCommitEvaluate;

    /**
     * Model behind the tag flow layout; notifyTagView replaces its contents, and tag taps and
     * commit read each entry's check flag.
     */
    List<EvaluateTagModel> mList = new ArrayList<>();

    /**
     * Builds the whole UI eagerly, so the injected views, listeners and the initial good-rank tags
     * exist before the dialog is shown.
     */
    public EvaluateDialog_User(Context context) {
        super(context, R.style.AlphaDialogStyle);
        mContext = context;
        View view = this.getLayoutInflater().inflate(R.layout.dialog_evaluate_user, null);

        //隐藏标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);

        // Binding must follow setContentView, since the annotated fields are looked up in the
        // inflated content.
        ButterKnife.bind(this);

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        // The config string is a JSON object whose service_evaluate_goodtags value is a JSON array
        // of strings. An empty config or a missing or empty key yields an empty list, which clears
        // the tag area.
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
            JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
            if (jsonObject.containsKey("service_evaluate_goodtags") && !Common.empty(jsonObject.getString("service_evaluate_goodtags"))) {
                List<String> tags = JSON.parseArray(jsonObject.getString("service_evaluate_goodtags"), String.class);
                notifyTagView(tags);
            } else {
                List<String> tags = new ArrayList<>();
                notifyTagView(tags);
            }
        } else {
            List<String> tags = new ArrayList<>();
            notifyTagView(tags);
        }


        // Limits the comment to 200 characters and keeps the counter label in sync.
        etContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the live Editable, so temp reflects the text as it stands when
                // afterTextChanged runs.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Shows the current length, for example "57/200" after 57 characters.
                mRemainNumber.setText(s.length() + "/200");
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // Once the text passes 200, the range from one character before the cursor to the
                // selection end is removed, dropping the character just typed. Editing s here
                // fires the watcher again, which refreshes the counter.
                if (temp.length() > 200) {
                    s.delete(selectionStart - 1, selectionEnd);
                    etContent.setSelection(selectionStart);
                }
            }

        });
        // Maps the bar to a rank: 0 stars is bad, 1–4 is middle, and 5 or more is good. Each rank
        // highlights its own layout and label in orange and greys the other two.
        mRatingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Casting truncates, so 4.5 counts as 4 (middle) and only a full 5 reaches the
                // good branch.
                int ratings = (int) ratingCount;
                if (ratings == 0) {
                    evaluate_tag = "0";
                    mLayoutEvaluateBad.setSelected(true);
                    mLayoutEvaluateMiddle.setSelected(false);
                    mLayoutEvaluateGood.setSelected(false);
                    mEvaluateBad.setTextColor(mContext.getResources().getColor(R.color.orange_statusbar_user));
                    mEvaluateMiddle.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
                    mEvaluateGood.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));

                    // Bad rank loads service_evaluate_badtags, with the same empty-list fallbacks
                    // used for good tags.
                    if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                        JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
                        if (jsonObject.containsKey("service_evaluate_badtags") && !Common.empty(jsonObject.getString("service_evaluate_badtags"))) {
                            List<String> tags = JSON.parseArray(jsonObject.getString("service_evaluate_badtags"), String.class);
                            notifyTagView(tags);
                        } else {
                            List<String> tags = new ArrayList<>();
                            notifyTagView(tags);
                        }
                    } else {
                        List<String> tags = new ArrayList<>();
                        notifyTagView(tags);
                    }

                } else if (ratings > 0 && ratings < 5) {
                    // Computed before evaluate_tag is overwritten. Going from 2 to 3 stars keeps
                    // the middle tags and the user's checks, while 5 to 4 reloads them.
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
                        if (jsonObject.containsKey("service_evaluate_goodtags") && !Common.empty(jsonObject.getString("service_evaluate_goodtags"))) {
                            List<String> tags = JSON.parseArray(jsonObject.getString("service_evaluate_goodtags"), String.class);
                            notifyTagView(tags);
                        } else {
                            List<String> tags = new ArrayList<>();
                            notifyTagView(tags);
                        }
                    } else {
                        List<String> tags = new ArrayList<>();
                        notifyTagView(tags);
                    }
                } else {
                    // Any move to the good rank reloads the good tags, so checks made earlier are
                    // lost even if the rank was already good.
                    evaluate_tag = "2";
                    mLayoutEvaluateBad.setSelected(false);
                    mLayoutEvaluateMiddle.setSelected(false);
                    mLayoutEvaluateGood.setSelected(true);
                    mEvaluateBad.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
                    mEvaluateMiddle.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
                    mEvaluateGood.setTextColor(mContext.getResources().getColor(R.color.orange_statusbar_user));

                    if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                        JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
                        if (jsonObject.containsKey("service_evaluate_goodtags") && !Common.empty(jsonObject.getString("service_evaluate_goodtags"))) {
                            List<String> tags = JSON.parseArray(jsonObject.getString("service_evaluate_goodtags"), String.class);
                            notifyTagView(tags);
                        } else {
                            List<String> tags = new ArrayList<>();
                            notifyTagView(tags);
                        }
                    } else {
                        List<String> tags = new ArrayList<>();
                        notifyTagView(tags);
                    }
                }
                // Recorded after the rank branch; for example, 3.7 stars stores "3".
                star_count = ratings + "";
            }
        });

        // Initial highlight for the good rank, matching evaluate_tag "2" and star_count "5".
        mLayoutEvaluateBad.setSelected(false);
        mLayoutEvaluateMiddle.setSelected(false);
        mLayoutEvaluateGood.setSelected(true);
        mEvaluateBad.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
        mEvaluateMiddle.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
        mEvaluateGood.setTextColor(mContext.getResources().getColor(R.color.orange_statusbar_user));
    }

    /**
     * Window placement is set here rather than in the constructor, once the dialog is being
     * created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置窗口在底部显示
        getWindow().setGravity(Gravity.BOTTOM);

        //获取屏幕
        Display display = getWindow().getWindowManager().getDefaultDisplay();

        // Only the width is changed, to the full display width; the other layout attributes keep
        // their values.
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();

        //设置窗口的宽度
        windowParams.width = display.getWidth();

        getWindow().setAttributes(windowParams);
    }

    /**
     * Taps on btn_Anonymous and et_Content reach this handler but fall through without action; the
     * checkbox is only read at commit.
     */
    @OnClick({R.id.btn_Close, R.id.mLayout_Evaluate_Bad, R.id.mLayout_Evaluate_Good, R.id.mLayout_Evaluate_Middle,
            R.id.btn_CommitEvaluate, R.id.et_Content, R.id.btn_Anonymous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Close:
                dismiss();
                break;
            case R.id.btn_Anonymous:
                break;
            case R.id.btn_CommitEvaluate:
                // A bad rank always submits "0" stars, whatever the bar shows.
                if (evaluate_tag.equals("0")) {
                    star_count = "0";
                }

                if (btnAnonymous.isChecked()) {
                    is_secret = "1";
                } else {
                    is_secret = "0";
                }

                // Collects the titles of checked tags in list order and joins them with "|". For
                // example, checked "A" and "C" out of "A", "B", "C" give "A|C"; no checked tags
                // give "".
                StringBuffer stringbuffer = new StringBuffer();
                List<String> strings = new ArrayList<>();
                for (EvaluateTagModel evaluateTagModel : mList) {
                    if (evaluateTagModel.isCheck()) {
                        strings.add(evaluateTagModel.getTitle());
                    }
                }

                int length_num = strings.size();
                for (int i = 0; i < length_num; i++) {
                    if (i == length_num - 1) {
                        stringbuffer.append(strings.get(i));
                    } else {
                        stringbuffer.append(strings.get(i) + "|");
                    }
                }
                // The callback receives the raw text, rank code, star text, anonymous flag and
                // joined tags. The dialog stays open afterwards unless the callback dismisses it.
                if (mOnCancelOrderClick != null) {
                    mOnCancelOrderClick.onCancelOrderClick(view, etContent.getText().toString(), evaluate_tag, star_count, is_secret, stringbuffer.toString());
                }

                break;
            case R.id.et_Content:
                break;
            case R.id.mLayout_Evaluate_Bad:
                // The layout taps set the rank and move the bar (0, 5 or 3 stars). star_count
                // changes only if the bar reports the new value through its listener.
                evaluate_tag = "0";
                mRatingBar.setStar(0);
                mLayoutEvaluateBad.setSelected(true);
                mLayoutEvaluateMiddle.setSelected(false);
                mLayoutEvaluateGood.setSelected(false);
                mEvaluateBad.setTextColor(mContext.getResources().getColor(R.color.orange_statusbar_user));
                mEvaluateMiddle.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
                mEvaluateGood.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));

                // Bad rank always reloads the bad tags, resetting checks to the first tag only.
                if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                    JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
                    if (jsonObject.containsKey("service_evaluate_badtags") && !Common.empty(jsonObject.getString("service_evaluate_badtags"))) {
                        List<String> tags = JSON.parseArray(jsonObject.getString("service_evaluate_badtags"), String.class);
                        notifyTagView(tags);
                    } else {
                        List<String> tags = new ArrayList<>();
                        notifyTagView(tags);
                    }
                } else {
                    List<String> tags = new ArrayList<>();
                    notifyTagView(tags);
                }

                break;
            case R.id.mLayout_Evaluate_Good:
                // Good rank: 5 stars, highlight on the good layout, and a fresh good tag list.
                evaluate_tag = "2";
                mRatingBar.setStar(5);
                mLayoutEvaluateBad.setSelected(false);
                mLayoutEvaluateMiddle.setSelected(false);
                mLayoutEvaluateGood.setSelected(true);
                mEvaluateBad.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
                mEvaluateMiddle.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
                mEvaluateGood.setTextColor(mContext.getResources().getColor(R.color.orange_statusbar_user));

                if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                    JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
                    if (jsonObject.containsKey("service_evaluate_goodtags") && !Common.empty(jsonObject.getString("service_evaluate_goodtags"))) {
                        List<String> tags = JSON.parseArray(jsonObject.getString("service_evaluate_goodtags"), String.class);
                        notifyTagView(tags);
                    } else {
                        List<String> tags = new ArrayList<>();
                        notifyTagView(tags);
                    }
                } else {
                    List<String> tags = new ArrayList<>();
                    notifyTagView(tags);
                }

                break;
            case R.id.mLayout_Evaluate_Middle:
                // Middle rank sets 3 stars. Unlike the rating listener, this tap reloads the good
                // tags even when the rank was already middle.
                evaluate_tag = "1";
                mRatingBar.setStar(3);
                mLayoutEvaluateBad.setSelected(false);
                mLayoutEvaluateMiddle.setSelected(true);
                mLayoutEvaluateGood.setSelected(false);
                mEvaluateBad.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));
                mEvaluateMiddle.setTextColor(mContext.getResources().getColor(R.color.orange_statusbar_user));
                mEvaluateGood.setTextColor(mContext.getResources().getColor(R.color.black_forgetpassword));

                if (!Common.empty(AppConfigManager.getInitedAppConfig().getConfig())) {
                    JSONObject jsonObject = JSON.parseObject(AppConfigManager.getInitedAppConfig().getConfig());
                    if (jsonObject.containsKey("service_evaluate_goodtags") && !Common.empty(jsonObject.getString("service_evaluate_goodtags"))) {
                        List<String> tags = JSON.parseArray(jsonObject.getString("service_evaluate_goodtags"), String.class);
                        notifyTagView(tags);
                    } else {
                        List<String> tags = new ArrayList<>();
                        notifyTagView(tags);
                    }
                } else {
                    List<String> tags = new ArrayList<>();
                    notifyTagView(tags);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 方法：setOnCancelOrderClick
     * 功能：提交评价Listener
     *
     * @param onCancelOrderClick
     */
    public void setOnCancelOrderClick(OnCancelOrderClick onCancelOrderClick) {
        // Replaces any previously set listener; passing null turns commit into a no-op beyond
        // updating the fields.
        mOnCancelOrderClick = onCancelOrderClick;
    }

    /**
     * 接口：OnCancelOrderClick
     * 功能：封装Button按钮接口，方便回调
     */
    public interface OnCancelOrderClick {
        /**
         * Arguments are passed in this order: typed text, rank code from evaluate_tag, star text,
         * anonymous flag, and the "|"-joined checked tag titles.
         */
        void onCancelOrderClick(View view, String evaluate_content, String evaluate_rank, String evaluate_star, String anonymous, String evaluate_tag);
    }

    /**
     * Replaces the tag model with the given titles and rebinds the flow layout. Earlier check
     * states are discarded, and every call installs a new adapter and click listener.
     */
    private void notifyTagView(List<String> checkpoints) {
        mList.clear();
        for (int i = 0; i < checkpoints.size(); i++) {
            EvaluateTagModel evaluateTagModel = new EvaluateTagModel();
            evaluateTagModel.setTitle(checkpoints.get(i));
            // The first tag starts checked and the rest unchecked, so a non-empty list always
            // submits at least that tag unless the user unchecks it.
            if (i == 0) {
                evaluateTagModel.setCheck(true);
            } else {
                evaluateTagModel.setCheck(false);
            }
            mList.add(evaluateTagModel);
        }

        // Existing tag views are removed before the new adapter is set, so no stale tags remain.
        mFlowLayout.removeAllViews();
        mFlowLayout.setAdapter(new TagAdapter<EvaluateTagModel>(mList) {
            @Override
            public View getView(FlowLayout parent, int pos, EvaluateTagModel checkpoints) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.include_evaluatetag_button,
                        mFlowLayout, false);
                TextView mStatusButton = (TextView) view.findViewById(R.id.mStatusButton);
                mStatusButton.setText(checkpoints.getTitle());

                GradientDrawable mGradientDrawable = new GradientDrawable();
                mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                mGradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
                if (checkpoints.isCheck()) {
                    mStatusButton.setTextColor(Color.parseColor("#FF8700"));
                    mGradientDrawable.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1), Color.parseColor("#FF8700"));
                    mGradientDrawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_4));
                } else {
                    mStatusButton.setTextColor(Color.parseColor("#999999"));
                    mGradientDrawable.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1), Color.parseColor("#DDDDDD"));
                    mGradientDrawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_4));
                }
                mGradientDrawable.setColor(Color.TRANSPARENT);

                mStatusButton.setBackground(mGradientDrawable);
                return view;
            }
        });
        // Tag taps toggle the model flag rather than relying on the flow layout's own selection
        // state.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mList.get(position).isCheck()) {
                    mList.get(position).setCheck(false);
                } else {
                    mList.get(position).setCheck(true);
                }
                // Rebuilds the views from the adapter so each tag's colours follow its new check
                // flag.
                mFlowLayout.getAdapter().notifyDataChanged();
                // Returning true marks the tap as consumed by this listener.
                return true;
            }
        });
    }
}
