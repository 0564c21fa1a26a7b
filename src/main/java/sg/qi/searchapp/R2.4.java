package sg.qi.searchapp;

/**
 * Holds int constants grouped by resource type in nested classes. Each field is a static final int
 * set from a literal, so it is a compile-time constant. That lets it serve as an annotation
 * argument or a switch case label. Javac copies the value into every class that uses it, so a
 * changed value takes effect only in classes that are recompiled.
 */
public final class R2 {

  /**
   * Style ids run without gaps from 4501 to 4633, which is 4633 - 4501 + 1 = 133 entries. This
   * range does not overlap the string range below, so one int never names both a style and a
   * string.
   */
  public static final class style {

    /**
     * Values go up by one in the same order as the names sort. Adding a name in the middle and
     * keeping that order would shift every later value by one.
     */
    public static final int Widget_Design_TabLayout = 4501;

    public static final int Widget_Design_TextInputEditText = 4502;

    public static final int Widget_Design_TextInputLayout = 4503;

    public static final int Widget_IconPageIndicator = 4504;

    /**
     * Underscores stand where the style name has dots, since a dot cannot appear in a Java
     * identifier. This field names the style Widget.MaterialComponents.ActionBar.Primary.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary = 4505;

    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 4506;

    public static final int Widget_MaterialComponents_ActionBar_Solid = 4507;

    public static final int Widget_MaterialComponents_ActionBar_Surface = 4508;

    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 4509;

    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 4510;

    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 4511;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 4512;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 4513;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 4514;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 4515;

    public static final int Widget_MaterialComponents_Badge = 4516;

    public static final int Widget_MaterialComponents_BottomAppBar = 4517;

    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 4518;

    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 4519;

    public static final int Widget_MaterialComponents_BottomNavigationView = 4520;

    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 4521;

    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 4522;

    public static final int Widget_MaterialComponents_BottomSheet = 4523;

    public static final int Widget_MaterialComponents_BottomSheet_Modal = 4524;

    public static final int Widget_MaterialComponents_Button = 4525;

    public static final int Widget_MaterialComponents_Button_Icon = 4526;

    public static final int Widget_MaterialComponents_Button_OutlinedButton = 4527;

    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 4528;

    public static final int Widget_MaterialComponents_Button_TextButton = 4529;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 4530;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 4531;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 4532;

    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 4533;

    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 4534;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 4535;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 4536;

    public static final int Widget_MaterialComponents_CardView = 4537;

    public static final int Widget_MaterialComponents_CheckedTextView = 4538;

    public static final int Widget_MaterialComponents_Chip_Action = 4539;

    public static final int Widget_MaterialComponents_Chip_Choice = 4540;

    public static final int Widget_MaterialComponents_Chip_Entry = 4541;

    public static final int Widget_MaterialComponents_Chip_Filter = 4542;

    public static final int Widget_MaterialComponents_ChipGroup = 4543;

    public static final int Widget_MaterialComponents_CircularProgressIndicator = 4544;

    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 4545;

    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 4546;

    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 4547;

    public static final int Widget_MaterialComponents_CollapsingToolbar = 4548;

    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 4549;

    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 4550;

    public static final int Widget_MaterialComponents_CompoundButton_Switch = 4551;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 4552;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 4553;

    public static final int Widget_MaterialComponents_FloatingActionButton = 4554;

    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 4555;

    public static final int Widget_MaterialComponents_LinearProgressIndicator = 4556;

    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 4557;

    public static final int Widget_MaterialComponents_MaterialCalendar = 4558;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 4559;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 4560;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 4561;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 4562;

    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 4563;

    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 4564;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 4565;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 4566;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 4567;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 4568;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 4569;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 4570;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 4571;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 4572;

    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 4573;

    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 4574;

    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 4575;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 4576;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 4577;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 4578;

    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 4579;

    public static final int Widget_MaterialComponents_NavigationRailView = 4580;

    public static final int Widget_MaterialComponents_NavigationRailView_Colored = 4581;

    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 4582;

    public static final int Widget_MaterialComponents_NavigationRailView_Compact = 4583;

    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 4584;

    public static final int Widget_MaterialComponents_NavigationView = 4585;

    public static final int Widget_MaterialComponents_PopupMenu = 4586;

    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 4587;

    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 4588;

    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 4589;

    public static final int Widget_MaterialComponents_ProgressIndicator = 4590;

    public static final int Widget_MaterialComponents_ShapeableImageView = 4591;

    public static final int Widget_MaterialComponents_Slider = 4592;

    public static final int Widget_MaterialComponents_Snackbar = 4593;

    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 4594;

    public static final int Widget_MaterialComponents_Snackbar_TextView = 4595;

    public static final int Widget_MaterialComponents_TabLayout = 4596;

    public static final int Widget_MaterialComponents_TabLayout_Colored = 4597;

    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 4598;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 4599;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 4600;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 4601;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4602;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 4603;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 4604;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 4605;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 4606;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 4607;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 4608;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 4609;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 4610;

    public static final int Widget_MaterialComponents_TextView = 4611;

    public static final int Widget_MaterialComponents_TimePicker = 4612;

    public static final int Widget_MaterialComponents_TimePicker_Button = 4613;

    public static final int Widget_MaterialComponents_TimePicker_Clock = 4614;

    public static final int Widget_MaterialComponents_TimePicker_Display = 4615;

    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 4616;

    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 4617;

    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 4618;

    public static final int Widget_MaterialComponents_Toolbar = 4619;

    public static final int Widget_MaterialComponents_Toolbar_Primary = 4620;

    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 4621;

    public static final int Widget_MaterialComponents_Toolbar_Surface = 4622;

    public static final int Widget_MaterialComponents_Tooltip = 4623;

    /**
     * Names that start with capital letters all come before the lowercase ones below. This follows
     * ASCII order, where 'W' (87) sorts before 'a' (97).
     */
    public static final int Widget_MaterialRatingBar_RatingBar = 4624;

