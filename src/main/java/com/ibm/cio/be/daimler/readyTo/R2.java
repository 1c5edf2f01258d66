/*
 * Holds only compile-time int constants, sorted by resource kind into ten nested final classes
 * (styleable, style, string, id, integer, layout, color, dimen, anim, attr), with no declared
 * methods, no mutable state and no control flow. Callers read a value by its qualified name, for
 * example R2.layout.custom_dialog, which yields 3487. Each field is static final with a literal
 * initializer, so javac copies the number into every class that uses it, and changing a value here
 * has no effect on already compiled callers until they are rebuilt. The numeric ranges of the ten
 * classes never overlap: anim starts at 1 and styleable ends at 6646.
 */
package com.ibm.cio.be.daimler.readyTo;

// The nested styleable holder contains the integer index constants for style attribute arrays.
public final class R2 {
    /**
     * Values in this class lie between 5137 and 6646, and declaration order is not numeric order:
     * the first field holds 5166 while the second holds 5137. Only names matter to callers, so
     * fields may be reordered freely, but renumbering one leaves any compiled caller holding the
     * old inlined number. Because the fields are compile-time constants they are also legal as
     * switch case labels.
     */
    public static final class styleable {
        /**
         * Declared ahead of the ActionBar_ run but numbered 5166, one past that run's last value
         * (ActionBar_titleTextStyle, 5165), so the position of a field in the source says nothing
         * about its number.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5166;
        /**
         * The ActionBar_ prefix covers 5137 through 5165, 29 consecutive values assigned in
         * alphabetical order of the suffix, from background to titleTextStyle.
         */
        public static final int ActionBar_background = 5137;
        public static final int ActionBar_backgroundSplit = 5138;
        public static final int ActionBar_backgroundStacked = 5139;
        /**
         * ActionBar_contentInsetEnd through ActionBar_contentInsetStartWithNavigation (5140 to
         * 5145) share their six suffixes, in the same order, with Toolbar_contentInsetEnd through
         * Toolbar_contentInsetStartWithNavigation (6576 to 6581); each Toolbar_ value is 1436
         * higher, yet the two sets are separate constants and each must be used under its own
         * prefix.
         */
        public static final int ActionBar_contentInsetEnd = 5140;
        public static final int ActionBar_contentInsetEndWithActions = 5141;
        public static final int ActionBar_contentInsetLeft = 5142;
        public static final int ActionBar_contentInsetRight = 5143;
        public static final int ActionBar_contentInsetStart = 5144;
        public static final int ActionBar_contentInsetStartWithNavigation = 5145;
        public static final int ActionBar_customNavigationLayout = 5146;
        public static final int ActionBar_displayOptions = 5147;
        public static final int ActionBar_divider = 5148;
        /**
         * The same suffix under different prefixes always gets its own number here: elevation is
         * 5149 under ActionBar_, 5199 under AppBarLayout_, 5379 under BottomAppBar_, 5390 under
         * BottomNavigationView_ and 6169 under MaterialButton_, so a constant only makes sense
         * together with its prefix.
         */
        public static final int ActionBar_elevation = 5149;
        public static final int ActionBar_height = 5150;
        public static final int ActionBar_hideOnContentScroll = 5151;
        public static final int ActionBar_homeAsUpIndicator = 5152;
        public static final int ActionBar_homeLayout = 5153;
        public static final int ActionBar_icon = 5154;
        public static final int ActionBar_indeterminateProgressStyle = 5155;
        public static final int ActionBar_itemPadding = 5156;
        public static final int ActionBar_logo = 5157;
        public static final int ActionBar_navigationMode = 5158;
        /**
         * popupTheme appears three times in this class, as 5159 here, 6435 under Spinner_ and 6588
         * under Toolbar_, and the attr class holds yet another popupTheme at 722.
         */
        public static final int ActionBar_popupTheme = 5159;
        public static final int ActionBar_progressBarPadding = 5160;
        public static final int ActionBar_progressBarStyle = 5161;
        public static final int ActionBar_subtitle = 5162;
        public static final int ActionBar_subtitleTextStyle = 5163;
        public static final int ActionBar_title = 5164;
        public static final int ActionBar_titleTextStyle = 5165;
        /**
         * A single-field prefix; from 5167 on, values again rise by one with each declaration,
         * continuing right after the out-of-place 5166 above.
         */
        public static final int ActionMenuItemView_android_minWidth = 5167;
        /**
         * ActionMode_ spans 5168 to 5173, six values, and repeats five suffixes of ActionBar_ with
         * different numbers: ActionBar_height is 5150 while ActionMode_height is 5171.
         */
        public static final int ActionMode_background = 5168;
        public static final int ActionMode_backgroundSplit = 5169;
        public static final int ActionMode_closeItemLayout = 5170;
        public static final int ActionMode_height = 5171;
        public static final int ActionMode_subtitleTextStyle = 5172;
        public static final int ActionMode_titleTextStyle = 5173;
        /**
         * ActivityChooserView_ holds two consecutive values, 5174 and 5175.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5174;
        public static final int ActivityChooserView_initialActivityCount = 5175;
        /**
         * AlertDialog_ spans 5176 to 5183, eight values. Its listItemLayout is 5179 whereas
         * attr.listItemLayout is 589, so a styleable constant cannot stand in for the attr
         * constant of the same suffix.
         */
        public static final int AlertDialog_android_layout = 5176;
        public static final int AlertDialog_buttonIconDimen = 5177;
        public static final int AlertDialog_buttonPanelSideLayout = 5178;
        public static final int AlertDialog_listItemLayout = 5179;
        public static final int AlertDialog_listLayout = 5180;
        public static final int AlertDialog_multiChoiceItemLayout = 5181;
        public static final int AlertDialog_showTitle = 5182;
        public static final int AlertDialog_singleChoiceItemLayout = 5183;
        /**
         * AnimatedStateListDrawableCompat_ spans 5184 to 5189, and StateListDrawable_ further down
         * repeats the same six suffixes in the same order at 6438 to 6443, each exactly 1254
         * higher; refer to each by name rather than computing one from the other.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5184;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5185;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5186;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5187;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5188;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5189;
        /**
         * AnimatedStateListDrawableItem_ takes 5190 and 5191; its android_drawable differs from
         * StateListDrawableItem_android_drawable, which is 6444.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 5190;
        public static final int AnimatedStateListDrawableItem_android_id = 5191;
        /**
         * AnimatedStateListDrawableTransition_ spans 5192 to 5195, ordered drawable, fromId,
         * reversible, toId by suffix.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5192;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5193;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5194;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5195;
        /**
         * AppBarLayout_ spans 5196 to 5203, eight values; android_ suffixes sort before elevation
         * because they compare as plain text.
         */
        public static final int AppBarLayout_android_background = 5196;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5197;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5198;
        public static final int AppBarLayout_elevation = 5199;
        public static final int AppBarLayout_expanded = 5200;
        public static final int AppBarLayout_liftOnScroll = 5201;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 5202;
        public static final int AppBarLayout_statusBarForeground = 5203;
        /**
         * AppBarLayoutStates_ spans 5204 to 5207. The attr class numbers the same four suffixes
         * 806, 807, 809 and 810, skipping 808 for state_dragged, so the distance between the two
         * sets changes from one field to the next.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5204;
        public static final int AppBarLayoutStates_state_collapsible = 5205;
        public static final int AppBarLayoutStates_state_liftable = 5206;
        public static final int AppBarLayoutStates_state_lifted = 5207;
        /**
         * Because the prefix AppBarLayout_Layout_ begins with AppBarLayout_, a text search for
         * AppBarLayout_ also finds these two fields (5208 and 5209); compare the full prefix when
         * grouping fields.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5208;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5209;
        /**
         * AppCompatImageView_ spans 5210 to 5213; tint and tintMode here are 5212 and 5213, while
         * attr.tint and attr.tintMode are 906 and 907.
         */
        public static final int AppCompatImageView_android_src = 5210;
        public static final int AppCompatImageView_srcCompat = 5211;
        public static final int AppCompatImageView_tint = 5212;
        public static final int AppCompatImageView_tintMode = 5213;
        /**
         * AppCompatSeekBar_ spans 5214 to 5217, with android_thumb sorting before the three
         * tickMark suffixes.
         */
        public static final int AppCompatSeekBar_android_thumb = 5214;
        public static final int AppCompatSeekBar_tickMark = 5215;
        public static final int AppCompatSeekBar_tickMarkTint = 5216;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5217;
        /**
         * AppCompatTextHelper_ spans 5218 to 5224, seven values ending with android_textAppearance
         * at 5224, which sits directly beside AppCompatTextView_android_textAppearance at 5225 but
         * is a different constant.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 5218;
        public static final int AppCompatTextHelper_android_drawableEnd = 5219;
        public static final int AppCompatTextHelper_android_drawableLeft = 5220;
        public static final int AppCompatTextHelper_android_drawableRight = 5221;
        public static final int AppCompatTextHelper_android_drawableStart = 5222;
        public static final int AppCompatTextHelper_android_drawableTop = 5223;
        public static final int AppCompatTextHelper_android_textAppearance = 5224;
        /**
         * AppCompatTextView_ spans 5225 to 5245, 21 consecutive values, in alphabetical order of
         * suffix from android_textAppearance to textLocale.
         */
        public static final int AppCompatTextView_android_textAppearance = 5225;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 5226;
        public static final int AppCompatTextView_autoSizeMinTextSize = 5227;
        public static final int AppCompatTextView_autoSizePresetSizes = 5228;
        public static final int AppCompatTextView_autoSizeStepGranularity = 5229;
        public static final int AppCompatTextView_autoSizeTextType = 5230;
        public static final int AppCompatTextView_drawableBottomCompat = 5231;
        public static final int AppCompatTextView_drawableEndCompat = 5232;
        public static final int AppCompatTextView_drawableLeftCompat = 5233;
        public static final int AppCompatTextView_drawableRightCompat = 5234;
        public static final int AppCompatTextView_drawableStartCompat = 5235;
        public static final int AppCompatTextView_drawableTint = 5236;
        public static final int AppCompatTextView_drawableTintMode = 5237;
        public static final int AppCompatTextView_drawableTopCompat = 5238;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 5239;
        /**
         * fontFamily is 5240 under AppCompatTextView_ and 6501 under TextAppearance_, which also
         * has a separate android_fontFamily at 6489.
         */
        public static final int AppCompatTextView_fontFamily = 5240;
        public static final int AppCompatTextView_fontVariationSettings = 5241;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 5242;
        public static final int AppCompatTextView_lineHeight = 5243;
        public static final int AppCompatTextView_textAllCaps = 5244;
        public static final int AppCompatTextView_textLocale = 5245;
        /**
         * AppCompatTheme_ is the longest prefix here, spanning 5246 to 5370, 125 consecutive
         * values.
         */
        public static final int AppCompatTheme_actionBarDivider = 5246;
        public static final int AppCompatTheme_actionBarItemBackground = 5247;
        public static final int AppCompatTheme_actionBarPopupTheme = 5248;
        public static final int AppCompatTheme_actionBarSize = 5249;
        public static final int AppCompatTheme_actionBarSplitStyle = 5250;
        public static final int AppCompatTheme_actionBarStyle = 5251;
        public static final int AppCompatTheme_actionBarTabBarStyle = 5252;
        public static final int AppCompatTheme_actionBarTabStyle = 5253;
        public static final int AppCompatTheme_actionBarTabTextStyle = 5254;
        public static final int AppCompatTheme_actionBarTheme = 5255;
        public static final int AppCompatTheme_actionBarWidgetTheme = 5256;
        public static final int AppCompatTheme_actionButtonStyle = 5257;
        public static final int AppCompatTheme_actionDropDownStyle = 5258;
        public static final int AppCompatTheme_actionMenuTextAppearance = 5259;
        public static final int AppCompatTheme_actionMenuTextColor = 5260;
        public static final int AppCompatTheme_actionModeBackground = 5261;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 5262;
        public static final int AppCompatTheme_actionModeCloseDrawable = 5263;
        public static final int AppCompatTheme_actionModeCopyDrawable = 5264;
        public static final int AppCompatTheme_actionModeCutDrawable = 5265;
        public static final int AppCompatTheme_actionModeFindDrawable = 5266;
        public static final int AppCompatTheme_actionModePasteDrawable = 5267;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 5268;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 5269;
        public static final int AppCompatTheme_actionModeShareDrawable = 5270;
        public static final int AppCompatTheme_actionModeSplitBackground = 5271;
        public static final int AppCompatTheme_actionModeStyle = 5272;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 5273;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 5274;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 5275;
        public static final int AppCompatTheme_activityChooserViewStyle = 5276;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5277;
        public static final int AppCompatTheme_alertDialogCenterButtons = 5278;
        public static final int AppCompatTheme_alertDialogStyle = 5279;
        public static final int AppCompatTheme_alertDialogTheme = 5280;
        /**
         * android_ suffixes sort among the others as ordinary text, so
         * android_windowAnimationStyle lands at 5281, between alertDialogTheme (5280) and
         * autoCompleteTextViewStyle (5283).
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 5281;
        public static final int AppCompatTheme_android_windowIsFloating = 5282;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 5283;
        public static final int AppCompatTheme_borderlessButtonStyle = 5284;
        public static final int AppCompatTheme_buttonBarButtonStyle = 5285;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5286;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5287;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5288;
        public static final int AppCompatTheme_buttonBarStyle = 5289;
        public static final int AppCompatTheme_buttonStyle = 5290;
        public static final int AppCompatTheme_buttonStyleSmall = 5291;
        public static final int AppCompatTheme_checkboxStyle = 5292;
        public static final int AppCompatTheme_checkedTextViewStyle = 5293;
        public static final int AppCompatTheme_colorAccent = 5294;
        public static final int AppCompatTheme_colorBackgroundFloating = 5295;
        public static final int AppCompatTheme_colorButtonNormal = 5296;
        public static final int AppCompatTheme_colorControlActivated = 5297;
        public static final int AppCompatTheme_colorControlHighlight = 5298;
        public static final int AppCompatTheme_colorControlNormal = 5299;
        public static final int AppCompatTheme_colorError = 5300;
        public static final int AppCompatTheme_colorPrimary = 5301;
        public static final int AppCompatTheme_colorPrimaryDark = 5302;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 5303;
        public static final int AppCompatTheme_controlBackground = 5304;
        public static final int AppCompatTheme_dialogCornerRadius = 5305;
        public static final int AppCompatTheme_dialogPreferredPadding = 5306;
        public static final int AppCompatTheme_dialogTheme = 5307;
        public static final int AppCompatTheme_dividerHorizontal = 5308;
        public static final int AppCompatTheme_dividerVertical = 5309;
        public static final int AppCompatTheme_dropDownListViewStyle = 5310;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5311;
        public static final int AppCompatTheme_editTextBackground = 5312;
        public static final int AppCompatTheme_editTextColor = 5313;
        public static final int AppCompatTheme_editTextStyle = 5314;
        public static final int AppCompatTheme_homeAsUpIndicator = 5315;
        public static final int AppCompatTheme_imageButtonStyle = 5316;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5317;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5318;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5319;
        public static final int AppCompatTheme_listDividerAlertDialog = 5320;
        public static final int AppCompatTheme_listMenuViewStyle = 5321;
        public static final int AppCompatTheme_listPopupWindowStyle = 5322;
        /**
         * The three listPreferredItemHeight fields here (5323 to 5325) appear in attr as 593 to
         * 595 in the same order; the gap of 4730 holds only for these fields and is not a rule for
         * the class.
         */
        public static final int AppCompatTheme_listPreferredItemHeight = 5323;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 5324;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 5325;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5326;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5327;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 5328;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 5329;
        public static final int AppCompatTheme_panelBackground = 5330;
        public static final int AppCompatTheme_panelMenuListTheme = 5331;
        public static final int AppCompatTheme_panelMenuListWidth = 5332;
        public static final int AppCompatTheme_popupMenuStyle = 5333;
        public static final int AppCompatTheme_popupWindowStyle = 5334;
        public static final int AppCompatTheme_radioButtonStyle = 5335;
        public static final int AppCompatTheme_ratingBarStyle = 5336;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 5337;
        public static final int AppCompatTheme_ratingBarStyleSmall = 5338;
        public static final int AppCompatTheme_searchViewStyle = 5339;
        public static final int AppCompatTheme_seekBarStyle = 5340;
        public static final int AppCompatTheme_selectableItemBackground = 5341;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5342;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 5343;
        public static final int AppCompatTheme_spinnerStyle = 5344;
        public static final int AppCompatTheme_switchStyle = 5345;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5346;
        public static final int AppCompatTheme_textAppearanceListItem = 5347;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 5348;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 5349;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5350;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5351;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5352;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5353;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 5354;
        public static final int AppCompatTheme_textColorSearchUrl = 5355;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5356;
        public static final int AppCompatTheme_toolbarStyle = 5357;
        public static final int AppCompatTheme_tooltipForegroundColor = 5358;
        public static final int AppCompatTheme_tooltipFrameBackground = 5359;
        public static final int AppCompatTheme_viewInflaterClass = 5360;
        public static final int AppCompatTheme_windowActionBar = 5361;
        public static final int AppCompatTheme_windowActionBarOverlay = 5362;
        public static final int AppCompatTheme_windowActionModeOverlay = 5363;
        public static final int AppCompatTheme_windowFixedHeightMajor = 5364;
        public static final int AppCompatTheme_windowFixedHeightMinor = 5365;
        public static final int AppCompatTheme_windowFixedWidthMajor = 5366;
        public static final int AppCompatTheme_windowFixedWidthMinor = 5367;
        public static final int AppCompatTheme_windowMinWidthMajor = 5368;
        public static final int AppCompatTheme_windowMinWidthMinor = 5369;
        /**
         * The last AppCompatTheme_ value; attr.windowNoTitle is 975, so the two numbers for this
         * suffix differ by 4395.
         */
        public static final int AppCompatTheme_windowNoTitle = 5370;
        /**
         * Badge_ spans 5371 to 5377, seven values.
         */
        public static final int Badge_backgroundColor = 5371;
        public static final int Badge_badgeGravity = 5372;
        public static final int Badge_badgeTextColor = 5373;
        public static final int Badge_horizontalOffset = 5374;
        public static final int Badge_maxCharacterCount = 5375;
        /**
         * Badge_number is 5376, while attr.number is 681.
         */
        public static final int Badge_number = 5376;
        public static final int Badge_verticalOffset = 5377;
        /**
         * BottomAppBar_ spans 5378 to 5388, eleven values.
         */
        public static final int BottomAppBar_backgroundTint = 5378;
        public static final int BottomAppBar_elevation = 5379;
        public static final int BottomAppBar_fabAlignmentMode = 5380;
        public static final int BottomAppBar_fabAnimationMode = 5381;
        public static final int BottomAppBar_fabCradleMargin = 5382;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5383;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5384;
        public static final int BottomAppBar_hideOnScroll = 5385;
        /**
         * The three paddingXSystemWindowInsets suffixes (5386 to 5388) are numbered 693, 695 and
         * 696 in attr, where paddingEnd (694) falls between them.
         */
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 5386;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 5387;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 5388;
        /**
         * BottomNavigationView_ spans 5389 to 5400, twelve values ending with menu;
         * NavigationView_menu is 6308 and Toolbar_menu is 6585.
         */
        public static final int BottomNavigationView_backgroundTint = 5389;
        public static final int BottomNavigationView_elevation = 5390;
        public static final int BottomNavigationView_itemBackground = 5391;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5392;
        public static final int BottomNavigationView_itemIconSize = 5393;
        public static final int BottomNavigationView_itemIconTint = 5394;
        public static final int BottomNavigationView_itemRippleColor = 5395;
        public static final int BottomNavigationView_itemTextAppearanceActive = 5396;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 5397;
        public static final int BottomNavigationView_itemTextColor = 5398;
        public static final int BottomNavigationView_labelVisibilityMode = 5399;
        public static final int BottomNavigationView_menu = 5400;
        /**
         * BottomSheetBehavior_Layout_ spans 5401 to 5413, thirteen values.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 5401;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 5402;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 5403;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 5404;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5405;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 5406;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5407;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5408;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 5409;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5410;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 5411;
        /**
         * The shapeAppearance and shapeAppearanceOverlay pair recurs under many prefixes, always
         * as two adjacent numbers: 5412 and 5413 here, 5464 and 5465 under Chip_, 6177 and 6178
         * under MaterialButton_, 6208 and 6209 under MaterialCardView_, 6217 and 6218 under
         * MaterialShape_, 6395 and 6396 under ShapeableImageView_, 6558 and 6559 under
         * TextInputLayout_.
         */
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 5412;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 5413;
        /**
         * ButtonBarLayout_ has one field, 5414.
         */
        public static final int ButtonBarLayout_allowStacking = 5414;
        /**
         * CardView_ spans 5415 to 5427, thirteen values.
         */
        public static final int CardView_android_minHeight = 5415;
        public static final int CardView_android_minWidth = 5416;
        public static final int CardView_cardBackgroundColor = 5417;
        public static final int CardView_cardCornerRadius = 5418;
        public static final int CardView_cardElevation = 5419;
        public static final int CardView_cardMaxElevation = 5420;
        public static final int CardView_cardPreventCornerOverlap = 5421;
        public static final int CardView_cardUseCompatPadding = 5422;
        public static final int CardView_contentPadding = 5423;
        public static final int CardView_contentPaddingBottom = 5424;
        public static final int CardView_contentPaddingLeft = 5425;
        public static final int CardView_contentPaddingRight = 5426;
        public static final int CardView_contentPaddingTop = 5427;
        /**
         * Chip_ spans 5428 to 5468, 41 consecutive values.
         */
        public static final int Chip_android_checkable = 5428;
        public static final int Chip_android_ellipsize = 5429;
        public static final int Chip_android_maxWidth = 5430;
        public static final int Chip_android_text = 5431;
        public static final int Chip_android_textAppearance = 5432;
        public static final int Chip_android_textColor = 5433;
        public static final int Chip_checkedIcon = 5434;
        public static final int Chip_checkedIconEnabled = 5435;
        public static final int Chip_checkedIconTint = 5436;
        public static final int Chip_checkedIconVisible = 5437;
        public static final int Chip_chipBackgroundColor = 5438;
        public static final int Chip_chipCornerRadius = 5439;
        public static final int Chip_chipEndPadding = 5440;
        public static final int Chip_chipIcon = 5441;
        public static final int Chip_chipIconEnabled = 5442;
        public static final int Chip_chipIconSize = 5443;
        public static final int Chip_chipIconTint = 5444;
        public static final int Chip_chipIconVisible = 5445;
        public static final int Chip_chipMinHeight = 5446;
        public static final int Chip_chipMinTouchTargetSize = 5447;
        public static final int Chip_chipStartPadding = 5448;
        public static final int Chip_chipStrokeColor = 5449;
        public static final int Chip_chipStrokeWidth = 5450;
        public static final int Chip_chipSurfaceColor = 5451;
        /**
         * Chip_closeIcon is 5452, while SearchView_closeIcon is 6372.
         */
        public static final int Chip_closeIcon = 5452;
        public static final int Chip_closeIconEnabled = 5453;
        public static final int Chip_closeIconEndPadding = 5454;
        public static final int Chip_closeIconSize = 5455;
        public static final int Chip_closeIconStartPadding = 5456;
        public static final int Chip_closeIconTint = 5457;
        public static final int Chip_closeIconVisible = 5458;
        public static final int Chip_ensureMinTouchTargetSize = 5459;
        public static final int Chip_hideMotionSpec = 5460;
        public static final int Chip_iconEndPadding = 5461;
        public static final int Chip_iconStartPadding = 5462;
        public static final int Chip_rippleColor = 5463;
        public static final int Chip_shapeAppearance = 5464;
        public static final int Chip_shapeAppearanceOverlay = 5465;
        public static final int Chip_showMotionSpec = 5466;
        public static final int Chip_textEndPadding = 5467;
        public static final int Chip_textStartPadding = 5468;
        /**
         * ChipGroup_ follows all Chip_ fields because the sort compares whole prefixes; it spans
         * 5469 to 5475.
         */
        public static final int ChipGroup_checkedChip = 5469;
        public static final int ChipGroup_chipSpacing = 5470;
        public static final int ChipGroup_chipSpacingHorizontal = 5471;
        public static final int ChipGroup_chipSpacingVertical = 5472;
        /**
         * selectionRequired and singleSelection appear here as 5473 and 5475, under
         * MaterialButtonToggleGroup_ as 6182 and 6183, and in attr as 770 and 785.
         */
        public static final int ChipGroup_selectionRequired = 5473;
        public static final int ChipGroup_singleLine = 5474;
        public static final int ChipGroup_singleSelection = 5475;
        /**
         * Values jump from 5475 straight to 5493 at this point, so the number of a field cannot be
         * found by counting from an earlier field in the source.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5493;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5494;
        /**
         * The next jump goes from 5494 to 6147. The attr class declares six scale_ fields (751 to
         * 756), but this prefix holds three, scale_outline, scale_strokeWidth and scale_textSize,
         * numbered 6147 to 6149.
         */
        public static final int MapScaleView_scale_outline = 6147;
        public static final int MapScaleView_scale_strokeWidth = 6148;
        public static final int MapScaleView_scale_textSize = 6149;


