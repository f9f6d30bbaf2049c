/*
 * Robolectric tests for ChooseCityListActivity that pick a city in two ways and check it is
 * returned to the caller. In the first, a tap on the side letter bar scrolls the full list to the
 * S group and a click on its first row picks that city. In the second, pinyin typed in the search
 * box filters the result list and a click on the one match picks it. Both end in assertPicked,
 * which requires the activity to finish with RESULT_OK and the city name under KEY_PICKED_CITY.
 * layout() gives views a fixed size so that touch coordinates and the selected row can be
 * computed.
 */
package com.wry.choosecitymodeule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.view.activity.ChooseCityListActivity;
import com.wry.choosecitymodeule.map.citypicker.view.SideLetterBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing a city, by its letter on the side bar and by search, returns it to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseCityTest {

    @Test
    public void cityChosenByLetterGoesBackToCaller() {
        ChooseCityListActivity activity = Robolectric.buildActivity(ChooseCityListActivity.class).setup().get();
        SideLetterBar letterBar = activity.findViewById(R.id.side_letter_bar);
        ListView cityList = activity.findViewById(R.id.listview_all_city);

        // The bar holds 定位 and A-Z: "S" is the 20th of 27 letters.
        layout(letterBar, 60, 540);
        // This aims at the middle of slot index 19. With 540 px and 27 slots, each slot is 20 px,
        // so y = 540 × 19.5 / 27 = 390, inside the 380–400 band for S.
        float y = letterBar.getHeight() * 19.5f / 27;
        // The arguments are downTime, eventTime, action, x, y and metaState. A DOWN followed by an
        // UP at the same point acts as a tap.
        letterBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        letterBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));

        // The list now starts at the S group, whose first city by pinyin is 三亚 (sanya).
        layout(cityList, 480, 800);
        View row = cityList.getSelectedView();
        assertEquals("S", ((TextView) row.findViewById(R.id.wry_tv_item_city_letter)).getText().toString());
        TextView name = row.findViewById(R.id.wry_tv_item_city_name);
        assertEquals("三亚", name.getText().toString());
        name.performClick();

        assertPicked(activity, "三亚");
    }

    @Test
    public void cityFoundBySearchGoesBackToCaller() {
        ChooseCityListActivity activity = Robolectric.buildActivity(ChooseCityListActivity.class).setup().get();
        EditText searchBox = activity.findViewById(R.id.et_search);
        ListView results = activity.findViewById(R.id.listview_search_result);

        // The count is checked right after setText, so the search must run synchronously on the
        // text change. "hangz" matches only 杭州.
        searchBox.setText("hangz");
        assertEquals(1, results.getAdapter().getCount());
        // The row is built straight from the adapter because the result list was never laid out
        // and has no children.
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("杭州", ((TextView) row.findViewById(R.id.wry_tv_item_result_name)).getText().toString());
        results.performItemClick(row, 0, 0);

        assertPicked(activity, "杭州");
    }

    /**
     * EXACTLY specs force the view to exactly width × height, and it is then placed at the origin,
     * so getHeight and its children match these numbers.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * The activity's shadow records what setResult was given, which is how the result code and
     * extra are read here.
     */
    private static void assertPicked(ChooseCityListActivity activity, String city) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(city, shadowOf(activity).getResultIntent().getStringExtra(ChooseCityListActivity.KEY_PICKED_CITY));
    }
}