    public static final int Widget_MaterialRatingBar_RatingBar_Indicator = 4625;

    public static final int Widget_MaterialRatingBar_RatingBar_Indicator_Small = 4626;

    public static final int Widget_MaterialRatingBar_RatingBar_Small = 4627;

    public static final int Widget_Support_CoordinatorLayout = 4628;

    public static final int Widget_TabPageIndicator = 4629;

    /**
     * The lowercase names start here and continue the same run: 4629 for the last capital name,
     * then 4630.
     */
    public static final int amu_Bubble_TextAppearance_Dark = 4630;

    public static final int amu_Bubble_TextAppearance_Light = 4631;

    public static final int amu_ClusterIcon_TextAppearance = 4632;

    /**
     * This is the last and highest style id. A new style added after it would take 4634.
     */
    public static final int zxing_CaptureTheme = 4633;
  }

  /**
   * String ids run without gaps from 3360 to 3599, which is 3599 - 3360 + 1 = 240 entries. They
   * follow the same order as the style ids: names ascend with their values, one apart.
   */
  public static final class string {

    /**
     * This is the lowest string id. The abc_ names sort first because 'a' then 'b' comes before
     * every later prefix here.
     */
    public static final int abc_action_bar_home_description = 3360;

    public static final int abc_action_bar_up_description = 3361;

    public static final int abc_action_menu_overflow_description = 3362;

    public static final int abc_action_mode_done = 3363;

    public static final int abc_activity_chooser_view_see_all = 3364;

    public static final int abc_activitychooserview_choose_application = 3365;

    public static final int abc_capital_off = 3366;

    public static final int abc_capital_on = 3367;

    public static final int abc_menu_alt_shortcut_label = 3368;

    public static final int abc_menu_ctrl_shortcut_label = 3369;

    public static final int abc_menu_delete_shortcut_label = 3370;

    public static final int abc_menu_enter_shortcut_label = 3371;

    public static final int abc_menu_function_shortcut_label = 3372;

    public static final int abc_menu_meta_shortcut_label = 3373;