        /**
         * MaterialAlertDialog_ spans 6150 to 6153, four backgroundInset suffixes in alphabetical
         * order Bottom, End, Start, Top.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 6150;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 6151;
        public static final int MaterialAlertDialog_backgroundInsetStart = 6152;
        public static final int MaterialAlertDialog_backgroundInsetTop = 6153;


        /**
         * MaterialAlertDialogTheme_ spans 6154 to 6158; attr lists the same five suffixes at 624
         * to 628, each exactly 5530 lower.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 6154;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 6155;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6156;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6157;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 6158;


        /**
         * A single field, 6159; SearchView_android_inputType shares the suffix but is 6370.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 6159;


        /**
         * MaterialButton_ spans 6160 to 6180, 21 values.
         */
        public static final int MaterialButton_android_background = 6160;
        public static final int MaterialButton_android_checkable = 6161;
        /**
         * The four android_inset suffixes here (6162 to 6165) recur under MaterialCalendarItem_ as
         * 6193 to 6196.
         */
        public static final int MaterialButton_android_insetBottom = 6162;
        public static final int MaterialButton_android_insetLeft = 6163;
        public static final int MaterialButton_android_insetRight = 6164;
        public static final int MaterialButton_android_insetTop = 6165;
        public static final int MaterialButton_backgroundTint = 6166;
        public static final int MaterialButton_backgroundTintMode = 6167;
        public static final int MaterialButton_cornerRadius = 6168;
        public static final int MaterialButton_elevation = 6169;
        public static final int MaterialButton_icon = 6170;
        public static final int MaterialButton_iconGravity = 6171;
        public static final int MaterialButton_iconPadding = 6172;
        public static final int MaterialButton_iconSize = 6173;
        public static final int MaterialButton_iconTint = 6174;
        public static final int MaterialButton_iconTintMode = 6175;
        public static final int MaterialButton_rippleColor = 6176;
        public static final int MaterialButton_shapeAppearance = 6177;
        public static final int MaterialButton_shapeAppearanceOverlay = 6178;
        public static final int MaterialButton_strokeColor = 6179;
        public static final int MaterialButton_strokeWidth = 6180;


        /**
         * MaterialButtonToggleGroup_ spans 6181 to 6183.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 6181;
        public static final int MaterialButtonToggleGroup_selectionRequired = 6182;
        public static final int MaterialButtonToggleGroup_singleSelection = 6183;


        /**
         * MaterialCalendar_ spans 6184 to 6192, nine values.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 6184;
        public static final int MaterialCalendar_dayInvalidStyle = 6185;
        public static final int MaterialCalendar_daySelectedStyle = 6186;
        public static final int MaterialCalendar_dayStyle = 6187;
        public static final int MaterialCalendar_dayTodayStyle = 6188;
        /**
         * rangeFillColor is 6189 here and 735 in attr; the three year styles that follow (6190 to
         * 6192) are 976 to 978 in attr.
         */
        public static final int MaterialCalendar_rangeFillColor = 6189;
        public static final int MaterialCalendar_yearSelectedStyle = 6190;
        public static final int MaterialCalendar_yearStyle = 6191;
        public static final int MaterialCalendar_yearTodayStyle = 6192;


        /**
         * MaterialCalendarItem_ spans 6193 to 6202, ten values.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 6193;
        public static final int MaterialCalendarItem_android_insetLeft = 6194;
        public static final int MaterialCalendarItem_android_insetRight = 6195;
        public static final int MaterialCalendarItem_android_insetTop = 6196;
        public static final int MaterialCalendarItem_itemFillColor = 6197;
        public static final int MaterialCalendarItem_itemShapeAppearance = 6198;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 6199;
        public static final int MaterialCalendarItem_itemStrokeColor = 6200;
        public static final int MaterialCalendarItem_itemStrokeWidth = 6201;
        public static final int MaterialCalendarItem_itemTextColor = 6202;


        /**
         * MaterialCardView_ spans 6203 to 6212, ten values.
         */
        public static final int MaterialCardView_android_checkable = 6203;
        public static final int MaterialCardView_cardForegroundColor = 6204;
        public static final int MaterialCardView_checkedIcon = 6205;
        public static final int MaterialCardView_checkedIconTint = 6206;
        public static final int MaterialCardView_rippleColor = 6207;
        public static final int MaterialCardView_shapeAppearance = 6208;
        public static final int MaterialCardView_shapeAppearanceOverlay = 6209;
        /**
         * state_dragged sorts among the regular suffixes, so it is 6210 here, while
         * attr.state_dragged is 808.
         */
        public static final int MaterialCardView_state_dragged = 6210;
        public static final int MaterialCardView_strokeColor = 6211;
        public static final int MaterialCardView_strokeWidth = 6212;


        /**
         * MaterialCheckBox_ takes 6213 and 6214. useMaterialThemeColors has three styleable
         * numbers, 6214 here, 6216 under MaterialRadioButton_ and 6460 under SwitchMaterial_, plus
         * 953 in attr.
         */
        public static final int MaterialCheckBox_buttonTint = 6213;
        public static final int MaterialCheckBox_useMaterialThemeColors = 6214;


        /**
         * MaterialRadioButton_ takes 6215 and 6216.
         */
        public static final int MaterialRadioButton_buttonTint = 6215;
        public static final int MaterialRadioButton_useMaterialThemeColors = 6216;


        /**
         * MaterialShape_ takes 6217 and 6218.
         */
        public static final int MaterialShape_shapeAppearance = 6217;
        public static final int MaterialShape_shapeAppearanceOverlay = 6218;


        /**
         * MaterialTextAppearance_ keeps android_lineHeight (6219) and lineHeight (6220) as two
         * separate constants one apart.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 6219;
        public static final int MaterialTextAppearance_lineHeight = 6220;


        /**
         * MaterialTextView_ spans 6221 to 6223; android_textAppearance sorts between
         * android_lineHeight and lineHeight, so the two lineHeight fields here are two apart (6221
         * and 6223) rather than adjacent.
         */
        public static final int MaterialTextView_android_lineHeight = 6221;
        public static final int MaterialTextView_android_textAppearance = 6222;
        public static final int MaterialTextView_lineHeight = 6223;


        /**
         * MaxWidthLayout_ has one field, 6224.
         */
        public static final int MaxWidthLayout_carMaxWidth = 6224;


        /**
         * MenuGroup_ spans 6225 to 6230, six values.
         */
        public static final int MenuGroup_android_checkableBehavior = 6225;
        public static final int MenuGroup_android_enabled = 6226;
        public static final int MenuGroup_android_id = 6227;
        public static final int MenuGroup_android_menuCategory = 6228;
        public static final int MenuGroup_android_orderInCategory = 6229;
        public static final int MenuGroup_android_visible = 6230;


        /**
         * MenuItem_ spans 6231 to 6253, 23 values; alphabeticModifiers (6234) sorts before the
         * android_ suffixes because "al" precedes "an".
         */
        public static final int MenuItem_actionLayout = 6231;
        public static final int MenuItem_actionProviderClass = 6232;
        public static final int MenuItem_actionViewClass = 6233;
        public static final int MenuItem_alphabeticModifiers = 6234;
        public static final int MenuItem_android_alphabeticShortcut = 6235;
        public static final int MenuItem_android_checkable = 6236;
        public static final int MenuItem_android_checked = 6237;
        public static final int MenuItem_android_enabled = 6238;
        public static final int MenuItem_android_icon = 6239;
        public static final int MenuItem_android_id = 6240;
        public static final int MenuItem_android_menuCategory = 6241;
        public static final int MenuItem_android_numericShortcut = 6242;
        public static final int MenuItem_android_onClick = 6243;
        public static final int MenuItem_android_orderInCategory = 6244;
        public static final int MenuItem_android_title = 6245;
        public static final int MenuItem_android_titleCondensed = 6246;
        public static final int MenuItem_android_visible = 6247;
        public static final int MenuItem_contentDescription = 6248;
        public static final int MenuItem_iconTint = 6249;
        public static final int MenuItem_iconTintMode = 6250;
        public static final int MenuItem_numericModifiers = 6251;
        public static final int MenuItem_showAsAction = 6252;
        public static final int MenuItem_tooltipText = 6253;


        /**
         * MenuView_ spans 6254 to 6262, nine values.
         */
        public static final int MenuView_android_headerBackground = 6254;
        public static final int MenuView_android_horizontalDivider = 6255;
        public static final int MenuView_android_itemBackground = 6256;
        public static final int MenuView_android_itemIconDisabledAlpha = 6257;
        public static final int MenuView_android_itemTextAppearance = 6258;
        public static final int MenuView_android_verticalDivider = 6259;
        public static final int MenuView_android_windowAnimationStyle = 6260;
        public static final int MenuView_preserveIconSpacing = 6261;
        public static final int MenuView_subMenuArrow = 6262;


        /**
         * MockView_ spans 6263 to 6268, and attr lists the same six mock_ suffixes at 660 to 665,
         * each exactly 5603 lower.
         */
        public static final int MockView_mock_diagonalsColor = 6263;
        public static final int MockView_mock_label = 6264;
        public static final int MockView_mock_labelBackgroundColor = 6265;
        public static final int MockView_mock_labelColor = 6266;
        public static final int MockView_mock_showDiagonals = 6267;
        public static final int MockView_mock_showLabel = 6268;


        /**
         * Motion_ spans 6269 to 6274. Even within one prefix the distance to attr varies:
         * motionPathRotate is 6271 against attr 668 (gap 5603), while motionStagger is 6272
         * against attr 670 (gap 5602).
         */
        public static final int Motion_animate_relativeTo = 6269;
        public static final int Motion_drawPath = 6270;
        public static final int Motion_motionPathRotate = 6271;
        public static final int Motion_motionStagger = 6272;
        public static final int Motion_pathMotionArc = 6273;
        public static final int Motion_transitionEasing = 6274;


        /**
         * MotionHelper_ takes 6275 and 6276; attr numbers onHide and onShow as 685 and 688.
         */
        public static final int MotionHelper_onHide = 6275;
        public static final int MotionHelper_onShow = 6276;


        /**
         * MotionLayout_ spans 6277 to 6282, six values.
         */
        public static final int MotionLayout_applyMotionScene = 6277;
        public static final int MotionLayout_currentState = 6278;
        public static final int MotionLayout_layoutDescription = 6279;
        public static final int MotionLayout_motionDebug = 6280;
        /**
         * motionProgress is 6281 here, 6349 under PropertySet_ and 669 in attr.
         */
        public static final int MotionLayout_motionProgress = 6281;
        public static final int MotionLayout_showPaths = 6282;


        /**
         * MotionScene_ takes 6283 and 6284; layoutDuringTransition is also
         * Transition_layoutDuringTransition at 6624.
         */
        public static final int MotionScene_defaultDuration = 6283;
        public static final int MotionScene_layoutDuringTransition = 6284;


        /**
         * MotionTelltales_ spans 6285 to 6287, matching attr's telltales_ fields 857 to 859 with a
         * constant gap of 5428.
         */
        public static final int MotionTelltales_telltales_tailColor = 6285;
        public static final int MotionTelltales_telltales_tailScale = 6286;
        public static final int MotionTelltales_telltales_velocityMode = 6287;


        /**
         * NavigationView_ spans 6288 to 6308, 21 values.
         */
        public static final int NavigationView_android_background = 6288;
        public static final int NavigationView_android_fitsSystemWindows = 6289;
        public static final int NavigationView_android_maxWidth = 6290;
        public static final int NavigationView_elevation = 6291;
        public static final int NavigationView_headerLayout = 6292;
        public static final int NavigationView_itemBackground = 6293;
        public static final int NavigationView_itemHorizontalPadding = 6294;
        public static final int NavigationView_itemIconPadding = 6295;
        public static final int NavigationView_itemIconSize = 6296;
        public static final int NavigationView_itemIconTint = 6297;
        public static final int NavigationView_itemMaxLines = 6298;
        public static final int NavigationView_itemShapeAppearance = 6299;
        public static final int NavigationView_itemShapeAppearanceOverlay = 6300;
        public static final int NavigationView_itemShapeFillColor = 6301;
        public static final int NavigationView_itemShapeInsetBottom = 6302;
        public static final int NavigationView_itemShapeInsetEnd = 6303;
        public static final int NavigationView_itemShapeInsetStart = 6304;
        public static final int NavigationView_itemShapeInsetTop = 6305;
        public static final int NavigationView_itemTextAppearance = 6306;
        public static final int NavigationView_itemTextColor = 6307;
        public static final int NavigationView_menu = 6308;


        /**
         * OnClick_ takes 6309 and 6310; attr.targetId is 856.
         */
        public static final int OnClick_clickAction = 6309;
        public static final int OnClick_targetId = 6310;


        /**
         * OnSwipe_ spans 6311 to 6322, twelve values.
         */
        public static final int OnSwipe_dragDirection = 6311;
        public static final int OnSwipe_dragScale = 6312;
        public static final int OnSwipe_dragThreshold = 6313;
        public static final int OnSwipe_limitBoundsTo = 6314;
        public static final int OnSwipe_maxAcceleration = 6315;
        public static final int OnSwipe_maxVelocity = 6316;
        public static final int OnSwipe_moveWhenScrollAtTop = 6317;
        public static final int OnSwipe_nestedScrollFlags = 6318;
        public static final int OnSwipe_onTouchUp = 6319;
        public static final int OnSwipe_touchAnchorId = 6320;
        public static final int OnSwipe_touchAnchorSide = 6321;
        public static final int OnSwipe_touchRegionId = 6322;

        
        /**
         * PagedListView_ spans 6323 to 6331, nine values.
         */
        public static final int PagedListView_fadeLastItem = 6323;
        public static final int PagedListView_forceFieldType = 6324;
        public static final int PagedListView_glowColor = 6325;
        public static final int PagedListView_offsetRows = 6326;
        public static final int PagedListView_paginationButtonsVisibleOnNonTouch = 6327;
        public static final int PagedListView_rightGutterEnabled = 6328;
        public static final int PagedListView_scrollBarEnabled = 6329;
        public static final int PagedListView_scrollToPositionFocusRequestEnabled = 6330;
        public static final int PagedListView_scrollToPositionFocusVerificationEnabled = 6331;


