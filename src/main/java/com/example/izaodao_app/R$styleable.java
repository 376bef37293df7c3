/*
 * Lists, for each custom view, the attribute ids it reads from XML, together with the position of
 * each attribute in that array. A view passes the array to Context.obtainStyledAttributes and
 * reads the returned TypedArray at that position. For example, CircleImageView_border_color, which
 * is 1, selects the second id, 2130771971. The positions follow the order of the ids, not the
 * names, so border_width is 0.
 */
package com.example.izaodao_app;

public final class R$styleable {
    public static final int[] CircleImageView = {2130771970, 2130771971};
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;
    /**
     * RoundProgressBar_max is 5, which selects the sixth id, 2130771977. The eight index constants
     * cover 0 through 7, each exactly once.
     */
    public static final int[] RoundProgressBar = {2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979};
    public static final int RoundProgressBar_max = 5;
    public static final int RoundProgressBar_roundColor = 0;
    public static final int RoundProgressBar_roundProgressColor = 1;
    public static final int RoundProgressBar_roundWidth = 2;
    public static final int RoundProgressBar_style = 7;
    public static final int RoundProgressBar_textColor = 3;
    public static final int RoundProgressBar_textIsDisplayable = 6;
    public static final int RoundProgressBar_textSize = 4;
    public static final int[] SwitchButton = {2130771980, 2130771981};
    public static final int SwitchButton_bmHeight = 1;
    public static final int SwitchButton_bmWidth = 0;
    /**
     * Each array starts where the previous one ended: SwitchButton ends at 2130771981, SwitchGroup
     * runs from 2130771982 to 2130771985, and slideswitch starts at 2130771986.
     */
    public static final int[] SwitchGroup = {2130771982, 2130771983, 2130771984, 2130771985};
    public static final int SwitchGroup_orientation1 = 0;
    public static final int SwitchGroup_pinned_item1 = 2;
    public static final int SwitchGroup_pinned_item_array1 = 3;
    public static final int SwitchGroup_pinned_view1 = 1;
    public static final int[] slideswitch = {2130771986, 2130771987, 2130771988};
    public static final int slideswitch_isOpen = 1;
    public static final int slideswitch_shape_ss = 2;
    public static final int slideswitch_themeColor = 0;
}
