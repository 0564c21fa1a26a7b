package sg.qi.searchapp;

/**
 * Every field below is a static final int with a constant initializer, so Java inlines its value
 * into any class that reads it. Changing a number has no effect on already compiled callers until
 * they are recompiled too. Each field is a plain int, so nothing at compile time stops it being
 * passed where a different kind of number is expected.
 */
public final class R2 {
  
  /**
   * Lowercase nested class name, so callers write R2.styleable.X. The names follow the pattern
   * Group_attribute. A prefix such as android_ marks an attribute whose name matches a platform
   * attribute.
   */
  public static final class styleable {
    /**
     * Declaration order is not numeric order. This entry is 4663, but the ActionBar entries after
     * it run from 4634 to 4662. Look up a value by its name, not by its place in this list.
     */
    public static final int ActionBarLayout_android_layout_gravity = 4663;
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
     * The numbering does not restart for each group. 4664 comes straight after ActionBarLayout's
     * 4663, so each group takes the next block of numbers rather than starting at zero.
     */
    public static final int ActionMenuItemView_android_minWidth = 4664;
    public static final int ActionMode_background = 4665;
    public static final int ActionMode_backgroundSplit = 4666;
    public static final int ActionMode_closeItemLayout = 4667;
    public static final int ActionMode_height = 4668;
    public static final int ActionMode_subtitleTextStyle = 4669;
    public static final int ActionMode_titleTextStyle = 4670;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4671;
    public static final int ActivityChooserView_initialActivityCount = 4672;
    public static final int AlertDialog_android_layout = 4673;
    public static final int AlertDialog_buttonIconDimen = 4674;
    public static final int AlertDialog_buttonPanelSideLayout = 4675;
    public static final int AlertDialog_listItemLayout = 4676;
    public static final int AlertDialog_listLayout = 4677;
    public static final int AlertDialog_multiChoiceItemLayout = 4678;
    public static final int AlertDialog_showTitle = 4679;
    public static final int AlertDialog_singleChoiceItemLayout = 4680;
    /**
     * These entries are out of order. Dither, declared fourth, holds the lowest value, 4681, and
     * visible holds 4682. Code that assumes the declaration order matches the numeric order will
     * get the wrong index.
     */
    public static final int AnimatedStateListDrawableCompat_android_visible = 4682;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4683;
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 4684;
    public static final int AnimatedStateListDrawableCompat_android_dither = 4681;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4685;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4686;
    public static final int AnimatedStateListDrawableItem_android_id = 4687;
    public static final int AnimatedStateListDrawableItem_android_drawable = 4688;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 4689;
    public static final int AnimatedStateListDrawableTransition_android_toId = 4690;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 4691;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 4692;
    /**
     * The AppBarLayoutStates and AppBarLayout_Layout entries, 4701 to 4706, are declared before
     * the AppBarLayout entries, 4693 to 4700, but carry higher numbers. Together the three groups
     * fill 4693 to 4706 with no gaps.
     */
    public static final int AppBarLayoutStates_state_collapsed = 4701;
    public static final int AppBarLayoutStates_state_collapsible = 4702;
    public static final int AppBarLayoutStates_state_liftable = 4703;
    public static final int AppBarLayoutStates_state_lifted = 4704;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 4705;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4706;
    /**
     * The AppBarLayout block starts here at 4693. That is one past
     * AnimatedStateListDrawableTransition's last value, 4692.
     */
    public static final int AppBarLayout_android_background = 4693;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 4694;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 4695;
    public static final int AppBarLayout_elevation = 4696;
    public static final int AppBarLayout_expanded = 4697;
    public static final int AppBarLayout_liftOnScroll = 4698;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 4699;
    public static final int AppBarLayout_statusBarForeground = 4700;
    public static final int AppCompatImageView_android_src = 4707;
    public static final int AppCompatImageView_srcCompat = 4708;
    public static final int AppCompatImageView_tint = 4709;
    public static final int AppCompatImageView_tintMode = 4710;
    public static final int AppCompatSeekBar_android_thumb = 4711;
    public static final int AppCompatSeekBar_tickMark = 4712;
    public static final int AppCompatSeekBar_tickMarkTint = 4713;
    public static final int AppCompatSeekBar_tickMarkTintMode = 4714;
    public static final int AppCompatTextHelper_android_textAppearance = 4715;
    public static final int AppCompatTextHelper_android_drawableTop = 4716;
    public static final int AppCompatTextHelper_android_drawableBottom = 4717;
    public static final int AppCompatTextHelper_android_drawableLeft = 4718;
    public static final int AppCompatTextHelper_android_drawableRight = 4719;
    public static final int AppCompatTextHelper_android_drawableStart = 4720;
    public static final int AppCompatTextHelper_android_drawableEnd = 4721;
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
     * AppCompatTheme is the largest group shown. It runs without gaps from 4743 to 4867, which is
     * 125 entries. Inserting or removing an entry in the middle would shift the numbers of every
     * entry after it and of every later group.
     */
    public static final int AppCompatTheme_android_windowIsFloating = 4743;
    public static final int AppCompatTheme_android_windowAnimationStyle = 4744;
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
    public static final int AppCompatTheme_windowNoTitle = 4867;
    /**
     * AutoCollapsableView has only one entry, 4868. Badge then starts at 4869.
     */
    public static final int AutoCollapsableView_animateView = 4868;
    public static final int Badge_backgroundColor = 4869;
    public static final int Badge_badgeGravity = 4870;
    public static final int Badge_badgeTextColor = 4871;
    public static final int Badge_horizontalOffset = 4872;
    public static final int Badge_maxCharacterCount = 4873;
    public static final int Badge_number = 4874;
    public static final int Badge_verticalOffset = 4875;
    public static final int BaseProgressIndicator_android_indeterminate = 4876;
    public static final int BaseProgressIndicator_hideAnimationBehavior = 4877;
    public static final int BaseProgressIndicator_indicatorColor = 4878;
    public static final int BaseProgressIndicator_minHideDelay = 4879;
    public static final int BaseProgressIndicator_showAnimationBehavior = 4880;
    public static final int BaseProgressIndicator_showDelay = 4881;
    public static final int BaseProgressIndicator_trackColor = 4882;
    public static final int BaseProgressIndicator_trackCornerRadius = 4883;
    public static final int BaseProgressIndicator_trackThickness = 4884;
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
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 4896;
    /**
     * The BottomSheetBehavior_Layout entries run from 4897 to 4914, which is 18 values in a row.
     * They follow BottomNavigationView's only entry, 4896.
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
    public static final int ButtonBarLayout_allowStacking = 4915;
    /**
     * The CardInputView, CardMultilineWidget and CardView groups fill 4916 to 4932 with no gaps.
     */
    public static final int CardInputView_cardHintText = 4916;
    public static final int CardInputView_cardTextErrorColor = 4917;
    public static final int CardInputView_cardTint = 4918;
    public static final int CardMultilineWidget_shouldShowPostalCode = 4919;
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
     * The Chip entries shown stop at 4956, chipStrokeWidth.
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
     * ChipGroup starts at 4975, not 4957. The 18 values from 4957 to 4974 belong to no field
     * declared here. Do not give a new field a number from that range on the assumption that it is
     * unused elsewhere.
     */
    public static final int ChipGroup_checkedChip = 4975;
    public static final int ChipGroup_chipSpacing = 4976;
    public static final int ChipGroup_chipSpacingHorizontal = 4977;
    public static final int ChipGroup_chipSpacingVertical = 4978;
    public static final int ChipGroup_selectionRequired = 4979;
    public static final int ChipGroup_singleLine = 4980;
    /**
     * This is the highest value in the class, 4981. The lowest is 4634, ActionBar_background. No
     * two fields share a value, but nothing in the code enforces that. An accidental duplicate
     * would compile without error, and a switch over these constants would then fail to compile.
     */
    public static final int ChipGroup_singleSelection = 4981;
  }
}
