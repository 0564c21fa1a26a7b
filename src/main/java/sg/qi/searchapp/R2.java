/*
 * Groups the program's integer resource constants by kind into static nested classes. Each nested
 * class holds only public static final int fields with literal values, and callers read them as
 * R2.kind.name; for example, R2.string.app_name is 3456. Because each field is a compile-time
 * constant, the Java compiler copies its value into every class that reads it, so a changed value
 * only reaches those classes once they are recompiled. The same property lets these fields serve
 * as switch case labels and annotation arguments. The kinds occupy adjacent value blocks: attr
 * 46–138, bool 1075–1086, color 1087–1401, id 2293–2492, integer 3084–3127, layout 3128–3351, menu
 * 3352–3356, plurals 3357–3359, string 3360–3855, style 3856–4633 and styleable 4634–6244. There
 * are no methods and no mutable state, so no call order matters.
 */
package sg.qi.searchapp;

/**
 * Declared final so no subclass can add or shadow constants; it has no fields of its own, and
 * every constant is reached through a static nested class that needs no R2 instance.
 */
public final class R2 {

  /**
   * Holds 4634 to 6244. Most names join a group name and an attribute name with an underscore. A
   * group's values form a run, but the lowest value in a run is not always on its first listed
   * line, so find a group's range by comparing values, not line positions.
   */
  public static final class styleable {
    /**
     * Listed first yet valued 4663, one above ActionBar_titleTextStyle at 4662, so the ActionBar_
     * run listed after it comes before it numerically.
     */
    public static final int ActionBarLayout_android_layout_gravity = 4663;
    /**
     * Starts the ActionBar_ run: 29 constants from 4634 to 4662 with no gaps, in the same order as
     * their values.
     */
    public static final int ActionBar_background = 4634;
    public static final int ActionBar_backgroundSplit = 4635;
    public static final int ActionBar_backgroundStacked = 4636;
    public static final int ActionBar_contentInsetEnd = 4637;
    public static final int ActionBar_contentInsetEndWithActions = 4638;
    public static final int ActionBar_contentInsetLeft = 4639;
    public static final int ActionBar_contentInsetRight = 4640;
    public static final int ActionBar_contentInsetStart = 4641;
    public static final int ActionBar_contentInsetStartWithNavigation = 4642;
    public static final int ActionBar_customNavigationLayout = 4643;
    public static final int ActionBar_displayOptions = 4644;
    public static final int ActionBar_divider = 4645;
    public static final int ActionBar_elevation = 4646;
    public static final int ActionBar_height = 4647;
    public static final int ActionBar_hideOnContentScroll = 4648;
    public static final int ActionBar_homeAsUpIndicator = 4649;
    public static final int ActionBar_homeLayout = 4650;
    public static final int ActionBar_icon = 4651;
    public static final int ActionBar_indeterminateProgressStyle = 4652;
    public static final int ActionBar_itemPadding = 4653;
    public static final int ActionBar_logo = 4654;
    public static final int ActionBar_navigationMode = 4655;
    public static final int ActionBar_popupTheme = 4656;
    public static final int ActionBar_progressBarPadding = 4657;
    public static final int ActionBar_progressBarStyle = 4658;
    public static final int ActionBar_subtitle = 4659;
    public static final int ActionBar_subtitleTextStyle = 4660;
    public static final int ActionBar_title = 4661;
    public static final int ActionBar_titleTextStyle = 4662;
    /**
     * Continues at 4664, right after ActionBarLayout_android_layout_gravity at 4663, which sits
     * between the ActionBar_ run and this one.
     */
    public static final int ActionMenuItemView_android_minWidth = 4664;
    /**
     * ActionMode_ takes the six values 4665–4670 in listed order.
     */
    public static final int ActionMode_background = 4665;
    public static final int ActionMode_backgroundSplit = 4666;
    public static final int ActionMode_closeItemLayout = 4667;
    public static final int ActionMode_height = 4668;
    public static final int ActionMode_subtitleTextStyle = 4669;
    public static final int ActionMode_titleTextStyle = 4670;
    /**
     * ActivityChooserView_ holds 4671 and 4672, and AlertDialog_ continues without a gap at 4673.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4671;
    public static final int ActivityChooserView_initialActivityCount = 4672;
    /**
     * AlertDialog_ spans 4673–4680, eight values in listed order, ending just below the
     * AnimatedStateListDrawableCompat_ run.
     */
    public static final int AlertDialog_android_layout = 4673;
    public static final int AlertDialog_buttonIconDimen = 4674;
    public static final int AlertDialog_buttonPanelSideLayout = 4675;
    public static final int AlertDialog_listItemLayout = 4676;
    public static final int AlertDialog_listLayout = 4677;
    public static final int AlertDialog_multiChoiceItemLayout = 4678;
    public static final int AlertDialog_showTitle = 4679;
    public static final int AlertDialog_singleChoiceItemLayout = 4680;
    /**
     * AnimatedStateListDrawableCompat_ covers 4681–4686, but its lowest value, 4681, belongs to
     * android_dither, listed fourth; visible, variablePadding and constantSize take 4682–4684
     * before it.
     */
    public static final int AnimatedStateListDrawableCompat_android_visible = 4682;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4683;
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 4684;
    public static final int AnimatedStateListDrawableCompat_android_dither = 4681;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4685;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4686;
    /**
     * AnimatedStateListDrawableItem_ holds 4687 for android_id and 4688 for android_drawable, in
     * listed order.
     */
    public static final int AnimatedStateListDrawableItem_android_id = 4687;
    public static final int AnimatedStateListDrawableItem_android_drawable = 4688;
    /**
     * AnimatedStateListDrawableTransition_ runs 4689–4692, and toId at 4690 is valued one below
     * fromId at 4691, matching the listing.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable = 4689;
    public static final int AnimatedStateListDrawableTransition_android_toId = 4690;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 4691;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 4692;
    /**
     * AppBarLayoutStates_ values 4701–4704 are listed before the AppBarLayout_ values 4693–4700
     * that they follow numerically; AppBarLayout_Layout_ then takes 4705 and 4706.
     */
    public static final int AppBarLayoutStates_state_collapsed = 4701;
    public static final int AppBarLayoutStates_state_collapsible = 4702;
    public static final int AppBarLayoutStates_state_liftable = 4703;
    public static final int AppBarLayoutStates_state_lifted = 4704;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 4705;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4706;
    /**
     * AppBarLayout_android_background at 4693 is the lowest of the AppBarLayout_ group, which runs
     * to AppBarLayout_statusBarForeground at 4700.
     */
    public static final int AppBarLayout_android_background = 4693;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 4694;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 4695;
    public static final int AppBarLayout_elevation = 4696;
    public static final int AppBarLayout_expanded = 4697;
    public static final int AppBarLayout_liftOnScroll = 4698;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 4699;
    public static final int AppBarLayout_statusBarForeground = 4700;
    /**
     * AppCompatImageView_ takes 4707–4710, and AppCompatSeekBar_ follows at 4711–4714 without a
     * gap.
     */
    public static final int AppCompatImageView_android_src = 4707;
    public static final int AppCompatImageView_srcCompat = 4708;
    public static final int AppCompatImageView_tint = 4709;
    public static final int AppCompatImageView_tintMode = 4710;
    public static final int AppCompatSeekBar_android_thumb = 4711;
    public static final int AppCompatSeekBar_tickMark = 4712;
    public static final int AppCompatSeekBar_tickMarkTint = 4713;
    public static final int AppCompatSeekBar_tickMarkTintMode = 4714;
    /**
     * AppCompatTextHelper_ spans 4715–4721, and each of its seven lines is an android_ attribute
     * in listed order.
     */
    public static final int AppCompatTextHelper_android_textAppearance = 4715;
    public static final int AppCompatTextHelper_android_drawableTop = 4716;
    public static final int AppCompatTextHelper_android_drawableBottom = 4717;
    public static final int AppCompatTextHelper_android_drawableLeft = 4718;
    public static final int AppCompatTextHelper_android_drawableRight = 4719;
    public static final int AppCompatTextHelper_android_drawableStart = 4720;
    public static final int AppCompatTextHelper_android_drawableEnd = 4721;
    /**
     * AppCompatTextView_ runs 4722–4742, 21 values. Its android_textAppearance at 4722 is a
     * different constant from AppCompatTextHelper_android_textAppearance at 4715, despite the
     * shared suffix.
     */
    public static final int AppCompatTextView_android_textAppearance = 4722;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 4723;
    public static final int AppCompatTextView_autoSizeMinTextSize = 4724;
    public static final int AppCompatTextView_autoSizePresetSizes = 4725;
    public static final int AppCompatTextView_autoSizeStepGranularity = 4726;
    public static final int AppCompatTextView_autoSizeTextType = 4727;
    public static final int AppCompatTextView_drawableBottomCompat = 4728;
    public static final int AppCompatTextView_drawableEndCompat = 4729;
    public static final int AppCompatTextView_drawableLeftCompat = 4730;
    public static final int AppCompatTextView_drawableRightCompat = 4731;
    public static final int AppCompatTextView_drawableStartCompat = 4732;
    public static final int AppCompatTextView_drawableTint = 4733;
    public static final int AppCompatTextView_drawableTintMode = 4734;
    public static final int AppCompatTextView_drawableTopCompat = 4735;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 4736;
    public static final int AppCompatTextView_fontFamily = 4737;
    public static final int AppCompatTextView_fontVariationSettings = 4738;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 4739;
    public static final int AppCompatTextView_lineHeight = 4740;
    public static final int AppCompatTextView_textAllCaps = 4741;
    public static final int AppCompatTextView_textLocale = 4742;
    /**
     * AppCompatTheme_ holds 125 values from 4743 to 4867 in listed order, starting with its two
     * android_ entries at 4743 and 4744.
     */
    public static final int AppCompatTheme_android_windowIsFloating = 4743;
    public static final int AppCompatTheme_android_windowAnimationStyle = 4744;
    /**
     * AppCompatTheme_actionBarDivider is 4745 while attr.actionBarDivider is 46, so a styleable
     * constant and the attr constant with the same attribute name are different numbers and cannot
     * stand in for each other.
     */
    public static final int AppCompatTheme_actionBarDivider = 4745;
    public static final int AppCompatTheme_actionBarItemBackground = 4746;
    public static final int AppCompatTheme_actionBarPopupTheme = 4747;
    public static final int AppCompatTheme_actionBarSize = 4748;
    public static final int AppCompatTheme_actionBarSplitStyle = 4749;
    public static final int AppCompatTheme_actionBarStyle = 4750;
    public static final int AppCompatTheme_actionBarTabBarStyle = 4751;
    public static final int AppCompatTheme_actionBarTabStyle = 4752;
    public static final int AppCompatTheme_actionBarTabTextStyle = 4753;
    public static final int AppCompatTheme_actionBarTheme = 4754;
    public static final int AppCompatTheme_actionBarWidgetTheme = 4755;
    public static final int AppCompatTheme_actionButtonStyle = 4756;
    public static final int AppCompatTheme_actionDropDownStyle = 4757;
    public static final int AppCompatTheme_actionMenuTextAppearance = 4758;
    public static final int AppCompatTheme_actionMenuTextColor = 4759;
    public static final int AppCompatTheme_actionModeBackground = 4760;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 4761;
    public static final int AppCompatTheme_actionModeCloseDrawable = 4762;
    public static final int AppCompatTheme_actionModeCopyDrawable = 4763;
    public static final int AppCompatTheme_actionModeCutDrawable = 4764;
    public static final int AppCompatTheme_actionModeFindDrawable = 4765;
    public static final int AppCompatTheme_actionModePasteDrawable = 4766;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 4767;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 4768;
    public static final int AppCompatTheme_actionModeShareDrawable = 4769;
    public static final int AppCompatTheme_actionModeSplitBackground = 4770;
    public static final int AppCompatTheme_actionModeStyle = 4771;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 4772;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 4773;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 4774;
    public static final int AppCompatTheme_activityChooserViewStyle = 4775;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 4776;
    public static final int AppCompatTheme_alertDialogCenterButtons = 4777;
    public static final int AppCompatTheme_alertDialogStyle = 4778;
    public static final int AppCompatTheme_alertDialogTheme = 4779;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 4780;
    public static final int AppCompatTheme_borderlessButtonStyle = 4781;
    public static final int AppCompatTheme_buttonBarButtonStyle = 4782;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 4783;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 4784;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 4785;
    public static final int AppCompatTheme_buttonBarStyle = 4786;
    public static final int AppCompatTheme_buttonStyle = 4787;
    public static final int AppCompatTheme_buttonStyleSmall = 4788;
    public static final int AppCompatTheme_checkboxStyle = 4789;
    public static final int AppCompatTheme_checkedTextViewStyle = 4790;
    public static final int AppCompatTheme_colorAccent = 4791;
    public static final int AppCompatTheme_colorBackgroundFloating = 4792;
    public static final int AppCompatTheme_colorButtonNormal = 4793;
    public static final int AppCompatTheme_colorControlActivated = 4794;
    public static final int AppCompatTheme_colorControlHighlight = 4795;
    public static final int AppCompatTheme_colorControlNormal = 4796;
    public static final int AppCompatTheme_colorError = 4797;
    public static final int AppCompatTheme_colorPrimary = 4798;
    public static final int AppCompatTheme_colorPrimaryDark = 4799;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 4800;
    public static final int AppCompatTheme_controlBackground = 4801;
    public static final int AppCompatTheme_dialogCornerRadius = 4802;
    public static final int AppCompatTheme_dialogPreferredPadding = 4803;
    public static final int AppCompatTheme_dialogTheme = 4804;
    public static final int AppCompatTheme_dividerHorizontal = 4805;
    public static final int AppCompatTheme_dividerVertical = 4806;
    public static final int AppCompatTheme_dropDownListViewStyle = 4807;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 4808;
    public static final int AppCompatTheme_editTextBackground = 4809;
    public static final int AppCompatTheme_editTextColor = 4810;
    public static final int AppCompatTheme_editTextStyle = 4811;
    public static final int AppCompatTheme_homeAsUpIndicator = 4812;
    public static final int AppCompatTheme_imageButtonStyle = 4813;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 4814;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 4815;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 4816;
    public static final int AppCompatTheme_listDividerAlertDialog = 4817;
    public static final int AppCompatTheme_listMenuViewStyle = 4818;
    public static final int AppCompatTheme_listPopupWindowStyle = 4819;
    public static final int AppCompatTheme_listPreferredItemHeight = 4820;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 4821;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 4822;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 4823;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 4824;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 4825;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 4826;
    public static final int AppCompatTheme_panelBackground = 4827;
    public static final int AppCompatTheme_panelMenuListTheme = 4828;
    public static final int AppCompatTheme_panelMenuListWidth = 4829;
    public static final int AppCompatTheme_popupMenuStyle = 4830;
    public static final int AppCompatTheme_popupWindowStyle = 4831;
    public static final int AppCompatTheme_radioButtonStyle = 4832;
    public static final int AppCompatTheme_ratingBarStyle = 4833;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 4834;
    public static final int AppCompatTheme_ratingBarStyleSmall = 4835;
    public static final int AppCompatTheme_searchViewStyle = 4836;
    public static final int AppCompatTheme_seekBarStyle = 4837;
    public static final int AppCompatTheme_selectableItemBackground = 4838;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 4839;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 4840;
    public static final int AppCompatTheme_spinnerStyle = 4841;
    public static final int AppCompatTheme_switchStyle = 4842;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 4843;
    public static final int AppCompatTheme_textAppearanceListItem = 4844;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 4845;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 4846;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 4847;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 4848;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 4849;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 4850;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 4851;
    public static final int AppCompatTheme_textColorSearchUrl = 4852;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 4853;
    public static final int AppCompatTheme_toolbarStyle = 4854;
    public static final int AppCompatTheme_tooltipForegroundColor = 4855;
    public static final int AppCompatTheme_tooltipFrameBackground = 4856;
    public static final int AppCompatTheme_viewInflaterClass = 4857;
    public static final int AppCompatTheme_windowActionBar = 4858;
    public static final int AppCompatTheme_windowActionBarOverlay = 4859;
    public static final int AppCompatTheme_windowActionModeOverlay = 4860;
    public static final int AppCompatTheme_windowFixedHeightMajor = 4861;
    public static final int AppCompatTheme_windowFixedHeightMinor = 4862;
    public static final int AppCompatTheme_windowFixedWidthMajor = 4863;
    public static final int AppCompatTheme_windowFixedWidthMinor = 4864;
    public static final int AppCompatTheme_windowMinWidthMajor = 4865;
    public static final int AppCompatTheme_windowMinWidthMinor = 4866;
    /**
     * AppCompatTheme_windowNoTitle at 4867 closes the run, and AutoCollapsableView_animateView
     * takes the next value, 4868.
     */
    public static final int AppCompatTheme_windowNoTitle = 4867;
    public static final int AutoCollapsableView_animateView = 4868;
    /**
     * Badge_ spans 4869–4875 in listed order; Badge_maxCharacterCount at 4873 simply continues the
     * run from Badge_horizontalOffset at 4872.
     */
    public static final int Badge_backgroundColor = 4869;
    public static final int Badge_badgeGravity = 4870;
    public static final int Badge_badgeTextColor = 4871;
    public static final int Badge_horizontalOffset = 4872;
    public static final int Badge_maxCharacterCount = 4873;
    public static final int Badge_number = 4874;
    public static final int Badge_verticalOffset = 4875;
    /**
     * BaseProgressIndicator_ takes 4876–4884, nine values in listed order.
     */
    public static final int BaseProgressIndicator_android_indeterminate = 4876;
    public static final int BaseProgressIndicator_hideAnimationBehavior = 4877;
    public static final int BaseProgressIndicator_indicatorColor = 4878;
    public static final int BaseProgressIndicator_minHideDelay = 4879;
    public static final int BaseProgressIndicator_showAnimationBehavior = 4880;
    public static final int BaseProgressIndicator_showDelay = 4881;
    public static final int BaseProgressIndicator_trackColor = 4882;
    public static final int BaseProgressIndicator_trackCornerRadius = 4883;
    public static final int BaseProgressIndicator_trackThickness = 4884;
    /**
     * BottomAppBar_ runs 4885–4895. BottomAppBar_elevation at 4886 differs from
     * AppBarLayout_elevation at 4696 and ActionBar_elevation at 4646, so the group prefix decides
     * which constant is meant.
     */
    public static final int BottomAppBar_backgroundTint = 4885;
    public static final int BottomAppBar_elevation = 4886;
    public static final int BottomAppBar_fabAlignmentMode = 4887;
    public static final int BottomAppBar_fabAnimationMode = 4888;
    public static final int BottomAppBar_fabCradleMargin = 4889;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4890;
    public static final int BottomAppBar_fabCradleVerticalOffset = 4891;
    public static final int BottomAppBar_hideOnScroll = 4892;
    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 4893;
    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 4894;
    public static final int BottomAppBar_paddingRightSystemWindowInsets = 4895;
    /**
     * BottomNavigationView_ holds the single value 4896, between the BottomAppBar_ and
     * BottomSheetBehavior_Layout_ runs.
     */
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 4896;
    /**
     * BottomSheetBehavior_Layout_ spans 4897–4914, eighteen values in listed order.
     */
    public static final int BottomSheetBehavior_Layout_android_maxWidth = 4897;
    public static final int BottomSheetBehavior_Layout_android_elevation = 4898;
    public static final int BottomSheetBehavior_Layout_backgroundTint = 4899;
    public static final int BottomSheetBehavior_Layout_behavior_draggable = 4900;
    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 4901;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4902;
    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 4903;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 4904;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4905;
    public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 4906;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4907;
    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 4908;
    public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 4909;
    public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 4910;
    public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 4911;
    public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 4912;
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 4913;
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 4914;
    /**
     * ButtonBarLayout_allowStacking is 4915, while attr.allowStacking is 85; the two are not
     * interchangeable.
     */
    public static final int ButtonBarLayout_allowStacking = 4915;
    /**
     * CardInputView_ holds 4916–4918, and CardMultilineWidget_ holds the single value 4919.
     */
    public static final int CardInputView_cardHintText = 4916;
    public static final int CardInputView_cardTextErrorColor = 4917;
    public static final int CardInputView_cardTint = 4918;
    public static final int CardMultilineWidget_shouldShowPostalCode = 4919;
    /**
     * CardView_ spans 4920–4932, with its two android_ entries first at 4920 and 4921.
     */
    public static final int CardView_android_minWidth = 4920;
    public static final int CardView_android_minHeight = 4921;
    public static final int CardView_cardBackgroundColor = 4922;
    public static final int CardView_cardCornerRadius = 4923;
    public static final int CardView_cardElevation = 4924;
    public static final int CardView_cardMaxElevation = 4925;
    public static final int CardView_cardPreventCornerOverlap = 4926;
    public static final int CardView_cardUseCompatPadding = 4927;
    public static final int CardView_contentPadding = 4928;
    public static final int CardView_contentPaddingBottom = 4929;
    public static final int CardView_contentPaddingLeft = 4930;
    public static final int CardView_contentPaddingRight = 4931;
    public static final int CardView_contentPaddingTop = 4932;
    /**
     * Chip_ begins at 4933 and reaches Chip_chipStrokeWidth at 4956 in this stretch. The run
     * resumes below with Chip_chipSurfaceColor at 4957, after the ChipGroup_ lines.
     */
    public static final int Chip_android_textAppearance = 4933;
    public static final int Chip_android_textSize = 4934;
    public static final int Chip_android_textColor = 4935;
    public static final int Chip_android_ellipsize = 4936;
    public static final int Chip_android_maxWidth = 4937;
    public static final int Chip_android_text = 4938;
    public static final int Chip_android_checkable = 4939;
    public static final int Chip_checkedIcon = 4940;
    public static final int Chip_checkedIconEnabled = 4941;
    public static final int Chip_checkedIconTint = 4942;
    public static final int Chip_checkedIconVisible = 4943;
    public static final int Chip_chipBackgroundColor = 4944;
    public static final int Chip_chipCornerRadius = 4945;
    public static final int Chip_chipEndPadding = 4946;
    public static final int Chip_chipIcon = 4947;
    public static final int Chip_chipIconEnabled = 4948;
    public static final int Chip_chipIconSize = 4949;
    public static final int Chip_chipIconTint = 4950;
    public static final int Chip_chipIconVisible = 4951;
    public static final int Chip_chipMinHeight = 4952;
    public static final int Chip_chipMinTouchTargetSize = 4953;
    public static final int Chip_chipStartPadding = 4954;
    public static final int Chip_chipStrokeColor = 4955;
    public static final int Chip_chipStrokeWidth = 4956;
    /**
     * ChipGroup_ takes 4975–4981. These values sit after Chip_textStartPadding at 4974
     * numerically, even though these lines are placed inside the Chip_ listing.
     */
    public static final int ChipGroup_checkedChip = 4975;
    public static final int ChipGroup_chipSpacing = 4976;
    public static final int ChipGroup_chipSpacingHorizontal = 4977;
    public static final int ChipGroup_chipSpacingVertical = 4978;
    public static final int ChipGroup_selectionRequired = 4979;
    public static final int ChipGroup_singleLine = 4980;
    public static final int ChipGroup_singleSelection = 4981;
    /**
     * This file holds part of the class R2, a class of resource identifier constants.
     * This section declares the styleable index constants from Chip through Constraint.
     */
    public static final int Chip_chipSurfaceColor = 4957;
    /**
     * Chip_closeIcon at 4958 continues the second part of the Chip_ run, which ends at
     * Chip_textStartPadding, 4974. Together with the first part, Chip_ covers 4933–4974 without a
     * gap.
     */
    public static final int Chip_closeIcon = 4958;
    public static final int Chip_closeIconEnabled = 4959;
    public static final int Chip_closeIconEndPadding = 4960;
    public static final int Chip_closeIconSize = 4961;
    public static final int Chip_closeIconStartPadding = 4962;
    public static final int Chip_closeIconTint = 4963;
    public static final int Chip_closeIconVisible = 4964;
    public static final int Chip_ensureMinTouchTargetSize = 4965;
    public static final int Chip_hideMotionSpec = 4966;
    public static final int Chip_iconEndPadding = 4967;
    public static final int Chip_iconStartPadding = 4968;
    public static final int Chip_rippleColor = 4969;
    public static final int Chip_shapeAppearance = 4970;
    public static final int Chip_shapeAppearanceOverlay = 4971;
    public static final int Chip_showMotionSpec = 4972;
    public static final int Chip_textEndPadding = 4973;
    public static final int Chip_textStartPadding = 4974;
    /**
     * CirclePageIndicator_ spans 4982–4991, but android_orientation at 4982 is listed after
     * android_background at 4983, so the lowest value is on the second line.
     */
    public static final int CirclePageIndicator_android_background = 4983;
    public static final int CirclePageIndicator_android_orientation = 4982;
    public static final int CirclePageIndicator_centered = 4984;
    public static final int CirclePageIndicator_fillColor = 4985;
    public static final int CirclePageIndicator_gapWidth = 4986;
    public static final int CirclePageIndicator_pageColor = 4987;
    public static final int CirclePageIndicator_radius = 4988;
    public static final int CirclePageIndicator_snap = 4989;
    public static final int CirclePageIndicator_strokeColor = 4990;
    public static final int CirclePageIndicator_strokeWidth = 4991;
    /**
     * CircularProgressIndicator_ takes 4992–4994, and CircularProgressView_ follows at 4995.
     */
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 4992;
    public static final int CircularProgressIndicator_indicatorInset = 4993;
    public static final int CircularProgressIndicator_indicatorSize = 4994;
    /**
     * The cpv_ entries run 4995–5005, eleven values in listed order.
     */
    public static final int CircularProgressView_cpv_animAutostart = 4995;
    public static final int CircularProgressView_cpv_animDuration = 4996;
    public static final int CircularProgressView_cpv_animSteps = 4997;
    public static final int CircularProgressView_cpv_animSwoopDuration = 4998;
    public static final int CircularProgressView_cpv_animSyncDuration = 4999;
    public static final int CircularProgressView_cpv_color = 5000;
    public static final int CircularProgressView_cpv_indeterminate = 5001;
    public static final int CircularProgressView_cpv_maxProgress = 5002;
    public static final int CircularProgressView_cpv_progress = 5003;
    public static final int CircularProgressView_cpv_startAngle = 5004;
    public static final int CircularProgressView_cpv_thickness = 5005;
    /**
     * ClockFaceView_ holds 5006 and 5007, and ClockHandView_ holds 5008–5010.
     */
    public static final int ClockFaceView_clockFaceBackgroundColor = 5006;
    public static final int ClockFaceView_clockNumberTextColor = 5007;
    public static final int ClockHandView_clockHandColor = 5008;
    public static final int ClockHandView_materialCircleRadius = 5009;
    public static final int ClockHandView_selectorSize = 5010;
    /**
     * CollapsingToolbarLayout_ spans 5011–5030, and its _Layout_ subgroup follows at 5031 and
     * 5032.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5011;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5012;
    public static final int CollapsingToolbarLayout_contentScrim = 5013;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 5014;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 5015;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5016;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5017;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5018;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5019;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5020;
    public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 5021;
    public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 5022;
    public static final int CollapsingToolbarLayout_maxLines = 5023;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5024;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5025;
    public static final int CollapsingToolbarLayout_statusBarScrim = 5026;
    /**
     * CollapsingToolbarLayout_title at 5027 is a separate constant from ActionBar_title at 4661
     * and Toolbar_title at 6147.
     */
    public static final int CollapsingToolbarLayout_title = 5027;
    public static final int CollapsingToolbarLayout_titleCollapseMode = 5028;
    public static final int CollapsingToolbarLayout_titleEnabled = 5029;
    public static final int CollapsingToolbarLayout_toolbarId = 5030;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5031;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5032;
    /**
     * ColorStateListItem_ occupies 5033–5035 in reverse of its listing: alpha is 5035,
     * android_alpha is 5034 and android_color is 5033.
     */
    public static final int ColorStateListItem_alpha = 5035;
    public static final int ColorStateListItem_android_alpha = 5034;
    public static final int ColorStateListItem_android_color = 5033;
    /**
     * CompoundButton_ spans 5036–5039 in listed order.
     */
    public static final int CompoundButton_android_button = 5036;
    public static final int CompoundButton_buttonCompat = 5037;
    public static final int CompoundButton_buttonTint = 5038;
    public static final int CompoundButton_buttonTintMode = 5039;
    /**
     * The fourteen android_ entries of ConstraintLayout_Layout_ take 5149–5162 but are listed by
     * name. android_elevation, listed first, is therefore 5162, the highest of them, and
     * android_orientation is the lowest at 5149.
     */
    public static final int ConstraintLayout_Layout_android_elevation = 5162;
    public static final int ConstraintLayout_Layout_android_maxHeight = 5157;
    public static final int ConstraintLayout_Layout_android_maxWidth = 5156;
    public static final int ConstraintLayout_Layout_android_minHeight = 5159;
    public static final int ConstraintLayout_Layout_android_minWidth = 5158;
    public static final int ConstraintLayout_Layout_android_orientation = 5149;
    public static final int ConstraintLayout_Layout_android_padding = 5150;
    public static final int ConstraintLayout_Layout_android_paddingBottom = 5154;
    public static final int ConstraintLayout_Layout_android_paddingEnd = 5161;
    public static final int ConstraintLayout_Layout_android_paddingLeft = 5151;
    public static final int ConstraintLayout_Layout_android_paddingRight = 5153;
    public static final int ConstraintLayout_Layout_android_paddingStart = 5160;
    public static final int ConstraintLayout_Layout_android_paddingTop = 5152;
    public static final int ConstraintLayout_Layout_android_visibility = 5155;
    /**
     * From barrierAllowsGoneWidgets at 5163, the non-android_ entries follow in listed order up to
     * layout_optimizationLevel at 5238.
     */
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5163;
    public static final int ConstraintLayout_Layout_barrierDirection = 5164;
    public static final int ConstraintLayout_Layout_barrierMargin = 5165;
    public static final int ConstraintLayout_Layout_chainUseRtl = 5166;
    public static final int ConstraintLayout_Layout_constraintSet = 5167;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5168;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 5169;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 5170;
    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 5171;
    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 5172;
    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 5173;
    public static final int ConstraintLayout_Layout_flow_horizontalBias = 5174;
    public static final int ConstraintLayout_Layout_flow_horizontalGap = 5175;
    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 5176;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 5177;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 5178;
    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 5179;
    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 5180;
    /**
     * flow_maxElementsWrap at 5181 sits in the middle of the flow_ entries, which span 5169–5186.
     */
    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 5181;
    public static final int ConstraintLayout_Layout_flow_verticalAlign = 5182;
    public static final int ConstraintLayout_Layout_flow_verticalBias = 5183;
    public static final int ConstraintLayout_Layout_flow_verticalGap = 5184;
    public static final int ConstraintLayout_Layout_flow_verticalStyle = 5185;
    public static final int ConstraintLayout_Layout_flow_wrapMode = 5186;
    public static final int ConstraintLayout_Layout_layoutDescription = 5187;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5188;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5189;
    /**
     * The layout_constraint entries run 5190–5229. The Horizontal_ bias, chainStyle and weight
     * entries take 5208–5210, and the matching Vertical_ trio takes 5223–5225.
     */
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5190;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5191;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5192;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5193;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5194;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 5195;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5196;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5197;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5198;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5199;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5200;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5201;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5202;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 5203;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5204;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 5205;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 5206;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 5207;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 5208;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 5209;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 5210;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 5211;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 5212;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 5213;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 5214;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 5215;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 5216;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 5217;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 5218;
    public static final int ConstraintLayout_Layout_layout_constraintTag = 5219;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 5220;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 5221;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 5222;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 5223;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 5224;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 5225;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 5226;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 5227;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 5228;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 5229;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5230;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5231;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5232;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5233;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5234;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5235;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5236;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5237;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5238;
    /**
     * ConstraintLayout_placeholder_ holds 5239 and 5240, the two values between the
     * ConstraintLayout_Layout_ run and ConstraintSet_.
     */
    public static final int ConstraintLayout_placeholder_content = 5239;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 5240;
    /**
     * ConstraintSet_ spans 5241–5351, and its 29 android_ entries take 5241–5269 in name order.
     * android_orientation, listed sixteenth, holds the lowest value, 5241; android_elevation,
     * listed second, holds the highest, 5269.
     */
    public static final int ConstraintSet_android_alpha = 5256;
    public static final int ConstraintSet_android_elevation = 5269;
    public static final int ConstraintSet_android_id = 5242;
    public static final int ConstraintSet_android_layout_height = 5245;
    public static final int ConstraintSet_android_layout_marginBottom = 5249;
    public static final int ConstraintSet_android_layout_marginEnd = 5267;
    public static final int ConstraintSet_android_layout_marginLeft = 5246;
    public static final int ConstraintSet_android_layout_marginRight = 5248;
    public static final int ConstraintSet_android_layout_marginStart = 5266;
    public static final int ConstraintSet_android_layout_marginTop = 5247;
    public static final int ConstraintSet_android_layout_width = 5244;
    public static final int ConstraintSet_android_maxHeight = 5251;
    public static final int ConstraintSet_android_maxWidth = 5250;
    public static final int ConstraintSet_android_minHeight = 5253;
    public static final int ConstraintSet_android_minWidth = 5252;
    public static final int ConstraintSet_android_orientation = 5241;
    public static final int ConstraintSet_android_pivotX = 5254;
    public static final int ConstraintSet_android_pivotY = 5255;
    public static final int ConstraintSet_android_rotation = 5263;
    public static final int ConstraintSet_android_rotationX = 5264;
    public static final int ConstraintSet_android_rotationY = 5265;
    public static final int ConstraintSet_android_scaleX = 5261;
    public static final int ConstraintSet_android_scaleY = 5262;
    public static final int ConstraintSet_android_transformPivotX = 5257;
    public static final int ConstraintSet_android_transformPivotY = 5258;
    public static final int ConstraintSet_android_translationX = 5259;
    public static final int ConstraintSet_android_translationY = 5260;
    public static final int ConstraintSet_android_translationZ = 5268;
    public static final int ConstraintSet_android_visibility = 5243;
    /**
     * After the android_ entries, the rest of ConstraintSet_ follows in listed order, from
     * animate_relativeTo at 5270 to transitionPathRotate at 5351.
     */
    public static final int ConstraintSet_animate_relativeTo = 5270;
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 5271;
    public static final int ConstraintSet_barrierDirection = 5272;
    public static final int ConstraintSet_barrierMargin = 5273;
    public static final int ConstraintSet_chainUseRtl = 5274;
    public static final int ConstraintSet_constraint_referenced_ids = 5275;
    public static final int ConstraintSet_deriveConstraintsFrom = 5276;
    public static final int ConstraintSet_drawPath = 5277;
    public static final int ConstraintSet_flow_firstHorizontalBias = 5278;
    public static final int ConstraintSet_flow_firstHorizontalStyle = 5279;
    public static final int ConstraintSet_flow_firstVerticalBias = 5280;
    public static final int ConstraintSet_flow_firstVerticalStyle = 5281;
    public static final int ConstraintSet_flow_horizontalAlign = 5282;
    public static final int ConstraintSet_flow_horizontalBias = 5283;
    public static final int ConstraintSet_flow_horizontalGap = 5284;
    public static final int ConstraintSet_flow_horizontalStyle = 5285;
    public static final int ConstraintSet_flow_lastHorizontalBias = 5286;
    public static final int ConstraintSet_flow_lastHorizontalStyle = 5287;
    public static final int ConstraintSet_flow_lastVerticalBias = 5288;
    public static final int ConstraintSet_flow_lastVerticalStyle = 5289;
    public static final int ConstraintSet_flow_maxElementsWrap = 5290;
    public static final int ConstraintSet_flow_verticalAlign = 5291;
    public static final int ConstraintSet_flow_verticalBias = 5292;
    public static final int ConstraintSet_flow_verticalGap = 5293;
    public static final int ConstraintSet_flow_verticalStyle = 5294;
    public static final int ConstraintSet_flow_wrapMode = 5295;
    /**
     * ConstraintSet_layout_constrainedHeight is 5296, while
     * ConstraintLayout_Layout_layout_constrainedHeight is 5188. These groups repeat many attribute
     * names under different numbers, so take each name from its own group.
     */
    public static final int ConstraintSet_layout_constrainedHeight = 5296;
    public static final int ConstraintSet_layout_constrainedWidth = 5297;
    public static final int ConstraintSet_layout_constraintBaseline_creator = 5298;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5299;
    public static final int ConstraintSet_layout_constraintBottom_creator = 5300;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5301;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5302;
    public static final int ConstraintSet_layout_constraintCircle = 5303;
    public static final int ConstraintSet_layout_constraintCircleAngle = 5304;
    public static final int ConstraintSet_layout_constraintCircleRadius = 5305;
    public static final int ConstraintSet_layout_constraintDimensionRatio = 5306;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 5307;
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 5308;
    public static final int ConstraintSet_layout_constraintGuide_begin = 5309;
    public static final int ConstraintSet_layout_constraintGuide_end = 5310;
    public static final int ConstraintSet_layout_constraintGuide_percent = 5311;
    public static final int ConstraintSet_layout_constraintHeight_default = 5312;
    public static final int ConstraintSet_layout_constraintHeight_max = 5313;
    public static final int ConstraintSet_layout_constraintHeight_min = 5314;
    public static final int ConstraintSet_layout_constraintHeight_percent = 5315;
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 5316;
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 5317;
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 5318;
    public static final int ConstraintSet_layout_constraintLeft_creator = 5319;
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 5320;
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 5321;
    public static final int ConstraintSet_layout_constraintRight_creator = 5322;
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 5323;
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 5324;
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 5325;
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 5326;
    public static final int ConstraintSet_layout_constraintTag = 5327;
    public static final int ConstraintSet_layout_constraintTop_creator = 5328;
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 5329;
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 5330;
    public static final int ConstraintSet_layout_constraintVertical_bias = 5331;
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 5332;
    public static final int ConstraintSet_layout_constraintVertical_weight = 5333;
    public static final int ConstraintSet_layout_constraintWidth_default = 5334;
    public static final int ConstraintSet_layout_constraintWidth_max = 5335;
    public static final int ConstraintSet_layout_constraintWidth_min = 5336;
    public static final int ConstraintSet_layout_constraintWidth_percent = 5337;
    public static final int ConstraintSet_layout_editor_absoluteX = 5338;
    public static final int ConstraintSet_layout_editor_absoluteY = 5339;
    public static final int ConstraintSet_layout_goneMarginBottom = 5340;
    public static final int ConstraintSet_layout_goneMarginEnd = 5341;
    public static final int ConstraintSet_layout_goneMarginLeft = 5342;
    public static final int ConstraintSet_layout_goneMarginRight = 5343;
    public static final int ConstraintSet_layout_goneMarginStart = 5344;
    public static final int ConstraintSet_layout_goneMarginTop = 5345;
    /**
     * motionProgress through transitionPathRotate, 5346–5351, close the ConstraintSet_ run.
     */
    public static final int ConstraintSet_motionProgress = 5346;
    public static final int ConstraintSet_motionStagger = 5347;
    public static final int ConstraintSet_pathMotionArc = 5348;
    public static final int ConstraintSet_pivotAnchor = 5349;
    public static final int ConstraintSet_transitionEasing = 5350;
    public static final int ConstraintSet_transitionPathRotate = 5351;
    /**
     * Constraint_ spans 5040–5071, below both ConstraintLayout_Layout_ and ConstraintSet_ although
     * it is listed after them. Its first five values follow the same order as in ConstraintSet_:
     * orientation, id, visibility, layout_width and layout_height take 5040–5044 here and
     * 5241–5245 there.
     */
    public static final int Constraint_android_alpha = 5053;
    public static final int Constraint_android_elevation = 5066;
    public static final int Constraint_android_id = 5041;
    public static final int Constraint_android_layout_height = 5044;
    public static final int Constraint_android_layout_marginBottom = 5048;
    public static final int Constraint_android_layout_marginEnd = 5064;
    public static final int Constraint_android_layout_marginLeft = 5045;
    public static final int Constraint_android_layout_marginRight = 5047;
    public static final int Constraint_android_layout_marginStart = 5063;
    public static final int Constraint_android_layout_marginTop = 5046;
    public static final int Constraint_android_layout_width = 5043;
    public static final int Constraint_android_maxHeight = 5050;
    public static final int Constraint_android_maxWidth = 5049;
    public static final int Constraint_android_minHeight = 5052;
    public static final int Constraint_android_minWidth = 5051;
    public static final int Constraint_android_orientation = 5040;
    public static final int Constraint_android_rotation = 5060;
    public static final int Constraint_android_rotationX = 5061;
    public static final int Constraint_android_rotationY = 5062;
    public static final int Constraint_android_scaleX = 5058;
    public static final int Constraint_android_scaleY = 5059;
    public static final int Constraint_android_transformPivotX = 5054;
    public static final int Constraint_android_transformPivotY = 5055;
    public static final int Constraint_android_translationX = 5056;
    public static final int Constraint_android_translationY = 5057;
    public static final int Constraint_android_translationZ = 5065;
    public static final int Constraint_android_visibility = 5042;
    /**
     * animate_relativeTo at 5067 begins the non-android_ part of Constraint_, which runs in listed
     * order to chainUseRtl at 5071.
     */
    public static final int Constraint_animate_relativeTo = 5067;
    public static final int Constraint_barrierAllowsGoneWidgets = 5068;
    public static final int Constraint_barrierDirection = 5069;
    public static final int Constraint_barrierMargin = 5070;
    public static final int Constraint_chainUseRtl = 5071;
    
