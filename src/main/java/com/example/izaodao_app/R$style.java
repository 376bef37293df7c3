/*
 * Maps each style and theme resource name to its int id, which is used for example by
 * Activity.setTheme(int) or by the Dialog constructor that takes a theme id. The class holds only
 * constants and no state. Unlike the layout and string tables, these values do not follow the
 * listed order. AppBaseTheme, MainListProgress and MyProgressBarStyleHorizontal hold the three
 * lowest ids, 2131099648 to 2131099650, while the Alipay entries that sort first begin at
 * 2131099651. From there the ids rise by one in name order up to mystyle at 2131099693, which is
 * 46 entries in all.
 */
package com.example.izaodao_app;

public final class R$style {
    public static final int AlipayBGCanvas320x480 = 2131099651;
    public static final int AlipayDealQueryContentText320x480 = 2131099652;
    public static final int AlipayEditText320x480 = 2131099653;
    public static final int AlipayInfoText320x480 = 2131099654;
    public static final int AlipayInputCanvas320x480 = 2131099655;
    public static final int AlipayInputContentText320x480 = 2131099656;
    public static final int AlipayInputEditText320x480 = 2131099657;
    public static final int AlipayInputLongNameText320x480 = 2131099658;
    public static final int AlipayListInfoCenterText320x480 = 2131099659;
    public static final int AlipayListInfoLineText320x480 = 2131099660;
    public static final int AlipayListInfoMoneyText320x480 = 2131099661;
    public static final int AlipayLoginPasswordInputEditText320x480 = 2131099662;
    public static final int AlipayMoneyInputEditText320x480 = 2131099663;
    public static final int AlipayMoneyUnit320x480 = 2131099664;
    public static final int AlipayNormalButtonStyle320x480 = 2131099665;
    public static final int AlipayNormalText320x480 = 2131099666;
    public static final int AlipayRadioButtonStyle320x480 = 2131099667;
    /**
     * AppBaseTheme takes the lowest style id even though it sorts after the Alipay names, so one
     * style id can never be worked out from another by an offset.
     */
    public static final int AppBaseTheme = 2131099648;
    public static final int CustomDialog = 2131099668;
    public static final int CustomProgressDialog = 2131099669;
    public static final int InfoText320x480 = 2131099670;
    public static final int InputLongNameBeforeEditText320x480 = 2131099671;
    public static final int InputLongNameTextBeforeEdit320x480 = 2131099672;
    public static final int LoadingDialog = 2131099673;
    public static final int MSystemButton = 2131099674;
    public static final int MainListProgress = 2131099649;
    public static final int MediaController_SeekBar = 2131099675;
    public static final int MediaController_Text = 2131099676;
    public static final int MyActionBarStyle = 2131099677;
    /**
     * MyProgressBarStyleHorizontal is 2131099650, while MyProgressBarStyleHorizontal_red, which
     * follows it directly in the list, is 2131099678.
     */
    public static final int MyProgressBarStyleHorizontal = 2131099650;
    public static final int MyProgressBarStyleHorizontal_red = 2131099678;
    public static final int MyTheme = 2131099679;
    public static final int TANCStyle = 2131099680;
    public static final int TANCStyle01 = 2131099681;
    public static final int Theme_AppStartLoad = 2131099682;
    public static final int Theme_Translucent = 2131099683;
    /**
     * Lowercase names sort after all the capitalised ones, so dialog follows Theme_Translucent and
     * takes the next id, 2131099684.
     */
    public static final int dialog = 2131099684;
    public static final int leba_bg_base_layout = 2131099685;
    public static final int leba_bg_bottom_layout = 2131099686;
    public static final int leba_bg_layout = 2131099687;
    public static final int leba_bg_mid_layout = 2131099688;
    public static final int leba_bg_single_layout = 2131099689;
    public static final int leba_bg_top_layout = 2131099690;
    public static final int leba_bg_top_layout_gray = 2131099691;
    public static final int myself_button = 2131099692;
    public static final int mystyle = 2131099693;
}