        /**
         * PercentLayout_Layout_ spans 6332 to 6341, ten consecutive values, whereas attr scatters
         * the percent fields (566, 569 to 575 and 579), so the relative spacing differs between
         * the two classes.
         */
        public static final int PercentLayout_Layout_layout_aspectRatio = 6332;
        public static final int PercentLayout_Layout_layout_heightPercent = 6333;
        public static final int PercentLayout_Layout_layout_marginBottomPercent = 6334;
        public static final int PercentLayout_Layout_layout_marginEndPercent = 6335;
        public static final int PercentLayout_Layout_layout_marginLeftPercent = 6336;
        public static final int PercentLayout_Layout_layout_marginPercent = 6337;
        public static final int PercentLayout_Layout_layout_marginRightPercent = 6338;
        public static final int PercentLayout_Layout_layout_marginStartPercent = 6339;
        public static final int PercentLayout_Layout_layout_marginTopPercent = 6340;
        public static final int PercentLayout_Layout_layout_widthPercent = 6341;


        /**
         * PopupWindow_ spans 6342 to 6344.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 6342;
        public static final int PopupWindow_android_popupBackground = 6343;
        public static final int PopupWindow_overlapAnchor = 6344;


        /**
         * A single field, 6345; attr.state_above_anchor is 805.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 6345;


        /**
         * PropertySet_ spans 6346 to 6350, five values.
         */
        public static final int PropertySet_android_alpha = 6346;
        public static final int PropertySet_android_visibility = 6347;
        public static final int PropertySet_layout_constraintTag = 6348;
        public static final int PropertySet_motionProgress = 6349;
        public static final int PropertySet_visibilityMode = 6350;


        /**
         * RangeSlider_ has one field, 6351; attr.values is 955.
         */
        public static final int RangeSlider_values = 6351;


        /**
         * RecycleListView_ takes 6352 and 6353; attr numbers paddingBottomNoButtons and
         * paddingTopNoTitle as 692 and 698.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 6352;
        public static final int RecycleListView_paddingTopNoTitle = 6353;

        
        /**
         * RecyclerView_ spans 6354 to 6365, twelve values.
         */
        public static final int RecyclerView_android_clipToPadding = 6354;
        public static final int RecyclerView_android_descendantFocusability = 6355;
        /**
         * android_orientation is 6356 here and 6642 under ViewPager2_.
         */
        public static final int RecyclerView_android_orientation = 6356;
        public static final int RecyclerView_fastScrollEnabled = 6357;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 6358;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 6359;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6360;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6361;
        public static final int RecyclerView_layoutManager = 6362;
        public static final int RecyclerView_reverseLayout = 6363;
        public static final int RecyclerView_spanCount = 6364;
        public static final int RecyclerView_stackFromEnd = 6365;


        /**
         * ScrimInsetsFrameLayout_ has one field, 6366.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 6366;


        /**
         * ScrollingViewBehavior_Layout_ has one field, 6367.
         */
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6367;


        /**
         * SearchView_ spans 6368 to 6384, seventeen values.
         */
        public static final int SearchView_android_focusable = 6368;
        public static final int SearchView_android_imeOptions = 6369;
        public static final int SearchView_android_inputType = 6370;
        public static final int SearchView_android_maxWidth = 6371;
        public static final int SearchView_closeIcon = 6372;
        public static final int SearchView_commitIcon = 6373;
        public static final int SearchView_defaultQueryHint = 6374;
        public static final int SearchView_goIcon = 6375;
        public static final int SearchView_iconifiedByDefault = 6376;
        public static final int SearchView_layout = 6377;
        public static final int SearchView_queryBackground = 6378;
        public static final int SearchView_queryHint = 6379;
        public static final int SearchView_searchHintIcon = 6380;
        public static final int SearchView_searchIcon = 6381;
        public static final int SearchView_submitBackground = 6382;
        public static final int SearchView_suggestionRowLayout = 6383;
        public static final int SearchView_voiceIcon = 6384;


        /**
         * ShapeAppearance_ spans 6385 to 6394: cornerFamily followed by its four corner variants,
         * then cornerSize followed by its four, each variant sorted BottomLeft, BottomRight,
         * TopLeft, TopRight.
         */
        public static final int ShapeAppearance_cornerFamily = 6385;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 6386;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 6387;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 6388;
        public static final int ShapeAppearance_cornerFamilyTopRight = 6389;
        public static final int ShapeAppearance_cornerSize = 6390;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 6391;
        public static final int ShapeAppearance_cornerSizeBottomRight = 6392;
        public static final int ShapeAppearance_cornerSizeTopLeft = 6393;
        public static final int ShapeAppearance_cornerSizeTopRight = 6394;


        /**
         * ShapeableImageView_ spans 6395 to 6398; strokeColor and strokeWidth are 6397 and 6398
         * here, 6179 and 6180 under MaterialButton_, and 814 and 815 in attr.
         */
        public static final int ShapeableImageView_shapeAppearance = 6395;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 6396;
        public static final int ShapeableImageView_strokeColor = 6397;
        public static final int ShapeableImageView_strokeWidth = 6398;


        /**
         * SignInButton_ spans 6399 to 6401; attr.scopeUris is 757.
         */
        public static final int SignInButton_buttonSize = 6399;
        public static final int SignInButton_colorScheme = 6400;
        public static final int SignInButton_scopeUris = 6401;


        /**
         * Slider_ spans 6402 to 6419, eighteen values.
         */
        public static final int Slider_android_stepSize = 6402;
        public static final int Slider_android_value = 6403;
        public static final int Slider_android_valueFrom = 6404;
        public static final int Slider_android_valueTo = 6405;
        public static final int Slider_haloColor = 6406;
        public static final int Slider_haloRadius = 6407;
        public static final int Slider_labelBehavior = 6408;
        public static final int Slider_labelStyle = 6409;
        /**
         * The three thumb suffixes (6410 to 6412) are attr 893 to 895, a gap of 5517, while the
         * three tick suffixes that follow (6413 to 6415) are attr 899 to 901, a gap of 5514, so no
         * single offset maps this prefix onto attr.
         */
        public static final int Slider_thumbColor = 6410;
        public static final int Slider_thumbElevation = 6411;
        public static final int Slider_thumbRadius = 6412;
        public static final int Slider_tickColor = 6413;
        public static final int Slider_tickColorActive = 6414;
        public static final int Slider_tickColorInactive = 6415;
        public static final int Slider_trackColor = 6416;
        public static final int Slider_trackColorActive = 6417;
        public static final int Slider_trackColorInactive = 6418;
        public static final int Slider_trackHeight = 6419;


        /**
         * Snackbar_ spans 6420 to 6422, matching attr 788 to 790 in the same order.
         */
        public static final int Snackbar_snackbarButtonStyle = 6420;
        public static final int Snackbar_snackbarStyle = 6421;
        public static final int Snackbar_snackbarTextViewStyle = 6422;


        /**
         * SnackbarLayout_ spans 6423 to 6430, eight values.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 6423;
        public static final int SnackbarLayout_android_maxWidth = 6424;
        public static final int SnackbarLayout_animationMode = 6425;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 6426;
        public static final int SnackbarLayout_backgroundTint = 6427;
        public static final int SnackbarLayout_backgroundTintMode = 6428;
        public static final int SnackbarLayout_elevation = 6429;
        public static final int SnackbarLayout_maxActionInlineWidth = 6430;


        /**
         * Spinner_ spans 6431 to 6435, five values.
         */
        public static final int Spinner_android_dropDownWidth = 6431;
        public static final int Spinner_android_entries = 6432;
        public static final int Spinner_android_popupBackground = 6433;
        public static final int Spinner_android_prompt = 6434;
        public static final int Spinner_popupTheme = 6435;


        /**
         * State_ takes 6436 and 6437; constraints is also Variant_constraints at 6629.
         */
        public static final int State_android_id = 6436;
        public static final int State_constraints = 6437;


        /**
         * StateListDrawable_ spans 6438 to 6443, the counterpart of
         * AnimatedStateListDrawableCompat_ higher up.
         */
        public static final int StateListDrawable_android_constantSize = 6438;
        public static final int StateListDrawable_android_dither = 6439;
        public static final int StateListDrawable_android_enterFadeDuration = 6440;
        public static final int StateListDrawable_android_exitFadeDuration = 6441;
        public static final int StateListDrawable_android_variablePadding = 6442;
        public static final int StateListDrawable_android_visible = 6443;


        /**
         * A single field, 6444.
         */
        public static final int StateListDrawableItem_android_drawable = 6444;


        /**
         * StateSet_ has one field, 6445.
         */
        public static final int StateSet_defaultState = 6445;


        /**
         * SwitchCompat_ spans 6446 to 6459, fourteen values.
         */
        public static final int SwitchCompat_android_textOff = 6446;
        public static final int SwitchCompat_android_textOn = 6447;
        public static final int SwitchCompat_android_thumb = 6448;
        public static final int SwitchCompat_showText = 6449;
        public static final int SwitchCompat_splitTrack = 6450;
        public static final int SwitchCompat_switchMinWidth = 6451;
        public static final int SwitchCompat_switchPadding = 6452;
        public static final int SwitchCompat_switchTextAppearance = 6453;
        public static final int SwitchCompat_thumbTextPadding = 6454;
        public static final int SwitchCompat_thumbTint = 6455;
        public static final int SwitchCompat_thumbTintMode = 6456;
        public static final int SwitchCompat_track = 6457;
        public static final int SwitchCompat_trackTint = 6458;
        public static final int SwitchCompat_trackTintMode = 6459;


        /**
         * A single field, 6460.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 6460;


        /**
         * TabItem_ spans 6461 to 6463.
         */
        public static final int TabItem_android_icon = 6461;
        public static final int TabItem_android_layout = 6462;
        public static final int TabItem_android_text = 6463;


        /**
         * TabLayout_ spans 6464 to 6488, 25 values. attr's tab fields run 830 to 855, which is 26
         * because attr also holds tabStyle at 852, so from tabTextAppearance on the gap shrinks:
         * tabSelectedTextColor is 6485 against attr 851, but tabTextAppearance is 6486 against
         * attr 853.
         */
        public static final int TabLayout_tabBackground = 6464;
        public static final int TabLayout_tabContentStart = 6465;
        public static final int TabLayout_tabGravity = 6466;
        public static final int TabLayout_tabIconTint = 6467;
        public static final int TabLayout_tabIconTintMode = 6468;
        public static final int TabLayout_tabIndicator = 6469;
        public static final int TabLayout_tabIndicatorAnimationDuration = 6470;
        public static final int TabLayout_tabIndicatorColor = 6471;
        public static final int TabLayout_tabIndicatorFullWidth = 6472;
        public static final int TabLayout_tabIndicatorGravity = 6473;
        public static final int TabLayout_tabIndicatorHeight = 6474;
        public static final int TabLayout_tabInlineLabel = 6475;
        public static final int TabLayout_tabMaxWidth = 6476;
        public static final int TabLayout_tabMinWidth = 6477;
        public static final int TabLayout_tabMode = 6478;
        public static final int TabLayout_tabPadding = 6479;
        public static final int TabLayout_tabPaddingBottom = 6480;
        public static final int TabLayout_tabPaddingEnd = 6481;
        public static final int TabLayout_tabPaddingStart = 6482;
        public static final int TabLayout_tabPaddingTop = 6483;
        public static final int TabLayout_tabRippleColor = 6484;
        public static final int TabLayout_tabSelectedTextColor = 6485;
        public static final int TabLayout_tabTextAppearance = 6486;
        public static final int TabLayout_tabTextColor = 6487;
        public static final int TabLayout_tabUnboundedRipple = 6488;


        /**
         * TextAppearance_ spans 6489 to 6504, sixteen values; the twelve android_ suffixes come
         * first, then fontFamily, fontVariationSettings, textAllCaps and textLocale.
         */
        public static final int TextAppearance_android_fontFamily = 6489;
        public static final int TextAppearance_android_shadowColor = 6490;
        public static final int TextAppearance_android_shadowDx = 6491;
        public static final int TextAppearance_android_shadowDy = 6492;
        public static final int TextAppearance_android_shadowRadius = 6493;
        public static final int TextAppearance_android_textColor = 6494;
        public static final int TextAppearance_android_textColorHint = 6495;
        public static final int TextAppearance_android_textColorLink = 6496;
        public static final int TextAppearance_android_textFontWeight = 6497;
        public static final int TextAppearance_android_textSize = 6498;
        public static final int TextAppearance_android_textStyle = 6499;
        public static final int TextAppearance_android_typeface = 6500;
        public static final int TextAppearance_fontFamily = 6501;
        public static final int TextAppearance_fontVariationSettings = 6502;
        public static final int TextAppearance_textAllCaps = 6503;
        public static final int TextAppearance_textLocale = 6504;


        /**
         * TextInputEditText_ has one field, 6505.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6505;


        /**
         * TextInputLayout_ spans 6506 to 6567, 62 consecutive values, the second longest prefix
         * after AppCompatTheme_.
         */
        public static final int TextInputLayout_android_enabled = 6506;
        public static final int TextInputLayout_android_hint = 6507;
        public static final int TextInputLayout_android_textColorHint = 6508;
        public static final int TextInputLayout_boxBackgroundColor = 6509;
        public static final int TextInputLayout_boxBackgroundMode = 6510;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 6511;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6512;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 6513;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 6514;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 6515;
        public static final int TextInputLayout_boxStrokeColor = 6516;
        public static final int TextInputLayout_boxStrokeErrorColor = 6517;
        public static final int TextInputLayout_boxStrokeWidth = 6518;
        public static final int TextInputLayout_boxStrokeWidthFocused = 6519;
        public static final int TextInputLayout_counterEnabled = 6520;
        public static final int TextInputLayout_counterMaxLength = 6521;
        public static final int TextInputLayout_counterOverflowTextAppearance = 6522;
        public static final int TextInputLayout_counterOverflowTextColor = 6523;
        public static final int TextInputLayout_counterTextAppearance = 6524;
        public static final int TextInputLayout_counterTextColor = 6525;
        public static final int TextInputLayout_endIconCheckable = 6526;
        public static final int TextInputLayout_endIconContentDescription = 6527;
        public static final int TextInputLayout_endIconDrawable = 6528;
        public static final int TextInputLayout_endIconMode = 6529;
        public static final int TextInputLayout_endIconTint = 6530;
        public static final int TextInputLayout_endIconTintMode = 6531;
        public static final int TextInputLayout_errorContentDescription = 6532;
        public static final int TextInputLayout_errorEnabled = 6533;
        public static final int TextInputLayout_errorIconDrawable = 6534;
        public static final int TextInputLayout_errorIconTint = 6535;
        public static final int TextInputLayout_errorIconTintMode = 6536;
        public static final int TextInputLayout_errorTextAppearance = 6537;
        public static final int TextInputLayout_errorTextColor = 6538;
        public static final int TextInputLayout_helperText = 6539;
        public static final int TextInputLayout_helperTextEnabled = 6540;
        public static final int TextInputLayout_helperTextTextAppearance = 6541;
        public static final int TextInputLayout_helperTextTextColor = 6542;
        public static final int TextInputLayout_hintAnimationEnabled = 6543;
        public static final int TextInputLayout_hintEnabled = 6544;
        public static final int TextInputLayout_hintTextAppearance = 6545;
        public static final int TextInputLayout_hintTextColor = 6546;
        /**
         * The five passwordToggle suffixes here (6547 to 6551) are attr 703 to 707, a constant gap
         * of 5844 across the group.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 6547;
        public static final int TextInputLayout_passwordToggleDrawable = 6548;
        public static final int TextInputLayout_passwordToggleEnabled = 6549;
        public static final int TextInputLayout_passwordToggleTint = 6550;
        public static final int TextInputLayout_passwordToggleTintMode = 6551;
        public static final int TextInputLayout_placeholderText = 6552;
        public static final int TextInputLayout_placeholderTextAppearance = 6553;
        public static final int TextInputLayout_placeholderTextColor = 6554;
        public static final int TextInputLayout_prefixText = 6555;
        public static final int TextInputLayout_prefixTextAppearance = 6556;
        public static final int TextInputLayout_prefixTextColor = 6557;
        public static final int TextInputLayout_shapeAppearance = 6558;
        public static final int TextInputLayout_shapeAppearanceOverlay = 6559;
        public static final int TextInputLayout_startIconCheckable = 6560;
        public static final int TextInputLayout_startIconContentDescription = 6561;
        public static final int TextInputLayout_startIconDrawable = 6562;
        public static final int TextInputLayout_startIconTint = 6563;
        public static final int TextInputLayout_startIconTintMode = 6564;
        public static final int TextInputLayout_suffixText = 6565;
        public static final int TextInputLayout_suffixTextAppearance = 6566;
        public static final int TextInputLayout_suffixTextColor = 6567;

        /**
         * ThemeEnforcement_ spans 6568 to 6570.
         */
        public static final int ThemeEnforcement_android_textAppearance = 6568;
        public static final int ThemeEnforcement_enforceMaterialTheme = 6569;
        public static final int ThemeEnforcement_enforceTextAppearance = 6570;

        /**
         * Toolbar_ spans 6571 to 6600, thirty values.
         */
        public static final int Toolbar_android_gravity = 6571;
        public static final int Toolbar_android_minHeight = 6572;
        public static final int Toolbar_buttonGravity = 6573;
        public static final int Toolbar_collapseContentDescription = 6574;
        public static final int Toolbar_collapseIcon = 6575;
        public static final int Toolbar_contentInsetEnd = 6576;
        public static final int Toolbar_contentInsetEndWithActions = 6577;
        public static final int Toolbar_contentInsetLeft = 6578;
        public static final int Toolbar_contentInsetRight = 6579;
        public static final int Toolbar_contentInsetStart = 6580;
        public static final int Toolbar_contentInsetStartWithNavigation = 6581;
        public static final int Toolbar_logo = 6582;
        public static final int Toolbar_logoDescription = 6583;
        public static final int Toolbar_maxButtonHeight = 6584;
        public static final int Toolbar_menu = 6585;
        public static final int Toolbar_navigationContentDescription = 6586;
        public static final int Toolbar_navigationIcon = 6587;
        public static final int Toolbar_popupTheme = 6588;
        public static final int Toolbar_subtitle = 6589;
        public static final int Toolbar_subtitleTextAppearance = 6590;
        public static final int Toolbar_subtitleTextColor = 6591;
        public static final int Toolbar_title = 6592;
        public static final int Toolbar_titleMargin = 6593;
        public static final int Toolbar_titleMarginBottom = 6594;
        public static final int Toolbar_titleMarginEnd = 6595;
        public static final int Toolbar_titleMarginStart = 6596;
        public static final int Toolbar_titleMarginTop = 6597;
        /**
         * titleMargins (6598) sorts after titleMarginTop (6597) because lowercase s follows
         * uppercase T in the character order used for the sort.
         */
        public static final int Toolbar_titleMargins = 6598;
        public static final int Toolbar_titleTextAppearance = 6599;
        public static final int Toolbar_titleTextColor = 6600;

        /**
         * Tooltip_ spans 6601 to 6607, seven values.
         */
        public static final int Tooltip_android_layout_margin = 6601;
        public static final int Tooltip_android_minHeight = 6602;
        public static final int Tooltip_android_minWidth = 6603;
        public static final int Tooltip_android_padding = 6604;
        public static final int Tooltip_android_text = 6605;
        public static final int Tooltip_android_textAppearance = 6606;
        public static final int Tooltip_backgroundTint = 6607;

