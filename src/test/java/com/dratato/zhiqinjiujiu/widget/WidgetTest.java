/*
 * Robolectric tests for three widgets. The first sorts SortModel contacts with PinyinComparator,
 * whose letters come from the pinyin's first letter. The second checks that NoDoubleClickListener
 * drops a repeat click until a second of main-looper time has passed. The third checks that
 * PayFragment's keypad passes a six-digit password to its InputCallBack. For the pay test,
 * PayingActivity shows the sheet in onCreate and the test idles the looper so the dialog exists.
 * It then finds keypad keys by their text with key().
 */
package com.dratato.zhiqinjiujiu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.payui.PayFragment;
import com.dratato.zhiqinjiujiu.payui.PayPwdView;
import com.dratato.zhiqinjiujiu.sortbar.PinyinComparator;
import com.dratato.zhiqinjiujiu.sortbar.PinyinUtils;
import com.dratato.zhiqinjiujiu.sortbar.SortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The contact lists' pinyin order, the double-tap guard and the pay-password sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /** Letters as the contact screens compute them: the pinyin's first letter, or "#". */
    private static SortModel contact(String name) {
        SortModel model = new SortModel();
        model.setTrue_name(name);
        // "张三" gives "zhangsan", so "Z". A first character that is not a Latin letter, as in
        // "3号床", fails the [A-Z] match and gets "#".
        String first = PinyinUtils.getPingYin(name).substring(0, 1).toUpperCase();
        model.setLetters(first.matches("[A-Z]") ? first : "#");
        return model;
    }

    @Test
    public void contactsSortByPinyinLetterWithHashLast() {
        List<SortModel> list = new ArrayList<>();
        for (String name : new String[]{"张三", "3号床", "阿明", "李四", "Bob"}) {
            list.add(contact(name));
        }
        // In plain string order '#' would come before 'A'. The expected string puts "#" last, so
        // the comparator has to rank "#" after every letter.
        Collections.sort(list, new PinyinComparator());
        StringBuilder order = new StringBuilder();
        for (SortModel model : list) {
            order.append(model.getLetters()).append(model.getTrue_name()).append(' ');
        }
        assertEquals("A阿明 BBob L李四 Z张三 #3号床 ", order.toString());
        // getFirstSpell returns the lowercase initial of each syllable, while getPingYin returns
        // the whole lowercase pinyin with no spaces.
        assertEquals("zs", PinyinUtils.getFirstSpell("张三"));
        assertEquals("zhangsan", PinyinUtils.getPingYin("张三"));
    }

    @Test
    public void secondTapWithinASecondIsDropped() {
        // A one-slot array because the anonymous listener can only capture an effectively final
        // local, yet the count must change.
        final int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                clicks[0]++;
            }
        });
        view.performClick();
        // This second click comes with no clock advance, so the guard drops it and the count stays
        // at 1.
        view.performClick();
        assertEquals(1, clicks[0]);
        // Advancing the main looper's clock by a full second lets the next click through, so the
        // guard's window ends within 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        view.performClick();
        assertEquals(2, clicks[0]);
    }

    /** Opens the pay sheet the way the transfer and red-envelope screens do. */
    public static class PayingActivity extends AppCompatActivity implements PayPwdView.InputCallBack {
        /**
         * Stays null until onInputFinish runs, which shows whether the sheet has reported a
         * password yet.
         */
        String password;
        PayFragment fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate, because AppCompat checks for an
            // AppCompat theme when it builds the window and throws without one.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            Bundle bundle = new Bundle();
            // The test expects pay_content to show this amount as "¥100", so the sheet adds the
            // yuan sign itself.
            bundle.putString("extra_content", "100");
            bundle.putString("extra_title", "给手机号为13800000000的账户进行转账");
            fragment = new PayFragment();
            fragment.setArguments(bundle);
            fragment.setPaySuccessCallBack(this);
            // show commits the fragment transaction asynchronously, so the dialog only exists
            // after the main looper is idled.
            fragment.show(getSupportFragmentManager(), "Pay");
        }

        @Override
        public void onInputFinish(String result) {
            password = result;
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string. It returns
     * null if none matches, and a caller's performClick on that null then fails the test.
     * contentEquals is used because getText returns a CharSequence, which may not be a String.
     */
    private static View key(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sixDigitsOnTheKeypadReachTheCaller() {
        PayingActivity activity = Robolectric.buildActivity(PayingActivity.class).setup().get();
        // Runs the pending fragment transaction so getDialog returns the shown dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = activity.fragment.getDialog();
        assertNotNull(dialog);
        View root = dialog.getWindow().getDecorView();
        assertEquals("¥100", ((TextView) dialog.findViewById(R.id.pay_content)).getText().toString());

        // 删除 removes the 9, leaving 12345. With only five digits the callback has not fired, and
        // the 6 that follows completes 123456.
        for (String k : new String[]{"1", "2", "9", "删除", "3", "4", "5"}) {
            key(root, k).performClick();
        }
        assertEquals(null, activity.password);
        key(root, "6").performClick();
        assertEquals("123456", activity.password);

        // clearEdit empties the password field, which the test reads through its TextView text.
        activity.fragment.clearEdit();
        assertEquals("", ((TextView) dialog.findViewById(R.id.pay_pwd_view)).getText().toString());
    }
}