    /**
     * SwitchCompat_ spans 5983–5994, starting with android_thumb at 5983, and
     * SwitchMaterial_useMaterialThemeColors takes the next value, 5995.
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
    /**
     * TabItem_ holds 5996–5998, and TabLayout_ follows with 5999–6024, 26 values in listed order.
     */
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
     * TextAppearance_ spans 6025–6040, but its twelve android_ entries, 6025–6036, are listed by
     * name. android_textSize holds the lowest value, 6025, though it is listed tenth;
     * android_fontFamily, listed first, is 6035.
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
     * TextAppearance_fontFamily at 6037 is a separate constant from
     * TextAppearance_android_fontFamily at 6035, and the two must not be swapped.
     */
    public static final int TextAppearance_fontFamily = 6037;
    public static final int TextAppearance_fontVariationSettings = 6038;
    public static final int TextAppearance_textAllCaps = 6039;
    public static final int TextAppearance_textLocale = 6040;
    /**
     * TextInputEditText_ holds the single value 6041, just before TextInputLayout_ begins at 6042.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6041;
    /**
     * TextInputLayout_ spans 6042–6106. Its five android_ entries take 6042–6046 out of listed
     * order: android_hint is 6046, and android_textColorHint, listed last, is 6043.
     */
    public static final int TextInputLayout_android_enabled = 6042;
    public static final int TextInputLayout_android_hint = 6046;
    public static final int TextInputLayout_android_maxWidth = 6044;
    public static final int TextInputLayout_android_minWidth = 6045;
    public static final int TextInputLayout_android_textColorHint = 6043;
    /**
     * From boxBackgroundColor at 6047, the remaining TextInputLayout_ entries are in listed order
     * up to suffixTextColor at 6106.
     */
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
    /**
     * The passwordToggle entries at 6086–6090 and the endIcon entries at 6064–6069 sit in the same
     * group but hold separate values.
     */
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
     * TextView_smart_font takes 6107, between TextInputLayout_suffixTextColor at 6106 and the
     * ThemeEnforcement_ run.
     */
    public static final int TextView_smart_font = 6107;
    /**
     * ThemeEnforcement_ takes 6108–6110 in listed order.
     */
    public static final int ThemeEnforcement_android_textAppearance = 6108;
    public static final int ThemeEnforcement_enforceMaterialTheme = 6109;
    public static final int ThemeEnforcement_enforceTextAppearance = 6110;
    /**
     * TitlePageIndicator_ spans 6111–6125, and its three android_ entries run in reverse of their
     * listing: android_background is 6113, android_textColor 6112 and android_textSize 6111.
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
    /**
     * Toolbar_ spans 6126–6155, thirty values in listed order.
     */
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
    /**
     * Toolbar_titleMargins at 6153 is a separate constant from Toolbar_titleMargin at 6148 and
     * from the four side-specific margins at 6149–6152.
     */
    public static final int Toolbar_titleMargins = 6153;
    public static final int Toolbar_titleTextAppearance = 6154;
    public static final int Toolbar_titleTextColor = 6155;
    /**
     * Tooltip_ spans 6156–6162 with its android_ entries out of listed order:
     * android_textAppearance, the last android_ line, is 6156, and android_layout_margin, listed
     * first, is 6158. backgroundTint closes the run at 6162.
     */
    public static final int Tooltip_android_layout_margin = 6158;
    public static final int Tooltip_android_minHeight = 6160;
    public static final int Tooltip_android_minWidth = 6159;
    public static final int Tooltip_android_padding = 6157;
    public static final int Tooltip_android_text = 6161;
    public static final int Tooltip_android_textAppearance = 6156;
    public static final int Tooltip_backgroundTint = 6162;
    /**
     * Transform_ spans 6163–6173. android_transformPivotX holds the lowest value, and
     * android_elevation, listed first, holds the highest.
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
     * Transition_ takes 6174–6184 in listed order, starting with android_id.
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
    /**
     * UnderlinePageIndicator_ takes 6185–6189, and Variant_ follows with 6190–6194, each in listed
     * order.
     */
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
     * View_ spans 6195–6199, with android_focusable at 6196 listed before android_theme at 6195.
     * View_theme at 6199 is a separate constant from View_android_theme.
     */
    public static final int View_android_focusable = 6196;
    public static final int View_android_theme = 6195;
    public static final int View_paddingEnd = 6197;
    public static final int View_paddingStart = 6198;
    public static final int View_theme = 6199;
    /**
     * ViewBackgroundHelper_ holds 6200–6202, and ViewPager2_android_orientation holds the single
     * value 6203.
     */
    public static final int ViewBackgroundHelper_android_background = 6200;
    public static final int ViewBackgroundHelper_backgroundTint = 6201;
    public static final int ViewBackgroundHelper_backgroundTintMode = 6202;
    public static final int ViewPager2_android_orientation = 6203;
    /**
     * ViewPagerIndicator_ takes 6204–6209 in listed order.
     */
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 6204;
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 6205;
    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 6206;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 6207;
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 6208;
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 6209;
    /**
     * ViewStubCompat_ holds 6210–6212, with android_inflatedId at 6212 listed before
     * android_layout at 6211.
     */
    public static final int ViewStubCompat_android_id = 6210;
    public static final int ViewStubCompat_android_inflatedId = 6212;
    public static final int ViewStubCompat_android_layout = 6211;
    /**
     * WalletFragmentOptions_ takes 6213–6216, and WalletFragmentStyle_ follows with 6217–6227,
     * each in listed order.
     */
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
    /**
     * WaveCustomView_ spans 6228–6235, eight values in listed order.
     */
    public static final int WaveCustomView_waveAmount = 6228;
    public static final int WaveCustomView_waveColor = 6229;
    public static final int WaveCustomView_waveFrequency = 6230;
    public static final int WaveCustomView_waveHeight = 6231;
    public static final int WaveCustomView_waveIdleAmplitude = 6232;
    public static final int WaveCustomView_waveInitialPhaseOffset = 6233;
    public static final int WaveCustomView_wavePhaseShift = 6234;
    public static final int WaveCustomView_waveVerticalPosition = 6235;
    /**
     * The lowercase-prefixed entries come last in the listing and hold the highest values,
     * 6236–6244, which end the class.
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

  /**
   * Holds 3856–4633. A Base_ name and the name sharing its suffix are separate constants; for
   * example, AlertDialog_AppCompat is 3856 and Base_AlertDialog_AppCompat is 3868.
   */
  public static final class style {
    /** Resource identifier constants for the styleable and style groups. */
    public static final int AlertDialog_AppCompat=3856;
    