        /**
         * Transform_ spans 6608 to 6618, eleven values.
         */
        public static final int Transform_android_elevation = 6608;
        public static final int Transform_android_rotation = 6609;
        public static final int Transform_android_rotationX = 6610;
        public static final int Transform_android_rotationY = 6611;
        public static final int Transform_android_scaleX = 6612;
        public static final int Transform_android_scaleY = 6613;
        public static final int Transform_android_transformPivotX = 6614;
        public static final int Transform_android_transformPivotY = 6615;
        public static final int Transform_android_translationX = 6616;
        public static final int Transform_android_translationY = 6617;
        public static final int Transform_android_translationZ = 6618;

        /**
         * Transition_ spans 6619 to 6628, ten values.
         */
        public static final int Transition_android_id = 6619;
        public static final int Transition_autoTransition = 6620;
        public static final int Transition_constraintSetEnd = 6621;
        public static final int Transition_constraintSetStart = 6622;
        public static final int Transition_duration = 6623;
        public static final int Transition_layoutDuringTransition = 6624;
        public static final int Transition_motionInterpolator = 6625;
        public static final int Transition_pathMotionArc = 6626;
        public static final int Transition_staggered = 6627;
        public static final int Transition_transitionDisable = 6628;

        /**
         * Variant_ spans 6629 to 6633; attr's four region_ suffixes are 740 to 743.
         */
        public static final int Variant_constraints = 6629;
        public static final int Variant_region_heightLessThan = 6630;
        public static final int Variant_region_heightMoreThan = 6631;
        public static final int Variant_region_widthLessThan = 6632;
        public static final int Variant_region_widthMoreThan = 6633;

        /**
         * View_ spans 6634 to 6638, and android_theme (6635) and theme (6638) are separate
         * constants; attr.theme is 890.
         */
        public static final int View_android_focusable = 6634;
        public static final int View_android_theme = 6635;
        public static final int View_paddingEnd = 6636;
        public static final int View_paddingStart = 6637;
        public static final int View_theme = 6638;

        /**
         * ViewBackgroundHelper_ spans 6639 to 6641.
         */
        public static final int ViewBackgroundHelper_android_background = 6639;
        public static final int ViewBackgroundHelper_backgroundTint = 6640;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6641;

        /**
         * ViewPager2_ has one field, 6642.
         */
        public static final int ViewPager2_android_orientation = 6642;

        /**
         * ViewStubCompat_ spans 6643 to 6645.
         */
        public static final int ViewStubCompat_android_id = 6643;
        public static final int ViewStubCompat_android_inflatedId = 6644;
        public static final int ViewStubCompat_android_layout = 6645;

        /**
         * The highest value in the whole file, 6646.
         */
        public static final int WarningContainer_isAuto = 6646;
    }

    /**
     * Values run 4363 to 4553 and then 4848 to 5136, each run rising by one per declaration; 5136
     * is one below the lowest styleable value, 5137, so the two classes meet without overlapping.
     */
    public static final class style {
        /**
         * The lowest style value, 4363.
         */
        public static final int AlertDialog_AppCompat = 4363;
        public static final int AlertDialog_AppCompat_Light = 4364;
        public static final int AndroidThemeColorAccentYellow = 4365;
        public static final int Animation_AppCompat_Dialog = 4366;
        public static final int Animation_AppCompat_DropDownUp = 4367;
        public static final int Animation_AppCompat_Tooltip = 4368;
        public static final int Animation_Design_BottomSheetDialog = 4369;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 4370;
        public static final int AppBody1 = 4371;
        public static final int AppBody2 = 4372;
        public static final int AppButton1 = 4373;
        public static final int AppCaption1 = 4374;
        public static final int AppHeadline2 = 4375;
        public static final int AppHeadline3 = 4376;
        public static final int AppHeadline4 = 4377;
        public static final int AppSubtitle1 = 4378;
        public static final int AppSubtitle2 = 4379;
        /**
         * AppTheme is 4380, the last field before the Base_ fields begin at 4381.
         */
        public static final int AppTheme = 4380;
        /**
         * Base_ fields span 4381 to 4553 and sort among themselves by the full name text.
         */
        public static final int Base_AlertDialog_AppCompat = 4381;
        public static final int Base_AlertDialog_AppCompat_Light = 4382;
        public static final int Base_Animation_AppCompat_Dialog = 4383;
        public static final int Base_Animation_AppCompat_DropDownUp = 4384;
        public static final int Base_Animation_AppCompat_Tooltip = 4385;
        public static final int Base_CardView = 4386;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 4387;
        public static final int Base_DialogWindowTitle_AppCompat = 4388;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4389;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4390;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4391;
        public static final int Base_TextAppearance_AppCompat = 4392;
        public static final int Base_TextAppearance_AppCompat_Body1 = 4393;
        public static final int Base_TextAppearance_AppCompat_Body2 = 4394;
        public static final int Base_TextAppearance_AppCompat_Button = 4395;
        public static final int Base_TextAppearance_AppCompat_Caption = 4396;
        public static final int Base_TextAppearance_AppCompat_Display1 = 4397;
        public static final int Base_TextAppearance_AppCompat_Display2 = 4398;
        public static final int Base_TextAppearance_AppCompat_Display3 = 4399;
        public static final int Base_TextAppearance_AppCompat_Display4 = 4400;
        public static final int Base_TextAppearance_AppCompat_Headline = 4401;
        public static final int Base_TextAppearance_AppCompat_Inverse = 4402;
        public static final int Base_TextAppearance_AppCompat_Large = 4403;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4404;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4405;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4406;
        public static final int Base_TextAppearance_AppCompat_Medium = 4407;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4408;
        public static final int Base_TextAppearance_AppCompat_Menu = 4409;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 4410;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4411;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4412;
        public static final int Base_TextAppearance_AppCompat_Small = 4413;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4414;
        public static final int Base_TextAppearance_AppCompat_Subhead = 4415;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4416;
        public static final int Base_TextAppearance_AppCompat_Title = 4417;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4418;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 4419;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4420;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4421;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4422;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4423;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4424;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4425;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4426;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 4427;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4428;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4429;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4430;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4431;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4432;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4433;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4434;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4435;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4436;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 4437;
        public static final int Base_TextAppearance_MaterialComponents_Button = 4438;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4439;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4440;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4441;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4442;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4443;
        public static final int Base_ThemeOverlay_AppCompat = 4444;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4445;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 4446;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4447;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 4448;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4449;
        public static final int Base_ThemeOverlay_AppCompat_Light = 4450;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4451;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4452;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 4453;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 4454;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4455;
        /**
         * Base_Theme_AppCompat is 4456 and Theme_AppCompat is 4855; nothing in this class links
         * the two numbers.
         */
        public static final int Base_Theme_AppCompat = 4456;
        public static final int Base_Theme_AppCompat_CompactMenu = 4457;
        public static final int Base_Theme_AppCompat_Dialog = 4458;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 4459;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 4460;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4461;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4462;
        public static final int Base_Theme_AppCompat_Light = 4463;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4464;
        public static final int Base_Theme_AppCompat_Light_Dialog = 4465;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4466;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4467;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4468;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4469;
        public static final int Base_Theme_MaterialComponents = 4470;
        public static final int Base_Theme_MaterialComponents_Bridge = 4471;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 4472;
        public static final int Base_Theme_MaterialComponents_Dialog = 4473;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4474;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4475;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 4476;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4477;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4478;
        public static final int Base_Theme_MaterialComponents_Light = 4479;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 4480;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 4481;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4482;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 4483;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4484;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4485;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 4486;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4487;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4488;
        /**
         * Names differing only in a V-number part, such as Base_V21_Theme_AppCompat (4502) and
         * Base_V22_Theme_AppCompat (4510), are fully separate constants.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4489;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4490;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4491;
        public static final int Base_V14_Theme_MaterialComponents = 4492;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 4493;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 4494;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 4495;
        public static final int Base_V14_Theme_MaterialComponents_Light = 4496;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 4497;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4498;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 4499;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 4500;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 4501;
        public static final int Base_V21_Theme_AppCompat = 4502;
        public static final int Base_V21_Theme_AppCompat_Dialog = 4503;
        public static final int Base_V21_Theme_AppCompat_Light = 4504;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4505;
        public static final int Base_V21_Theme_MaterialComponents = 4506;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 4507;
        public static final int Base_V21_Theme_MaterialComponents_Light = 4508;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 4509;
        public static final int Base_V22_Theme_AppCompat = 4510;
        public static final int Base_V22_Theme_AppCompat_Light = 4511;
        public static final int Base_V23_Theme_AppCompat = 4512;
        public static final int Base_V23_Theme_AppCompat_Light = 4513;
        public static final int Base_V26_Theme_AppCompat = 4514;
        public static final int Base_V26_Theme_AppCompat_Light = 4515;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 4516;
        public static final int Base_V28_Theme_AppCompat = 4517;
        public static final int Base_V28_Theme_AppCompat_Light = 4518;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4519;
        public static final int Base_V7_Theme_AppCompat = 4520;
        public static final int Base_V7_Theme_AppCompat_Dialog = 4521;
        public static final int Base_V7_Theme_AppCompat_Light = 4522;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4523;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4524;
        public static final int Base_V7_Widget_AppCompat_EditText = 4525;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 4526;
        /**
         * Base_Widget_AppCompat_ spans 4527 to 4553.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 4527;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 4528;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 4529;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 4530;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 4531;
        public static final int Base_Widget_AppCompat_ActionButton = 4532;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 4533;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 4534;
        public static final int Base_Widget_AppCompat_ActionMode = 4535;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 4536;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 4537;
        public static final int Base_Widget_AppCompat_Button = 4538;
        public static final int Base_Widget_AppCompat_ButtonBar = 4539;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 4540;
        public static final int Base_Widget_AppCompat_Button_Borderless = 4541;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 4542;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 4543;
        public static final int Base_Widget_AppCompat_Button_Colored = 4544;
        public static final int Base_Widget_AppCompat_Button_Small = 4545;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 4546;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 4547;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 4548;
        /**
         * DrawerArrowToggle_Common at 4550 has no Widget_AppCompat_ twin in this class, which is
         * why the Widget_AppCompat_ fields after DrawerArrowToggle are 404 above their Base_ twins
         * instead of 405.
         */
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 4549;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 4550;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 4551;
        public static final int Base_Widget_AppCompat_EditText = 4552;
        public static final int Base_Widget_AppCompat_ImageButton = 4553;
        /**
         * Numbering jumps from 4553 to 4848 here; from this field on every declaration is followed
         * by a blank line, which is only layout.
         */
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 4848;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 4849;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 4850;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 4851;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4852;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 4853;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 4854;

        /**
         * Theme_ fields span 4855 to 4930.
         */
        public static final int Theme_AppCompat = 4855;

        public static final int Theme_AppCompat_CompactMenu = 4856;

        public static final int Theme_AppCompat_DayNight = 4857;

        public static final int Theme_AppCompat_DayNight_DarkActionBar = 4858;

        public static final int Theme_AppCompat_DayNight_Dialog = 4859;

        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 4860;

        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 4861;

        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 4862;

        public static final int Theme_AppCompat_DayNight_NoActionBar = 4863;

        public static final int Theme_AppCompat_Dialog = 4864;

        public static final int Theme_AppCompat_DialogWhenLarge = 4865;

        public static final int Theme_AppCompat_Dialog_Alert = 4866;

        public static final int Theme_AppCompat_Dialog_MinWidth = 4867;

        public static final int Theme_AppCompat_Light = 4868;

        public static final int Theme_AppCompat_Light_DarkActionBar = 4869;

        public static final int Theme_AppCompat_Light_Dialog = 4870;

        public static final int Theme_AppCompat_Light_DialogWhenLarge = 4871;

        public static final int Theme_AppCompat_Light_Dialog_Alert = 4872;

        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 4873;

        public static final int Theme_AppCompat_Light_NoActionBar = 4874;

        public static final int Theme_AppCompat_NoActionBar = 4875;

        public static final int Theme_Design = 4876;

        public static final int Theme_Design_BottomSheetDialog = 4877;

        public static final int Theme_Design_Light = 4878;

        public static final int Theme_Design_Light_BottomSheetDialog = 4879;

        public static final int Theme_Design_Light_NoActionBar = 4880;

        public static final int Theme_Design_NoActionBar = 4881;

        public static final int Theme_MaterialComponents = 4882;

        public static final int Theme_MaterialComponents_BottomSheetDialog = 4883;

        public static final int Theme_MaterialComponents_Bridge = 4884;

        public static final int Theme_MaterialComponents_CompactMenu = 4885;

        public static final int Theme_MaterialComponents_DayNight = 4886;

        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 4887;

        public static final int Theme_MaterialComponents_DayNight_Bridge = 4888;

        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 4889;

        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 4890;

        public static final int Theme_MaterialComponents_DayNight_Dialog = 4891;

        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 4892;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 4893;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 4894;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 4895;

        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 4896;

        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 4897;

        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 4898;

        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 4899;

        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 4900;

        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 4901;

        public static final int Theme_MaterialComponents_Dialog = 4902;

        public static final int Theme_MaterialComponents_DialogWhenLarge = 4903;

        public static final int Theme_MaterialComponents_Dialog_Alert = 4904;

        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 4905;

        public static final int Theme_MaterialComponents_Dialog_Bridge = 4906;

        public static final int Theme_MaterialComponents_Dialog_FixedSize = 4907;

        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 4908;

        public static final int Theme_MaterialComponents_Dialog_MinWidth = 4909;

        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 4910;

        public static final int Theme_MaterialComponents_Light = 4911;

        public static final int Theme_MaterialComponents_Light_BarSize = 4912;

        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 4913;

        public static final int Theme_MaterialComponents_Light_Bridge = 4914;

        public static final int Theme_MaterialComponents_Light_DarkActionBar = 4915;

        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4916;

        public static final int Theme_MaterialComponents_Light_Dialog = 4917;

        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 4918;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 4919;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 4920;

        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 4921;

        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 4922;

        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 4923;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 4924;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 4925;

        public static final int Theme_MaterialComponents_Light_LargeTouch = 4926;

        public static final int Theme_MaterialComponents_Light_NoActionBar = 4927;

        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 4928;

        public static final int Theme_MaterialComponents_NoActionBar = 4929;

        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 4930;

        /**
         * Toast sorts between Theme_ and Widget_ by plain character order, taking 4931.
         */
        public static final int Toast = 4931;

        /**
         * Widget_AppCompat_ActionBar is 4932, exactly 405 above Base_Widget_AppCompat_ActionBar
         * (4527); the same gap holds through DrawerArrowToggle (4954 against 4549) and then drops
         * to 404, as ImageButton shows (4957 against 4553).
         */
        public static final int Widget_AppCompat_ActionBar = 4932;

        public static final int Widget_AppCompat_ActionBar_Solid = 4933;

        public static final int Widget_AppCompat_ActionBar_TabBar = 4934;

        public static final int Widget_AppCompat_ActionBar_TabText = 4935;

        public static final int Widget_AppCompat_ActionBar_TabView = 4936;

        public static final int Widget_AppCompat_ActionButton = 4937;

        public static final int Widget_AppCompat_ActionButton_CloseMode = 4938;

        public static final int Widget_AppCompat_ActionButton_Overflow = 4939;

        public static final int Widget_AppCompat_ActionMode = 4940;

        public static final int Widget_AppCompat_ActivityChooserView = 4941;

        public static final int Widget_AppCompat_AutoCompleteTextView = 4942;

        public static final int Widget_AppCompat_Button = 4943;

        public static final int Widget_AppCompat_ButtonBar = 4944;

        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 4945;

        public static final int Widget_AppCompat_Button_Borderless = 4946;

        public static final int Widget_AppCompat_Button_Borderless_Colored = 4947;

        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 4948;

        public static final int Widget_AppCompat_Button_Colored = 4949;

        public static final int Widget_AppCompat_Button_Small = 4950;

        public static final int Widget_AppCompat_CompoundButton_CheckBox = 4951;

        public static final int Widget_AppCompat_CompoundButton_RadioButton = 4952;

        public static final int Widget_AppCompat_CompoundButton_Switch = 4953;

        public static final int Widget_AppCompat_DrawerArrowToggle = 4954;

        public static final int Widget_AppCompat_DropDownItem_Spinner = 4955;

        public static final int Widget_AppCompat_EditText = 4956;

        public static final int Widget_AppCompat_ImageButton = 4957;

        public static final int Widget_AppCompat_Light_ActionBar = 4958;

        public static final int Widget_AppCompat_Light_ActionBar_Solid = 4959;

        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 4960;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 4961;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 4962;

        public static final int Widget_AppCompat_Light_ActionBar_TabText = 4963;

        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4964;

        public static final int Widget_AppCompat_Light_ActionBar_TabView = 4965;

        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 4966;

        public static final int Widget_AppCompat_Light_ActionButton = 4967;

        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 4968;

        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 4969;

        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 4970;

        public static final int Widget_AppCompat_Light_ActivityChooserView = 4971;

        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 4972;

        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 4973;

        public static final int Widget_AppCompat_Light_ListPopupWindow = 4974;

        public static final int Widget_AppCompat_Light_ListView_DropDown = 4975;

        public static final int Widget_AppCompat_Light_PopupMenu = 4976;

        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 4977;

        public static final int Widget_AppCompat_Light_SearchView = 4978;

        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 4979;

        public static final int Widget_AppCompat_ListMenuView = 4980;

        public static final int Widget_AppCompat_ListPopupWindow = 4981;

        public static final int Widget_AppCompat_ListView = 4982;

        public static final int Widget_AppCompat_ListView_DropDown = 4983;

        public static final int Widget_AppCompat_ListView_Menu = 4984;

        public static final int Widget_AppCompat_PopupMenu = 4985;

        public static final int Widget_AppCompat_PopupMenu_Overflow = 4986;

        public static final int Widget_AppCompat_PopupWindow = 4987;

        public static final int Widget_AppCompat_ProgressBar = 4988;

        public static final int Widget_AppCompat_ProgressBar_Horizontal = 4989;

        public static final int Widget_AppCompat_RatingBar = 4990;

        public static final int Widget_AppCompat_RatingBar_Indicator = 4991;

        public static final int Widget_AppCompat_RatingBar_Small = 4992;

        public static final int Widget_AppCompat_SearchView = 4993;

        public static final int Widget_AppCompat_SearchView_ActionBar = 4994;

        public static final int Widget_AppCompat_SeekBar = 4995;

        public static final int Widget_AppCompat_SeekBar_Discrete = 4996;

        public static final int Widget_AppCompat_Spinner = 4997;

        public static final int Widget_AppCompat_Spinner_DropDown = 4998;

        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 4999;

        public static final int Widget_AppCompat_Spinner_Underlined = 5000;

        public static final int Widget_AppCompat_TextView = 5001;

        public static final int Widget_AppCompat_TextView_SpinnerItem = 5002;

        public static final int Widget_AppCompat_Toolbar = 5003;

        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 5004;

        /**
         * Widget_Compat_ takes 5005 and 5006.
         */
        public static final int Widget_Compat_NotificationActionContainer = 5005;

        public static final int Widget_Compat_NotificationActionText = 5006;

        /**
         * Widget_Design_ spans 5007 to 5017.
         */
        public static final int Widget_Design_AppBarLayout = 5007;

        public static final int Widget_Design_BottomNavigationView = 5008;

        public static final int Widget_Design_BottomSheet_Modal = 5009;

        public static final int Widget_Design_CollapsingToolbar = 5010;

        public static final int Widget_Design_FloatingActionButton = 5011;

        public static final int Widget_Design_NavigationView = 5012;

        public static final int Widget_Design_ScrimInsetsFrameLayout = 5013;