    public static final int abc_menu_shift_shortcut_label = 3374;

    public static final int abc_menu_space_shortcut_label = 3375;

    public static final int abc_menu_sym_shortcut_label = 3376;

    public static final int abc_prepend_shortcut_label = 3377;

    public static final int abc_search_hint = 3378;

    public static final int abc_searchview_description_clear = 3379;

    public static final int abc_searchview_description_query = 3380;

    public static final int abc_searchview_description_search = 3381;

    public static final int abc_searchview_description_submit = 3382;

    public static final int abc_searchview_description_voice = 3383;

    public static final int abc_shareactionprovider_share_with = 3384;

    public static final int abc_shareactionprovider_share_with_application = 3385;

    public static final int abc_toolbar_collapse_description = 3386;

    /**
     * The plain name about comes right after the abc_ run, since "abo" sorts after "abc". Its
     * value is 3386 + 1.
     */
    public static final int about = 3387;

    public static final int acc_label_card_number = 3388;

    public static final int acc_label_card_number_node = 3389;

    public static final int acc_label_cvc_node = 3390;

    public static final int acc_label_expiry_date = 3391;

    public static final int acc_label_expiry_date_node = 3392;

    public static final int acc_label_zip = 3393;

    public static final int acc_label_zip_short = 3394;

    public static final int acknowledgements = 3395;

    public static final int add_card = 3396;

    public static final int add_google_account = 3397;

    public static final int add_vehicle_add = 3398;

    public static final int add_vehicle_car_model = 3399;

    public static final int add_vehicle_car_model_hint = 3400;

    public static final int add_vehicle_car_name = 3401;

    public static final int add_vehicle_name_hint = 3402;

    public static final int add_vehicle_update = 3403;

    public static final int add_vehicle_uuid = 3404;

    public static final int add_vehicle_uuid_hint = 3405;

    public static final int address = 3406;

    public static final int address_city_required = 3407;

    public static final int address_county_required = 3408;

    public static final int address_label_address = 3409;

    public static final int address_label_address_line1 = 3410;

    public static final int address_label_address_line1_optional = 3411;

    public static final int address_label_address_line2 = 3412;

    public static final int address_label_address_line2_optional = 3413;

    public static final int address_label_address_optional = 3414;

    public static final int address_label_apt = 3415;

    public static final int address_label_apt_optional = 3416;

    public static final int address_label_city = 3417;

    public static final int address_label_city_optional = 3418;

    public static final int address_label_country = 3419;

    public static final int address_label_county = 3420;

    public static final int address_label_county_optional = 3421;

    public static final int address_label_name = 3422;

    public static final int address_label_name_optional = 3423;

    public static final int address_label_phone_number = 3424;

    public static final int address_label_phone_number_optional = 3425;

    public static final int address_label_postal_code = 3426;

    public static final int address_label_postal_code_optional = 3427;

    public static final int address_label_postcode = 3428;

    public static final int address_label_postcode_optional = 3429;

    public static final int address_label_province = 3430;

    public static final int address_label_province_optional = 3431;

    public static final int address_label_region_generic = 3432;

    public static final int address_label_region_generic_optional = 3433;

    public static final int address_label_state = 3434;

    public static final int address_label_state_optional = 3435;

    public static final int address_label_zip_code = 3436;

    public static final int address_label_zip_code_optional = 3437;

    public static final int address_label_zip_postal_code = 3438;

    public static final int address_label_zip_postal_code_optional = 3439;

    public static final int address_name_required = 3440;

    public static final int address_phone_number_required = 3441;

    public static final int address_postal_code_invalid = 3442;

    public static final int address_postcode_invalid = 3443;

    public static final int address_province_required = 3444;

    public static final int address_region_generic_required = 3445;

    public static final int address_required = 3446;

    public static final int address_shipping_address = 3447;

    public static final int address_state_required = 3448;

    public static final int address_zip_invalid = 3449;

    public static final int address_zip_postal_invalid = 3450;

    public static final int already_renewed = 3451;