    /**
     * AlertDialog_AppCompat_Light at 3857 follows AlertDialog_AppCompat directly.
     */
    public static final int AlertDialog_AppCompat_Light=3857;
    
    /**
     * AndroidThemeColorAccentYellow takes 3858, placed between the AlertDialog_ and Animation_
     * entries both by name and by value.
     */
    public static final int AndroidThemeColorAccentYellow=3858;
    
    public static final int Animation_AppCompat_Dialog=3859;
    
    public static final int Animation_AppCompat_DropDownUp=3860;
    
    public static final int Animation_AppCompat_Tooltip=3861;
    
    public static final int Animation_Design_BottomSheetDialog=3862;
    
    public static final int Animation_MaterialComponents_BottomSheetDialog=3863;
    
    /**
     * AppTheme is 3864, but AppTheme1, listed right after it, is 3867. The AppTheme_ entries
     * listed below it take 3865 and 3866, so listing order and value order differ here.
     */
    public static final int AppTheme=3864;
    
    public static final int AppTheme1=3867;
    
    public static final int AppTheme_AppBarOverlay=3865;
    
    public static final int AppTheme_PopupOverlay=3866;
    
    /**
     * The entry listed between AppTheme_PopupOverlay and Base_AlertDialog_AppCompat holds 4088,
     * far from its neighbours' 3866 and 3868.
     */
    public static final int BaseStripe3DS2Theme=4088;
    
