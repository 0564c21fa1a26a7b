package sg.qi.searchapp;

/**
 * This file holds part of the class R2, a class of resource identifier constants.
 * This section declares the styleable index constants from Chip through Constraint.
 */
public final class R2 {
	/**
	 * Each value is a compile-time constant, so Java copies it into every class that uses it (in a
	 * switch case or an annotation, for example). If a value here changes, those classes must be
	 * recompiled, or they keep the old number.
	 */
	public static final class styleable {
	    /**
	     * Within one prefix, such as Chip_, the numbers rise by one per attribute. Declaration
	     * order here is alphabetical by name, not by value, so do not assume the next line holds
	     * the next number.
	     */
	    public static final int Chip_chipSurfaceColor = 4957;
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
	     * Here the framework-prefixed entries come first by value: android_orientation is 4982 and
	     * android_background is 4983, although they appear in the other order. The custom
	     * attributes follow from 4984 to 4991. The numbering jumps from 4974 to 4982 between Chip_
	     * and this group, so values are not contiguous across prefixes either.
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
	     * The three CircularProgressIndicator_ entries and the eleven CircularProgressView_
	     * entries are separate groups that happen to touch numerically (4992 to 4994, then 4995 to
	     * 5005). Compare the full prefix before grouping, not just the leading word.
	     */
	    public static final int CircularProgressIndicator_indicatorDirectionCircular = 4992;
	    public static final int CircularProgressIndicator_indicatorInset = 4993;
	    public static final int CircularProgressIndicator_indicatorSize = 4994;
	    /**
	     * The cpv_ part is kept exactly as it appears in the constant names. These values run 4995
	     * to 5005, one per attribute, in the same order as declared.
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
	    public static final int ClockFaceView_clockFaceBackgroundColor = 5006;
	    public static final int ClockFaceView_clockNumberTextColor = 5007;
	    public static final int ClockHandView_clockHandColor = 5008;
	    public static final int ClockHandView_materialCircleRadius = 5009;
	    public static final int ClockHandView_selectorSize = 5010;
	    /**
	     * The CollapsingToolbarLayout_ entries run 5011 to 5030. The _Layout_ entries that follow
	     * (5031 and 5032) form their own group and only continue the numbering.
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
	    public static final int CollapsingToolbarLayout_title = 5027;
	    public static final int CollapsingToolbarLayout_titleCollapseMode = 5028;
	    public static final int CollapsingToolbarLayout_titleEnabled = 5029;
	    public static final int CollapsingToolbarLayout_toolbarId = 5030;
	    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5031;
	    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5032;
	    /**
	     * Declaration order is the reverse of value order in this group: android_color is 5033,
	     * android_alpha 5034, then alpha 5035. Code that reads these by value must not rely on the
	     * order of the lines.
	     */
	    public static final int ColorStateListItem_alpha = 5035;
	    public static final int ColorStateListItem_android_alpha = 5034;
	    public static final int ColorStateListItem_android_color = 5033;
	    public static final int CompoundButton_android_button = 5036;
	    public static final int CompoundButton_buttonCompat = 5037;
	    public static final int CompoundButton_buttonTint = 5038;
	    public static final int CompoundButton_buttonTintMode = 5039;
	    /**
	     * The framework-prefixed entries of this group occupy 5149 to 5162 and are scattered in
	     * declaration order. For example, android_orientation is the lowest at 5149 and
	     * android_elevation the highest at 5162. The non-framework attributes then continue from
	     * 5163 to 5238.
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
	    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 5181;
	    public static final int ConstraintLayout_Layout_flow_verticalAlign = 5182;
	    public static final int ConstraintLayout_Layout_flow_verticalBias = 5183;
	    public static final int ConstraintLayout_Layout_flow_verticalGap = 5184;
	    public static final int ConstraintLayout_Layout_flow_verticalStyle = 5185;
	    public static final int ConstraintLayout_Layout_flow_wrapMode = 5186;
	    public static final int ConstraintLayout_Layout_layoutDescription = 5187;
	    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5188;
	    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5189;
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
	     * The placeholder entries (5239 and 5240) sit right after the ConstraintLayout_Layout_
	     * range but carry their own prefix.
	     */
	    public static final int ConstraintLayout_placeholder_content = 5239;
	    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 5240;
	    /**
	     * Again the framework attributes take the low values, 5241 to 5269, in an order unrelated
	     * to the alphabetical declarations. The custom ConstraintSet_ attributes then follow from
	     * 5270 to 5351.
	     */
	    public static final int ConstraintSet_android_alpha = 5256;
	    public static final int ConstraintSet_android_elevation = 5269;
	    /**
	     * Identifier attribute of this group: 5242, second only to android_orientation at 5241.
	     */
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
	     * The last entries of the ConstraintSet_ group run 5346 to 5351. They close the range that
	     * opened at 5241, 111 values in all.
	     */
	    public static final int ConstraintSet_motionProgress = 5346;
	    public static final int ConstraintSet_motionStagger = 5347;
	    public static final int ConstraintSet_pathMotionArc = 5348;
	    public static final int ConstraintSet_pivotAnchor = 5349;
	    public static final int ConstraintSet_transitionEasing = 5350;
	    public static final int ConstraintSet_transitionPathRotate = 5351;
	    /**
	     * Constraint_ sorts after ConstraintSet_ by name here, yet its values (5040 upward) are
	     * lower than both ConstraintLayout_ and ConstraintSet_. Sorting these lines by name and
	     * sorting them by value give different orders.
	     */
	    public static final int Constraint_android_alpha = 5053;
	    public static final int Constraint_android_elevation = 5066;
	    /**
	     * Within Constraint_, the framework-prefixed attributes again take the lowest numbers,
	     * 5040 to 5066, before animate_relativeTo at 5067.
	     */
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
	     * Custom Constraint_ attributes begin here at 5067 and rise one per line through 5071 in
	     * this part of the class.
	     */
	    public static final int Constraint_animate_relativeTo = 5067;
	    public static final int Constraint_barrierAllowsGoneWidgets = 5068;
	    public static final int Constraint_barrierDirection = 5069;
	    public static final int Constraint_barrierMargin = 5070;
	    public static final int Constraint_chainUseRtl = 5071;

	}
}
