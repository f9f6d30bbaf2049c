// Stand-in for the BGABanner library (cn.bingoogolapple.bgabanner), written from this app's calls: not the library's code.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The image browser binds it from XML and uses only the ViewPager API (setAdapter,
 * setCurrentItem, addOnPageChangeListener), so a plain ViewPager is all it needs.
 */
public class BGAViewPager extends ViewPager {

    public BGAViewPager(Context context) {
        super(context);
    }

    public BGAViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