    public static final int Base_AlertDialog_AppCompat=3868;
    
    public static final int Base_AlertDialog_AppCompat_Light=3869;
    
    public static final int Base_Animation_AppCompat_Dialog=3870;
    
    public static final int Base_Animation_AppCompat_DropDownUp=3871;
    
    public static final int Base_Animation_AppCompat_Tooltip=3872;
    
    public static final int Base_CardView=3873;
    
    /**
     * Base_DialogWindowTitleBackground_AppCompat is 3875 yet is listed before
     * Base_DialogWindowTitle_AppCompat at 3874.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat=3875;
    
    public static final int Base_DialogWindowTitle_AppCompat=3874;
    
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=3876;
    
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=3877;
    
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=3878;
    
    /**
     * The Base_TextAppearance_AppCompat entries run 3879–3923 in listed order, from the bare name
     * through Widget_TextView_SpinnerItem.
     */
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
    
    /**
     * Base_TextAppearance_MaterialComponents_ takes 3924–3927, right after the AppCompat entries.
     */
    public static final int Base_TextAppearance_MaterialComponents_Badge=3924;
    
    public static final int Base_TextAppearance_MaterialComponents_Button=3925;
    
    public static final int Base_TextAppearance_MaterialComponents_Headline6=3926;
    
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2=3927;
    