        public static final int Widget_Design_Snackbar = 5014;

        public static final int Widget_Design_TabLayout = 5015;

        public static final int Widget_Design_TextInputEditText = 5016;

        public static final int Widget_Design_TextInputLayout = 5017;

        /**
         * Widget_MaterialComponents_ spans 5018 to 5113.
         */
        public static final int Widget_MaterialComponents_ActionBar_Primary = 5018;

        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 5019;

        public static final int Widget_MaterialComponents_ActionBar_Solid = 5020;

        public static final int Widget_MaterialComponents_ActionBar_Surface = 5021;

        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 5022;

        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 5023;

        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 5024;

        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 5025;

        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 5026;

        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 5027;

        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 5028;

        public static final int Widget_MaterialComponents_Badge = 5029;

        public static final int Widget_MaterialComponents_BottomAppBar = 5030;

        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 5031;

        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 5032;

        public static final int Widget_MaterialComponents_BottomNavigationView = 5033;

        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 5034;

        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 5035;

        public static final int Widget_MaterialComponents_BottomSheet = 5036;

        public static final int Widget_MaterialComponents_BottomSheet_Modal = 5037;

        public static final int Widget_MaterialComponents_Button = 5038;

        public static final int Widget_MaterialComponents_Button_Icon = 5039;

        public static final int Widget_MaterialComponents_Button_OutlinedButton = 5040;

        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 5041;

        public static final int Widget_MaterialComponents_Button_TextButton = 5042;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 5043;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 5044;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 5045;

        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 5046;

        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 5047;

        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 5048;

        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 5049;

        public static final int Widget_MaterialComponents_CardView = 5050;

        public static final int Widget_MaterialComponents_CheckedTextView = 5051;

        public static final int Widget_MaterialComponents_ChipGroup = 5052;

        public static final int Widget_MaterialComponents_Chip_Action = 5053;

        public static final int Widget_MaterialComponents_Chip_Choice = 5054;

        public static final int Widget_MaterialComponents_Chip_Entry = 5055;

        public static final int Widget_MaterialComponents_Chip_Filter = 5056;

        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 5057;

        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 5058;

        public static final int Widget_MaterialComponents_CompoundButton_Switch = 5059;

        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 5060;

        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 5061;

        public static final int Widget_MaterialComponents_FloatingActionButton = 5062;

        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 5063;

        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 5064;

        public static final int Widget_MaterialComponents_MaterialCalendar = 5065;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 5066;

        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 5067;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 5068;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 5069;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 5070;

        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 5071;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 5072;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 5073;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 5074;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 5075;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 5076;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 5077;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 5078;

        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 5079;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 5080;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 5081;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 5082;

        public static final int Widget_MaterialComponents_NavigationView = 5083;

        public static final int Widget_MaterialComponents_PopupMenu = 5084;

        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 5085;

        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 5086;

        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 5087;

        public static final int Widget_MaterialComponents_ShapeableImageView = 5088;

        public static final int Widget_MaterialComponents_Slider = 5089;

        public static final int Widget_MaterialComponents_Snackbar = 5090;

        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 5091;

        public static final int Widget_MaterialComponents_Snackbar_TextView = 5092;

        public static final int Widget_MaterialComponents_TabLayout = 5093;

        public static final int Widget_MaterialComponents_TabLayout_Colored = 5094;

        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 5095;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 5096;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 5097;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 5098;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5099;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 5100;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 5101;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 5102;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 5103;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 5104;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 5105;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 5106;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 5107;

        public static final int Widget_MaterialComponents_TextView = 5108;

        public static final int Widget_MaterialComponents_Toolbar = 5109;

        public static final int Widget_MaterialComponents_Toolbar_Primary = 5110;

        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 5111;

        public static final int Widget_MaterialComponents_Toolbar_Surface = 5112;

        public static final int Widget_MaterialComponents_Tooltip = 5113;

        /**
         * The last uppercase name, 5114.
         */
        public static final int Widget_Support_CoordinatorLayout = 5114;

        /**
         * Names starting with a lowercase letter sort after every uppercase name, so they occupy
         * the top of the range, 5115 to 5136.
         */
        public static final int aaParkActionButton = 5115;

        /**
         * amu_ fields span 5116 to 5118.
         */
        public static final int amu_Bubble_TextAppearance_Dark = 5116;

        public static final int amu_Bubble_TextAppearance_Light = 5117;

        public static final int amu_ClusterIcon_TextAppearance = 5118;

        /**
         * The auto fields span 5119 to 5123.
         */
        public static final int autoAppBody2 = 5119;

        public static final int autoAppCaption1 = 5120;

        public static final int autoAppHeadline3 = 5121;

        public static final int autoHeader = 5122;

        public static final int autoSubPrice = 5123;

        public static final int fontBold = 5124;

        public static final int fontRegular = 5125;

        public static final int fuelFilterRadioButton = 5126;

        public static final int generalProgressStyle = 5127;

        public static final int introGeneral = 5128;

        /**
         * park_ fields span 5129 to 5135; park_datepicker (5133) sorts after park_DialogTheme
         * (5132) because uppercase D precedes lowercase d.
         */
        public static final int park_AlertDialogCustom = 5129;

        public static final int park_AlertMessageText = 5130;

        public static final int park_AlertTitleText = 5131;

        public static final int park_DialogTheme = 5132;

        public static final int park_datepicker = 5133;

        public static final int park_filter_switch = 5134;

        public static final int park_park_switches = 5135;

        /**
         * The highest style value, 5136.
         */
        public static final int spot_MyOrange = 5136;
    }

    /**
     * Ten consecutive values, 3668 to 3677, in alphabetical order of name.
     */
    public static final class string {
        public static final int abc_action_bar_home_description = 3668;

        public static final int abc_action_bar_up_description = 3669;

        public static final int abc_action_menu_overflow_description = 3670;

        public static final int abc_action_mode_done = 3671;

        public static final int abc_activity_chooser_view_see_all = 3672;

        public static final int abc_activitychooserview_choose_application = 3673;

        /**
         * abc_capital_off (3674) precedes abc_capital_on (3675) only because "off" sorts before
         * "on".
         */
        public static final int abc_capital_off = 3674;

        public static final int abc_capital_on = 3675;

        public static final int abc_font_family_body_1_material = 3676;

        public static final int abc_font_family_body_2_material = 3677;
    }

    /**
     * Values run 2635 to 2843, 209 consecutive fields in character order, so the fourteen
     * all-uppercase names come first (2635 to 2648).
     */
    public static final class id {
        public static final int ALT = 2635;
        public static final int BOTTOM_END = 2636;
        public static final int BOTTOM_START = 2637;
        public static final int CTRL = 2638;
        public static final int FUNCTION = 2639;
        public static final int META = 2640;
        public static final int NO_DEBUG = 2641;
        public static final int SHIFT = 2642;
        public static final int SHOW_ALL = 2643;
        public static final int SHOW_PATH = 2644;
        public static final int SHOW_PROGRESS = 2645;
        public static final int SYM = 2646;
        public static final int TOP_END = 2647;
        public static final int TOP_START = 2648;
        /**
         * The first lowercase name, 2649.
         */
        public static final int aa_ic_position_pulse = 2649;
        public static final int aa_search_text = 2650;
        public static final int accelerate = 2651;
        public static final int accessibility_action_clickable_span = 2652;
        /**
         * The accessibility_custom_action_ suffixes sort as text, not as numbers: _10 is 2655 and
         * _2 is 2665, so the value for suffix n cannot be got by adding n to the 2653 of _0.
         */
        public static final int accessibility_custom_action_0 = 2653;
        public static final int accessibility_custom_action_1 = 2654;
        public static final int accessibility_custom_action_10 = 2655;
        public static final int accessibility_custom_action_11 = 2656;
        public static final int accessibility_custom_action_12 = 2657;
        public static final int accessibility_custom_action_13 = 2658;
        public static final int accessibility_custom_action_14 = 2659;
        public static final int accessibility_custom_action_15 = 2660;
        public static final int accessibility_custom_action_16 = 2661;
        public static final int accessibility_custom_action_17 = 2662;
        public static final int accessibility_custom_action_18 = 2663;
        public static final int accessibility_custom_action_19 = 2664;
        public static final int accessibility_custom_action_2 = 2665;
        public static final int accessibility_custom_action_20 = 2666;
        public static final int accessibility_custom_action_21 = 2667;
        public static final int accessibility_custom_action_22 = 2668;
        public static final int accessibility_custom_action_23 = 2669;
        public static final int accessibility_custom_action_24 = 2670;
        public static final int accessibility_custom_action_25 = 2671;
        public static final int accessibility_custom_action_26 = 2672;
        public static final int accessibility_custom_action_27 = 2673;
        public static final int accessibility_custom_action_28 = 2674;
        public static final int accessibility_custom_action_29 = 2675;
        public static final int accessibility_custom_action_3 = 2676;
        public static final int accessibility_custom_action_30 = 2677;
        public static final int accessibility_custom_action_31 = 2678;
        public static final int accessibility_custom_action_4 = 2679;
        public static final int accessibility_custom_action_5 = 2680;
        public static final int accessibility_custom_action_6 = 2681;
        public static final int accessibility_custom_action_7 = 2682;
        public static final int accessibility_custom_action_8 = 2683;
        public static final int accessibility_custom_action_9 = 2684;
        /**
         * actionBarInfoBtn (2685) sorts before action_bar (2689) because uppercase B precedes the
         * underscore, while actionbarTitle (2706) sorts after action_text (2705) because lowercase
         * b follows it.
         */
        public static final int actionBarInfoBtn = 2685;
        public static final int actionBarLeftBackBtn = 2686;
        public static final int actionBarLeftBtn = 2687;
        public static final int actionBarProfileBtn = 2688;
        public static final int action_bar = 2689;
        public static final int action_bar_activity_content = 2690;
        public static final int action_bar_container = 2691;
        public static final int action_bar_root = 2692;
        public static final int action_bar_spinner = 2693;
        public static final int action_bar_subtitle = 2694;
        public static final int action_bar_title = 2695;
        public static final int action_container = 2696;
        public static final int action_context_bar = 2697;
        public static final int action_divider = 2698;
        public static final int action_image = 2699;
        public static final int action_menu_divider = 2700;
        public static final int action_menu_presenter = 2701;
        public static final int action_mode_bar = 2702;
        public static final int action_mode_bar_stub = 2703;
        public static final int action_mode_close_button = 2704;
        public static final int action_text = 2705;
        public static final int actionbarTitle = 2706;
        public static final int actions = 2707;
        public static final int activity_chooser_view_content = 2708;
        public static final int add = 2709;
        public static final int addHomeAddress = 2710;
        public static final int addWorkAddress = 2711;
        public static final int adjust_height = 2712;
        public static final int adjust_width = 2713;
        public static final int afterDescendants = 2714;
        public static final int alertTitle = 2715;
        public static final int aligned = 2716;
        public static final int always = 2717;
        public static final int amu_text = 2718;
        public static final int anchorView = 2719;
        public static final int animView = 2720;
        public static final int animViewContainer = 2721;
        public static final int animateMapToCenterBtn = 2722;
        public static final int animateToEnd = 2723;
        public static final int animateToStart = 2724;
        public static final int asConfigured = 2725;
        public static final int async = 2726;
        public static final int auto = 2727;
        public static final int autoComplete = 2728;
        public static final int autoCompleteToEnd = 2729;
        public static final int autoCompleteToStart = 2730;
        public static final int autoDirectionImage = 2731;
        /**
         * autoPinAvailabelCircle (2732) and autoPinavailabelTextView (2740) are eight apart
         * because uppercase A sorts before every uppercase letter of the other autoPin names and
         * lowercase a after them.
         */
        public static final int autoPinAvailabelCircle = 2732;
        public static final int autoPinClose = 2733;
        public static final int autoPinDetail = 2734;
        public static final int autoPinDetailCardView = 2735;
        public static final int autoPinDirections = 2736;
        public static final int autoPinFilterCardView = 2737;
        public static final int autoPinHeader = 2738;
        public static final int autoPinPriceAndDistance = 2739;
        public static final int autoPinavailabelTextView = 2740;
        /**
         * auto_include_map_zoom (2741) follows all autoPin names because the underscore sorts
         * after uppercase P.
         */
        public static final int auto_include_map_zoom = 2741;
        public static final int auto_park_fuel_switch_button = 2742;
        public static final int automatic = 2743;
        public static final int backButton = 2744;
        public static final int badgeText = 2745;
        public static final int baseline = 2746;
        public static final int beginning = 2747;
        public static final int blink_btn = 2748;
        public static final int blockerView = 2749;
        public static final int blocking = 2750;
        public static final int bottom = 2751;
        public static final int bottomFullScreenBackgroundPaint = 2752;
        public static final int bottomSeperator = 2753;
        public static final int bottomView = 2754;
        public static final int bounce = 2755;
        public static final int button = 2756;
        public static final int buttonContainer = 2757;
        public static final int buttonPanel = 2758;
        public static final int buttonsDivider = 2759;
        public static final int call_cac = 2760;
        public static final int cancel_button = 2761;
        public static final int cardAcceptanceScroll = 2762;
        public static final int cardForDetails = 2763;
        public static final int cardForMap = 2764;
        public static final int cardViewClicked = 2765;
        public static final int cardsBtnNone = 2766;
        public static final int center = 2767;
        public static final int centerIw = 2768;
        public static final int center_vertical = 2769;
        public static final int chain = 2770;
        public static final int checkBoxLinearLayout = 2771;
        public static final int checkbox = 2772;
        public static final int checked = 2773;
        /**
         * chip (2774), chip1 to chip3 (2775 to 2777) and chip_group (2778) follow each other
         * because digits sort before the underscore.
         */
        public static final int chip = 2774;
        public static final int chip1 = 2775;
        public static final int chip2 = 2776;
        public static final int chip3 = 2777;
        public static final int chip_group = 2778;
        public static final int chronometer = 2779;
        public static final int clear_text = 2780;
        public static final int clickableMap = 2781;
        public static final int clockIcon = 2782;
        public static final int closeBtn = 2783;
        public static final int collapseActionView = 2784;
        public static final int confirm_button = 2785;
        public static final int container = 2786;
        public static final int content = 2787;
        public static final int contentPanel = 2788;
        public static final int coordinator = 2789;
        public static final int cos = 2790;
        public static final int curravaiLabel = 2791;
        public static final int curravaiLabelAmpido = 2792;
        public static final int currencyLabel = 2793;
        public static final int currentAvailability = 2794;
        public static final int currentLocationButton = 2795;
        public static final int custom = 2796;
        public static final int customActionBar = 2797;
        public static final int customPanel = 2798;
        public static final int cut = 2799;
        public static final int dark = 2800;
        public static final int date_picker_actions = 2801;
        public static final int decelerate = 2802;
        public static final int decelerateAndComplete = 2803;
        public static final int decor_content_parent = 2804;
        public static final int default_activity_button = 2805;
        public static final int delete_icon = 2806;
        public static final int deltaRelative = 2807;
        public static final int design_bottom_sheet = 2808;
        public static final int design_menu_item_action_area = 2809;
        public static final int design_menu_item_action_area_stub = 2810;
        public static final int design_menu_item_text = 2811;
        public static final int design_navigation_view = 2812;
        public static final int destinationButton = 2813;
        public static final int destinationButtonContainer = 2814;
        public static final int detailHeader = 2815;
        public static final int dialog_button = 2816;
        public static final int dim = 2817;
        public static final int dim_layout = 2818;
        public static final int directionButton = 2819;
        public static final int disableHome = 2820;
        public static final int disclaimerBtn = 2821;
        public static final int disclaimerFAB = 2822;
        public static final int disclaimerView = 2823;
        public static final int distanceLabel = 2824;
        public static final int distanceText = 2825;
        public static final int dotsIndicator = 2826;
        public static final int down = 2827;
        public static final int downBottomSheet = 2828;
        public static final int downIW = 2829;
        public static final int download_insurance = 2830;
        public static final int download_police = 2831;
        public static final int downloading_image_view = 2832;
        public static final int drag = 2833;
        public static final int dragDown = 2834;
        public static final int dragEnd = 2835;
        public static final int dragLeft = 2836;
        public static final int dragRight = 2837;
        public static final int dragStart = 2838;
        public static final int dragUp = 2839;
        public static final int driverDistractionButton = 2840;
        public static final int dropdown_menu = 2841;
        public static final int dummy_entry_chat = 2842;
        /**
         * The highest id value, 2843.
         */
        public static final int dummy_entry_chat_next = 2843;
    }

