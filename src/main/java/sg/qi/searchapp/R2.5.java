package sg.qi.searchapp;

/**
 * Holds integer ids grouped by resource kind in nested classes. Every field is a static final int
 * set to a literal, so the compiler copies the number into each class that reads it. If a value
 * here changes, every class that uses it must be recompiled, or it will keep using the old number.
 */
public final class R2 {


  /**
   * The ids run from 3352 to 3356 in the same alphabetical order as the names. No other shown
   * group reuses them, so a lookup by id points to one entry only.
   */
  public static final class menu {
    public static final int add_payment_method = 3352;

    public static final int car_delete = 3353;

    public static final int menu = 3354;

    public static final int payment_auth_web_view_menu = 3355;

    /**
     * The name is spelled this way on purpose. Code that refers to it must use the same spelling,
     * or it will not compile.
     */
    public static final int show_turorial = 3356;
  }

  /**
   * The ids 3357 to 3359 come right after the menu range. A new entry here would take an id that
   * no shown group uses.
   */
  public static final class plurals {
    public static final int mtrl_badge_content_description = 3357;

    /**
     * A plurals entry, so callers pass a count to pick the wording. The zero case also has its own
     * string entry, say_results_count_zero.
     */
    public static final int say_exceeded_number_of_items = 3358;

    public static final int say_results_count = 3359;
  }

  /**
   * The ids start at 3600, not at 3360 right after the plurals. They then rise by exactly one per
   * field in alphabetical order up to 3855. Adding a name in the middle would shift every later
   * number, so each caller would need recompiling.
   */
  public static final class string {
    /**
     * Several card brand names (jcb, mastercard, unionpay, visa) sit in this group with the other
     * strings. They are ordered by name, not by topic.
     */
    public static final int jcb = 3600;

    public static final int just_now = 3601;

    public static final int license = 3602;

    public static final int locationcannotbeshared = 3603;

    public static final int mastercard = 3604;

    public static final int material_clock_display_divider = 3605;

    public static final int material_clock_toggle_content_description = 3606;

    public static final int material_hour_selection = 3607;

    public static final int material_hour_suffix = 3608;

    public static final int material_minute_selection = 3609;

    public static final int material_minute_suffix = 3610;

    public static final int material_motion_easing_accelerated = 3611;

    public static final int material_motion_easing_decelerated = 3612;

    public static final int material_motion_easing_emphasized = 3613;

    public static final int material_motion_easing_linear = 3614;

    public static final int material_motion_easing_standard = 3615;

    public static final int material_slider_range_end = 3616;

    public static final int material_slider_range_start = 3617;

    public static final int material_timepicker_am = 3618;

    public static final int material_timepicker_clock_mode_description = 3619;

    public static final int material_timepicker_hour = 3620;

    public static final int material_timepicker_minute = 3621;

    public static final int material_timepicker_pm = 3622;

    public static final int material_timepicker_select_time = 3623;

    public static final int material_timepicker_text_input_mode_description = 3624;

    /**
     * A limit message. Only its id is held here; the limit itself is not.
     */
    public static final int max_uuid_reached = 3625;

    /**
     * The relative-time labels come in singular and plural pairs (minute/minutes, month/months,
     * week/weeks, year/years), plus just_now and two_days_ago. Anything that picks one of them
     * must keep to these exact names.
     */
    public static final int minute_ago = 3626;

    public static final int minutes_ago = 3627;

    public static final int month_ago = 3628;

    public static final int months_ago = 3629;

    public static final int mtrl_badge_numberless_content_description = 3630;

    public static final int mtrl_chip_close_icon_content_description = 3631;

    public static final int mtrl_exceed_max_badge_number_content_description = 3632;

    public static final int mtrl_exceed_max_badge_number_suffix = 3633;

    public static final int mtrl_picker_a11y_next_month = 3634;

    public static final int mtrl_picker_a11y_prev_month = 3635;

    public static final int mtrl_picker_announce_current_selection = 3636;