    /**
     * This entry holds 3928, and the next listed entry, Widget_Design_TabLayout, jumps to 4501.
     */
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=3928;
    
    
    /**
     * The Widget_ entries run 4501–4629 in listed order, from Widget_Design_TabLayout to
     * Widget_TabPageIndicator.
     */
    public static final int Widget_Design_TabLayout = 4501;
    
    public static final int Widget_Design_TextInputEditText = 4502;
    
    public static final int Widget_Design_TextInputLayout = 4503;
    
    public static final int Widget_IconPageIndicator = 4504;
    
    /**
     * The Widget_MaterialComponents_ entries start at 4505 and end with
     * Widget_MaterialComponents_Tooltip at 4623.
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
    
    /**
     * The Widget_MaterialComponents_MaterialCalendar entries take 4558–4579. The Day_ variants,
     * 4559–4562, come before DayTextView at 4563 in both listing and value.
     */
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
    
    /**
     * The TextInputLayout_ styles take 4603–4610. FilledBox_Dense_ExposedDropdownMenu at 4605
     * precedes FilledBox_ExposedDropdownMenu at 4606 in both listing and value.
     */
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
     * The Widget_MaterialRatingBar_ entries hold 4624–4627 in listed order.
     */
    public static final int Widget_MaterialRatingBar_RatingBar = 4624;
    
    public static final int Widget_MaterialRatingBar_RatingBar_Indicator = 4625;
    
    public static final int Widget_MaterialRatingBar_RatingBar_Indicator_Small = 4626;
    
    public static final int Widget_MaterialRatingBar_RatingBar_Small = 4627;
    
    public static final int Widget_Support_CoordinatorLayout = 4628;
    
    public static final int Widget_TabPageIndicator = 4629;
    
    /**
     * The amu_ entries take 4630–4632. The last line closes the class at 4633, one below the
     * styleable class's first value, 4634.
     */
    public static final int amu_Bubble_TextAppearance_Dark = 4630;
    