    /**
     * Values run 3413 to 3435, 23 consecutive fields in alphabetical order of name, so a field
     * such as mtrl_btn_anim_duration_ms (3426) carries its place in this run rather than a
     * duration; treat every value only as a key.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 3413;
        public static final int abc_config_activityShortDur = 3414;
        public static final int app_bar_elevation_anim_duration = 3415;
        public static final int bottom_sheet_slide_duration = 3416;
        public static final int cancel_button_image_alpha = 3417;
        public static final int config_tooltipAnimTime = 3418;
        public static final int design_snackbar_text_max_lines = 3419;
        public static final int design_tab_indicator_anim_duration_ms = 3420;
        public static final int gearhead_sdk_fab_animation_duration = 3421;
        public static final int google_play_services_version = 3422;
        public static final int hide_password_duration = 3423;
        public static final int mtrl_badge_max_character_count = 3424;
        public static final int mtrl_btn_anim_delay_ms = 3425;
        public static final int mtrl_btn_anim_duration_ms = 3426;
        public static final int mtrl_calendar_header_orientation = 3427;
        public static final int mtrl_calendar_selection_text_lines = 3428;
        public static final int mtrl_calendar_year_selector_span = 3429;
        public static final int mtrl_card_anim_delay_ms = 3430;
        public static final int mtrl_card_anim_duration_ms = 3431;
        public static final int mtrl_chip_anim_duration = 3432;
        public static final int mtrl_tab_indicator_anim_duration_ms = 3433;
        public static final int show_password_duration = 3434;
        public static final int status_bar_notification_info_maxnum = 3435;
    }

    /**
     * Values run 3436 to 3665, 230 consecutive fields, starting one above the last integer value
     * (3435).
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 3436;
        public static final int abc_action_bar_up_container = 3437;
        public static final int abc_action_menu_item_layout = 3438;
        public static final int abc_action_menu_layout = 3439;
        public static final int abc_action_mode_bar = 3440;
        public static final int abc_action_mode_close_item_material = 3441;
        public static final int abc_activity_chooser_view = 3442;
        public static final int abc_activity_chooser_view_list_item = 3443;
        public static final int abc_alert_dialog_button_bar_material = 3444;
        public static final int abc_alert_dialog_material = 3445;
        public static final int abc_alert_dialog_title_material = 3446;
        public static final int abc_cascading_menu_item_layout = 3447;
        public static final int abc_dialog_title_material = 3448;
        public static final int abc_expanded_menu_layout = 3449;
        public static final int abc_list_menu_item_checkbox = 3450;
        public static final int abc_list_menu_item_icon = 3451;
        public static final int abc_list_menu_item_layout = 3452;
        public static final int abc_list_menu_item_radio = 3453;
        public static final int abc_popup_menu_header_item_layout = 3454;
        public static final int abc_popup_menu_item_layout = 3455;
        public static final int abc_screen_content_include = 3456;
        public static final int abc_screen_simple = 3457;
        public static final int abc_screen_simple_overlay_action_mode = 3458;
        public static final int abc_screen_toolbar = 3459;
        public static final int abc_search_dropdown_item_icons_2line = 3460;
        public static final int abc_search_view = 3461;
        public static final int abc_select_dialog_material = 3462;
        public static final int abc_tooltip = 3463;
        public static final int action_bar_back_title_info = 3464;
        public static final int action_bar_login = 3465;
        public static final int activity_login = 3466;
        public static final int activity_login_prod = 3467;
        public static final int amu_info_window = 3468;
        public static final int amu_text_bubble = 3469;
        public static final int amu_webview = 3470;
        /**
         * auto_ layouts span 3471 to 3486.
         */
        public static final int auto_activity_park_fuel_map = 3471;
        public static final int auto_composite_ampido_pin = 3472;
        public static final int auto_composite_ampido_pin_clicked = 3473;
        public static final int auto_composite_parkopedia_pin = 3474;
        public static final int auto_composite_parkopedia_pin_clicked = 3475;
        public static final int auto_composite_quisque_pin = 3476;
        public static final int auto_composite_quisque_pin_clicked = 3477;
        public static final int auto_composite_smart_events_pin = 3478;
        public static final int auto_composite_smart_events_pin_clicked = 3479;
        public static final int auto_disclaimer_layout = 3480;
        public static final int auto_filter_screen_layout = 3481;
        public static final int auto_filter_screen_row = 3482;
        public static final int auto_fuel_pin_layout = 3483;
        public static final int auto_fuel_pin_selected_layout = 3484;
        public static final int auto_permissions_activity_layout = 3485;
        public static final int auto_pin_card = 3486;
        public static final int custom_dialog = 3487;
        public static final int design_bottom_navigation_item = 3488;
        public static final int design_bottom_sheet_dialog = 3489;
        public static final int design_layout_snackbar = 3490;
        public static final int design_layout_snackbar_include = 3491;
        public static final int design_layout_tab_icon = 3492;
        public static final int design_layout_tab_text = 3493;
        public static final int design_menu_item_action_area = 3494;
        public static final int design_navigation_item = 3495;
        public static final int design_navigation_item_header = 3496;
        public static final int design_navigation_item_separator = 3497;
        public static final int design_navigation_item_subheader = 3498;
        public static final int design_navigation_menu = 3499;
        public static final int design_navigation_menu_item = 3500;
        public static final int design_text_input_end_icon = 3501;
        public static final int design_text_input_start_icon = 3502;
        public static final int filter_electric_switch = 3503;
        public static final int fuel_activity_overview = 3504;
        public static final int fuel_cluster_layout = 3505;
        public static final int fuel_filter_badge_layout = 3506;
        public static final int fuel_filter_screen_layout = 3507;
        public static final int fuel_fragment_list = 3508;
        public static final int fuel_fragment_map = 3509;
        public static final int fuel_new_specific_list_default_cell = 3510;
        public static final int fuel_pin_layout = 3511;
        public static final int fuel_pin_list_cell = 3512;
        public static final int fuel_pin_list_layout = 3513;
        public static final int fuel_pin_selected_layout = 3514;
        public static final int fuel_specific_cell = 3515;
        public static final int fuel_specific_list_cell = 3516;
        public static final int fuel_specific_list_default_cell = 3517;
        /**
         * Fields sharing this prefix span 3518 to 3526.
         */
        public static final int gearhead_sdk_list_item_1 = 3518;
        public static final int gearhead_sdk_list_item_1_card = 3519;
        public static final int gearhead_sdk_list_item_1_small = 3520;
        public static final int gearhead_sdk_list_item_1_small_card = 3521;
        public static final int gearhead_sdk_list_item_2 = 3522;
        public static final int gearhead_sdk_list_item_2_card = 3523;
        public static final int gearhead_sdk_list_item_empty = 3524;
        public static final int gearhead_sdk_paged_recycler_view = 3525;
        public static final int gearhead_sdk_paged_scrollbar_buttons = 3526;
        public static final int general_enter_location = 3527;
        public static final int general_enter_location_layout = 3528;
        public static final int general_error_toast_layout = 3529;
        public static final int general_fragment_list = 3530;
        public static final int general_new_menu = 3531;
        public static final int general_search_history_cell = 3532;
        public static final int general_segmented_controller = 3533;
        public static final int general_switch = 3534;
        public static final int general_timer_toast_layout = 3535;
        public static final int general_two_actions_popup = 3536;
        public static final int gradient_preloader_layout = 3537;
        public static final int intro_screen_content_layout = 3538;
        public static final int intro_screen_layout_general = 3539;
        public static final int intro_screen_layout_module = 3540;
        public static final int lcfsegment_layout = 3541;
        public static final int list_sort_switch = 3542;
        public static final int loader_screen_layout = 3543;
        public static final int login_user_list_adapter = 3544;
        public static final int map_zoom_controls_layout = 3545;
        /**
         * mtrl_ layouts span 3546 to 3573, alphabetically from mtrl_alert_dialog to
         * mtrl_picker_text_input_date_range.
         */
        public static final int mtrl_alert_dialog = 3546;
        public static final int mtrl_alert_dialog_actions = 3547;
        public static final int mtrl_alert_dialog_title = 3548;
        public static final int mtrl_alert_select_dialog_item = 3549;
        public static final int mtrl_alert_select_dialog_multichoice = 3550;
        public static final int mtrl_alert_select_dialog_singlechoice = 3551;
        public static final int mtrl_calendar_day = 3552;
        public static final int mtrl_calendar_day_of_week = 3553;
        public static final int mtrl_calendar_days_of_week = 3554;
        public static final int mtrl_calendar_horizontal = 3555;
        public static final int mtrl_calendar_month = 3556;
        public static final int mtrl_calendar_month_labeled = 3557;
        public static final int mtrl_calendar_month_navigation = 3558;
        public static final int mtrl_calendar_months = 3559;
        public static final int mtrl_calendar_vertical = 3560;
        public static final int mtrl_calendar_year = 3561;
        public static final int mtrl_layout_snackbar = 3562;
        public static final int mtrl_layout_snackbar_include = 3563;
        public static final int mtrl_picker_actions = 3564;
        public static final int mtrl_picker_dialog = 3565;
        public static final int mtrl_picker_fullscreen = 3566;
        public static final int mtrl_picker_header_dialog = 3567;
        public static final int mtrl_picker_header_fullscreen = 3568;
        public static final int mtrl_picker_header_selection_text = 3569;
        public static final int mtrl_picker_header_title_text = 3570;
        public static final int mtrl_picker_header_toggle = 3571;
        public static final int mtrl_picker_text_input_date = 3572;
        public static final int mtrl_picker_text_input_date_range = 3573;
        /**
         * notification_ layouts span 3574 to 3579.
         */
        public static final int notification_action = 3574;
        public static final int notification_action_tombstone = 3575;
        public static final int notification_template_custom_big = 3576;
        public static final int notification_template_icon_group = 3577;
        public static final int notification_template_part_chronometer = 3578;
        public static final int notification_template_part_time = 3579;
        /**
         * park_ layouts span 3580 to 3612.
         */
        public static final int park_activity_daimler_maps = 3580;
        public static final int park_activity_disclaimer = 3581;
        public static final int park_cluster_item_text = 3582;
        public static final int park_composite_ampido_list = 3583;
        public static final int park_composite_ampido_pin = 3584;
        public static final int park_composite_ampido_pin_clicked = 3585;
        public static final int park_composite_onstreet_list = 3586;
        public static final int park_composite_parkopedia_list = 3587;
        public static final int park_composite_parkopedia_pin = 3588;
        public static final int park_composite_parkopedia_pin_clicked = 3589;
        public static final int park_composite_quisque_list = 3590;
        public static final int park_composite_quisque_pin = 3591;
        public static final int park_composite_quisque_pin_clicked = 3592;
        public static final int park_composite_smart_events_list = 3593;
        public static final int park_composite_smart_events_pin = 3594;
        public static final int park_composite_smart_events_pin_clicked = 3595;
        public static final int park_fragment_filter = 3596;
        public static final int park_fragment_map = 3597;
        public static final int park_pin_list_cell = 3598;
        public static final int park_search_history_list_cell = 3599;
        public static final int park_search_history_list_header_cell = 3600;
        public static final int park_search_list_cell = 3601;
        public static final int park_share_pop_up = 3602;
        public static final int park_specific_ampido = 3603;
        public static final int park_specific_list_cell = 3604;
        public static final int park_specific_list_cell_big = 3605;
        public static final int park_specific_list_cell_cancelation = 3606;
        public static final int park_specific_list_cell_disclaimer = 3607;
        public static final int park_specific_list_cell_image = 3608;
        public static final int park_specific_list_header_cell = 3609;
        public static final int park_specific_list_header_cell_first = 3610;
        public static final int park_specific_parkopedia = 3611;
        public static final int park_timer_picker = 3612;
        /**
         * places_autocomplete_ layouts span 3613 to 3627.
         */
        public static final int places_autocomplete_activity = 3613;
        public static final int places_autocomplete_error_text = 3614;
        public static final int places_autocomplete_fragment = 3615;
        public static final int places_autocomplete_impl_error = 3616;
        public static final int places_autocomplete_impl_fragment_fullscreen = 3617;
        public static final int places_autocomplete_impl_fragment_overlay = 3618;
        public static final int places_autocomplete_impl_powered_by_google = 3619;
        public static final int places_autocomplete_impl_search_bar = 3620;
        public static final int places_autocomplete_item_powered_by_google = 3621;
        public static final int places_autocomplete_item_prediction = 3622;
        public static final int places_autocomplete_main_fullscreen = 3623;
        public static final int places_autocomplete_main_overlay = 3624;
        public static final int places_autocomplete_prediction = 3625;
        public static final int places_autocomplete_progress = 3626;
        public static final int places_autocomplete_search_bar = 3627;
        public static final int select_dialog_item_material = 3628;
        public static final int select_dialog_multichoice_material = 3629;
        public static final int select_dialog_singlechoice_material = 3630;
        public static final int spot_action_bar_moovel = 3631;
        public static final int spot_item_moovel_choice = 3632;
        public static final int spot_main_spot_screen = 3633;
        public static final int spot_moovel_activity = 3634;
        public static final int spot_side_controller = 3635;
        public static final int spot_timer_picker = 3636;
        public static final int spot_timer_spot = 3637;
        public static final int support_simple_spinner_dropdown_item = 3638;
        /**
         * test_ layouts span 3639 to 3647.
         */
        public static final int test_action_chip = 3639;
        public static final int test_chip_zero_corner_radius = 3640;
        public static final int test_design_checkbox = 3641;
        public static final int test_design_radiobutton = 3642;
        public static final int test_reflow_chipgroup = 3643;
        public static final int test_toolbar = 3644;
        public static final int test_toolbar_custom_background = 3645;
        public static final int test_toolbar_elevation = 3646;
        public static final int test_toolbar_surface = 3647;
        public static final int text_view_with_line_height_from_appearance = 3648;
        public static final int text_view_with_line_height_from_layout = 3649;
        public static final int text_view_with_line_height_from_style = 3650;
        public static final int text_view_with_theme_line_height = 3651;
        public static final int text_view_without_line_height = 3652;
        /**
         * theft_ layouts span 3653 to 3664.
         */
        public static final int theft_activity_layout = 3653;
        public static final int theft_initiated_skeleton = 3654;
        public static final int theft_item_progress_log = 3655;
        public static final int theft_progressbar = 3656;
        public static final int theft_push_popup = 3657;
        public static final int theft_recovery_chat = 3658;
        /**
         * The theft_recovery_ suffixes sort alphabetically, not by the ordinal words: _first is
         * 3661 and _second is 3663, while _fifth is 3659.
         */
        public static final int theft_recovery_fifth = 3659;
        public static final int theft_recovery_fifth_scroll = 3660;
        public static final int theft_recovery_first = 3661;
        public static final int theft_recovery_fourth = 3662;
        public static final int theft_recovery_second = 3663;
        public static final int theft_recovery_third = 3664;
        /**
         * The highest layout value, 3665.
         */
        public static final int warning_container_layout = 3665;
    }

    /**
     * Values run 986 to 1301, 316 consecutive fields in character order; 986 is seven above the
     * highest attr value, 979.
     */
    public static final class color {

        /**
         * abc_ colors span 986 to 1009.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 986;
        public static final int abc_background_cache_hint_selector_material_light = 987;
        public static final int abc_btn_colored_borderless_text_material = 988;
        public static final int abc_btn_colored_text_material = 989;
        public static final int abc_color_highlight_material = 990;
        public static final int abc_hint_foreground_material_dark = 991;
        public static final int abc_hint_foreground_material_light = 992;
        public static final int abc_input_method_navigation_guard = 993;
        public static final int abc_primary_text_disable_only_material_dark = 994;
        public static final int abc_primary_text_disable_only_material_light = 995;
        public static final int abc_primary_text_material_dark = 996;
        public static final int abc_primary_text_material_light = 997;
        public static final int abc_search_url_text = 998;
        public static final int abc_search_url_text_normal = 999;
        public static final int abc_search_url_text_pressed = 1000;
        public static final int abc_search_url_text_selected = 1001;
        public static final int abc_secondary_text_material_dark = 1002;
        public static final int abc_secondary_text_material_light = 1003;
        public static final int abc_tint_btn_checkable = 1004;
        public static final int abc_tint_default = 1005;
        public static final int abc_tint_edittext = 1006;
        public static final int abc_tint_seek_thumb = 1007;
        public static final int abc_tint_spinner = 1008;
        public static final int abc_tint_switch_track = 1009;
        public static final int accent_material_dark = 1010;
        public static final int accent_material_light = 1011;
        public static final int androidx_core_ripple_material_light = 1012;
        public static final int androidx_core_secondary_text_default_material_light = 1013;
        public static final int auto_daimler_bg1 = 1014;
        public static final int auto_daimler_bg3 = 1015;
        public static final int auto_daimler_bg33 = 1016;
        public static final int auto_daimler_bg3_reversed = 1017;
        public static final int auto_daimler_bg3icon = 1018;
        public static final int auto_daimler_text_black = 1019;
        public static final int auto_daimler_text_blackaa = 1020;
        public static final int auto_fuel_price = 1021;
        public static final int auto_marker_background = 1022;
        public static final int auto_marker_icon = 1023;
        public static final int auto_non_opaque = 1024;
        public static final int auto_opaque = 1025;
        public static final int auto_price_background = 1026;
        public static final int background_floating_material_dark = 1027;
        public static final int background_floating_material_light = 1028;
        public static final int background_material_dark = 1029;
        public static final int background_material_light = 1030;
        public static final int bright_foreground_disabled_material_dark = 1031;
        public static final int bright_foreground_disabled_material_light = 1032;
        public static final int bright_foreground_inverse_material_dark = 1033;
        public static final int bright_foreground_inverse_material_light = 1034;
        public static final int bright_foreground_material_dark = 1035;
        public static final int bright_foreground_material_light = 1036;
        public static final int button_material_dark = 1037;
        public static final int button_material_light = 1038;
        public static final int cardview_dark_background = 1039;
        public static final int cardview_light_background = 1040;
        public static final int cardview_shadow_end_color = 1041;
        public static final int cardview_shadow_start_color = 1042;
        public static final int checkbox_themeable_attribute_color = 1043;
        /**
         * common_google_signin_btn_ colors span 1044 to 1054.
         */
        public static final int common_google_signin_btn_text_dark = 1044;
        public static final int common_google_signin_btn_text_dark_default = 1045;
        public static final int common_google_signin_btn_text_dark_disabled = 1046;
        public static final int common_google_signin_btn_text_dark_focused = 1047;
        public static final int common_google_signin_btn_text_dark_pressed = 1048;
        public static final int common_google_signin_btn_text_light = 1049;
        public static final int common_google_signin_btn_text_light_default = 1050;
        public static final int common_google_signin_btn_text_light_disabled = 1051;
        public static final int common_google_signin_btn_text_light_focused = 1052;
        public static final int common_google_signin_btn_text_light_pressed = 1053;
        public static final int common_google_signin_btn_tint = 1054;
        public static final int daimler_bg1 = 1055;
        public static final int daimler_bg2 = 1056;
        public static final int daimler_blue = 1057;
        public static final int daimler_dark_blue = 1058;
        public static final int daimler_dark_blue_alpha44 = 1059;
        public static final int daimler_dark_grey = 1060;
        public static final int daimler_green = 1061;
        public static final int daimler_light_grey = 1062;
        public static final int daimler_light_grey_alpha = 1063;
        public static final int daimler_mid_grey = 1064;
        public static final int daimler_mid_lighter_grey = 1065;
        public static final int daimler_orange = 1066;
        public static final int daimler_red = 1067;
        public static final int daimler_red_alpha44 = 1068;
        public static final int daimler_ripple_grey = 1069;
        public static final int daimler_text_black = 1070;
        public static final int daimler_text_dark_grey = 1071;
        public static final int daimler_text_dark_grey_alpha44 = 1072;
        public static final int daimler_text_grey = 1073;
        public static final int daimler_text_light_grey = 1074;
        public static final int daimler_yellow = 1075;
        public static final int daimler_yellow_alpha44 = 1076;
        /**
         * design_ colors span 1077 to 1114; the dark_default set (1079 to 1091) and the plain
         * default set (1092 to 1104) list the same thirteen suffixes in the same order, thirteen
         * apart.
         */
        public static final int design_bottom_navigation_shadow_color = 1077;
        public static final int design_box_stroke_color = 1078;
        public static final int design_dark_default_color_background = 1079;
        public static final int design_dark_default_color_error = 1080;
        public static final int design_dark_default_color_on_background = 1081;
        public static final int design_dark_default_color_on_error = 1082;
        public static final int design_dark_default_color_on_primary = 1083;
        public static final int design_dark_default_color_on_secondary = 1084;
        public static final int design_dark_default_color_on_surface = 1085;
        public static final int design_dark_default_color_primary = 1086;
        public static final int design_dark_default_color_primary_dark = 1087;
        public static final int design_dark_default_color_primary_variant = 1088;
        public static final int design_dark_default_color_secondary = 1089;
        public static final int design_dark_default_color_secondary_variant = 1090;
        public static final int design_dark_default_color_surface = 1091;
        public static final int design_default_color_background = 1092;
        public static final int design_default_color_error = 1093;
        public static final int design_default_color_on_background = 1094;
        public static final int design_default_color_on_error = 1095;
        public static final int design_default_color_on_primary = 1096;
        public static final int design_default_color_on_secondary = 1097;
        public static final int design_default_color_on_surface = 1098;
        public static final int design_default_color_primary = 1099;
        public static final int design_default_color_primary_dark = 1100;
        public static final int design_default_color_primary_variant = 1101;
        public static final int design_default_color_secondary = 1102;
        public static final int design_default_color_secondary_variant = 1103;
        public static final int design_default_color_surface = 1104;
        public static final int design_error = 1105;
        public static final int design_fab_shadow_end_color = 1106;
        public static final int design_fab_shadow_mid_color = 1107;
        public static final int design_fab_shadow_start_color = 1108;
        public static final int design_fab_stroke_end_inner_color = 1109;
        public static final int design_fab_stroke_end_outer_color = 1110;
        public static final int design_fab_stroke_top_inner_color = 1111;
        public static final int design_fab_stroke_top_outer_color = 1112;
        public static final int design_icon_tint = 1113;
        public static final int design_snackbar_background_color = 1114;
        public static final int dialer_action_bar = 1115;
        public static final int dim_foreground_disabled_material_dark = 1116;
        public static final int dim_foreground_disabled_material_light = 1117;
        public static final int dim_foreground_material_dark = 1118;
        public static final int dim_foreground_material_light = 1119;
        public static final int drawer_background = 1120;
        public static final int drawer_background_day = 1121;
        public static final int drawer_background_night = 1122;
        public static final int error_color_material_dark = 1123;
        public static final int error_color_material_light = 1124;
        public static final int error_toast_card_background = 1125;
        public static final int error_toast_card_background_day = 1126;
        public static final int error_toast_card_background_night = 1127;
        public static final int filter_card_button_text_color = 1128;
        public static final int foreground_material_dark = 1129;
        public static final int foreground_material_light = 1130;
        public static final int gearhead_keyboard_lockout = 1131;
        public static final int gearhead_sdk_700 = 1132;
        public static final int gearhead_sdk_900 = 1133;
        public static final int gearhead_sdk_blue_200a = 1134;
        public static final int gearhead_sdk_blue_300 = 1135;
        public static final int gearhead_sdk_blue_500 = 1136;
        public static final int gearhead_sdk_blue_800 = 1137;
        public static final int gearhead_sdk_blue_900 = 1138;
        public static final int gearhead_sdk_blue_grey_100 = 1139;
        public static final int gearhead_sdk_blue_grey_200 = 1140;
        public static final int gearhead_sdk_blue_grey_800 = 1141;
        public static final int gearhead_sdk_blue_grey_900 = 1142;
        public static final int gearhead_sdk_body1 = 1143;
        public static final int gearhead_sdk_body1_dark = 1144;
        public static final int gearhead_sdk_body1_light = 1145;
        public static final int gearhead_sdk_body2 = 1146;
        public static final int gearhead_sdk_body2_dark = 1147;
        public static final int gearhead_sdk_body2_light = 1148;
        public static final int gearhead_sdk_button_background = 1149;
        public static final int gearhead_sdk_button_background_day = 1150;
        public static final int gearhead_sdk_button_background_night = 1151;
        public static final int gearhead_sdk_call_answer = 1152;
        public static final int gearhead_sdk_call_end = 1153;
        public static final int gearhead_sdk_caption = 1154;
        public static final int gearhead_sdk_caption_dark = 1155;
        public static final int gearhead_sdk_caption_light = 1156;
        public static final int gearhead_sdk_card = 1157;
        public static final int gearhead_sdk_card_background = 1158;
        public static final int gearhead_sdk_card_background_day = 1159;
        public static final int gearhead_sdk_card_background_night = 1160;
        public static final int gearhead_sdk_card_dark = 1161;
        public static final int gearhead_sdk_card_light = 1162;
        public static final int gearhead_sdk_card_ripple_background = 1163;
        public static final int gearhead_sdk_card_ripple_background_dark = 1164;
        public static final int gearhead_sdk_card_ripple_background_inverse = 1165;
        public static final int gearhead_sdk_card_ripple_background_light = 1166;
        public static final int gearhead_sdk_card_ripple_light_color_background = 1167;
        public static final int gearhead_sdk_card_ripple_light_color_background_dark = 1168;
        public static final int gearhead_sdk_card_ripple_light_color_background_light = 1169;
        public static final int gearhead_sdk_card_tint = 1170;
        public static final int gearhead_sdk_controller_ripple = 1171;
        public static final int gearhead_sdk_controller_ripple_dark = 1172;
        public static final int gearhead_sdk_controller_ripple_day = 1173;
        public static final int gearhead_sdk_controller_ripple_light = 1174;
        public static final int gearhead_sdk_controller_ripple_night = 1175;
        public static final int gearhead_sdk_dark_blue_grey_600 = 1176;
        public static final int gearhead_sdk_dark_blue_grey_700 = 1177;
        public static final int gearhead_sdk_dark_blue_grey_800 = 1178;
        public static final int gearhead_sdk_dark_blue_grey_900 = 1179;
        public static final int gearhead_sdk_error_screen = 1180;
        public static final int gearhead_sdk_fab_view_clicked_color = 1181;
        public static final int gearhead_sdk_fab_view_color = 1182;
        public static final int gearhead_sdk_filter_match = 1183;
        public static final int gearhead_sdk_focus_normal = 1184;
        public static final int gearhead_sdk_focus_normal_day = 1185;
        public static final int gearhead_sdk_focus_normal_night = 1186;
        public static final int gearhead_sdk_focus_pressed_day = 1187;
        public static final int gearhead_sdk_focus_pressed_night = 1188;
        public static final int gearhead_sdk_focused_blue_day = 1189;
        public static final int gearhead_sdk_focused_blue_night = 1190;
        public static final int gearhead_sdk_focused_color = 1191;
        public static final int gearhead_sdk_focused_green_day = 1192;
        public static final int gearhead_sdk_focused_green_night = 1193;
        public static final int gearhead_sdk_green_500 = 1194;
        public static final int gearhead_sdk_green_700 = 1195;
        public static final int gearhead_sdk_grey_100 = 1196;
        public static final int gearhead_sdk_grey_1000 = 1197;
        public static final int gearhead_sdk_grey_200 = 1198;
        public static final int gearhead_sdk_grey_300 = 1199;
        public static final int gearhead_sdk_grey_400 = 1200;
        public static final int gearhead_sdk_grey_50 = 1201;
        public static final int gearhead_sdk_grey_600 = 1202;
        public static final int gearhead_sdk_grey_650 = 1203;
        public static final int gearhead_sdk_grey_700 = 1204;
        public static final int gearhead_sdk_grey_800 = 1205;
        public static final int gearhead_sdk_grey_900 = 1206;
        public static final int gearhead_sdk_headline1 = 1207;
        public static final int gearhead_sdk_headline1_dark = 1208;
        public static final int gearhead_sdk_headline1_light = 1209;
        public static final int gearhead_sdk_headline2 = 1210;
        public static final int gearhead_sdk_headline2_dark = 1211;
        public static final int gearhead_sdk_headline2_light = 1212;
        public static final int gearhead_sdk_highlight_selected = 1213;
        public static final int gearhead_sdk_highlight_selected_dark = 1214;
        public static final int gearhead_sdk_highlight_selected_light = 1215;
        public static final int gearhead_sdk_keygroup_circle = 1216;
        public static final int gearhead_sdk_light_blue_300 = 1217;
        public static final int gearhead_sdk_light_blue_500 = 1218;
        public static final int gearhead_sdk_light_blue_600 = 1219;
        public static final int gearhead_sdk_light_blue_700 = 1220;
        public static final int gearhead_sdk_light_blue_800 = 1221;
        public static final int gearhead_sdk_light_blue_900 = 1222;
        public static final int gearhead_sdk_light_blue_a700 = 1223;
        public static final int gearhead_sdk_list_divider = 1224;
        public static final int gearhead_sdk_list_divider_dark = 1225;
        public static final int gearhead_sdk_list_divider_light = 1226;
        public static final int gearhead_sdk_micro = 1227;
        public static final int gearhead_sdk_micro_dark = 1228;
        public static final int gearhead_sdk_micro_light = 1229;
        public static final int gearhead_sdk_music_accent_color = 1230;
        public static final int gearhead_sdk_overscroll_glow = 1231;
        public static final int gearhead_sdk_overscroll_glow_dark = 1232;
        public static final int gearhead_sdk_overscroll_glow_light = 1233;
        public static final int gearhead_sdk_pink_600 = 1234;
        public static final int gearhead_sdk_pink_900 = 1235;
        public static final int gearhead_sdk_red_400 = 1236;
        public static final int gearhead_sdk_red_500 = 1237;
        public static final int gearhead_sdk_red_500a = 1238;
        public static final int gearhead_sdk_red_700 = 1239;
        public static final int gearhead_sdk_red_700a = 1240;
        public static final int gearhead_sdk_ripple = 1241;
        public static final int gearhead_sdk_scrollbar_thumb = 1242;
        public static final int gearhead_sdk_scrollbar_thumb_day = 1243;
        public static final int gearhead_sdk_scrollbar_thumb_inverse = 1244;
        public static final int gearhead_sdk_scrollbar_thumb_night = 1245;
        public static final int gearhead_sdk_teal_200 = 1246;
        public static final int gearhead_sdk_teal_300 = 1247;
        public static final int gearhead_sdk_teal_400 = 1248;
        public static final int gearhead_sdk_teal_500 = 1249;
        public static final int gearhead_sdk_teal_700 = 1250;
        public static final int gearhead_sdk_tint = 1251;
        public static final int gearhead_sdk_tint_dark = 1252;
        public static final int gearhead_sdk_tint_day = 1253;
        public static final int gearhead_sdk_tint_inverse = 1254;
        public static final int gearhead_sdk_tint_light = 1255;
        public static final int gearhead_sdk_tint_night = 1256;
        public static final int gearhead_sdk_title = 1257;
        public static final int gearhead_sdk_title_dark = 1258;
        public static final int gearhead_sdk_title_light = 1259;
        public static final int gearhead_sdk_toggle_ring_color = 1260;
        public static final int gearhead_sdk_toggle_ring_color_day = 1261;
        public static final int gearhead_sdk_toggle_ring_color_night = 1262;
        public static final int gearhead_sdk_touch_ripple = 1263;
        public static final int gearhead_sdk_touch_ripple_day = 1264;
        public static final int gearhead_sdk_touch_ripple_night = 1265;
        public static final int gearhead_sdk_unlimited_browsing_exit = 1266;
        public static final int gearhead_sdk_white_1000 = 1267;
        public static final int gearhead_sdk_yellow_500 = 1268;
        public static final int gearhead_sdk_yellow_800 = 1269;
        public static final int highlighted_text_material_dark = 1270;
        public static final int highlighted_text_material_light = 1271;
        public static final int lens_picker_action_bar = 1272;
        public static final int lens_picker_action_bar_day = 1273;
        public static final int lens_picker_action_bar_night = 1274;
        public static final int material_blue_grey_800 = 1275;
        public static final int material_blue_grey_900 = 1276;
        public static final int material_blue_grey_950 = 1277;
        public static final int material_deep_teal_200 = 1278;
        public static final int material_deep_teal_500 = 1279;
        /**
         * Digits compare as text here: material_grey_50 (1282) sorts after material_grey_300
         * (1281) and before material_grey_600 (1283).
         */
        public static final int material_grey_100 = 1280;
        public static final int material_grey_300 = 1281;
        public static final int material_grey_50 = 1282;
        public static final int material_grey_600 = 1283;
        public static final int material_grey_800 = 1284;
        public static final int material_grey_850 = 1285;
        public static final int material_grey_900 = 1286;
        public static final int material_on_background_disabled = 1287;
        public static final int material_on_background_emphasis_high_type = 1288;
        public static final int material_on_background_emphasis_medium = 1289;
        public static final int material_on_primary_disabled = 1290;
        public static final int material_on_primary_emphasis_high_type = 1291;
        public static final int material_on_primary_emphasis_medium = 1292;
        public static final int material_on_surface_disabled = 1293;
        public static final int material_on_surface_emphasis_high_type = 1294;
        public static final int material_on_surface_emphasis_medium = 1295;
        public static final int material_on_surface_stroke = 1296;
        /**
         * material_slider_ colors span 1297 to 1301, ending the class.
         */
        public static final int material_slider_active_tick_marks_color = 1297;
        public static final int material_slider_active_track_color = 1298;
        public static final int material_slider_halo_color = 1299;
        public static final int material_slider_inactive_tick_marks_color = 1300;
        public static final int material_slider_inactive_track_color = 1301;
    }

    /**
     * Values run 2129 to 2205, 77 fields, but the first declared field is out of numeric order.
     */
    public static final class dimen {

        /**
         * Declared first but numbered 2196, between places_autocomplete_vertical_dropdown (2195)
         * and test_mtrl_calendar_day_cornerSize (2197).
         */
        public static final int rail_height = 2196;
        /**
         * mtrl_ dimens span 2129 to 2161.
         */
        public static final int mtrl_shape_corner_size_medium_component = 2129;
        public static final int mtrl_shape_corner_size_small_component = 2130;
        public static final int mtrl_slider_halo_radius = 2131;
        public static final int mtrl_slider_label_padding = 2132;
        public static final int mtrl_slider_label_radius = 2133;
        public static final int mtrl_slider_label_square_side = 2134;
        public static final int mtrl_slider_thumb_elevation = 2135;
        public static final int mtrl_slider_thumb_radius = 2136;
        public static final int mtrl_slider_track_height = 2137;
        public static final int mtrl_slider_track_side_padding = 2138;
        public static final int mtrl_slider_track_top = 2139;
        public static final int mtrl_slider_widget_height = 2140;
        public static final int mtrl_snackbar_action_text_color_alpha = 2141;
        public static final int mtrl_snackbar_background_corner_radius = 2142;
        public static final int mtrl_snackbar_background_overlay_color_alpha = 2143;
        public static final int mtrl_snackbar_margin = 2144;
        public static final int mtrl_switch_thumb_elevation = 2145;
        public static final int mtrl_textinput_box_corner_radius_medium = 2146;
        public static final int mtrl_textinput_box_corner_radius_small = 2147;
        public static final int mtrl_textinput_box_label_cutout_padding = 2148;
        public static final int mtrl_textinput_box_stroke_width_default = 2149;
        public static final int mtrl_textinput_box_stroke_width_focused = 2150;
        public static final int mtrl_textinput_counter_margin_start = 2151;
        public static final int mtrl_textinput_end_icon_margin_start = 2152;
        public static final int mtrl_textinput_outline_box_expanded_padding = 2153;
        public static final int mtrl_textinput_start_icon_margin_end = 2154;
        public static final int mtrl_toolbar_default_height = 2155;
        /**
         * mtrl_tooltip_cornerSize (2157) and tooltip_corner_radius (2198) are different constants
         * despite the similar names.
         */
        public static final int mtrl_tooltip_arrowSize = 2156;
        public static final int mtrl_tooltip_cornerSize = 2157;
        public static final int mtrl_tooltip_minHeight = 2158;
        public static final int mtrl_tooltip_minWidth = 2159;
        public static final int mtrl_tooltip_padding = 2160;
        public static final int mtrl_transition_shared_axis_slide_distance = 2161;
        /**
         * notification_ dimens span 2162 to 2176.
         */
        public static final int notification_action_icon_size = 2162;
        public static final int notification_action_text_size = 2163;
        public static final int notification_big_circle_margin = 2164;
        public static final int notification_content_margin_start = 2165;
        public static final int notification_large_icon_height = 2166;
        public static final int notification_large_icon_width = 2167;
        public static final int notification_main_column_padding_top = 2168;
        public static final int notification_media_narrow_margin = 2169;
        public static final int notification_right_icon_size = 2170;
        public static final int notification_right_side_padding_top = 2171;
        public static final int notification_small_icon_background_padding = 2172;
        public static final int notification_small_icon_size_as_large = 2173;
        public static final int notification_subtext_size = 2174;
        public static final int notification_top_pad = 2175;
        public static final int notification_top_pad_large_text = 2176;
        /**
         * places_autocomplete_ dimens span 2177 to 2195.
         */
        public static final int places_autocomplete_button_padding = 2177;
        public static final int places_autocomplete_overlay_padding = 2178;
        public static final int places_autocomplete_powered_by_google_height = 2179;
        public static final int places_autocomplete_powered_by_google_separator_start = 2180;
        public static final int places_autocomplete_powered_by_google_start = 2181;
        public static final int places_autocomplete_prediction_height = 2182;
        public static final int places_autocomplete_prediction_horizontal_margin = 2183;
        public static final int places_autocomplete_prediction_primary_text = 2184;
        public static final int places_autocomplete_prediction_secondary_text = 2185;
        public static final int places_autocomplete_progress_horizontal_margin = 2186;
        public static final int places_autocomplete_progress_size = 2187;
        public static final int places_autocomplete_search_bar_button_padding = 2188;
        public static final int places_autocomplete_search_bar_margin = 2189;
        public static final int places_autocomplete_search_bar_padding = 2190;
        public static final int places_autocomplete_search_input_padding = 2191;
        public static final int places_autocomplete_search_input_text = 2192;
        public static final int places_autocomplete_toolbar_inset_end = 2193;
        public static final int places_autocomplete_toolbar_inset_start = 2194;
        public static final int places_autocomplete_vertical_dropdown = 2195;
        public static final int test_mtrl_calendar_day_cornerSize = 2197;
        /**
         * tooltip_ dimens span 2198 to 2205, ending the class.
         */
        public static final int tooltip_corner_radius = 2198;
        public static final int tooltip_horizontal_padding = 2199;
        public static final int tooltip_margin = 2200;
        public static final int tooltip_precise_anchor_extra_offset = 2201;
        public static final int tooltip_precise_anchor_threshold = 2202;
        public static final int tooltip_vertical_padding = 2203;
        public static final int tooltip_y_offset_non_touch = 2204;
        public static final int tooltip_y_offset_touch = 2205;
    }

    /**
     * Values run 1 to 40, the lowest numbers in the file.
     */
    public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        /**
         * btn_ animations span 13 to 24; the checkbox set (13 to 18) comes before the radio set
         * (19 to 24).
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
        public static final int btn_checkbox_to_checked_icon_null_animation = 15;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
        public static final int design_bottom_sheet_slide_in = 25;
        public static final int design_bottom_sheet_slide_out = 26;
        public static final int design_snackbar_in = 27;
        public static final int design_snackbar_out = 28;
        /**
         * fadein (29) and fadeout (30) are separate from abc_fade_in (1) and abc_fade_out (2).
         */
        public static final int fadein = 29;
        public static final int fadeout = 30;
        public static final int hidebottom = 31;
        public static final int mtrl_bottom_sheet_slide_in = 32;
        public static final int mtrl_bottom_sheet_slide_out = 33;
        public static final int mtrl_card_lowers_interpolator = 34;
        public static final int overshoot = 35;
        /**
         * slide_ animations span 36 to 40, ending the class.
         */
        public static final int slide_in_bottom_long = 36;
        public static final int slide_in_left = 37;
        public static final int slide_in_right = 38;
        public static final int slide_out_bottom_long = 39;
        public static final int slide_out_right = 40;
    }

    /**
     * Values run 521 to 979, 459 consecutive fields in character order, and they are not the
     * numbers held by styleable fields of the same suffix: tabMode is 844 here but 6478 as
     * TabLayout_tabMode.
     */
    public static final class attr {
        public static final int layout_constraintBottom_toTopOf = 521;
        public static final int layout_constraintCircle = 522;
        public static final int layout_constraintCircleAngle = 523;
        public static final int layout_constraintCircleRadius = 524;
        public static final int layout_constraintDimensionRatio = 525;
        public static final int layout_constraintEnd_toEndOf = 526;
        public static final int layout_constraintEnd_toStartOf = 527;
        public static final int layout_constraintGuide_begin = 528;
        public static final int layout_constraintGuide_end = 529;
        public static final int layout_constraintGuide_percent = 530;
        public static final int layout_constraintHeight_default = 531;
        public static final int layout_constraintHeight_max = 532;
        public static final int layout_constraintHeight_min = 533;
        public static final int layout_constraintHeight_percent = 534;
        public static final int layout_constraintHorizontal_bias = 535;
        public static final int layout_constraintHorizontal_chainStyle = 536;
        public static final int layout_constraintHorizontal_weight = 537;
        /**
         * layout_constraintLeft_creator (538) sorts before layout_constraintLeft_toLeftOf (539)
         * because c precedes t.
         */
        public static final int layout_constraintLeft_creator = 538;
        public static final int layout_constraintLeft_toLeftOf = 539;
        public static final int layout_constraintLeft_toRightOf = 540;
        public static final int layout_constraintRight_creator = 541;
        public static final int layout_constraintRight_toLeftOf = 542;
        public static final int layout_constraintRight_toRightOf = 543;
        public static final int layout_constraintStart_toEndOf = 544;
        public static final int layout_constraintStart_toStartOf = 545;
        public static final int layout_constraintTag = 546;
        public static final int layout_constraintTop_creator = 547;
        public static final int layout_constraintTop_toBottomOf = 548;
        public static final int layout_constraintTop_toTopOf = 549;
        public static final int layout_constraintVertical_bias = 550;
        public static final int layout_constraintVertical_chainStyle = 551;
        public static final int layout_constraintVertical_weight = 552;
        public static final int layout_constraintWidth_default = 553;
        public static final int layout_constraintWidth_max = 554;
        public static final int layout_constraintWidth_min = 555;
        public static final int layout_constraintWidth_percent = 556;
        public static final int layout_dodgeInsetEdges = 557;
        public static final int layout_editor_absoluteX = 558;
        public static final int layout_editor_absoluteY = 559;
        public static final int layout_goneMarginBottom = 560;
        public static final int layout_goneMarginEnd = 561;
        public static final int layout_goneMarginLeft = 562;
        public static final int layout_goneMarginRight = 563;
        public static final int layout_goneMarginStart = 564;
        public static final int layout_goneMarginTop = 565;
        public static final int layout_heightPercent = 566;
        public static final int layout_insetEdge = 567;
        public static final int layout_keyline = 568;
        public static final int layout_marginBottomPercent = 569;
        public static final int layout_marginEndPercent = 570;
        public static final int layout_marginLeftPercent = 571;
        public static final int layout_marginPercent = 572;
        public static final int layout_marginRightPercent = 573;
        public static final int layout_marginStartPercent = 574;
        public static final int layout_marginTopPercent = 575;
        public static final int layout_optimizationLevel = 576;
        public static final int layout_scrollFlags = 577;
        public static final int layout_scrollInterpolator = 578;
        public static final int layout_widthPercent = 579;
        public static final int liftOnScroll = 580;
        public static final int liftOnScrollTargetViewId = 581;
        public static final int limitBoundsTo = 582;
        public static final int lineHeight = 583;
        public static final int lineSpacing = 584;
        public static final int listChoiceBackgroundIndicator = 585;
        public static final int listChoiceIndicatorMultipleAnimated = 586;
        public static final int listChoiceIndicatorSingleAnimated = 587;
        public static final int listDividerAlertDialog = 588;
        public static final int listItemLayout = 589;
        public static final int listLayout = 590;
        public static final int listMenuViewStyle = 591;
        public static final int listPopupWindowStyle = 592;
        public static final int listPreferredItemHeight = 593;
        public static final int listPreferredItemHeightLarge = 594;
        public static final int listPreferredItemHeightSmall = 595;
        public static final int listPreferredItemPaddingEnd = 596;
        public static final int listPreferredItemPaddingLeft = 597;
        public static final int listPreferredItemPaddingRight = 598;
        public static final int listPreferredItemPaddingStart = 599;
        public static final int liteMode = 600;
        public static final int loaderAllowInputs = 601;
        public static final int loaderBlockerColor = 602;
        public static final int loaderMessage = 603;
        public static final int loaderStyle = 604;
        public static final int logo = 605;
        public static final int logoDescription = 606;
        /**
         * lottie_ fields span 607 to 622, sixteen values.
         */
        public static final int lottie_autoPlay = 607;
        public static final int lottie_cacheComposition = 608;
        public static final int lottie_colorFilter = 609;
        public static final int lottie_enableMergePathsForKitKatAndAbove = 610;
        public static final int lottie_fallbackRes = 611;
        public static final int lottie_fileName = 612;
        public static final int lottie_imageAssetsFolder = 613;
        public static final int lottie_loop = 614;
        public static final int lottie_progress = 615;
        public static final int lottie_rawRes = 616;
        public static final int lottie_renderMode = 617;
        public static final int lottie_repeatCount = 618;
        public static final int lottie_repeatMode = 619;
        public static final int lottie_scale = 620;
        public static final int lottie_speed = 621;
        public static final int lottie_url = 622;
        public static final int mapType = 623;
        public static final int materialAlertDialogBodyTextStyle = 624;
        public static final int materialAlertDialogTheme = 625;
        public static final int materialAlertDialogTitleIconStyle = 626;
        public static final int materialAlertDialogTitlePanelStyle = 627;
        public static final int materialAlertDialogTitleTextStyle = 628;
        public static final int materialButtonOutlinedStyle = 629;
        public static final int materialButtonStyle = 630;
        public static final int materialButtonToggleGroupStyle = 631;
        public static final int materialCalendarDay = 632;
        public static final int materialCalendarFullscreenTheme = 633;
        public static final int materialCalendarHeaderConfirmButton = 634;
        public static final int materialCalendarHeaderDivider = 635;
        public static final int materialCalendarHeaderLayout = 636;
        public static final int materialCalendarHeaderSelection = 637;
        public static final int materialCalendarHeaderTitle = 638;
        public static final int materialCalendarHeaderToggleButton = 639;
        public static final int materialCalendarStyle = 640;
        public static final int materialCalendarTheme = 641;
        public static final int materialCardViewStyle = 642;
        public static final int materialThemeOverlay = 643;
        public static final int maxAcceleration = 644;
        public static final int maxActionInlineWidth = 645;
        public static final int maxButtonHeight = 646;
        public static final int maxCharacterCount = 647;
        public static final int maxHeight = 648;
        public static final int maxImageSize = 649;
        public static final int maxLines = 650;
        public static final int maxVelocity = 651;
        public static final int maxWidth = 652;
        public static final int measureWithLargestChild = 653;
        public static final int menu = 654;
        public static final int message = 655;
        public static final int midColor = 656;
        public static final int minHeight = 657;
        public static final int minTouchTargetSize = 658;
        public static final int minWidth = 659;
        public static final int mock_diagonalsColor = 660;
        public static final int mock_label = 661;
        public static final int mock_labelBackgroundColor = 662;
        public static final int mock_labelColor = 663;
        public static final int mock_showDiagonals = 664;
        public static final int mock_showLabel = 665;
        public static final int motionDebug = 666;
        public static final int motionInterpolator = 667;
        public static final int motionPathRotate = 668;
        public static final int motionProgress = 669;
        public static final int motionStagger = 670;
        public static final int motionTarget = 671;
        /**
         * motion_postLayoutCollision (672) follows motionTarget (671) because uppercase T sorts
         * before the underscore.
         */
        public static final int motion_postLayoutCollision = 672;
        public static final int motion_triggerOnCollision = 673;
        public static final int moveWhenScrollAtTop = 674;
        public static final int multiChoiceItemLayout = 675;
        public static final int navigationContentDescription = 676;
        public static final int navigationIcon = 677;
        public static final int navigationMode = 678;
        public static final int navigationViewStyle = 679;
        public static final int nestedScrollFlags = 680;
        public static final int number = 681;
        public static final int numericModifiers = 682;
        public static final int offsetRows = 683;
        public static final int onCross = 684;
        public static final int onHide = 685;
        public static final int onNegativeCross = 686;
        public static final int onPositiveCross = 687;
        public static final int onShow = 688;
        public static final int onTouchUp = 689;
        public static final int overlapAnchor = 690;
        public static final int overlay = 691;
        public static final int paddingBottomNoButtons = 692;
        public static final int paddingBottomSystemWindowInsets = 693;
        public static final int paddingEnd = 694;
        public static final int paddingLeftSystemWindowInsets = 695;
        public static final int paddingRightSystemWindowInsets = 696;
        public static final int paddingStart = 697;
        public static final int paddingTopNoTitle = 698;
        public static final int paginationButtonsVisibleOnNonTouch = 699;
        public static final int panelBackground = 700;
        public static final int panelMenuListTheme = 701;
        public static final int panelMenuListWidth = 702;
        public static final int passwordToggleContentDescription = 703;
        public static final int passwordToggleDrawable = 704;
        public static final int passwordToggleEnabled = 705;
        public static final int passwordToggleTint = 706;
        public static final int passwordToggleTintMode = 707;
        public static final int pathMotionArc = 708;
        /**
         * path_percent (709) follows pathMotionArc (708) for the same reason, uppercase M
         * preceding the underscore.
         */
        public static final int path_percent = 709;
        public static final int percentHeight = 710;
        public static final int percentWidth = 711;
        public static final int percentX = 712;
        public static final int percentY = 713;
        public static final int perpendicularPath_percent = 714;
        public static final int pivotAnchor = 715;
        public static final int placeholderText = 716;
        public static final int placeholderTextAppearance = 717;
        public static final int placeholderTextColor = 718;
        public static final int placeholder_emptyVisibility = 719;
        public static final int popupMenuBackground = 720;
        public static final int popupMenuStyle = 721;
        public static final int popupTheme = 722;
        public static final int popupWindowStyle = 723;
        public static final int prefixText = 724;
        public static final int prefixTextAppearance = 725;
        public static final int prefixTextColor = 726;
        public static final int preserveIconSpacing = 727;
        public static final int pressedTranslationZ = 728;
        public static final int progress = 729;
        public static final int progressBarPadding = 730;
        public static final int progressBarStyle = 731;
        public static final int queryBackground = 732;
        public static final int queryHint = 733;
        public static final int radioButtonStyle = 734;
        public static final int rangeFillColor = 735;
        public static final int ratingBarStyle = 736;
        public static final int ratingBarStyleIndicator = 737;
        public static final int ratingBarStyleSmall = 738;
        public static final int recyclerViewStyle = 739;
        public static final int region_heightLessThan = 740;
        public static final int region_heightMoreThan = 741;
        public static final int region_widthLessThan = 742;
        public static final int region_widthMoreThan = 743;
        public static final int requestFocusDescendantFocusability = 744;
        public static final int reverseLayout = 745;
        public static final int rightGutterEnabled = 746;
        public static final int rippleColor = 747;
        public static final int round = 748;
        public static final int roundPercent = 749;
        public static final int saturation = 750;
        /**
         * scale_ fields span 751 to 756.
         */
        public static final int scale_color = 751;
        public static final int scale_expandRtl = 752;
        public static final int scale_miles = 753;
        public static final int scale_outline = 754;
        public static final int scale_strokeWidth = 755;
        public static final int scale_textSize = 756;
        public static final int scopeUris = 757;
        public static final int scrimAnimationDuration = 758;
        public static final int scrimBackground = 759;
        public static final int scrimVisibleHeightTrigger = 760;
        public static final int scrollBarEnabled = 761;
        public static final int scrollToPositionFocusRequestEnabled = 762;
        public static final int scrollToPositionFocusVerificationEnabled = 763;
        public static final int searchHintIcon = 764;
        public static final int searchIcon = 765;
        public static final int searchViewStyle = 766;
        public static final int seekBarStyle = 767;
        public static final int selectableItemBackground = 768;
        public static final int selectableItemBackgroundBorderless = 769;
        public static final int selectionRequired = 770;
        public static final int shapeAppearance = 771;
        public static final int shapeAppearanceLargeComponent = 772;
        public static final int shapeAppearanceMediumComponent = 773;
        public static final int shapeAppearanceOverlay = 774;
        public static final int shapeAppearanceSmallComponent = 775;
        public static final int showAsAction = 776;
        public static final int showDividers = 777;
        public static final int showMotionSpec = 778;
        public static final int showPaths = 779;
        public static final int showText = 780;
        public static final int showTitle = 781;
        public static final int shrinkMotionSpec = 782;
        public static final int singleChoiceItemLayout = 783;
        public static final int singleLine = 784;
        public static final int singleSelection = 785;
        public static final int sizePercent = 786;
        public static final int sliderStyle = 787;
        public static final int snackbarButtonStyle = 788;
        public static final int snackbarStyle = 789;
        public static final int snackbarTextViewStyle = 790;
        public static final int spanCount = 791;
        public static final int spinBars = 792;
        public static final int spinnerDropDownItemStyle = 793;
        public static final int spinnerStyle = 794;
        public static final int splitTrack = 795;
        public static final int srcCompat = 796;
        public static final int stackFromEnd = 797;
        public static final int staggered = 798;
        public static final int startColor = 799;
        public static final int startIconCheckable = 800;
        public static final int startIconContentDescription = 801;
        public static final int startIconDrawable = 802;
        public static final int startIconTint = 803;
        public static final int startIconTintMode = 804;
        public static final int state_above_anchor = 805;
        public static final int state_collapsed = 806;
        public static final int state_collapsible = 807;
        public static final int state_dragged = 808;
        public static final int state_liftable = 809;
        public static final int state_lifted = 810;
        public static final int statusBarBackground = 811;
        public static final int statusBarForeground = 812;
        public static final int statusBarScrim = 813;
        public static final int strokeColor = 814;
        public static final int strokeWidth = 815;
        public static final int subMenuArrow = 816;
        public static final int submitBackground = 817;
        public static final int subtitle = 818;
        public static final int subtitleTextAppearance = 819;
        public static final int subtitleTextColor = 820;
        public static final int subtitleTextStyle = 821;
        public static final int suffixText = 822;
        public static final int suffixTextAppearance = 823;
        public static final int suffixTextColor = 824;
        public static final int suggestionRowLayout = 825;
        public static final int switchMinWidth = 826;
        public static final int switchPadding = 827;
        public static final int switchStyle = 828;
        public static final int switchTextAppearance = 829;
        public static final int tabBackground = 830;
        public static final int tabContentStart = 831;
        public static final int tabGravity = 832;
        public static final int tabIconTint = 833;
        public static final int tabIconTintMode = 834;
        public static final int tabIndicator = 835;
        public static final int tabIndicatorAnimationDuration = 836;
        public static final int tabIndicatorColor = 837;
        public static final int tabIndicatorFullWidth = 838;
        public static final int tabIndicatorGravity = 839;
        public static final int tabIndicatorHeight = 840;
        public static final int tabInlineLabel = 841;
        public static final int tabMaxWidth = 842;
        public static final int tabMinWidth = 843;
        public static final int tabMode = 844;
        public static final int tabPadding = 845;
        public static final int tabPaddingBottom = 846;
        public static final int tabPaddingEnd = 847;
        public static final int tabPaddingStart = 848;
        public static final int tabPaddingTop = 849;
        public static final int tabRippleColor = 850;
        public static final int tabSelectedTextColor = 851;
        public static final int tabStyle = 852;
        public static final int tabTextAppearance = 853;
        public static final int tabTextColor = 854;
        public static final int tabUnboundedRipple = 855;
        public static final int targetId = 856;
        /**
         * telltales_ fields span 857 to 859.
         */
        public static final int telltales_tailColor = 857;
        public static final int telltales_tailScale = 858;
        public static final int telltales_velocityMode = 859;
        public static final int textAllCaps = 860;
        public static final int textAppearanceBody1 = 861;
        public static final int textAppearanceBody2 = 862;
        public static final int textAppearanceButton = 863;
        public static final int textAppearanceCaption = 864;
        public static final int textAppearanceHeadline1 = 865;
        public static final int textAppearanceHeadline2 = 866;
        public static final int textAppearanceHeadline3 = 867;
        public static final int textAppearanceHeadline4 = 868;
        public static final int textAppearanceHeadline5 = 869;
        public static final int textAppearanceHeadline6 = 870;
        public static final int textAppearanceLargePopupMenu = 871;
        public static final int textAppearanceLineHeightEnabled = 872;
        public static final int textAppearanceListItem = 873;
        public static final int textAppearanceListItemSecondary = 874;
        public static final int textAppearanceListItemSmall = 875;
        public static final int textAppearanceOverline = 876;
        public static final int textAppearancePopupMenuHeader = 877;
        public static final int textAppearanceSearchResultSubtitle = 878;
        public static final int textAppearanceSearchResultTitle = 879;
        public static final int textAppearanceSmallPopupMenu = 880;
        public static final int textAppearanceSubtitle1 = 881;
        public static final int textAppearanceSubtitle2 = 882;
        public static final int textColorAlertDialogListItem = 883;
        public static final int textColorSearchUrl = 884;
        public static final int textEndPadding = 885;
        public static final int textInputLayoutFocusedRectEnabled = 886;
        public static final int textInputStyle = 887;
        public static final int textLocale = 888;
        public static final int textStartPadding = 889;
        public static final int theme = 890;
        public static final int themeLineHeight = 891;
        public static final int thickness = 892;
        public static final int thumbColor = 893;
        public static final int thumbElevation = 894;
        public static final int thumbRadius = 895;
        public static final int thumbTextPadding = 896;
        public static final int thumbTint = 897;
        public static final int thumbTintMode = 898;
        public static final int tickColor = 899;
        public static final int tickColorActive = 900;
        public static final int tickColorInactive = 901;
        public static final int tickMark = 902;
        public static final int tickMarkTint = 903;
        public static final int tickMarkTintMode = 904;
        public static final int timeVisible = 905;
        public static final int tint = 906;
        public static final int tintMode = 907;
        public static final int title = 908;
        public static final int titleEnabled = 909;
        public static final int titleMargin = 910;
        public static final int titleMarginBottom = 911;
        public static final int titleMarginEnd = 912;
        public static final int titleMarginStart = 913;
        public static final int titleMarginTop = 914;
        public static final int titleMargins = 915;
        public static final int titleTextAppearance = 916;
        public static final int titleTextColor = 917;
        public static final int titleTextStyle = 918;
        public static final int toolbarId = 919;
        public static final int toolbarNavigationButtonStyle = 920;
        public static final int toolbarStyle = 921;
        public static final int tooltipForegroundColor = 922;
        public static final int tooltipFrameBackground = 923;
        public static final int tooltipStyle = 924;
        public static final int tooltipText = 925;
        public static final int touchAnchorId = 926;
        public static final int touchAnchorSide = 927;
        public static final int touchRegionId = 928;
        public static final int track = 929;
        public static final int trackColor = 930;
        public static final int trackColorActive = 931;
        public static final int trackColorInactive = 932;
        public static final int trackHeight = 933;
        public static final int trackTint = 934;
        public static final int trackTintMode = 935;
        public static final int transitionDisable = 936;
        public static final int transitionEasing = 937;
        public static final int transitionPathRotate = 938;
        public static final int transitionShapeAppearance = 939;
        public static final int triggerId = 940;
        public static final int triggerReceiver = 941;
        public static final int triggerSlack = 942;
        public static final int ttcIndex = 943;
        /**
         * The ui fields span 944 to 951.
         */
        public static final int uiCompass = 944;
        public static final int uiMapToolbar = 945;
        public static final int uiRotateGestures = 946;
        public static final int uiScrollGestures = 947;
        public static final int uiScrollGesturesDuringRotateOrZoom = 948;
        public static final int uiTiltGestures = 949;
        public static final int uiZoomControls = 950;
        public static final int uiZoomGestures = 951;
        public static final int useCompatPadding = 952;
        public static final int useMaterialThemeColors = 953;
        public static final int useViewLifecycle = 954;
        public static final int values = 955;
        public static final int verticalOffset = 956;
        public static final int viewInflaterClass = 957;
        public static final int visibilityMode = 958;
        public static final int voiceIcon = 959;
        public static final int warmth = 960;
        public static final int waveDecay = 961;
        public static final int waveOffset = 962;
        public static final int wavePeriod = 963;
        public static final int waveShape = 964;
        public static final int waveVariesBy = 965;
        public static final int windowActionBar = 966;
        public static final int windowActionBarOverlay = 967;
        public static final int windowActionModeOverlay = 968;
        public static final int windowFixedHeightMajor = 969;
        public static final int windowFixedHeightMinor = 970;
        public static final int windowFixedWidthMajor = 971;
        public static final int windowFixedWidthMinor = 972;
        public static final int windowMinWidthMajor = 973;
        public static final int windowMinWidthMinor = 974;
        public static final int windowNoTitle = 975;
        public static final int yearSelectedStyle = 976;
        public static final int yearStyle = 977;
        public static final int yearTodayStyle = 978;
        /**
         * The highest attr value, 979.
         */
        public static final int zOrderOnTop = 979;
    }
}
