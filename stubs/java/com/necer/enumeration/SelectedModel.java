// Stand-in for NCalendar's SelectedModel (com.necer), written from this app's calls: not the library's code.
package com.necer.enumeration;

/** SINGLE_SELECTED: a tap selects one date. MULTIPLE: a set of marked dates plus the last tapped date. */
public enum SelectedModel {
    SINGLE_SELECTED, MULTIPLE
}
