package sg.qi.searchapp;

/**
 * Every member is a static final int with a literal initializer, so it is a compile-time constant
 * that javac copies into each class that reads it. Changing a value here has no effect on those
 * classes until they are recompiled too.
 */
public final class R2 {

  /**
   * The bool entries run 1075 to 1086, twelve values. The next integer, 1087, is the first color
   * value, so a thirteenth bool entry cannot simply take 1087 without clashing.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1075;
    public static final int abc_allow_stacked_button_bar = 1076;
    public static final int abc_config_actionMenuItemAllCaps = 1077;
    public static final int cpv_default_anim_autostart = 1078;
    public static final int cpv_default_is_indeterminate = 1079;
    /**
     * Entries sharing a prefix, such as the default_* indicator flags, get adjacent values only
     * because of the sorted order, not because of any grouping in the numbers.
     */
    public static final int default_circle_indicator_centered = 1080;
    public static final int default_circle_indicator_snap = 1081;
    public static final int default_line_indicator_centered = 1082;
    public static final int default_title_indicator_selected_bold = 1083;
    public static final int default_underline_indicator_fades = 1084;
    public static final int enable_online_renewal = 1085;
    public static final int mtrl_btn_textappearance_all_caps = 1086;
  }

  /**
   * The color entries run 1087 to 1401 with no gaps, which is 1401 - 1087 + 1 = 315 values. They
   * begin right after the last bool value, so the two ranges touch.
   */
  public static final class color {
    public static final int abc_background_cache_hint_selector_material_dark = 1087;
    public static final int abc_background_cache_hint_selector_material_light = 1088;
    public static final int abc_btn_colored_borderless_text_material = 1089;
    public static final int abc_btn_colored_text_material = 1090;
    public static final int abc_color_highlight_material = 1091;
    public static final int abc_decor_view_status_guard = 1092;
    public static final int abc_decor_view_status_guard_light = 1093;
    public static final int abc_hint_foreground_material_dark = 1094;
    public static final int abc_hint_foreground_material_light = 1095;
    public static final int abc_primary_text_disable_only_material_dark = 1096;
    public static final int abc_primary_text_disable_only_material_light = 1097;
    public static final int abc_primary_text_material_dark = 1098;
    public static final int abc_primary_text_material_light = 1099;
    public static final int abc_search_url_text = 1100;
    public static final int abc_search_url_text_normal = 1101;
    public static final int abc_search_url_text_pressed = 1102;
    public static final int abc_search_url_text_selected = 1103;
    public static final int abc_secondary_text_material_dark = 1104;
    public static final int abc_secondary_text_material_light = 1105;
    public static final int abc_tint_btn_checkable = 1106;
    public static final int abc_tint_default = 1107;
    public static final int abc_tint_edittext = 1108;
    public static final int abc_tint_seek_thumb = 1109;
    public static final int abc_tint_spinner = 1110;
    public static final int abc_tint_switch_track = 1111;
    public static final int accent_color_default = 1112;
    public static final int accent_material_dark = 1113;
    public static final int accent_material_light = 1114;
    public static final int androidx_core_ripple_material_light = 1115;
    public static final int androidx_core_secondary_text_default_material_light = 1116;
    public static final int background_floating_material_dark = 1117;
    public static final int background_floating_material_light = 1118;
    public static final int background_material_dark = 1119;
    public static final int background_material_light = 1120;
    public static final int bright_foreground_disabled_material_dark = 1121;
    public static final int bright_foreground_disabled_material_light = 1122;
    public static final int bright_foreground_inverse_material_dark = 1123;
    public static final int bright_foreground_inverse_material_light = 1124;
    public static final int bright_foreground_material_dark = 1125;
    public static final int bright_foreground_material_light = 1126;
    public static final int button_material_dark = 1127;
    public static final int button_material_light = 1128;
    public static final int cardview_dark_background = 1129;
    public static final int cardview_light_background = 1130;
    public static final int cardview_shadow_end_color = 1131;
    public static final int cardview_shadow_start_color = 1132;
    public static final int checkbox_themeable_attribute_color = 1133;
    /**
     * Names such as colorAccent and colorPrimary are camel case while their neighbours use
     * underscores. Sorting is by plain character order, so these land between
     * checkbox_themeable_attribute_color and color_text_search. A new name should follow the same
     * ordering, or the sequence breaks.
     */
    public static final int colorAccent = 1134;
    public static final int colorBackground = 1135;
    public static final int colorBackgroundAlmostTransparent = 1136;
    public static final int colorBackgroundOpacity = 1137;
    public static final int colorBgShowCase = 1138;
    public static final int colorPrimary = 1139;
    public static final int colorPrimaryDark = 1140;
    public static final int colorPrimaryOpacity = 1141;
    public static final int colorTextSecondary = 1142;
    public static final int color_text_search = 1143;
    public static final int color_text_secondary_default = 1144;
    public static final int color_text_unselected_primary_default = 1145;
    public static final int color_text_unselected_secondary_default = 1146;
    /**
     * The common_google_signin_btn_* entries take ten consecutive values, 1147 to 1156, with the
     * tint entry at 1157. Code that tests one of them must compare against the exact constant,
     * since the numbers carry no pattern for dark, light or state.
     */
    public static final int common_google_signin_btn_text_dark = 1147;
    public static final int common_google_signin_btn_text_dark_default = 1148;
    public static final int common_google_signin_btn_text_dark_disabled = 1149;
    public static final int common_google_signin_btn_text_dark_focused = 1150;
    public static final int common_google_signin_btn_text_dark_pressed = 1151;
    public static final int common_google_signin_btn_text_light = 1152;
    public static final int common_google_signin_btn_text_light_default = 1153;
    public static final int common_google_signin_btn_text_light_disabled = 1154;
    public static final int common_google_signin_btn_text_light_focused = 1155;
    public static final int common_google_signin_btn_text_light_pressed = 1156;
    public static final int common_google_signin_btn_tint = 1157;
    public static final int control_normal_color_default = 1158;
    public static final int cpv_default_color = 1159;
    public static final int dark_red = 1160;
    public static final int default_circle_indicator_fill_color = 1161;
    public static final int default_circle_indicator_page_color = 1162;
    public static final int default_circle_indicator_stroke_color = 1163;
    public static final int default_line_indicator_selected_color = 1164;
    public static final int default_line_indicator_unselected_color = 1165;
    public static final int default_title_indicator_footer_color = 1166;
    public static final int default_title_indicator_selected_color = 1167;
    public static final int default_title_indicator_text_color = 1168;
    public static final int default_underline_indicator_selected_color = 1169;
    /**
     * The design_dark_default_color_* entries (1172 to 1184) come before design_default_color_*
     * (1185 to 1197) only because "dark_" sorts before "default". The two blocks each hold
     * thirteen entries, and a matching name in the other block is 13 apart. That is a result of
     * the ordering, not a rule other code can depend on.
     */
    public static final int design_bottom_navigation_shadow_color = 1170;
    public static final int design_box_stroke_color = 1171;
    public static final int design_dark_default_color_background = 1172;
    public static final int design_dark_default_color_error = 1173;
    public static final int design_dark_default_color_on_background = 1174;
    public static final int design_dark_default_color_on_error = 1175;
    public static final int design_dark_default_color_on_primary = 1176;
    public static final int design_dark_default_color_on_secondary = 1177;
    public static final int design_dark_default_color_on_surface = 1178;
    public static final int design_dark_default_color_primary = 1179;
    public static final int design_dark_default_color_primary_dark = 1180;
    public static final int design_dark_default_color_primary_variant = 1181;
    public static final int design_dark_default_color_secondary = 1182;
    public static final int design_dark_default_color_secondary_variant = 1183;
    public static final int design_dark_default_color_surface = 1184;
    public static final int design_default_color_background = 1185;
    public static final int design_default_color_error = 1186;
    public static final int design_default_color_on_background = 1187;
    public static final int design_default_color_on_error = 1188;
    public static final int design_default_color_on_primary = 1189;
    public static final int design_default_color_on_secondary = 1190;
    public static final int design_default_color_on_surface = 1191;
    public static final int design_default_color_primary = 1192;
    public static final int design_default_color_primary_dark = 1193;
    public static final int design_default_color_primary_variant = 1194;
    public static final int design_default_color_secondary = 1195;
    public static final int design_default_color_secondary_variant = 1196;
    public static final int design_default_color_surface = 1197;
    public static final int design_error = 1198;
    public static final int design_fab_shadow_end_color = 1199;
    public static final int design_fab_shadow_mid_color = 1200;
    public static final int design_fab_shadow_start_color = 1201;
    public static final int design_fab_stroke_end_inner_color = 1202;
    public static final int design_fab_stroke_end_outer_color = 1203;
    public static final int design_fab_stroke_top_inner_color = 1204;
    public static final int design_fab_stroke_top_outer_color = 1205;
    public static final int design_icon_tint = 1206;
    public static final int design_snackbar_background_color = 1207;
    public static final int dim_foreground_disabled_material_dark = 1208;
    public static final int dim_foreground_disabled_material_light = 1209;
    public static final int dim_foreground_material_dark = 1210;
    public static final int dim_foreground_material_light = 1211;
    public static final int dividerColor = 1212;
    public static final int dividerPaymentColor = 1213;
    public static final int error_color_material_dark = 1214;
    public static final int error_color_material_light = 1215;
    public static final int error_text_dark_theme = 1216;
    public static final int error_text_light_theme = 1217;
    public static final int foreground_material_dark = 1218;
    public static final int foreground_material_light = 1219;
    public static final int gray = 1220;
    public static final int green = 1221;
    public static final int highlighted_text_material_dark = 1222;
    public static final int highlighted_text_material_light = 1223;
    public static final int inactive_phonenumber_color = 1224;
    /**
     * The material_* names with numeric suffixes are ordered as text, not as numbers, so
     * material_grey_50 (1233) comes after material_grey_300 (1232) and before material_grey_600
     * (1234).
     */
    public static final int material_blue_grey_800 = 1225;
    public static final int material_blue_grey_900 = 1226;
    public static final int material_blue_grey_950 = 1227;
    public static final int material_cursor_color = 1228;
    public static final int material_deep_teal_200 = 1229;
    public static final int material_deep_teal_500 = 1230;
    public static final int material_grey_100 = 1231;
    public static final int material_grey_300 = 1232;
    public static final int material_grey_50 = 1233;
    public static final int material_grey_600 = 1234;
    public static final int material_grey_800 = 1235;
    public static final int material_grey_850 = 1236;
    public static final int material_grey_900 = 1237;
    public static final int material_on_background_disabled = 1238;
    public static final int material_on_background_emphasis_high_type = 1239;
    public static final int material_on_background_emphasis_medium = 1240;
    public static final int material_on_primary_disabled = 1241;
    public static final int material_on_primary_emphasis_high_type = 1242;
    public static final int material_on_primary_emphasis_medium = 1243;
    public static final int material_on_surface_disabled = 1244;
    public static final int material_on_surface_emphasis_high_type = 1245;
    public static final int material_on_surface_emphasis_medium = 1246;
    public static final int material_on_surface_stroke = 1247;
    public static final int material_slider_active_tick_marks_color = 1248;
    public static final int material_slider_active_track_color = 1249;
    public static final int material_slider_halo_color = 1250;
    public static final int material_slider_inactive_tick_marks_color = 1251;
    public static final int material_slider_inactive_track_color = 1252;
    public static final int material_slider_thumb_color = 1253;
    public static final int material_timepicker_button_background = 1254;
    public static final int material_timepicker_button_stroke = 1255;
    public static final int material_timepicker_clock_text_color = 1256;
    public static final int material_timepicker_clockface = 1257;
    public static final int material_timepicker_modebutton_tint = 1258;
    public static final int mtrl_btn_bg_color_selector = 1259;
    public static final int mtrl_btn_ripple_color = 1260;
    public static final int mtrl_btn_stroke_color_selector = 1261;
    public static final int mtrl_btn_text_btn_bg_color_selector = 1262;
    public static final int mtrl_btn_text_btn_ripple_color = 1263;
    public static final int mtrl_btn_text_color_disabled = 1264;
    public static final int mtrl_btn_text_color_selector = 1265;
    public static final int mtrl_btn_transparent_bg_color = 1266;
    public static final int mtrl_calendar_item_stroke_color = 1267;
    public static final int mtrl_calendar_selected_range = 1268;
    public static final int mtrl_card_view_foreground = 1269;
    public static final int mtrl_card_view_ripple = 1270;
    public static final int mtrl_chip_background_color = 1271;
    public static final int mtrl_chip_close_icon_tint = 1272;
    public static final int mtrl_chip_surface_color = 1273;
    public static final int mtrl_chip_text_color = 1274;
    public static final int mtrl_choice_chip_background_color = 1275;
    public static final int mtrl_choice_chip_ripple_color = 1276;
    public static final int mtrl_choice_chip_text_color = 1277;
    public static final int mtrl_error = 1278;
    public static final int mtrl_fab_bg_color_selector = 1279;
    public static final int mtrl_fab_icon_text_color_selector = 1280;
    public static final int mtrl_fab_ripple_color = 1281;
    public static final int mtrl_filled_background_color = 1282;
    public static final int mtrl_filled_icon_tint = 1283;
    public static final int mtrl_filled_stroke_color = 1284;
    public static final int mtrl_indicator_text_color = 1285;
    public static final int mtrl_navigation_bar_colored_item_tint = 1286;
    public static final int mtrl_navigation_bar_colored_ripple_color = 1287;
    public static final int mtrl_navigation_bar_item_tint = 1288;
    public static final int mtrl_navigation_bar_ripple_color = 1289;
    public static final int mtrl_navigation_item_background_color = 1290;
    public static final int mtrl_navigation_item_icon_tint = 1291;
    public static final int mtrl_navigation_item_text_color = 1292;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 1293;
    public static final int mtrl_on_surface_ripple_color = 1294;
    public static final int mtrl_outlined_icon_tint = 1295;
    public static final int mtrl_outlined_stroke_color = 1296;
    public static final int mtrl_popupmenu_overlay_color = 1297;
    public static final int mtrl_scrim_color = 1298;
    public static final int mtrl_tabs_colored_ripple_color = 1299;
    public static final int mtrl_tabs_icon_color_selector = 1300;
    public static final int mtrl_tabs_icon_color_selector_colored = 1301;
    public static final int mtrl_tabs_legacy_text_color_selector = 1302;
    public static final int mtrl_tabs_ripple_color = 1303;
    public static final int mtrl_text_btn_text_color_selector = 1304;
    public static final int mtrl_textinput_default_box_stroke_color = 1305;
    public static final int mtrl_textinput_disabled_color = 1306;
    public static final int mtrl_textinput_filled_box_default_background_color = 1307;
    public static final int mtrl_textinput_focused_box_stroke_color = 1308;
    public static final int mtrl_textinput_hovered_box_stroke_color = 1309;
    public static final int nomoreitem_color = 1310;
    public static final int nomoreitem_progress_color = 1311;
    public static final int notification_action_color_filter = 1312;
    public static final int notification_icon_bg_color = 1313;
    public static final int notification_material_background_media_default_color = 1314;
    public static final int place_autocomplete_prediction_primary_text = 1315;
    public static final int place_autocomplete_prediction_primary_text_highlight = 1316;
    public static final int place_autocomplete_prediction_secondary_text = 1317;
    public static final int place_autocomplete_search_hint = 1318;
    public static final int place_autocomplete_search_text = 1319;
    public static final int place_autocomplete_separator = 1320;
    public static final int primary_dark_material_dark = 1321;
    public static final int primary_dark_material_light = 1322;
    public static final int primary_material_dark = 1323;
    public static final int primary_material_light = 1324;
    public static final int primary_text_default_material_dark = 1325;
    public static final int primary_text_default_material_light = 1326;
    public static final int primary_text_disabled_material_dark = 1327;
    public static final int primary_text_disabled_material_light = 1328;
    public static final int radiobutton_themeable_attribute_color = 1329;
    public static final int rating_selector = 1330;
    public static final int red = 1331;
    public static final int ripple_material_dark = 1332;
    public static final int ripple_material_light = 1333;
    public static final int secondary_text_default_material_dark = 1334;
    public static final int secondary_text_default_material_light = 1335;
    public static final int secondary_text_disabled_material_dark = 1336;
    public static final int secondary_text_disabled_material_light = 1337;
    public static final int slate_50 = 1338;
    public static final int stripe_3ds2_accent = 1339;
    public static final int stripe_3ds2_background = 1340;
    public static final int stripe_3ds2_control_activated = 1341;
    public static final int stripe_3ds2_divider = 1342;
    public static final int stripe_3ds2_primary = 1343;
    public static final int stripe_3ds2_primary_dark = 1344;
    public static final int stripe_3ds2_text_color = 1345;
    public static final int stripe_3ds2_text_color_primary = 1346;
    public static final int stripe_3ds2_text_edit = 1347;
    public static final int stripe_3ds2_text_info_toggled = 1348;
    public static final int stripe_3ds2_text_input_fill = 1349;
    public static final int stripe_3ds2_text_input_hint = 1350;
    public static final int switch_thumb_disabled_material_dark = 1351;
    public static final int switch_thumb_disabled_material_light = 1352;
    public static final int switch_thumb_material_dark = 1353;
    public static final int switch_thumb_material_light = 1354;
    public static final int switch_thumb_normal_material_dark = 1355;
    public static final int switch_thumb_normal_material_light = 1356;
    public static final int tabinactivecolor = 1357;
    /**
     * These entries use the test_ prefix yet sit in the same continuous range as every other
     * color, so removing them would leave a gap or force the entries after them to be renumbered.
     */
    public static final int test_mtrl_calendar_day = 1358;
    public static final int test_mtrl_calendar_day_selected = 1359;
    public static final int toolbar_color_default = 1360;
    public static final int toolbar_color_default_dark = 1361;
    public static final int tooltip_background_dark = 1362;
    public static final int tooltip_background_light = 1363;
    /**
     * This name is used exactly as spelled. Every reference must match it, since a corrected
     * spelling would be a different, undefined field.
     */
    public static final int tranparent = 1364;
    public static final int translucentBar = 1365;
    /**
     * The vpi__ entries have a double underscore. That still sorts before wallet_, so these ten
     * values, 1366 to 1375, come right before the wallet_* block.
     */
    public static final int vpi__background_holo_dark = 1366;
    public static final int vpi__background_holo_light = 1367;
    public static final int vpi__bright_foreground_disabled_holo_dark = 1368;
    public static final int vpi__bright_foreground_disabled_holo_light = 1369;
    public static final int vpi__bright_foreground_holo_dark = 1370;
    public static final int vpi__bright_foreground_holo_light = 1371;
    public static final int vpi__bright_foreground_inverse_holo_dark = 1372;
    public static final int vpi__bright_foreground_inverse_holo_light = 1373;
    public static final int vpi__dark_theme = 1374;
    public static final int vpi__light_theme = 1375;
    public static final int wallet_bright_foreground_disabled_holo_light = 1376;
    public static final int wallet_bright_foreground_holo_dark = 1377;
    public static final int wallet_bright_foreground_holo_light = 1378;
    public static final int wallet_dim_foreground_disabled_holo_dark = 1379;
    public static final int wallet_dim_foreground_holo_dark = 1380;
    public static final int wallet_highlighted_text_holo_dark = 1381;
    public static final int wallet_highlighted_text_holo_light = 1382;
    public static final int wallet_hint_foreground_holo_dark = 1383;
    public static final int wallet_hint_foreground_holo_light = 1384;
    public static final int wallet_holo_blue_light = 1385;
    public static final int wallet_link_text_light = 1386;
    public static final int wallet_primary_text_holo_light = 1387;
    public static final int wallet_secondary_text_holo_dark = 1388;
    public static final int wavebackground = 1389;
    public static final int white = 1390;
    public static final int yellow = 1391;
    public static final int zxing_custom_possible_result_points = 1392;
    public static final int zxing_custom_result_view = 1393;
    public static final int zxing_custom_viewfinder_laser = 1394;
    public static final int zxing_custom_viewfinder_mask = 1395;
    public static final int zxing_possible_result_points = 1396;
    public static final int zxing_result_view = 1397;
    public static final int zxing_status_text = 1398;
    public static final int zxing_transparent = 1399;
    public static final int zxing_viewfinder_laser = 1400;
    /**
     * This is the highest value in the class. The next unused integer after the color range is
     * 1402.
     */
    public static final int zxing_viewfinder_mask = 1401;
  }

  /**
   * The attr entries run 46 to 138, which is 138 - 46 + 1 = 93 values. Nothing in this class uses
   * the values 139 to 1074 between attr and bool.
   */
  public static final class attr {
    public static final int actionBarDivider = 46;
    public static final int actionBarItemBackground = 47;
    public static final int actionBarPopupTheme = 48;
    public static final int actionBarSize = 49;
    public static final int actionBarSplitStyle = 50;
    public static final int actionBarStyle = 51;
    public static final int actionBarTabBarStyle = 52;
    public static final int actionBarTabStyle = 53;
    public static final int actionBarTabTextStyle = 54;
    public static final int actionBarTheme = 55;
    public static final int actionBarWidgetTheme = 56;
    public static final int actionButtonStyle = 57;
    public static final int actionDropDownStyle = 58;
    public static final int actionLayout = 59;
    public static final int actionMenuTextAppearance = 60;
    public static final int actionMenuTextColor = 61;
    public static final int actionModeBackground = 62;
    public static final int actionModeCloseButtonStyle = 63;
    public static final int actionModeCloseDrawable = 64;
    public static final int actionModeCopyDrawable = 65;
    public static final int actionModeCutDrawable = 66;
    public static final int actionModeFindDrawable = 67;
    public static final int actionModePasteDrawable = 68;
    public static final int actionModePopupWindowStyle = 69;
    public static final int actionModeSelectAllDrawable = 70;
    public static final int actionModeShareDrawable = 71;
    public static final int actionModeSplitBackground = 72;
    public static final int actionModeStyle = 73;
    public static final int actionModeWebSearchDrawable = 74;
    public static final int actionOverflowButtonStyle = 75;
    public static final int actionOverflowMenuStyle = 76;
    public static final int actionProviderClass = 77;
    public static final int actionTextColorAlpha = 78;
    public static final int actionViewClass = 79;
    public static final int activityChooserViewStyle = 80;
    public static final int alertDialogButtonGroupStyle = 81;
    public static final int alertDialogCenterButtons = 82;
    public static final int alertDialogStyle = 83;
    public static final int alertDialogTheme = 84;
    public static final int allowStacking = 85;
    /**
     * The single word alpha sorts after allowStacking and before alphabeticModifiers, so short
     * names and longer names that start with them stay next to each other in value.
     */
    public static final int alpha = 86;
    public static final int alphabeticModifiers = 87;
    public static final int altSrc = 88;
    public static final int ambientEnabled = 89;
    public static final int animateView = 90;
    /**
     * animate_relativeTo sits between animateView and animationMode because underscore sorts after
     * uppercase letters and before lowercase ones. Mixed styles have to be placed by that
     * character order to keep the sequence.
     */
    public static final int animate_relativeTo = 91;
    public static final int animationMode = 92;
    public static final int appBarLayoutStyle = 93;
    public static final int appTheme = 94;
    public static final int applyMotionScene = 95;
    public static final int arcMode = 96;
    public static final int arrowHeadLength = 97;
    public static final int arrowShaftLength = 98;
    public static final int attributeName = 99;
    public static final int autoCompleteTextViewStyle = 100;
    public static final int autoSizeMaxTextSize = 101;
    public static final int autoSizeMinTextSize = 102;
    public static final int autoSizePresetSizes = 103;
    public static final int autoSizeStepGranularity = 104;
    public static final int autoSizeTextType = 105;
    public static final int autoTransition = 106;
    public static final int background = 107;
    public static final int backgroundColor = 108;
    public static final int backgroundInsetBottom = 109;
    public static final int backgroundInsetEnd = 110;
    public static final int backgroundInsetStart = 111;
    public static final int backgroundInsetTop = 112;
    public static final int backgroundOverlayColorAlpha = 113;
    public static final int backgroundSplit = 114;
    public static final int backgroundStacked = 115;
    public static final int backgroundTint = 116;
    public static final int backgroundTintMode = 117;
    public static final int badgeGravity = 118;
    public static final int badgeStyle = 119;
    public static final int badgeTextColor = 120;
    public static final int barLength = 121;
    public static final int barrierAllowsGoneWidgets = 122;
    public static final int barrierDirection = 123;
    public static final int barrierMargin = 124;
    /**
     * The behavior_* entries take eleven consecutive values, 125 to 135. A new behavior_ name
     * placed in sorted order would push borderWidth and everything after it up by one.
     */
    public static final int behavior_autoHide = 125;
    public static final int behavior_autoShrink = 126;
    public static final int behavior_draggable = 127;
    public static final int behavior_expandedOffset = 128;
    public static final int behavior_fitToContents = 129;
    public static final int behavior_halfExpandedRatio = 130;
    public static final int behavior_hideable = 131;
    public static final int behavior_overlapTop = 132;
    public static final int behavior_peekHeight = 133;
    public static final int behavior_saveFlags = 134;
    public static final int behavior_skipCollapsed = 135;
    public static final int borderWidth = 136;
    public static final int borderlessButtonStyle = 137;
    /**
     * This is the highest attr value, 138. Adding an entry after it still keeps it well below the
     * bool range that starts at 1075.
     */
    public static final int bottomAppBarStyle = 138;
  }
}