    public static final int mtrl_picker_cancel = 3637;

    public static final int mtrl_picker_confirm = 3638;

    public static final int mtrl_picker_date_header_selected = 3639;

    public static final int mtrl_picker_date_header_title = 3640;

    public static final int mtrl_picker_date_header_unselected = 3641;

    public static final int mtrl_picker_day_of_week_column_header = 3642;

    public static final int mtrl_picker_invalid_format = 3643;

    public static final int mtrl_picker_invalid_format_example = 3644;

    public static final int mtrl_picker_invalid_format_use = 3645;

    public static final int mtrl_picker_invalid_range = 3646;

    public static final int mtrl_picker_navigate_to_year_description = 3647;

    public static final int mtrl_picker_out_of_range = 3648;

    public static final int mtrl_picker_range_header_only_end_selected = 3649;

    public static final int mtrl_picker_range_header_only_start_selected = 3650;

    public static final int mtrl_picker_range_header_selected = 3651;

    public static final int mtrl_picker_range_header_title = 3652;

    public static final int mtrl_picker_range_header_unselected = 3653;

    public static final int mtrl_picker_save = 3654;

    public static final int mtrl_picker_text_input_date_hint = 3655;

    public static final int mtrl_picker_text_input_date_range_end_hint = 3656;

    public static final int mtrl_picker_text_input_date_range_start_hint = 3657;

    public static final int mtrl_picker_text_input_day_abbr = 3658;

    public static final int mtrl_picker_text_input_month_abbr = 3659;

    public static final int mtrl_picker_text_input_year_abbr = 3660;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 3661;

    public static final int mtrl_picker_toggle_to_day_selection = 3662;

    public static final int mtrl_picker_toggle_to_text_input_mode = 3663;

    public static final int mtrl_picker_toggle_to_year_selection = 3664;

    public static final int na = 3665;

    public static final int nameaddressnotfound = 3666;

    public static final int network_unavailable = 3667;

    public static final int no = 3668;

    public static final int no_attribution = 3669;

    public static final int no_car = 3670;

    public static final int no_internet = 3671;

    public static final int no_payment_methods = 3672;

    public static final int no_photo = 3673;

    public static final int no_rate_yet = 3674;

    public static final int no_registered_vehicle = 3675;

    public static final int no_reviews = 3676;

    public static final int no_search_results = 3677;

    public static final int nointernetavailable = 3678;

    public static final int nomoreitem = 3679;

    public static final int nosubscriptionfound = 3680;

    public static final int not_available = 3681;

    public static final int note = 3682;

    public static final int offline = 3683;

    public static final int ok = 3684;

    public static final int one_item = 3685;

    public static final int open = 3686;

    public static final int open_at = 3687;

    public static final int open_in = 3688;

    public static final int open_source_licences = 3689;

    public static final int other_item = 3690;

    public static final int password_toggle_content_description = 3691;

    /**
     * The path_ entries are kept under string ids like the others. Their type here says nothing
     * about their content.
     */
    public static final int path_of_text_to_speech_settings = 3692;

    public static final int path_password_eye = 3693;

    public static final int path_password_eye_mask_strike_through = 3694;

    public static final int path_password_eye_mask_visible = 3695;

    public static final int path_password_strike_through = 3696;

    public static final int pay = 3697;

    public static final int payment = 3698;

    public static final int payment_in_progress_error_description = 3699;

    public static final int payment_inprogress = 3700;

    public static final int payment_method_add_new_card = 3701;

    public static final int payment_method_add_new_fpx = 3702;

    public static final int payment_on_progress_error = 3703;

    public static final int paymentfailure = 3704;

    public static final int permanently_closed = 3705;

    public static final int permission_warning = 3706;

    public static final int place_autocomplete_clear_button = 3707;

    public static final int place_autocomplete_search_hint = 3708;

    public static final int places_with_google = 3709;

    public static final int plan = 3710;

