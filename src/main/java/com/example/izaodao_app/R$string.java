/*
 * Maps each string resource name to its int identifier, which Context.getString(int) or
 * TextView.setText(int) turn into text for the current locale. The class keeps no state and has no
 * methods. The ids run one per entry in character order, from 2131427328 for Cancel to 2131427472
 * for zhengquel, which is 145 entries. Cancel and Ensure come first because capitals sort below
 * lowercase letters. An id is a number, not text: concatenating it into a String, or passing it
 * where a CharSequence is expected, shows its digits instead of the message.
 */
package com.example.izaodao_app;

/**
 * Readers get each value copied into them when they are built, so switch labels and constants in
 * other classes must be rebuilt together with this table.
 */
public final class R$string {
    /**
     * Names that start with a capital letter sort before all lowercase names, so Cancel and Ensure
     * take the two lowest ids.
     */
    public static final int Cancel = 2131427328;
    public static final int Ensure = 2131427329;
    /**
     * The VideoView_ entries follow Ensure because 'V' sorts after 'E' but below every lowercase
     * letter.
     */
    public static final int VideoView_error_button = 2131427330;
    public static final int VideoView_error_text_invalid_progressive_playback = 2131427331;
    public static final int VideoView_error_text_unknown = 2131427332;
    public static final int VideoView_error_title = 2131427333;
    /**
     * action_settings is the first lowercase name, at 2131427334, directly after the last
     * VideoView_ entry.
     */
    public static final int action_settings = 2131427334;
    public static final int activity_remote_service_binding = 2131427335;
    public static final int activity_senate_ask_time_on_time_error = 2131427336;
    public static final int adapter_home_class_noclass = 2131427337;
    public static final int adapter_home_class_renwoxue = 2131427338;
    public static final int app_name = 2131427339;
    public static final int baifenhao = 2131427340;
    /**
     * Mixed-case names such as bodyHint still sort from their first character onward, so they sit
     * among the other b names, not with the capitalised entries.
     */
    public static final int bodyHint = 2131427341;
    /**
     * The three button_ entries are consecutive, and cancel_running_download follows them because
     * 'b' sorts below 'c'.
     */
    public static final int button_cancel_download = 2131427342;
    public static final int button_queue_for_wifi = 2131427343;
    public static final int button_start_now = 2131427344;
    public static final int cancel_running_download = 2131427345;
    public static final int charsetHint = 2131427346;
    public static final int check_sign_failed = 2131427347;
    public static final int class_cannot_support = 2131427348;
    public static final int class_list_empty = 2131427349;
    public static final int confirm_install = 2131427350;
    public static final int confirm_install_hint = 2131427351;
    public static final int delete_download = 2131427352;
    public static final int description_iamgeview = 2131427353;
    public static final int deselect_all = 2131427354;
    /**
     * The dialog_ strings share only a prefix. dialog_title_queued_body follows
     * dialog_title_not_available because 'n' sorts below 'q'.
     */
    public static final int dialog_cannot_resume = 2131427355;
    public static final int dialog_failed_body = 2131427356;
    public static final int dialog_file_already_exists = 2131427357;
    public static final int dialog_file_missing_body = 2131427358;
    public static final int dialog_insufficient_space_on_cache = 2131427359;
    public static final int dialog_insufficient_space_on_external = 2131427360;
    public static final int dialog_media_not_found = 2131427361;
    public static final int dialog_paused_body = 2131427362;
    public static final int dialog_queued_body = 2131427363;
    public static final int dialog_running_body = 2131427364;
    public static final int dialog_title_not_available = 2131427365;
    public static final int dialog_title_queued_body = 2131427366;
    public static final int do_ask_not_finish = 2131427367;
    /**
     * above80 sorts before below80 because 'a' is below 'b', so they take 2131427368 and
     * 2131427369.
     */
    public static final int do_ask_result_above80 = 2131427368;
    public static final int do_ask_result_below80 = 2131427369;
    public static final int do_ask_result_find_all = 2131427370;
    public static final int do_ask_result_find_error = 2131427371;
    /**
     * The score suffixes sort as text, not as numbers, giving the order _0, _100, _30, _60, _80.
     * That is why do_ask_result_scroe_100 takes 2131427373, right after _0 and before _30.
     */
    public static final int do_ask_result_scroe_0 = 2131427372;
    public static final int do_ask_result_scroe_100 = 2131427373;
    public static final int do_ask_result_scroe_30 = 2131427374;
    public static final int do_ask_result_scroe_60 = 2131427375;
    public static final int do_ask_result_scroe_80 = 2131427376;
    public static final int do_ask_updata = 2131427377;
    public static final int download_error = 2131427378;
    /**
     * sort_by_date comes before sort_by_size, giving ids 2131427379 and 2131427380.
     */
    public static final int download_menu_sort_by_date = 2131427379;
    public static final int download_menu_sort_by_size = 2131427380;
    public static final int download_no_application_title = 2131427381;
    public static final int download_paused = 2131427382;
    public static final int download_queued = 2131427383;
    public static final int download_running = 2131427384;
    public static final int download_success = 2131427385;
    public static final int download_title = 2131427386;
    public static final int download_unknown_title = 2131427387;
    public static final int error_answers_count = 2131427388;
    public static final int feed_back_hint_text = 2131427389;
    public static final int hello_world = 2131427390;
    public static final int keep_queued_download = 2131427391;
    public static final int mediacontroller_play_pause = 2131427392;
    public static final int missing_title = 2131427393;
    /**
     * no_downloads sits between missing_title and the notification_ entries, purely by name order.
     */
    public static final int no_downloads = 2131427394;
    public static final int notification_download_complete = 2131427395;
    public static final int notification_download_failed = 2131427396;
    public static final int notification_filename_extras = 2131427397;
    public static final int notification_filename_separator = 2131427398;
    public static final int notification_need_wifi_for_size = 2131427399;
    public static final int notify_urlHint = 2131427400;
    public static final int old_class_empty = 2131427401;
    public static final int out_trade_noHint = 2131427402;
    public static final int partnerHint = 2131427403;
    public static final int pause_download = 2131427404;
    /**
     * The permdesc_ entries all come before the permission_ and permlab_ entries because, at the
     * fifth letter, 'd' < 'i' < 'l'. A permdesc_ name and its matching permlab_ name are not
     * linked in any way. They sit 11 ids apart, for example permdesc_accessAllDownloads at
     * 2131427405 and permlab_accessAllDownloads at 2131427416.
     */
    public static final int permdesc_accessAllDownloads = 2131427405;
    public static final int permdesc_downloadCacheNonPurgeable = 2131427406;
    public static final int permdesc_downloadCompletedIntent = 2131427407;
    public static final int permdesc_downloadManager = 2131427408;
    public static final int permdesc_downloadManagerAdvanced = 2131427409;
    /**
     * Each permission_ pair lists its _description entry before its _label entry, so the label id
     * is always one higher.
     */
    public static final int permission_group_tools_description = 2131427410;
    public static final int permission_group_tools_label = 2131427411;
    public static final int permission_receive_messages_description = 2131427412;
    public static final int permission_receive_messages_label = 2131427413;
    public static final int permission_write_providers_description = 2131427414;
    public static final int permission_write_providers_label = 2131427415;
    public static final int permlab_accessAllDownloads = 2131427416;
    public static final int permlab_downloadCacheNonPurgeable = 2131427417;
    public static final int permlab_downloadCompletedIntent = 2131427418;
    public static final int permlab_downloadManager = 2131427419;
    public static final int permlab_downloadManagerAdvanced = 2131427420;
    public static final int remote_call_failed = 2131427421;
    public static final int remove_download = 2131427422;
    public static final int renwoxue_info = 2131427423;
    public static final int resume_download = 2131427424;
    public static final int retry_download = 2131427425;
    public static final int sellerHint = 2131427426;
    public static final int signTypeHint = 2131427427;
    public static final int subjectHint = 2131427428;
    public static final int title_activity_do_asks = 2131427429;
    public static final int title_activity_doask_result = 2131427430;
    public static final int title_activity_doask_review = 2131427431;
    public static final int title_activity_download_manager = 2131427432;
    public static final int title_activity_error_answers = 2131427433;
    public static final int title_activity_error_answers_detail = 2131427434;
    public static final int title_activity_ren_wo_xue = 2131427435;
    public static final int title_activity_senate_ask_time = 2131427436;
    public static final int total_feeHint = 2131427437;
    /**
     * The umeng_fb_ strings fill 27 consecutive ids, from 2131427438 to 2131427464. Adding one
     * shifts up up_answer and every entry that follows it.
     */
    public static final int umeng_fb_back = 2131427438;
    public static final int umeng_fb_change_contact_title = 2131427439;
    public static final int umeng_fb_contact_email = 2131427440;
    public static final int umeng_fb_contact_info = 2131427441;
    public static final int umeng_fb_contact_info_hint = 2131427442;
    public static final int umeng_fb_contact_key_email = 2131427443;
    public static final int umeng_fb_contact_key_other = 2131427444;
    public static final int umeng_fb_contact_key_phone = 2131427445;
    public static final int umeng_fb_contact_key_qq = 2131427446;
    public static final int umeng_fb_contact_other = 2131427447;
    public static final int umeng_fb_contact_phone = 2131427448;
    public static final int umeng_fb_contact_qq = 2131427449;
    public static final int umeng_fb_contact_save = 2131427450;
    public static final int umeng_fb_feedback = 2131427451;
    /**
     * multiple_msg sorts before single_msg, so the two formatter entries take 2131427452 and
     * 2131427453.
     */
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131427452;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131427453;
    public static final int umeng_fb_notification_ticker_text = 2131427454;
    public static final int umeng_fb_reply_content_default = 2131427455;
    public static final int umeng_fb_send = 2131427456;
    public static final int umeng_fb_send_fail = 2131427457;
    public static final int umeng_fb_sending = 2131427458;
    /**
     * The umeng_fb_time_ entries are ordinary strings here; the table does not say whether they
     * take format arguments, so check the text itself before passing values to getString(int,
     * Object...).
     */
    public static final int umeng_fb_time_minutes_ago = 2131427459;
    public static final int umeng_fb_time_pre_year_format = 2131427460;
    public static final int umeng_fb_time_right_now = 2131427461;
    public static final int umeng_fb_time_this_year_format = 2131427462;
    public static final int umeng_fb_title = 2131427463;
    public static final int umeng_fb_write_contact_title = 2131427464;
    public static final int up_answer = 2131427465;
    public static final int vitamio_init_decoders = 2131427466;
    public static final int vitamio_library_app_name = 2131427467;
    /**
     * wifi_recommended_ entries come before wifi_required_ entries because, at the sixth letter,
     * 'c' sorts below 'q'.
     */
    public static final int wifi_recommended_body = 2131427468;
    public static final int wifi_recommended_title = 2131427469;
    public static final int wifi_required_body = 2131427470;
    public static final int wifi_required_title = 2131427471;
    /**
     * This is the last and highest string id, 2131427472; a name that sorts after it would take
     * 2131427473.
     */
    public static final int zhengquel = 2131427472;
}
