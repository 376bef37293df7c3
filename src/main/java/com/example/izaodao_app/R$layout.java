/*
 * Maps every layout resource name to the int identifier that the Android resource system gives it,
 * so code can ask for a layout by field name, for example through Activity.setContentView(int) or
 * LayoutInflater.inflate(int, ViewGroup, boolean). The class holds only constants: it keeps no
 * state and needs no calls in any order. The values rise by exactly one per entry in the listed
 * name order, from 2130903040 for actionbar to 2130903168 for zaodaoshequ, so 2130903168 -
 * 2130903040 + 1 = 129 layouts. Each field is a static final int, so Java copies its value into
 * every class that reads it, and those classes must be rebuilt whenever this table changes.
 */
package com.example.izaodao_app;

/**
 * Declared final, so no subclass can add or shadow an id; every member is a static constant that
 * is read through the class name.
 */
public final class R$layout {
    /**
     * This is the first and lowest layout id. Each later entry counts up from here in name order,
     * so actionbar_all is 2130903040 + 1 = 2130903041.
     */
    public static final int actionbar = 2130903040;
    /**
     * The actionbar_ variants sit together only because of name order. Each one is a separate
     * layout with its own id, and suffixes such as _fifth, _fourth and _second sort as text, which
     * puts _fifth before _fourth.
     */
    public static final int actionbar_all = 2130903041;
    public static final int actionbar_all_fifth = 2130903042;
    public static final int actionbar_all_fourth = 2130903043;
    public static final int actionbar_all_new = 2130903044;
    public static final int actionbar_all_second = 2130903045;
    public static final int actionbar_all_thrid = 2130903046;
    public static final int actionbar_mypersoncenter_more = 2130903047;
    /**
     * A plain activity name sorts ahead of every activity_ name because the shorter prefix comes
     * first.
     */
    public static final int activity = 2130903048;
    /**
     * The compiler cannot tell these ids apart from string or style ids, since all of them are
     * plain ints, so passing the wrong kind of id to setContentView fails only at runtime.
     */
    public static final int activity_class_list = 2130903049;
    public static final int activity_do_ask_result = 2130903050;
    public static final int activity_do_ask_review = 2130903051;
    public static final int activity_do_asks = 2130903052;
    public static final int activity_download_manager = 2130903053;
    public static final int activity_error_answers = 2130903054;
    public static final int activity_main = 2130903055;
    public static final int activity_register_next = 2130903056;
    /**
     * Names sort character by character, so adaoter_doask_pageview_answer_item comes before the
     * adapter_ entries and takes 2130903057, one below adapter_doask_answer_card.
     */
    public static final int adaoter_doask_pageview_answer_item = 2130903057;
    /**
     * When an adapter_ layout is inflated for a list row, pass the parent with attachToRoot set to
     * false: the parent still supplies layout parameters, and the list view adds the row itself.
     */
    public static final int adapter_doask_answer_card = 2130903058;
    public static final int adapter_doask_pageview = 2130903059;
    public static final int adapter_download_manager = 2130903060;
    public static final int adapter_download_manager_of_type = 2130903061;
    public static final int adapter_downloadmanager_of_type_tv = 2130903062;
    public static final int adapter_error_answers = 2130903063;
    public static final int adapter_home_class = 2130903064;
    public static final int adapter_mymore_livealarm = 2130903065;
    /**
     * The table records only names and ids, not where a layout is used, so search every caller by
     * field name before removing or renaming an entry.
     */
    public static final int app_download_notification = 2130903066;
    /**
     * Dialog.setContentView(int) accepts these ids in the same way that an Activity does; the
     * dialog_ prefix is a naming habit that the table does not enforce.
     */
    public static final int dialog_app_loading = 2130903067;
    public static final int dialog_doask_result = 2130903068;
    public static final int dialog_loading = 2130903069;
    public static final int dialog_msg = 2130903070;
    public static final int dialog_myclass_detailes = 2130903071;
    public static final int dialog_myclass_register = 2130903072;
    public static final int dialog_person_sex = 2130903073;
    public static final int dialog_person_target = 2130903074;
    public static final int dialog_time_day = 2130903075;
    public static final int dialog_updata_apk = 2130903076;
    public static final int dialog_updata_apk2 = 2130903077;
    public static final int dialog_weixin = 2130903078;
    /**
     * expandable_list and mexpandable_list are unrelated entries with separate ids, 2130903079 and
     * 2130903105.
     */
    public static final int expandable_list = 2130903079;
    public static final int experience_type_a = 2130903080;
    public static final int experience_type_b = 2130903081;
    public static final int experience_type_b_list = 2130903082;
    /**
     * experience_type_b_list precedes experience_typea_list because '_' (95) sorts below 'a' (97).
     */
    public static final int experience_typea_list = 2130903083;
    /**
     * exprience_group comes after all the experience_ names because, at the fourth letter, 'r'
     * sorts above 'e'.
     */
    public static final int exprience_group = 2130903084;
    public static final int head_old_class_item = 2130903085;
    public static final int head_old_class_review_list = 2130903086;
    public static final int home_fragment_list_head = 2130903087;
    public static final int increment_popup_dialog = 2130903088;
    public static final int izaodao_list = 2130903089;
    public static final int izaodao_main = 2130903090;
    public static final int list_left_right = 2130903091;
    /**
     * login_getpass_phone and its _next entry come before login_getpassword because, after the
     * shared login_getpass, '_' sorts below 'w'.
     */
    public static final int login_getpass_phone = 2130903092;
    public static final int login_getpass_phone_next = 2130903093;
    public static final int login_getpassword = 2130903094;
    public static final int login_getpassword_next = 2130903095;
    public static final int login_layout = 2130903096;
    public static final int main_list = 2130903097;
    public static final int main_menu = 2130903098;
    public static final int main_openclass_list = 2130903099;
    public static final int mediacontroller = 2130903100;
    /**
     * Each longer name directly follows its own prefix: message_layout, then
     * message_layout_zaodao, then _list, then _list_child, taking ids 2130903101 through
     * 2130903104.
     */
    public static final int message_layout = 2130903101;
    public static final int message_layout_zaodao = 2130903102;
    public static final int message_layout_zaodao_list = 2130903103;
    public static final int message_layout_zaodao_list_child = 2130903104;
    public static final int mexpandable_list = 2130903105;
    public static final int more_about = 2130903106;
    public static final int more_feedback = 2130903107;
    public static final int more_feedback_list_left = 2130903108;
    public static final int more_feedback_list_right = 2130903109;
    public static final int more_help = 2130903110;
    public static final int myappliaction_layout = 2130903111;
    public static final int myclass = 2130903112;
    public static final int myclass_detailes_content_agreement = 2130903113;
    public static final int myclass_detailes_live = 2130903114;
    public static final int myclass_detailes_stage = 2130903115;
    /**
     * myclass_detailes_stage_download follows myclass_detailes_stage directly because a name that
     * extends another sorts right after it.
     */
    public static final int myclass_detailes_stage_download = 2130903116;
    public static final int myclass_studinglistlayout = 2130903117;
    public static final int myclass_studyover_list = 2130903118;
    /**
     * myclassactionbar comes after every myclass_ entry because '_' sorts below 'a'.
     */
    public static final int myclassactionbar = 2130903119;
    public static final int mycourse = 2130903120;
    public static final int mycourse_download = 2130903121;
    public static final int mycourse_live = 2130903122;
    public static final int mycoursedownload_dialog = 2130903123;
    public static final int mycoursedownload_dialog_list = 2130903124;
    public static final int mycourselive_dialog_register = 2130903125;
    public static final int mycourselive_list = 2130903126;
    public static final int mycourselive_list_lastone = 2130903127;
    public static final int mydownload = 2130903128;
    public static final int mymore_layout = 2130903129;
    public static final int mymore_livealarm = 2130903130;
    public static final int mymore_livealarm_timedialog = 2130903131;
    public static final int myvideoactivity_layout = 2130903132;
    public static final int myvideoactivity_layout_list = 2130903133;
    /**
     * notification and notification_inc are separate layouts with consecutive ids, 2130903134 and
     * 2130903135.
     */
    public static final int notification = 2130903134;
    public static final int notification_inc = 2130903135;
    public static final int old_class_review_fragment = 2130903136;
    public static final int online_class_fragment = 2130903137;
    public static final int openclass_layout = 2130903138;
    public static final int pay = 2130903139;
    public static final int popup_window_mycourse_calendar = 2130903140;
    public static final int qqlogin = 2130903141;
    public static final int register = 2130903142;
    public static final int senate_absence_layout = 2130903143;
    public static final int senate_asktime_layout = 2130903144;
    public static final int senate_asktime_record_layout = 2130903145;
    public static final int senate_asktime_record_layout_list = 2130903146;
    public static final int senate_extension_layout = 2130903147;
    public static final int senate_extension_record_layout = 2130903148;
    public static final int senate_extension_record_layout_list = 2130903149;
    public static final int status_bar_ongoing_event_progress_bar = 2130903150;
    public static final int textview = 2130903151;
    /**
     * The umeng_fb_ entries hold nine consecutive ids, 2130903152 through 2130903160. Any code
     * that looks a layout up by its name string through Resources.getIdentifier depends on these
     * names staying exactly as written.
     */
    public static final int umeng_fb_activity_conversation = 2130903152;
    public static final int umeng_fb_contact = 2130903153;
    public static final int umeng_fb_contact_spinner = 2130903154;
    public static final int umeng_fb_fragment = 2130903155;
    public static final int umeng_fb_input_contact = 2130903156;
    public static final int umeng_fb_input_conversation = 2130903157;
    public static final int umeng_fb_myactivity = 2130903158;
    public static final int umeng_fb_reply_item = 2130903159;
    public static final int umeng_fb_welcome_item = 2130903160;
    public static final int video = 2130903161;
    /**
     * viedeoplayer follows video because, at the third letter, 'd' sorts below 'e'.
     */
    public static final int viedeoplayer = 2130903162;
    public static final int webactivity_layout = 2130903163;
    /**
     * welcome_first comes before its _a, _b and _c variants, which take the next three ids in
     * letter order.
     */
    public static final int welcome_first = 2130903164;
    public static final int welcome_first_a = 2130903165;
    public static final int welcome_first_b = 2130903166;
    public static final int welcome_first_c = 2130903167;
    /**
     * This is the last and highest layout id. A new layout whose name sorts after this one would
     * take 2130903169, while one that sorts earlier shifts every later id up by one.
     */
    public static final int zaodaoshequ = 2130903168;
}
