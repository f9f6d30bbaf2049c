// Stand-in for Android-PickerView 4.x OptionsPickerView (com.bigkoo.pickerview), written from this app's calls: not the library's code.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One to three linked wheels over parallel lists (level 2 = options2.get(i1), level 3 =
 * options3.get(i1).get(i2)); submit reports the three indexes.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private int sel1, sel2, sel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        sel1 = options.option1;
        sel2 = options.option2;
        sel3 = options.option3;
        wheel1 = addWheel(options.cyclic1, true);
        wheel2 = addWheel(options.cyclic2, false);
        wheel3 = addWheel(options.cyclic3, false);

        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                sel1 = newVal;
                if (OptionsPickerView.this.options.restoreItem) {
                    sel2 = 0;
                    sel3 = 0;
                }
                refresh2();
                changed();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                sel2 = newVal;
                if (OptionsPickerView.this.options.restoreItem) sel3 = 0;
                refresh3();
                changed();
            }
        });
        wheel3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                sel3 = newVal;
                changed();
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheel2.setVisibility(items2 != null ? NumberPicker.VISIBLE : NumberPicker.GONE);
        wheel3.setVisibility(items3 != null ? NumberPicker.VISIBLE : NumberPicker.GONE);
        sel1 = clamp(sel1, items1.size());
        setValues(wheel1, texts(items1, options.label1), sel1);
        refresh2();
    }

    private void refresh2() {
        if (items2 == null) return;
        List<T> level = sel1 < items2.size() ? items2.get(sel1) : null;
        sel2 = clamp(sel2, level == null ? 0 : level.size());
        setValues(wheel2, texts(level, options.label2), sel2);
        refresh3();
    }

    private void refresh3() {
        if (items3 == null) return;
        List<List<T>> middle = sel1 < items3.size() ? items3.get(sel1) : null;
        List<T> level = middle != null && sel2 < middle.size() ? middle.get(sel2) : null;
        sel3 = clamp(sel3, level == null ? 0 : level.size());
        setValues(wheel3, texts(level, options.label3), sel3);
    }

    private void changed() {
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(sel1, sel2, sel3);
        }
    }

    private static int clamp(int index, int size) {
        return Math.max(0, Math.min(index, size - 1));
    }

    private static <E> List<String> texts(List<E> items, String label) {
        List<String> texts = new ArrayList<>();
        if (items != null) for (E item : items) texts.add(item + (label == null ? "" : label));
        return texts;
    }

    @Override
    void onSubmit() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(sel1, sel2, sel3, null);
        }
    }
}