    public static final int price_free = 3711;

    public static final int processing = 3712;

    public static final int processtopay = 3713;

    /**
     * Like stripe_publish_key and stripe_version, this is a configuration value stored as a
     * string. Only its id is kept here, never the value itself.
     */
    public static final int project_id = 3714;

    public static final int push_to_car_success = 3715;

    public static final int qi_push_delete = 3716;

    public static final int qr_scanner_error_message = 3717;

    public static final int rate_and_review = 3718;

    public static final int reason_for_record_audio_permission = 3719;

    public static final int reconfirm_permission = 3720;

    public static final int refresh_need_to_wait = 3721;

    public static final int renew = 3722;

    public static final int renewal_failure_notif = 3723;

    /**
     * The "tittle" spelling is part of the field names, and the paired _notif entries depend on
     * it. Any renaming must change both the title field and its matching message field.
     */
    public static final int renewal_failure_notif_tittle = 3724;

    public static final int renewal_success_notif = 3725;

    public static final int renewal_success_notif_tittle = 3726;

    public static final int retry = 3727;

    public static final int say_choose_the_car = 3728;

    public static final int say_empty_car_list = 3729;

    public static final int say_hint_call = 3730;

    public static final int say_hint_cancel = 3731;

    public static final int say_hint_next_and_previous = 3732;

    public static final int say_hint_push2car = 3733;

    public static final int say_hint_selected_car = 3734;

    public static final int say_hint_selected_number = 3735;

    public static final int say_location_sent_to_all_cars = 3736;

    public static final int say_location_sent_to_car = 3737;

    public static final int say_no_less_item = 3738;

    public static final int say_no_more_item = 3739;

    public static final int say_phone_number_unavailable = 3740;

    /**
     * The zero-result wording is separate from the say_results_count plural. This lets the empty
     * case read differently from the counted cases.
     */
    public static final int say_results_count_zero = 3741;

    public static final int say_selected_place_name = 3742;

    public static final int saysomething = 3743;

    public static final int search_menu_title = 3744;

    public static final int search_places = 3745;

    public static final int search_places_start = 3746;

    public static final int secure_checkout = 3747;

    public static final int see_video_for = 3748;

    public static final int selectpaymentmethod = 3749;

    public static final int send_email_notif = 3750;

    public static final int server_error = 3751;

    public static final int service = 3752;

    public static final int service_error = 3753;

    public static final int service_error_message_detail_page = 3754;

    public static final int service_error_message_search_page = 3755;

    public static final int service_expire_message = 3756;

    public static final int service_expired = 3757;

    public static final int service_expiry = 3758;

    public static final int settings_btn = 3759;

    public static final int show_info = 3760;

    public static final int show_review = 3761;

    public static final int show_vehicle_list_dialog_title = 3762;

    public static final int side_menu_add_your_vehicle = 3763;

    public static final int side_menu_place_about = 3764;

    public static final int side_menu_place_data_sources = 3765;

    public static final int side_menu_place_search = 3766;

    public static final int side_menu_place_term_of_service = 3767;

    public static final int side_menu_privacy_policy = 3768;

    public static final int side_menu_your_vehicle_list = 3769;

    public static final int skip = 3770;

    public static final int sorry_service_expired = 3771;

    public static final int status_bar_notification_info_overflow = 3772;

    public static final int str_hint_1 = 3773;

    public static final int str_hint_try = 3774;

    public static final int stripe = 3775;

    public static final int stripe_publish_key = 3776;

    public static final int stripe_version = 3777;

    public static final int subscriptionexpireddetails = 3778;

    public static final int subscriptionplans = 3779;

    public static final int subscriptionsuccessful = 3780;

    public static final int subscriptionupdate = 3781;

    public static final int success = 3782;

    public static final int summary = 3783;

    public static final int sync_google_account = 3784;

    public static final int sync_refresh_limit_reached = 3785;

    public static final int the_vehicle = 3786;

    public static final int theserviceisabouttoexpire = 3787;