    public static final int amu_Bubble_TextAppearance_Light = 4631;
    
    public static final int amu_ClusterIcon_TextAppearance = 4632;
    
    public static final int zxing_CaptureTheme = 4633;
  }

  /**
   * Holds 3360–3855 in listed order. It begins one above the last plurals value, 3359, and ends
   * one below the first style value, 3856.
   */
  public static final class string {
    
    /**
     * The abc_ entries take the first 27 values, 3360–3386.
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
     * about is 3387. A string constant and an id or layout constant with a similar name are
     * separate numbers; for example, string.close is 3485 while id.close is 2445.
     */
    public static final int about = 3387;
    
    /**
     * The acc_label_ entries hold 3388–3394 in listed order.
     */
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
    
    /**
     * address and the address_ entries span 3406–3450. Most _optional entries take the value just
     * after the entry they extend, as with address_label_city at 3417 and
     * address_label_city_optional at 3418. address_label_address at 3409 and
     * address_label_address_optional at 3414 are five apart.
     */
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
    
    /**
     * amex_short at 3455 and brand_amex at 3466 are different constants.
     */
    public static final int amex_short = 3455;
    
    /**
     * app_name at 3456, app_name_dev at 3457 and app_name_uat at 3458 are three adjacent, separate
     * constants.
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
    
    public static final int com_crashlytics_android_build_id = 3489;
    
    /**
     * The common_ entries take 3490–3507 in listed order.
     */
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
    
    /**
     * The _ago entries are spread through the class by name rather than grouped: day_ago is 3523,
     * hour_ago 3582, minute_ago 3626, month_ago 3628, week_ago 3845 and year_ago 3847.
     */
    public static final int day_ago = 3523;
    
    public static final int dayleft = 3524;
    
    public static final int days = 3525;
    
    public static final int days_ago = 3526;
    
    public static final int daysleft = 3527;
    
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
    
    public static final int fontBold = 3567;
    
    public static final int fontRegular = 3568;
    
    public static final int gcm_defaultSenderId = 3569;
    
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
    
    public static final int item_view_role_description = 3599;
    public static final int jcb = 3600;
    
    public static final int just_now = 3601;
    
    public static final int license = 3602;
    
    public static final int locationcannotbeshared = 3603;
    
    public static final int mastercard = 3604;
    
    /**
     * The material_ entries span 3605–3624. material_clock_display_divider here, at 3605, differs
     * from layout.material_clock_display_divider at 3255.
     */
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
    
    public static final int max_uuid_reached = 3625;
    
    public static final int minute_ago = 3626;
    
    public static final int minutes_ago = 3627;
    
    public static final int month_ago = 3628;
    
    public static final int months_ago = 3629;
    
    /**
     * The mtrl_ entries take 3630–3664, with the mtrl_picker_ entries at 3634–3664.
     */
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
    
    public static final int renewal_failure_notif_tittle = 3724;
    
    public static final int renewal_success_notif = 3725;
    
    public static final int renewal_success_notif_tittle = 3726;
    
    public static final int retry = 3727;
    
    /**
     * The say_ entries run 3728–3742. plurals.say_exceeded_number_of_items at 3358 and
     * plurals.say_results_count at 3359 belong to another class and block, so
     * say_results_count_zero at 3741 is not interchangeable with them.
     */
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
    
    public static final int video_uri = 3810;
    
    public static final int video_uri_ar_land_cruiser = 3811;
    
    public static final int video_uri_ar_rav4 = 3812;
    
    public static final int video_uri_eng_land_cruiser = 3813;
    
    public static final int video_uri_eng_rav4 = 3814;
    
    public static final int visa = 3815;
    
    /**
     * The walkthrough_ entries from walkthrough_call take 3817–3841, 25 values in listed order.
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
    
    /**
     * The last four entries take 3852–3855, and the style class starts one higher, at 3856.
     */
    public static final int zxing_app_name = 3852;
    
    public static final int zxing_button_ok = 3853;
    
    public static final int zxing_msg_camera_framework_bug = 3854;
    
    public static final int zxing_msg_default_status = 3855;
  }

  /**
   * Holds 3352–3356 in listed order. R2.menu.menu at 3354 is a field with the same name as its
   * class, which Java allows.
   */
  public static final class menu {
    public static final int add_payment_method = 3352;
    
    public static final int car_delete = 3353;
    
    public static final int menu = 3354;
    
    public static final int payment_auth_web_view_menu = 3355;
    
    public static final int show_turorial = 3356;
  }

  /**
   * Holds 3357–3359, between the last menu value, 3356, and the first string value, 3360.
   * say_results_count here at 3359 and string.say_results_count_zero at 3741 are separate
   * constants.
   */
  public static final class plurals {
    public static final int mtrl_badge_content_description = 3357;
    
    public static final int say_exceeded_number_of_items = 3358;
    
    public static final int say_results_count = 3359;
  }

  /**
   * Holds 2293–2492. The all-uppercase names come first, from ALT at 2293 to TOP_START at 2306,
   * and the lowercase names continue from accelerate at 2307.
   */
  public static final class id {
    public static final int ALT = 2293;
    public static final int BOTTOM_END = 2294;
    public static final int BOTTOM_START = 2295;
    public static final int CTRL = 2296;
    public static final int FUNCTION = 2297;
    public static final int META = 2298;
    public static final int NO_DEBUG = 2299;
    public static final int SHIFT = 2300;
    public static final int SHOW_ALL = 2301;
    public static final int SHOW_PATH = 2302;
    public static final int SHOW_PROGRESS = 2303;
    public static final int SYM = 2304;
    public static final int TOP_END = 2305;
    public static final int TOP_START = 2306;
    public static final int accelerate = 2307;
    public static final int accessibility_action_clickable_span = 2308;
    /**
     * The accessibility_custom_action_ suffixes 0 to 31 take 2309–2340 but are ordered as text, so
     * _10 at 2311 comes before _2 at 2321, and _3 is 2332; a value cannot be worked out from the
     * suffix.
     */
    public static final int accessibility_custom_action_0 = 2309;
    public static final int accessibility_custom_action_1 = 2310;
    public static final int accessibility_custom_action_10 = 2311;
    public static final int accessibility_custom_action_11 = 2312;
    public static final int accessibility_custom_action_12 = 2313;
    public static final int accessibility_custom_action_13 = 2314;
    public static final int accessibility_custom_action_14 = 2315;
    public static final int accessibility_custom_action_15 = 2316;
    public static final int accessibility_custom_action_16 = 2317;
    public static final int accessibility_custom_action_17 = 2318;
    public static final int accessibility_custom_action_18 = 2319;
    public static final int accessibility_custom_action_19 = 2320;
    public static final int accessibility_custom_action_2 = 2321;
    public static final int accessibility_custom_action_20 = 2322;
    public static final int accessibility_custom_action_21 = 2323;
    public static final int accessibility_custom_action_22 = 2324;
    public static final int accessibility_custom_action_23 = 2325;
    public static final int accessibility_custom_action_24 = 2326;
    public static final int accessibility_custom_action_25 = 2327;
    public static final int accessibility_custom_action_26 = 2328;
    public static final int accessibility_custom_action_27 = 2329;
    public static final int accessibility_custom_action_28 = 2330;
    public static final int accessibility_custom_action_29 = 2331;
    public static final int accessibility_custom_action_3 = 2332;
    public static final int accessibility_custom_action_30 = 2333;
    public static final int accessibility_custom_action_31 = 2334;
    public static final int accessibility_custom_action_4 = 2335;
    public static final int accessibility_custom_action_5 = 2336;
    public static final int accessibility_custom_action_6 = 2337;
    public static final int accessibility_custom_action_7 = 2338;
    public static final int accessibility_custom_action_8 = 2339;
    public static final int accessibility_custom_action_9 = 2340;
    /**
     * action0 at 2341 begins the action_ entries, which take 2341–2362 before actions at 2363.
     */
    public static final int action0 = 2341;
    public static final int action_bar = 2342;
    public static final int action_bar_activity_content = 2343;
    public static final int action_bar_container = 2344;
    public static final int action_bar_root = 2345;
    public static final int action_bar_spinner = 2346;
    public static final int action_bar_subtitle = 2347;
    public static final int action_bar_title = 2348;
    public static final int action_button_push2car = 2349;
    public static final int action_close = 2350;
    public static final int action_container = 2351;
    public static final int action_context_bar = 2352;
    public static final int action_delete = 2353;
    public static final int action_divider = 2354;
    public static final int action_image = 2355;
    public static final int action_menu_divider = 2356;
    public static final int action_menu_presenter = 2357;
    public static final int action_mode_bar = 2358;
    public static final int action_mode_bar_stub = 2359;
    public static final int action_mode_close_button = 2360;
    public static final int action_save = 2361;
    public static final int action_text = 2362;
    public static final int actions = 2363;
    public static final int activity_chooser_view_content = 2364;
    public static final int add = 2365;
    public static final int add_payment_methods = 2366;
    public static final int add_source_card_entry_widget = 2367;
    public static final int adjust_height = 2368;
    public static final int adjust_width = 2369;
    public static final int alertTitle = 2370;
    public static final int aligned = 2371;
    public static final int all = 2372;
    public static final int always = 2373;
    public static final int amu_text = 2374;
    public static final int android_pay = 2375;
    public static final int android_pay_dark = 2376;
    public static final int android_pay_light = 2377;
    public static final int android_pay_light_with_border = 2378;
    public static final int animateToEnd = 2379;
    public static final int animateToStart = 2380;
    public static final int appRenewBar = 2381;
    public static final int appSpecificBar = 2382;
    public static final int appbar = 2383;
    public static final int arc = 2384;
    public static final int asConfigured = 2385;
    public static final int async = 2386;
    public static final int auth_web_view = 2387;
    public static final int auth_web_view_progress_bar = 2388;
    public static final int auto = 2389;
    public static final int autoComplete = 2390;
    public static final int autoCompleteToEnd = 2391;
    public static final int autoCompleteToStart = 2392;
    public static final int autocomplete_country_cat = 2393;
    public static final int av_icon = 2394;
    public static final int barrier = 2395;
    public static final int baseline = 2396;
    public static final int beginOnFirstDraw = 2397;
    public static final int beginning = 2398;
    public static final int blocking = 2399;
    public static final int book_now = 2400;
    public static final int bottom = 2401;
    public static final int bounce = 2402;
    public static final int brand_logo = 2403;
    public static final int btn_add_vehicle = 2404;
    public static final int btn_back = 2405;
    public static final int btn_next = 2406;
    public static final int btn_ok = 2407;
    public static final int btn_retry = 2408;
    public static final int btn_skip = 2409;
    public static final int buttonPanel = 2410;
    public static final int buyButton = 2411;
    public static final int buy_now = 2412;
    public static final int buy_with = 2413;
    public static final int buy_with_google = 2414;
    public static final int bzv_issuer_image = 2415;
    public static final int bzv_payment_system_image = 2416;
    public static final int ca_brand_zone = 2417;
    public static final int ca_challenge_zone = 2418;
    public static final int ca_information_zone = 2419;
    public static final int cancel_action = 2420;
    public static final int cancel_button = 2421;
    public static final int card_number_label = 2422;
    public static final int center = 2423;
    public static final int centerCrop = 2424;
    public static final int center_horizontal = 2425;
    public static final int center_vertical = 2426;
    public static final int chain = 2427;
    public static final int chains = 2428;
    public static final int check_icon = 2429;
    public static final int checkbox = 2430;
    public static final int checked = 2431;
    public static final int chip = 2432;
    public static final int chip1 = 2433;
    public static final int chip2 = 2434;
    public static final int chip3 = 2435;
    public static final int chip_group = 2436;
    public static final int chronometer = 2437;
    public static final int circle_center = 2438;
    public static final int circle_indicator = 2439;
    public static final int classic = 2440;
    public static final int clear_text = 2441;
    public static final int clip_horizontal = 2442;
    public static final int clip_vertical = 2443;
    public static final int clockwise = 2444;
    /**
     * id.close is 2445 while string.close is 3485, so use the nested class that matches the kind
     * of resource.
     */
    public static final int close = 2445;
    public static final int close_image_btn = 2446;
    public static final int collapseActionView = 2447;
    public static final int collapsing_toolbar = 2448;
    public static final int confirm_button = 2449;
    public static final int container = 2450;
    public static final int container_address_rating = 2451;
    public static final int container_car_model = 2452;
    public static final int container_car_name = 2453;
    public static final int container_listing = 2454;
    public static final int container_no_reviews = 2455;
    public static final int container_operating = 2456;
    public static final int container_operating_daytime = 2457;
    public static final int container_phone = 2458;
    public static final int container_rating = 2459;
    public static final int container_rating_footer = 2460;
    public static final int container_recycler_view = 2461;
    public static final int container_uuid = 2462;
    public static final int content = 2463;
    public static final int contentPanel = 2464;
    public static final int contiguous = 2465;
    public static final int coordinator = 2466;
    public static final int coordinatorLayout = 2467;
    public static final int cos = 2468;
    public static final int count = 2469;
    public static final int counterclockwise = 2470;
    public static final int country_autocomplete_aaw = 2471;
    public static final int crdPaymentCard = 2472;
    public static final int crdShippingInfoView = 2473;
    public static final int custom = 2474;
    public static final int customPanel = 2475;
    public static final int cut = 2476;
    public static final int cv = 2477;
    public static final int czv_entry_view = 2478;
    public static final int czv_header = 2479;
    public static final int czv_info = 2480;
    public static final int czv_label = 2481;
    public static final int czv_resend_button = 2482;
    public static final int czv_select_group = 2483;
    public static final int czv_submit_button = 2484;
    public static final int czv_text_entry = 2485;
    public static final int czv_web_view = 2486;
    public static final int czv_whitelist_no_button = 2487;
    public static final int czv_whitelist_radio_group = 2488;
    public static final int czv_whitelist_yes_button = 2489;
    public static final int czv_whitelisting_label = 2490;
    public static final int dark = 2491;
    /**
     * date_picker_actions at 2492 is the last and highest value in this class.
     */
    public static final int date_picker_actions = 2492;
  }