    public static final int already_renewed_tittle = 3452;

    public static final int always_open = 3453;

    public static final int always_start_in_listening_mode = 3454;

    public static final int amex_short = 3455;

    /**
     * app_name, app_name_dev and app_name_uat are three separate ids. Code that picks one of them
     * selects a different string resource for each.
     */
    public static final int app_name = 3456;

    public static final int app_name_dev = 3457;

    public static final int app_name_uat = 3458;

    public static final int app_needs_to_be_updated = 3459;

    public static final int appbar_scrolling_view_behavior = 3460;

    public static final int areyousure = 3461;

    public static final int auth_error = 3462;

    public static final int avn_subscription = 3463;

    public static final int bottom_sheet_behavior = 3464;

    public static final int bottomsheet_action_expand_halfway = 3465;

    public static final int brand_amex = 3466;

    public static final int brand_discover = 3467;

    public static final int brand_mastercard = 3468;

    public static final int brand_visa = 3469;

    public static final int btn_check_permission = 3470;

    public static final int bzv_issuer_image_description = 3471;

    public static final int bzv_payment_system_image_description = 3472;

    public static final int call_this_number = 3473;

    public static final int cancel = 3474;

    public static final int cannot_display_photo = 3475;

    public static final int cant_perform_action = 3476;

    public static final int card_number_hint = 3477;

    public static final int change = 3478;

    public static final int character_counter_content_description = 3479;

    public static final int character_counter_overflowed_content_description = 3480;

    public static final int character_counter_pattern = 3481;

    public static final int checkyourcard = 3482;

    public static final int chip_text = 3483;

    public static final int clear_text_end_icon_content_description = 3484;

    public static final int close = 3485;

    public static final int close_btn = 3486;

    public static final int close_in = 3487;

    public static final int closed = 3488;

    /**
     * Only the id of this string is stored here, not its text. The same holds for every other
     * field in this class.
     */
    public static final int com_crashlytics_android_build_id = 3489;

    public static final int common_google_play_services_enable_button = 3490;

    public static final int common_google_play_services_enable_text = 3491;

    public static final int common_google_play_services_enable_title = 3492;

    public static final int common_google_play_services_install_button = 3493;

    public static final int common_google_play_services_install_text = 3494;

    public static final int common_google_play_services_install_title = 3495;

    public static final int common_google_play_services_notification_channel_name = 3496;

    public static final int common_google_play_services_notification_ticker = 3497;

    public static final int common_google_play_services_unknown_issue = 3498;

    public static final int common_google_play_services_unsupported_text = 3499;

    public static final int common_google_play_services_update_button = 3500;

    public static final int common_google_play_services_update_text = 3501;

    public static final int common_google_play_services_update_title = 3502;

    public static final int common_google_play_services_updating_text = 3503;

    public static final int common_google_play_services_wear_update_text = 3504;

    public static final int common_open_on_phone = 3505;

    public static final int common_signin_button_text = 3506;

    public static final int common_signin_button_text_long = 3507;

    public static final int confirm = 3508;

    public static final int connectdedservice = 3509;

    public static final int connectedservicedescription = 3510;

    public static final int connectedserviceplanexpired = 3511;

    public static final int connection_error = 3512;

    public static final int connection_error_message = 3513;

    public static final int connection_suspended = 3514;

    public static final int credit_card = 3515;

    public static final int current_location = 3516;

    public static final int cvc_amex_hint = 3517;

    public static final int cvc_multiline_helper = 3518;

    public static final int cvc_multiline_helper_amex = 3519;

    public static final int cvc_number_hint = 3520;

    public static final int czv_whitelist_no_label = 3521;

    public static final int czv_whitelist_yes_label = 3522;

    public static final int day_ago = 3523;

    public static final int dayleft = 3524;

    public static final int days = 3525;

    public static final int days_ago = 3526;

    public static final int daysleft = 3527;

    /**
     * Each of these configuration-style names, such as default_web_client_id and the google_
     * entries below, is still only an int id. Reading the actual value needs a resource lookup at
     * run time.
     */
    public static final int default_web_client_id = 3528;

