package sg.qi.searchapp;

/** Resource identifier constants for the styleable and style groups. */
public final class R2 {
    
    /**
     * The lowercase nested class names are part of each reference path, as in R2.style.AppTheme.
     * Renaming a nested class breaks every such reference.
     */
    public static final class style {
        public static final int AlertDialog_AppCompat=3856;

        public static final int AlertDialog_AppCompat_Light=3857;

        public static final int AndroidThemeColorAccentYellow=3858;

        public static final int Animation_AppCompat_Dialog=3859;

        public static final int Animation_AppCompat_DropDownUp=3860;

        public static final int Animation_AppCompat_Tooltip=3861;

        public static final int Animation_Design_BottomSheetDialog=3862;

        public static final int Animation_MaterialComponents_BottomSheetDialog=3863;

        public static final int AppTheme=3864;

        /**
         * AppTheme1 is 3867, after the two AppTheme_ entries at 3865 and 3866, although it is
         * listed before them. Reordering the lines changes no value.
         */
        public static final int AppTheme1=3867;

        public static final int AppTheme_AppBarOverlay=3865;

        public static final int AppTheme_PopupOverlay=3866;

        /**
         * This value, 4088, lies outside the 3856 to 3928 run used by the other styles here. No
         * field in this class shares it, and it must stay distinct from them.
         */
        public static final int BaseStripe3DS2Theme=4088;

        public static final int Base_AlertDialog_AppCompat=3868;

        public static final int Base_AlertDialog_AppCompat_Light=3869;

        public static final int Base_Animation_AppCompat_Dialog=3870;

        public static final int Base_Animation_AppCompat_DropDownUp=3871;

        public static final int Base_Animation_AppCompat_Tooltip=3872;

        public static final int Base_CardView=3873;

