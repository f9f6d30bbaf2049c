/*
 * Displays one order evaluation, read-only, in a centred dialog. The constructor parses the
 * evaluation string as JSON. On success it fills the rating label, a five-character star row, the
 * tags line and the content, hiding the views whose values are absent. When parsing fails, only
 * the raw string is shown as the content. The confirm button just dismisses.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.utils.Common;

/**
 * 查看订单评价。eva_info 是订单列表里带的评价 JSON，键与评价列表的评价相同：
 * evaluate_tag（0 差评 / 1 中评 / 2 好评）、star_count、tags、content；
 * 不是 JSON 时整段作为评价内容显示。
 */
public class LookEvaluationDialog extends Dialog {
    private Context mContext;

    public LookEvaluationDialog(Context context, String evaInfo) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_look_evaluation, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消窗口默认的Title
        super.setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        TextView mEvaluateTag = contentView.findViewById(R.id.mEvaluateTag);
        TextView mStar = contentView.findViewById(R.id.mStar);
        TextView mTags = contentView.findViewById(R.id.mTags);
        TextView mContent = contentView.findViewById(R.id.mContent);

        JSONObject info = null;
        try {
            // Text that is not valid JSON throws and is caught here, leaving info null so the
            // raw-text branch below runs.
            info = JSON.parseObject(evaInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In this fallback the tag, star and tag-list views are removed from the layout and the
        // original string becomes the content.
        if (info == null) {
            mEvaluateTag.setVisibility(View.GONE);
            mStar.setVisibility(View.GONE);
            mTags.setVisibility(View.GONE);
            mContent.setText(evaInfo);
        } else {
            String tag = info.getString("evaluate_tag");
            if ("0".equals(tag)) {
                mEvaluateTag.setText("差评");
            } else if ("1".equals(tag)) {
                mEvaluateTag.setText("中评");
            } else if ("2".equals(tag)) {
                mEvaluateTag.setText("好评");
            } else {
                // Any other value, including a missing key, hides the rating label rather than
                // leaving it blank.
                mEvaluateTag.setVisibility(View.GONE);
            }
            int star = 0;
            try {
                // A missing key yields null and a non-numeric value fails to parse; both throw
                // NumberFormatException, which leaves star at 0.
                star = Integer.parseInt(info.getString("star_count"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always builds exactly five characters: star 3 gives ★★★☆☆, 0 or a negative number
            // gives all hollow, and 7 still gives five filled.
            StringBuilder stars = new StringBuilder();
            for (int i = 0; i < 5; i++) {
                stars.append(i < star ? "★" : "☆");
            }
            mStar.setText(stars.toString());
            if (Common.empty(info.getString("tags"))) {
                mTags.setVisibility(View.GONE);
            } else {
                mTags.setText(info.getString("tags"));
            }
            // Empty content shows a fixed placeholder instead of hiding the view, so the dialog
            // always has body text.
            if (Common.empty(info.getString("content"))) {
                mContent.setText("该用户没有填写评价内容");
            } else {
                mContent.setText(info.getString("content"));
            }
        }

        contentView.findViewById(R.id.btn_Confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // 宽度为屏幕宽度减去 dp_71，两侧留出边距
        p.width = d.getWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.dp_71);
        window.setAttributes(p);
    }
}