  /**
   * Holds 3084–3127 in listed order, directly below the layout class, which starts at 3128.
   */
  public static final class integer {
    public static final int abc_config_activityDefaultDur = 3084;
    public static final int abc_config_activityShortDur = 3085;
    public static final int app_bar_elevation_anim_duration = 3086;
    public static final int bottom_sheet_slide_duration = 3087;
    public static final int cancel_button_image_alpha = 3088;
    public static final int config_tooltipAnimTime = 3089;
    /**
     * The cpv_default_ entries take 3090–3096, one value per line like their neighbours.
     */
    public static final int cpv_default_anim_duration = 3090;
    public static final int cpv_default_anim_steps = 3091;
    public static final int cpv_default_anim_swoop_duration = 3092;
    public static final int cpv_default_anim_sync_duration = 3093;
    public static final int cpv_default_max_progress = 3094;
    public static final int cpv_default_progress = 3095;
    public static final int cpv_default_start_angle = 3096;
    public static final int date_length = 3097;
    public static final int default_circle_indicator_orientation = 3098;
    public static final int default_title_indicator_footer_indicator_style = 3099;
    public static final int default_title_indicator_line_position = 3100;
    public static final int default_underline_indicator_fade_delay = 3101;
    public static final int default_underline_indicator_fade_length = 3102;
    public static final int design_snackbar_text_max_lines = 3103;
    public static final int design_tab_indicator_anim_duration_ms = 3104;
    public static final int google_play_services_version = 3105;
    public static final int hide_password_duration = 3106;
    public static final int light_text_alpha_hex = 3107;
    public static final int material_motion_duration_long_1 = 3108;
    public static final int material_motion_duration_long_2 = 3109;
    public static final int material_motion_duration_medium_1 = 3110;
    public static final int material_motion_duration_medium_2 = 3111;
    public static final int material_motion_duration_short_1 = 3112;
    public static final int material_motion_duration_short_2 = 3113;
    public static final int material_motion_path = 3114;
    public static final int mtrl_badge_max_character_count = 3115;
    public static final int mtrl_btn_anim_delay_ms = 3116;
    public static final int mtrl_btn_anim_duration_ms = 3117;
    public static final int mtrl_calendar_header_orientation = 3118;
    public static final int mtrl_calendar_selection_text_lines = 3119;
    public static final int mtrl_calendar_year_selector_span = 3120;
    public static final int mtrl_card_anim_delay_ms = 3121;
    public static final int mtrl_card_anim_duration_ms = 3122;
    public static final int mtrl_chip_anim_duration = 3123;
    public static final int mtrl_tab_indicator_anim_duration_ms = 3124;
    public static final int show_password_duration = 3125;
    public static final int status_bar_notification_info_maxnum = 3126;
    /**
     * uuid_max_char at 3127 ends the class, and layout.abc_action_bar_title_item takes the next
     * value, 3128.
     */
    public static final int uuid_max_char = 3127;
  }