        /**
         * This field (3875) is listed before Base_DialogWindowTitle_AppCompat (3874), yet its
         * number is one higher. Values need not rise with declaration order.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat=3875;

        public static final int Base_DialogWindowTitle_AppCompat=3874;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=3876;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=3877;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=3878;

        public static final int Base_TextAppearance_AppCompat=3879;

        public static final int Base_TextAppearance_AppCompat_Body1=3880;

        public static final int Base_TextAppearance_AppCompat_Body2=3881;

        public static final int Base_TextAppearance_AppCompat_Button=3882;

        public static final int Base_TextAppearance_AppCompat_Caption=3883;

        public static final int Base_TextAppearance_AppCompat_Display1=3884;

        public static final int Base_TextAppearance_AppCompat_Display2=3885;

        public static final int Base_TextAppearance_AppCompat_Display3=3886;

        public static final int Base_TextAppearance_AppCompat_Display4=3887;

        public static final int Base_TextAppearance_AppCompat_Headline=3888;

        public static final int Base_TextAppearance_AppCompat_Inverse=3889;

        public static final int Base_TextAppearance_AppCompat_Large=3890;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse=3891;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=3892;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=3893;

        public static final int Base_TextAppearance_AppCompat_Medium=3894;

        public static final int Base_TextAppearance_AppCompat_Medium_Inverse=3895;

        public static final int Base_TextAppearance_AppCompat_Menu=3896;

        public static final int Base_TextAppearance_AppCompat_SearchResult=3897;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=3898;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Title=3899;

        public static final int Base_TextAppearance_AppCompat_Small=3900;

        public static final int Base_TextAppearance_AppCompat_Small_Inverse=3901;

        public static final int Base_TextAppearance_AppCompat_Subhead=3902;

        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=3903;

        public static final int Base_TextAppearance_AppCompat_Title=3904;

        public static final int Base_TextAppearance_AppCompat_Title_Inverse=3905;

        public static final int Base_TextAppearance_AppCompat_Tooltip=3906;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=3907;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=3908;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=3909;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=3910;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=3911;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=3912;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=3913;

        public static final int Base_TextAppearance_AppCompat_Widget_Button=3914;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=3915;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=3916;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=3917;

        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=3918;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=3919;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=3920;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=3921;

        public static final int Base_TextAppearance_AppCompat_Widget_Switch=3922;

        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=3923;

        public static final int Base_TextAppearance_MaterialComponents_Badge=3924;

        public static final int Base_TextAppearance_MaterialComponents_Button=3925;

        public static final int Base_TextAppearance_MaterialComponents_Headline6=3926;

        public static final int Base_TextAppearance_MaterialComponents_Subtitle2=3927;

        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=3928;

    }

    /**
     * Values form one contiguous run from 5983 to 6244, with no number used twice. Each prefix,
     * such as TabLayout_ or Toolbar_, occupies its own unbroken block inside that run.
     */
    public static final class styleable {
        /**
         * The SwitchCompat block runs from 5983 to 5994, twelve entries in declaration order.
         */
        public static final int SwitchCompat_android_thumb = 5983;
        public static final int SwitchCompat_showText = 5984;
        public static final int SwitchCompat_splitTrack = 5985;
        public static final int SwitchCompat_switchMinWidth = 5986;
        public static final int SwitchCompat_switchPadding = 5987;
        public static final int SwitchCompat_switchTextAppearance = 5988;
        public static final int SwitchCompat_thumbTextPadding = 5989;
        public static final int SwitchCompat_thumbTint = 5990;
        public static final int SwitchCompat_thumbTintMode = 5991;
        public static final int SwitchCompat_track = 5992;
        public static final int SwitchCompat_trackTint = 5993;
        public static final int SwitchCompat_trackTintMode = 5994;
        public static final int SwitchMaterial_useMaterialThemeColors = 5995;
        public static final int TabItem_android_icon = 5996;
        public static final int TabItem_android_layout = 5997;
        public static final int TabItem_android_text = 5998;
        public static final int TabLayout_tabBackground = 5999;
        public static final int TabLayout_tabContentStart = 6000;
        public static final int TabLayout_tabGravity = 6001;
        public static final int TabLayout_tabIconTint = 6002;
        public static final int TabLayout_tabIconTintMode = 6003;
        public static final int TabLayout_tabIndicator = 6004;
        public static final int TabLayout_tabIndicatorAnimationDuration = 6005;
        public static final int TabLayout_tabIndicatorAnimationMode = 6006;
        public static final int TabLayout_tabIndicatorColor = 6007;
        public static final int TabLayout_tabIndicatorFullWidth = 6008;
        public static final int TabLayout_tabIndicatorGravity = 6009;
        public static final int TabLayout_tabIndicatorHeight = 6010;
        public static final int TabLayout_tabInlineLabel = 6011;
        public static final int TabLayout_tabMaxWidth = 6012;
        public static final int TabLayout_tabMinWidth = 6013;
        public static final int TabLayout_tabMode = 6014;
        public static final int TabLayout_tabPadding = 6015;
        public static final int TabLayout_tabPaddingBottom = 6016;
        public static final int TabLayout_tabPaddingEnd = 6017;
        public static final int TabLayout_tabPaddingStart = 6018;
        public static final int TabLayout_tabPaddingTop = 6019;
        public static final int TabLayout_tabRippleColor = 6020;
        public static final int TabLayout_tabSelectedTextColor = 6021;
        public static final int TabLayout_tabTextAppearance = 6022;
        public static final int TabLayout_tabTextColor = 6023;
        public static final int TabLayout_tabUnboundedRipple = 6024;
        /**
         * The TextAppearance block spans 6025 to 6040, sixteen values, but the lines are sorted by
         * name rather than by number. For example, textSize is 6025, typeface is 6026 and
         * textStyle is 6027, while fontFamily, listed first, is 6035.
         */
        public static final int TextAppearance_android_fontFamily = 6035;
        public static final int TextAppearance_android_shadowColor = 6031;
        public static final int TextAppearance_android_shadowDx = 6032;
        public static final int TextAppearance_android_shadowDy = 6033;
        public static final int TextAppearance_android_shadowRadius = 6034;
        public static final int TextAppearance_android_textColor = 6028;
        public static final int TextAppearance_android_textColorHint = 6029;
        public static final int TextAppearance_android_textColorLink = 6030;
        public static final int TextAppearance_android_textFontWeight = 6036;
        public static final int TextAppearance_android_textSize = 6025;
        public static final int TextAppearance_android_textStyle = 6027;
        public static final int TextAppearance_android_typeface = 6026;
        /**
         * The two fontFamily entries differ: android_fontFamily is 6035 and fontFamily is 6037.
         * They are separate fields and must not be merged.
         */
        public static final int TextAppearance_fontFamily = 6037;
        public static final int TextAppearance_fontVariationSettings = 6038;
        public static final int TextAppearance_textAllCaps = 6039;
        public static final int TextAppearance_textLocale = 6040;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6041;
        /**
         * The TextInputLayout block begins at 6042 with android_enabled. The four other android_
         * entries take 6043 to 6046, out of declaration order (textColorHint 6043, hint 6046),
         * before the plain names start at 6047.
         */
        public static final int TextInputLayout_android_enabled = 6042;
        public static final int TextInputLayout_android_hint = 6046;
        public static final int TextInputLayout_android_maxWidth = 6044;
        public static final int TextInputLayout_android_minWidth = 6045;
        public static final int TextInputLayout_android_textColorHint = 6043;
        public static final int TextInputLayout_boxBackgroundColor = 6047;
        public static final int TextInputLayout_boxBackgroundMode = 6048;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 6049;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6050;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 6051;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 6052;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 6053;
        public static final int TextInputLayout_boxStrokeColor = 6054;
        public static final int TextInputLayout_boxStrokeErrorColor = 6055;
        public static final int TextInputLayout_boxStrokeWidth = 6056;
        public static final int TextInputLayout_boxStrokeWidthFocused = 6057;
        public static final int TextInputLayout_counterEnabled = 6058;
        public static final int TextInputLayout_counterMaxLength = 6059;
        public static final int TextInputLayout_counterOverflowTextAppearance = 6060;
        public static final int TextInputLayout_counterOverflowTextColor = 6061;
        public static final int TextInputLayout_counterTextAppearance = 6062;
        public static final int TextInputLayout_counterTextColor = 6063;
        public static final int TextInputLayout_endIconCheckable = 6064;
        public static final int TextInputLayout_endIconContentDescription = 6065;
        public static final int TextInputLayout_endIconDrawable = 6066;
        public static final int TextInputLayout_endIconMode = 6067;
        public static final int TextInputLayout_endIconTint = 6068;
        public static final int TextInputLayout_endIconTintMode = 6069;
        public static final int TextInputLayout_errorContentDescription = 6070;
        public static final int TextInputLayout_errorEnabled = 6071;
        public static final int TextInputLayout_errorIconDrawable = 6072;
        public static final int TextInputLayout_errorIconTint = 6073;
        public static final int TextInputLayout_errorIconTintMode = 6074;
        public static final int TextInputLayout_errorTextAppearance = 6075;
        public static final int TextInputLayout_errorTextColor = 6076;
        public static final int TextInputLayout_expandedHintEnabled = 6077;
        public static final int TextInputLayout_helperText = 6078;
        public static final int TextInputLayout_helperTextEnabled = 6079;
        public static final int TextInputLayout_helperTextTextAppearance = 6080;
        public static final int TextInputLayout_helperTextTextColor = 6081;
        public static final int TextInputLayout_hintAnimationEnabled = 6082;
        public static final int TextInputLayout_hintEnabled = 6083;
        public static final int TextInputLayout_hintTextAppearance = 6084;
        public static final int TextInputLayout_hintTextColor = 6085;
        public static final int TextInputLayout_passwordToggleContentDescription = 6086;
        public static final int TextInputLayout_passwordToggleDrawable = 6087;
        public static final int TextInputLayout_passwordToggleEnabled = 6088;
        public static final int TextInputLayout_passwordToggleTint = 6089;
        public static final int TextInputLayout_passwordToggleTintMode = 6090;
        public static final int TextInputLayout_placeholderText = 6091;
        public static final int TextInputLayout_placeholderTextAppearance = 6092;
        public static final int TextInputLayout_placeholderTextColor = 6093;
        public static final int TextInputLayout_prefixText = 6094;
        public static final int TextInputLayout_prefixTextAppearance = 6095;
        public static final int TextInputLayout_prefixTextColor = 6096;
        public static final int TextInputLayout_shapeAppearance = 6097;
        public static final int TextInputLayout_shapeAppearanceOverlay = 6098;
        public static final int TextInputLayout_startIconCheckable = 6099;
        public static final int TextInputLayout_startIconContentDescription = 6100;
        public static final int TextInputLayout_startIconDrawable = 6101;
        public static final int TextInputLayout_startIconTint = 6102;
        public static final int TextInputLayout_startIconTintMode = 6103;
        public static final int TextInputLayout_suffixText = 6104;
        public static final int TextInputLayout_suffixTextAppearance = 6105;
        public static final int TextInputLayout_suffixTextColor = 6106;
        /**
         * This single-entry group takes 6107, between the end of TextInputLayout at 6106 and the
         * start of ThemeEnforcement at 6108.
         */
        public static final int TextView_smart_font = 6107;
        public static final int ThemeEnforcement_android_textAppearance = 6108;
        public static final int ThemeEnforcement_enforceMaterialTheme = 6109;
        public static final int ThemeEnforcement_enforceTextAppearance = 6110;
        /**
         * In the TitlePageIndicator block, the three android_ entries are numbered in reverse of
         * their listing: textSize 6111, textColor 6112, background 6113.
         */
        public static final int TitlePageIndicator_android_background = 6113;
        public static final int TitlePageIndicator_android_textColor = 6112;
        public static final int TitlePageIndicator_android_textSize = 6111;
        public static final int TitlePageIndicator_clipPadding = 6114;
        public static final int TitlePageIndicator_footerColor = 6115;
        public static final int TitlePageIndicator_footerIndicatorHeight = 6116;
        public static final int TitlePageIndicator_footerIndicatorStyle = 6117;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 6118;
        public static final int TitlePageIndicator_footerLineHeight = 6119;
        public static final int TitlePageIndicator_footerPadding = 6120;
        public static final int TitlePageIndicator_linePosition = 6121;
        public static final int TitlePageIndicator_selectedBold = 6122;
        public static final int TitlePageIndicator_selectedColor = 6123;
        public static final int TitlePageIndicator_titlePadding = 6124;
        public static final int TitlePageIndicator_topPadding = 6125;
        public static final int Toolbar_android_gravity = 6126;
        public static final int Toolbar_android_minHeight = 6127;
        public static final int Toolbar_buttonGravity = 6128;
        public static final int Toolbar_collapseContentDescription = 6129;
        public static final int Toolbar_collapseIcon = 6130;
        public static final int Toolbar_contentInsetEnd = 6131;
        public static final int Toolbar_contentInsetEndWithActions = 6132;
        public static final int Toolbar_contentInsetLeft = 6133;
        public static final int Toolbar_contentInsetRight = 6134;
        public static final int Toolbar_contentInsetStart = 6135;
        public static final int Toolbar_contentInsetStartWithNavigation = 6136;
        public static final int Toolbar_logo = 6137;
        public static final int Toolbar_logoDescription = 6138;
        public static final int Toolbar_maxButtonHeight = 6139;
        public static final int Toolbar_menu = 6140;
        public static final int Toolbar_navigationContentDescription = 6141;
        public static final int Toolbar_navigationIcon = 6142;
        public static final int Toolbar_popupTheme = 6143;
        public static final int Toolbar_subtitle = 6144;
        public static final int Toolbar_subtitleTextAppearance = 6145;
        public static final int Toolbar_subtitleTextColor = 6146;
        public static final int Toolbar_title = 6147;
        public static final int Toolbar_titleMargin = 6148;
        public static final int Toolbar_titleMarginBottom = 6149;
        public static final int Toolbar_titleMarginEnd = 6150;
        public static final int Toolbar_titleMarginStart = 6151;
        public static final int Toolbar_titleMarginTop = 6152;
        public static final int Toolbar_titleMargins = 6153;
        public static final int Toolbar_titleTextAppearance = 6154;
        public static final int Toolbar_titleTextColor = 6155;
        /**
         * The Tooltip block runs from 6156 to 6162. android_textAppearance holds the lowest
         * number, 6156, although it is listed last among the android_ entries.
         */
        public static final int Tooltip_android_layout_margin = 6158;
        public static final int Tooltip_android_minHeight = 6160;
        public static final int Tooltip_android_minWidth = 6159;
        public static final int Tooltip_android_padding = 6157;
        public static final int Tooltip_android_text = 6161;
        public static final int Tooltip_android_textAppearance = 6156;
        public static final int Tooltip_backgroundTint = 6162;
        /**
         * The Transform block covers 6163 to 6173. Numbering starts at transformPivotX and ends at
         * elevation, which is listed first.
         */
        public static final int Transform_android_elevation = 6173;
        public static final int Transform_android_rotation = 6169;
        public static final int Transform_android_rotationX = 6170;
        public static final int Transform_android_rotationY = 6171;
        public static final int Transform_android_scaleX = 6167;
        public static final int Transform_android_scaleY = 6168;
        public static final int Transform_android_transformPivotX = 6163;
        public static final int Transform_android_transformPivotY = 6164;
        public static final int Transform_android_translationX = 6165;
        public static final int Transform_android_translationY = 6166;
        public static final int Transform_android_translationZ = 6172;
        /**
         * The Transition block continues directly after Transform, from 6174 to 6184, with
         * android_id first.
         */
        public static final int Transition_android_id = 6174;
        public static final int Transition_autoTransition = 6175;
        public static final int Transition_constraintSetEnd = 6176;
        public static final int Transition_constraintSetStart = 6177;
        public static final int Transition_duration = 6178;
        public static final int Transition_layoutDuringTransition = 6179;
        public static final int Transition_motionInterpolator = 6180;
        public static final int Transition_pathMotionArc = 6181;
        public static final int Transition_staggered = 6182;
        public static final int Transition_transitionDisable = 6183;
        public static final int Transition_transitionFlags = 6184;
        public static final int UnderlinePageIndicator_android_background = 6185;
        public static final int UnderlinePageIndicator_fadeDelay = 6186;
        public static final int UnderlinePageIndicator_fadeLength = 6187;
        public static final int UnderlinePageIndicator_fades = 6188;
        public static final int UnderlinePageIndicator_selectedColor = 6189;
        public static final int Variant_constraints = 6190;
        public static final int Variant_region_heightLessThan = 6191;
        public static final int Variant_region_heightMoreThan = 6192;
        public static final int Variant_region_widthLessThan = 6193;
        public static final int Variant_region_widthMoreThan = 6194;
        /**
         * In the View block, android_theme is 6195 and android_focusable is 6196, the reverse of
         * their listing. The two theme fields (6195 and 6199) are distinct entries.
         */
        public static final int View_android_focusable = 6196;
        public static final int View_android_theme = 6195;
        public static final int View_paddingEnd = 6197;
        public static final int View_paddingStart = 6198;
        public static final int View_theme = 6199;
        public static final int ViewBackgroundHelper_android_background = 6200;
        public static final int ViewBackgroundHelper_backgroundTint = 6201;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6202;
        public static final int ViewPager2_android_orientation = 6203;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 6204;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 6205;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 6206;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 6207;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 6208;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 6209;
        /**
         * In the ViewStubCompat block, android_inflatedId is 6212 and android_layout is 6211, so
         * the last two lines are swapped relative to their numbers.
         */
        public static final int ViewStubCompat_android_id = 6210;
        public static final int ViewStubCompat_android_inflatedId = 6212;
        public static final int ViewStubCompat_android_layout = 6211;
        public static final int WalletFragmentOptions_appTheme = 6213;
        public static final int WalletFragmentOptions_environment = 6214;
        public static final int WalletFragmentOptions_fragmentMode = 6215;
        public static final int WalletFragmentOptions_fragmentStyle = 6216;
        public static final int WalletFragmentStyle_buyButtonAppearance = 6217;
        public static final int WalletFragmentStyle_buyButtonHeight = 6218;
        public static final int WalletFragmentStyle_buyButtonText = 6219;
        public static final int WalletFragmentStyle_buyButtonWidth = 6220;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6221;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 6222;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 6223;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 6224;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 6225;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 6226;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 6227;
        public static final int WaveCustomView_waveAmount = 6228;
        public static final int WaveCustomView_waveColor = 6229;
        public static final int WaveCustomView_waveFrequency = 6230;
        public static final int WaveCustomView_waveHeight = 6231;
        public static final int WaveCustomView_waveIdleAmplitude = 6232;
        public static final int WaveCustomView_waveInitialPhaseOffset = 6233;
        public static final int WaveCustomView_wavePhaseShift = 6234;
        public static final int WaveCustomView_waveVerticalPosition = 6235;
        /**
         * The zxing_ entries close the run at 6236 to 6244. Their lowercase names are kept as they
         * stand, and 6244 is the highest value in this class.
         */
        public static final int zxing_camera_preview_zxing_framing_rect_height = 6236;
        public static final int zxing_camera_preview_zxing_framing_rect_width = 6237;
        public static final int zxing_camera_preview_zxing_preview_scaling_strategy = 6238;
        public static final int zxing_camera_preview_zxing_use_texture_view = 6239;
        public static final int zxing_finder_zxing_possible_result_points = 6240;
        public static final int zxing_finder_zxing_result_view = 6241;
        public static final int zxing_finder_zxing_viewfinder_laser = 6242;
        public static final int zxing_finder_zxing_viewfinder_mask = 6243;
        public static final int zxing_view_zxing_scanner_layout = 6244;
    }

}