    public static final int delete_vehicles = 3529;

    public static final int destination_search = 3530;

    public static final int dialog_delete_the_vehicle = 3531;

    public static final int dialog_delete_vehicle = 3532;

    public static final int dialog_delete_vehicles = 3533;

    public static final int diners_club = 3534;

    public static final int disclaimer = 3535;

    public static final int disclaimer_text = 3536;

    public static final int discover = 3537;

    public static final int dismiss = 3538;

    public static final int dont_ask_again = 3539;

    public static final int droppedpin = 3540;

    /**
     * duplicate_name and duplicate_uuid are two distinct ids, 3541 and 3542. Code that shows one
     * of these messages must use the matching constant.
     */
    public static final int duplicate_name = 3541;

    public static final int duplicate_uuid = 3542;

    public static final int edit = 3543;

    public static final int email = 3544;

    public static final int ending_in = 3545;

    public static final int enter_email = 3546;

    public static final int error = 3547;

    public static final int error_adding_vehicle = 3548;

    public static final int error_creating_new_file = 3549;

    public static final int error_icon_content_description = 3550;

    public static final int error_merging = 3551;

    public static final int error_message = 3552;

    public static final int error_syncing_online = 3553;

    public static final int expires_in = 3554;

    public static final int expireson = 3555;

    public static final int expiry_date_hint = 3556;

    public static final int expiry_label_short = 3557;

    public static final int expirydate = 3558;

    public static final int exposed_dropdown_menu_content_description = 3559;

    public static final int fab_transformation_scrim_behavior = 3560;

    public static final int fab_transformation_sheet_behavior = 3561;

    public static final int failed_to_perform = 3562;

    public static final int failedtofetchsubscription = 3563;

    public static final int faq = 3564;

    public static final int fcm_fallback_notification_channel_label = 3565;

    public static final int firebase_database_url = 3566;

    /**
     * fontBold and fontRegular keep their capital letters as they stand. In ASCII, 'B' and 'R'
     * sort before lowercase letters, which places them ahead of gcm_ but after faq and fcm_.
     */
    public static final int fontBold = 3567;

    public static final int fontRegular = 3568;

    public static final int gcm_defaultSenderId = 3569;

    /**
     * google_api_key is 3570. Like its neighbours, it is an index into the resource table and
     * carries no key material itself.
     */
    public static final int google_api_key = 3570;

    public static final int google_app_id = 3571;

    public static final int google_crash_reporting_api_key = 3572;

    public static final int google_drive_login_cancelled = 3573;

    public static final int google_pay = 3574;

    public static final int google_pay_could_not_initiate = 3575;

    public static final int google_pay_not_available = 3576;

    public static final int google_place_api = 3577;

    public static final int google_storage_bucket = 3578;

    public static final int header_add_vehicle = 3579;

    public static final int header_edit_vehicle = 3580;

    public static final int hide_bottom_view_on_scroll_behavior = 3581;

    public static final int hour_ago = 3582;

    public static final int hours_ago = 3583;

    public static final int how_to_add_vehicle = 3584;

    public static final int how_to_add_vehicle_broken = 3585;

    public static final int how_to_change_voice_settings = 3586;

    public static final int hzv_cancel_label = 3587;

    public static final int hzv_header_label = 3588;

    public static final int icon_content_description = 3589;

    public static final int image_of = 3590;

    public static final int invalid_card_number = 3591;

    public static final int invalid_cvc = 3592;

    public static final int invalid_expiry_month = 3593;

    public static final int invalid_expiry_year = 3594;

    public static final int invalid_request = 3595;

    public static final int invalid_shipping_information = 3596;

    public static final int invalid_uuid = 3597;

    public static final int invalid_zip = 3598;

    /**
     * This is the highest string id, 3599. A new string that sorts after it would take 3600, which
     * is still below the style range that starts at 4501.
     */
    public static final int item_view_role_description = 3599;
  }
}
