/*
 * Stores the calendar's selection mode, fixed at construction, and a selected date that
 * setSeletedDate replaces. In the code here both are only stored and never read.
 */
package com.dratato.zhiqinjiujiu.painter;

import android.content.Context;

import com.necer.enumeration.SelectedModel;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

/**
 * 服务日历（Miui10Calendar）的画笔：记着日历的选择模式和当前选中（点中/翻到）的日期。
 * 页面在日期变化时 setSeletedDate 后重新 setCalendarPainter，让日历按新的选中日期重画；
 * 有服务的日期由日历的 exchangeSelectDateList 标出。
 */
public class LigaturePainter implements CalendarPainter {
    private final Context mContext;
    private final SelectedModel mSelectedModel;
    private LocalDate mSelectedDate;

    public LigaturePainter(Context context, SelectedModel selectedModel) {
        this.mContext = context;
        this.mSelectedModel = selectedModel;
    }

    /**
     * 当前选中的日期，可以为 null（没有选中）
     */
    public void setSeletedDate(LocalDate localDate) {
        this.mSelectedDate = localDate;
    }
}