    public static final int title_add_a_card = 3788;

    public static final int title_add_an_address = 3789;

    public static final int title_add_vehicle = 3790;

    public static final int title_bank_account = 3791;

    public static final int title_payment_method = 3792;

    public static final int title_select_shipping_method = 3793;

    public static final int total = 3794;

    public static final int tutorial = 3795;

    public static final int two_days_ago = 3796;

    public static final int unable_to_capture_feedback = 3797;

    public static final int unable_to_start_str_due_to_call_in_progress = 3798;

    public static final int unionpay = 3799;

    public static final int unknown = 3800;

    public static final int unknown_error = 3801;

    public static final int unknownaddress = 3802;

    public static final int use_existing_or_download_languages = 3803;

    public static final int valid_digits = 3804;

    public static final int vehicle_list_dialog_novehicle = 3805;

    public static final int vehicledetails = 3806;

    public static final int vehicles = 3807;

    public static final int vehicles_expired_warning = 3808;

    public static final int version = 3809;

    /**
     * The video_uri entries differ only by suffix. Whatever picks one by name must match these
     * exact suffixes.
     */
    public static final int video_uri = 3810;

    public static final int video_uri_ar_land_cruiser = 3811;

    public static final int video_uri_ar_rav4 = 3812;

    public static final int video_uri_eng_land_cruiser = 3813;

    public static final int video_uri_eng_rav4 = 3814;

    public static final int visa = 3815;

    /**
     * The "walkthough" spelling is used as it stands and does not follow the walkthrough_ prefix
     * of the entries after it. A search by prefix will miss this one.
     */
    public static final int walkthough_tap_to_see_detail = 3816;

    public static final int walkthrough_call = 3817;

    public static final int walkthrough_google_place_search = 3818;

    public static final int walkthrough_green_red = 3819;

    public static final int walkthrough_images = 3820;

    public static final int walkthrough_manage_vehicle_list = 3821;

    public static final int walkthrough_opening_hours = 3822;

    public static final int walkthrough_push2car = 3823;

    public static final int walkthrough_remove_vehicle = 3824;

    public static final int walkthrough_review_rating = 3825;

    public static final int walkthrough_save_time_searching = 3826;

    public static final int walkthrough_scroll_for_more = 3827;

    public static final int walkthrough_search_for_poi = 3828;

    public static final int walkthrough_see_image = 3829;

    public static final int walkthrough_see_rate_review = 3830;

    public static final int walkthrough_swipe_to_scroll_through_image = 3831;

    public static final int walkthrough_tap_on_number = 3832;

    public static final int walkthrough_tap_to_add_vehicle = 3833;

    public static final int walkthrough_tap_to_call = 3834;

    public static final int walkthrough_tap_to_complete_search_term = 3835;

    public static final int walkthrough_tap_to_edit_vehicle = 3836;

    public static final int walkthrough_tap_to_manage_vehicle = 3837;

    public static final int walkthrough_tap_to_search = 3838;

    public static final int walkthrough_tap_to_see_opening_hours = 3839;

    public static final int walkthrough_tap_to_select_cars = 3840;

    public static final int walkthrough_tap_to_send_location = 3841;

    public static final int wallet_buy_button_place_holder = 3842;

    public static final int want_exit = 3843;

    public static final int warning = 3844;

    public static final int week_ago = 3845;

    public static final int weeks_ago = 3846;

    public static final int year_ago = 3847;

    public static final int years_ago = 3848;

    public static final int yes = 3849;

    public static final int you_spoke_feedback = 3850;

    public static final int zip_helper = 3851;

    public static final int zxing_app_name = 3852;

    public static final int zxing_button_ok = 3853;

    public static final int zxing_msg_camera_framework_bug = 3854;

    /**
     * This is the last id in the file, 3855. Any new string added at the end would take 3856 at
     * the earliest.
     */
    public static final int zxing_msg_default_status = 3855;
  }
}