  /**
   * Holds 3128–3351 in listed order, ending one below the first menu value, 3352.
   */
  public static final class layout {
    public static final int abc_action_bar_title_item = 3128;
    public static final int abc_action_bar_up_container = 3129;
    public static final int abc_action_menu_item_layout = 3130;
    public static final int abc_action_menu_layout = 3131;
    public static final int abc_action_mode_bar = 3132;
    public static final int abc_action_mode_close_item_material = 3133;
    public static final int abc_activity_chooser_view = 3134;
    public static final int abc_activity_chooser_view_list_item = 3135;
    public static final int abc_alert_dialog_button_bar_material = 3136;
    public static final int abc_alert_dialog_material = 3137;
    public static final int abc_alert_dialog_title_material = 3138;
    public static final int abc_cascading_menu_item_layout = 3139;
    public static final int abc_dialog_title_material = 3140;
    public static final int abc_expanded_menu_layout = 3141;
    public static final int abc_list_menu_item_checkbox = 3142;
    public static final int abc_list_menu_item_icon = 3143;
    public static final int abc_list_menu_item_layout = 3144;
    public static final int abc_list_menu_item_radio = 3145;
    public static final int abc_popup_menu_header_item_layout = 3146;
    public static final int abc_popup_menu_item_layout = 3147;
    public static final int abc_screen_content_include = 3148;
    public static final int abc_screen_simple = 3149;
    public static final int abc_screen_simple_overlay_action_mode = 3150;
    public static final int abc_screen_toolbar = 3151;
    public static final int abc_search_dropdown_item_icons_2line = 3152;
    public static final int abc_search_view = 3153;
    public static final int abc_select_dialog_material = 3154;
    public static final int abc_tooltip = 3155;
    public static final int action_bar_layout = 3156;
    /**
     * The activity_ layouts take 3157–3172, sixteen values in listed order.
     */
    public static final int activity_about = 3157;
    public static final int activity_add_car = 3158;
    public static final int activity_detail = 3159;
    public static final int activity_enter_shipping_info = 3160;
    public static final int activity_main = 3161;
    public static final int activity_payment_methods = 3162;
    public static final int activity_renew = 3163;
    public static final int activity_search_shared_location = 3164;
    public static final int activity_select_shipping_method = 3165;
    public static final int activity_shipping_flow = 3166;
    public static final int activity_specific_car_details = 3167;
    public static final int activity_splash = 3168;
    public static final int activity_str_mode = 3169;
    public static final int activity_stripe = 3170;
    public static final int activity_test = 3171;
    public static final int activity_web_view = 3172;
    public static final int add_address_widget = 3173;
    public static final int add_payment_method_card_layout = 3174;
    public static final int add_payment_method_card_row = 3175;
    public static final int add_payment_method_fpx_layout = 3176;
    public static final int add_payment_method_fpx_row = 3177;
    public static final int add_payment_method_layout = 3178;
    public static final int amu_info_window = 3179;
    public static final int amu_text_bubble = 3180;
    public static final int amu_webview = 3181;
    public static final int brand_zone_view = 3182;
    public static final int card_input_widget = 3183;
    public static final int card_multiline_widget = 3184;
    public static final int challenge_activity = 3185;
    public static final int challenge_submit_dialog_layout = 3186;
    public static final int challenge_zone_multi_select_view = 3187;
    public static final int challenge_zone_single_select_view = 3188;
    public static final int challenge_zone_text_view = 3189;
    public static final int challenge_zone_view = 3190;
    public static final int challenge_zone_web_view = 3191;
    public static final int check_internet_connection = 3192;
    public static final int country_autocomplete_textview = 3193;
    public static final int custom_dialog = 3194;
    public static final int design_bottom_navigation_item = 3195;
    public static final int design_bottom_sheet_dialog = 3196;
    public static final int design_layout_snackbar = 3197;
    public static final int design_layout_snackbar_include = 3198;
    public static final int design_layout_tab_icon = 3199;
    public static final int design_layout_tab_text = 3200;
    public static final int design_menu_item_action_area = 3201;
    public static final int design_navigation_item = 3202;
    public static final int design_navigation_item_header = 3203;
    public static final int design_navigation_item_separator = 3204;
    public static final int design_navigation_item_subheader = 3205;
    public static final int design_navigation_menu = 3206;
    public static final int design_navigation_menu_item = 3207;
    public static final int design_text_input_end_icon = 3208;
    public static final int design_text_input_start_icon = 3209;
    /**
     * The dialog_ layouts take 3210–3222, from dialog_fragment_error to
     * dialog_vehicle_update_success.
     */
    public static final int dialog_fragment_error = 3210;
    public static final int dialog_fragment_full_photo_list = 3211;
    public static final int dialog_fragment_internet_connection = 3212;
    public static final int dialog_fragment_loading = 3213;
    public static final int dialog_fragment_showcase_view = 3214;
    public static final int dialog_fragment_subscription_expired = 3215;
    public static final int dialog_fragment_subscription_successful = 3216;
    public static final int dialog_fragment_tutorial_image = 3217;
    public static final int dialog_fragment_tutorial_video = 3218;
    public static final int dialog_no_more_item = 3219;
    public static final int dialog_select_payment_option = 3220;
    public static final int dialog_select_vehicle_tutorial = 3221;
    public static final int dialog_vehicle_update_success = 3222;
    public static final int fpx_bank = 3223;
    public static final int fragment_about_landing = 3224;
    public static final int fragment_acknowledgement = 3225;
    public static final int fragment_add_vehicle = 3226;
    public static final int fragment_auto_complete_search = 3227;
    public static final int fragment_faq = 3228;
    public static final int fragment_review_list = 3229;
    public static final int fragment_services = 3230;
    public static final int fragment_show_vehicle_list_dialog = 3231;
    public static final int fragment_side_menu = 3232;
    public static final int fragment_specific_vehicle_details = 3233;
    public static final int fragment_your_vehicle_list = 3234;
    public static final int information_zone_view = 3235;
    public static final int item_dialog_vehicle = 3236;
    public static final int item_image = 3237;
    public static final int item_photo_full_screen = 3238;
    public static final int item_place_review = 3239;
    public static final int item_side_menu_icon = 3240;
    public static final int item_side_menu_space = 3241;
    public static final int item_side_menu_text = 3242;
    public static final int item_subscription = 3243;
    public static final int item_tutorial_image = 3244;
    public static final int item_vehicle = 3245;
    public static final int item_vehicle_model_tutorial = 3246;
    public static final int item_weekday = 3247;
    public static final int iv_sync = 3248;
    public static final int layout_wavetimer = 3249;
    public static final int loading = 3250;
    public static final int masked_card_row = 3251;
    public static final int masked_card_view = 3252;
    public static final int material_chip_input_combo = 3253;
    public static final int material_clock_display = 3254;
    public static final int material_clock_display_divider = 3255;
    public static final int material_clock_period_toggle = 3256;
    public static final int material_clock_period_toggle_land = 3257;
    public static final int material_clockface_textview = 3258;
    public static final int material_clockface_view = 3259;
    public static final int material_radial_view_group = 3260;
    public static final int material_textinput_timepicker = 3261;
    public static final int material_time_chip = 3262;
    public static final int material_time_input = 3263;
    public static final int material_timepicker = 3264;
    public static final int material_timepicker_dialog = 3265;
    public static final int material_timepicker_textinput_display = 3266;
    public static final int menu_text_view = 3267;
    public static final int mtrl_alert_dialog = 3268;
    public static final int mtrl_alert_dialog_actions = 3269;
    public static final int mtrl_alert_dialog_title = 3270;
    public static final int mtrl_alert_select_dialog_item = 3271;
    public static final int mtrl_alert_select_dialog_multichoice = 3272;
    public static final int mtrl_alert_select_dialog_singlechoice = 3273;
    public static final int mtrl_calendar_day = 3274;
    public static final int mtrl_calendar_day_of_week = 3275;
    public static final int mtrl_calendar_days_of_week = 3276;
    public static final int mtrl_calendar_horizontal = 3277;
    public static final int mtrl_calendar_month = 3278;
    public static final int mtrl_calendar_month_labeled = 3279;
    public static final int mtrl_calendar_month_navigation = 3280;
    public static final int mtrl_calendar_months = 3281;
    public static final int mtrl_calendar_vertical = 3282;
    public static final int mtrl_calendar_year = 3283;
    public static final int mtrl_layout_snackbar = 3284;
    public static final int mtrl_layout_snackbar_include = 3285;
    public static final int mtrl_navigation_rail_item = 3286;
    public static final int mtrl_picker_actions = 3287;
    public static final int mtrl_picker_dialog = 3288;
    public static final int mtrl_picker_fullscreen = 3289;
    public static final int mtrl_picker_header_dialog = 3290;
    public static final int mtrl_picker_header_fullscreen = 3291;
    public static final int mtrl_picker_header_selection_text = 3292;
    public static final int mtrl_picker_header_title_text = 3293;
    public static final int mtrl_picker_header_toggle = 3294;
    public static final int mtrl_picker_text_input_date = 3295;
    public static final int mtrl_picker_text_input_date_range = 3296;
    /**
     * layout.no_registered_vehicle at 3297 and string.no_registered_vehicle at 3675 share a name
     * but not a value.
     */
    public static final int no_registered_vehicle = 3297;
    public static final int no_search_result = 3298;
    public static final int notification_action = 3299;
    public static final int notification_action_tombstone = 3300;
    public static final int notification_media_action = 3301;
    public static final int notification_media_cancel_action = 3302;
    public static final int notification_template_big_media = 3303;
    public static final int notification_template_big_media_custom = 3304;
    public static final int notification_template_big_media_narrow = 3305;
    public static final int notification_template_big_media_narrow_custom = 3306;
    public static final int notification_template_custom_big = 3307;
    public static final int notification_template_icon_group = 3308;
    public static final int notification_template_lines_media = 3309;
    public static final int notification_template_media = 3310;
    public static final int notification_template_media_custom = 3311;
    public static final int notification_template_part_chronometer = 3312;
    public static final int notification_template_part_time = 3313;
    public static final int payment_auth_web_view_layout = 3314;
    public static final int place_autocomplete_fragment = 3315;
    public static final int place_autocomplete_item_powered_by_google = 3316;
    public static final int place_autocomplete_item_prediction = 3317;
    public static final int place_autocomplete_progress = 3318;
    public static final int progress_view_layout = 3319;
    public static final int row_place_search = 3320;
    public static final int select_dialog_item_material = 3321;
    public static final int select_dialog_multichoice_material = 3322;
    public static final int select_dialog_singlechoice_material = 3323;
    public static final int select_shipping_method_widget = 3324;
    public static final int shipping_method_view = 3325;
    public static final int spinner_item = 3326;
    public static final int support_simple_spinner_dropdown_item = 3327;
    /**
     * The test_ layouts take 3328–3337 in listed order.
     */
    public static final int test_action_chip = 3328;
    public static final int test_chip_zero_corner_radius = 3329;
    public static final int test_design_checkbox = 3330;
    public static final int test_design_radiobutton = 3331;
    public static final int test_navigation_bar_item_layout = 3332;
    public static final int test_reflow_chipgroup = 3333;
    public static final int test_toolbar = 3334;
    public static final int test_toolbar_custom_background = 3335;
    public static final int test_toolbar_elevation = 3336;
    public static final int test_toolbar_surface = 3337;
    public static final int text_view_with_line_height_from_appearance = 3338;
    public static final int text_view_with_line_height_from_layout = 3339;
    public static final int text_view_with_line_height_from_style = 3340;
    public static final int text_view_with_theme_line_height = 3341;
    public static final int text_view_without_line_height = 3342;
    public static final int view_auto_complete_search = 3343;
    public static final int view_custom_viewpager = 3344;
    public static final int view_listing_by = 3345;
    public static final int view_place_header_info = 3346;
    public static final int walkthrough_description_bot = 3347;
    public static final int walkthrough_description_top = 3348;
    public static final int wallet_test_layout = 3349;
    public static final int zxing_barcode_scanner = 3350;
    public static final int zxing_capture = 3351;
  }

  /**
   * Holds 1075–1086. Like every other field here these are int, so enable_online_renewal is 1085
   * and cannot be used where Java expects a boolean.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1075;
    public static final int abc_allow_stacked_button_bar = 1076;
    public static final int abc_config_actionMenuItemAllCaps = 1077;
    public static final int cpv_default_anim_autostart = 1078;
    public static final int cpv_default_is_indeterminate = 1079;
    public static final int default_circle_indicator_centered = 1080;
    public static final int default_circle_indicator_snap = 1081;
    public static final int default_line_indicator_centered = 1082;
    public static final int default_title_indicator_selected_bold = 1083;
    public static final int default_underline_indicator_fades = 1084;
    public static final int enable_online_renewal = 1085;
    public static final int mtrl_btn_textappearance_all_caps = 1086;
  }

  /**
   * Holds 1087–1401 in listed order, starting one above the last bool value, 1086.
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
    public static final int design_bottom_navigation_shadow_color = 1170;
    public static final int design_box_stroke_color = 1171;
    /**
     * The design_dark_default_color_ entries take 1172–1184, and the design_default_color_ entries
     * take 1185–1197, thirteen each.
     */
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
    public static final int material_blue_grey_800 = 1225;
    public static final int material_blue_grey_900 = 1226;
    public static final int material_blue_grey_950 = 1227;
    public static final int material_cursor_color = 1228;
    public static final int material_deep_teal_200 = 1229;
    public static final int material_deep_teal_500 = 1230;
    /**
     * Numeric suffixes follow text order, not number order: material_grey_100 is 1231, _300 is
     * 1232 and _50 is 1233, so grey_50 holds the highest of the three.
     */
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
    public static final int test_mtrl_calendar_day = 1358;
    public static final int test_mtrl_calendar_day_selected = 1359;
    public static final int toolbar_color_default = 1360;
    public static final int toolbar_color_default_dark = 1361;
    public static final int tooltip_background_dark = 1362;
    public static final int tooltip_background_light = 1363;
    public static final int tranparent = 1364;
    public static final int translucentBar = 1365;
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
    public static final int zxing_viewfinder_mask = 1401;
  }

  /**
   * Holds 46–138 in listed order, from actionBarDivider to bottomAppBarStyle, the lowest values of
   * any nested class here.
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
     * attr.alpha is 86, while ColorStateListItem_alpha is 5035 and
     * ColorStateListItem_android_alpha is 5034; an attr constant and a styleable constant with the
     * same attribute name hold different numbers.
     */
    public static final int alpha = 86;
    public static final int alphabeticModifiers = 87;
    public static final int altSrc = 88;
    public static final int ambientEnabled = 89;
    public static final int animateView = 90;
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
     * The behavior_ entries take 125–135. BottomSheetBehavior_Layout_ in the styleable class
     * repeats several of these names under other numbers; for example, behavior_draggable is 127
     * here and 4900 there.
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
    public static final int bottomAppBarStyle = 138;
  }
}
