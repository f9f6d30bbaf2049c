/*
 * Orders SortModel rows by plain string comparison of their letters, except that rows whose
 * letters are exactly "#" sort after all others.
 */
package com.dratato.zhiqinjiujiu.sortbar;

import java.util.Comparator;

/**
 * 按索引字母排序：A~Z 在前，"#" 排在最后；字母相同的保持原来的先后。
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getLetters());
        boolean other2 = "#".equals(o2.getLetters());
        if (other1 || other2) {
            // false sorts before true, so a "#" row goes last and two "#" rows compare equal.
            return Boolean.compare(other1, other2);
        }
        return o1.getLetters().compareTo(o2.getLetters());
    }
}
