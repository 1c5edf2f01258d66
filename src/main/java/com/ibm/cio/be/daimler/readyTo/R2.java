package com.ibm.cio.be.daimler.readyTo;

// The nested styleable holder contains the integer index constants for style attribute arrays.
public final class R2 {
    /**
     * This holder has no state, only int constants. Each is a compile-time constant, so Java
     * copies its value into every class that reads it. After a value here changes, those classes
     * keep the old number until they are recompiled. Because the values are constant expressions,
     * they can also serve as switch case labels. No two constants here share a value; a duplicate
     * would make any switch naming both fail to compile.
     */
    public static final class styleable {
        /**
         * This constant is declared before the ActionBar_ block because "ActionBarLayout_" sorts
         * ahead of "ActionBar_" by character code. Its value, 5166, still comes right after
         * ActionBar_titleTextStyle at 5165, because the numbering orders groups by name first, and
         * "ActionBar" precedes "ActionBarLayout". Declaration order and numeric order differ here,
         * so a value cannot be inferred from its place in the file.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5166;
        /**
         * The ActionBar_ group runs from 5137 to 5165, 29 constants. Within every group, values
         * rise by one in case-sensitive attribute-name order, so android_ attributes fall wherever
         * "android" sorts among the others. Many attribute names recur in other groups with other
         * values: background is 5137 here but 5168 under ActionMode_. Only the full constant name
         * selects the right number.
         */
        public static final int ActionBar_background = 5137;
        public static final int ActionBar_backgroundSplit = 5138;
        public static final int ActionBar_backgroundStacked = 5139;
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
         * The same attribute name has a different value in each group: 5149 here, 5199 for
         * AppBarLayout_, 5379 for BottomAppBar_ and 5390 for BottomNavigationView_.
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
        public static final int ActionBar_popupTheme = 5159;
        public static final int ActionBar_progressBarPadding = 5160;
        public static final int ActionBar_progressBarStyle = 5161;
        public static final int ActionBar_subtitle = 5162;
        public static final int ActionBar_subtitleTextStyle = 5163;
        public static final int ActionBar_title = 5164;
        public static final int ActionBar_titleTextStyle = 5165;
        /**
         * minWidth is 5167 here and 5416 under CardView_, so the two cannot stand in for each
         * other.
         */
        public static final int ActionMenuItemView_android_minWidth = 5167;
        public static final int ActionMode_background = 5168;
        public static final int ActionMode_backgroundSplit = 5169;
        public static final int ActionMode_closeItemLayout = 5170;
        public static final int ActionMode_height = 5171;
        public static final int ActionMode_subtitleTextStyle = 5172;
        public static final int ActionMode_titleTextStyle = 5173;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5174;
        public static final int ActivityChooserView_initialActivityCount = 5175;
        public static final int AlertDialog_android_layout = 5176;
        public static final int AlertDialog_buttonIconDimen = 5177;
        public static final int AlertDialog_buttonPanelSideLayout = 5178;
        public static final int AlertDialog_listItemLayout = 5179;
        public static final int AlertDialog_listLayout = 5180;
        public static final int AlertDialog_multiChoiceItemLayout = 5181;
        public static final int AlertDialog_showTitle = 5182;
        public static final int AlertDialog_singleChoiceItemLayout = 5183;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5184;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5185;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5186;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5187;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5188;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5189;
        public static final int AnimatedStateListDrawableItem_android_drawable = 5190;
        public static final int AnimatedStateListDrawableItem_android_id = 5191;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5192;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5193;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5194;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5195;
        public static final int AppBarLayout_android_background = 5196;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5197;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5198;
        public static final int AppBarLayout_elevation = 5199;
        public static final int AppBarLayout_expanded = 5200;
        public static final int AppBarLayout_liftOnScroll = 5201;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 5202;
        public static final int AppBarLayout_statusBarForeground = 5203;
        /**
         * AppBarLayout_ (5196 to 5203), AppBarLayoutStates_ (5204 to 5207) and
         * AppBarLayout_Layout_ (5208 to 5209) follow each other without a gap. The shortest group
         * name comes first. "States" precedes "_Layout" because 'S' has a lower character code
         * than '_'.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5204;
        public static final int AppBarLayoutStates_state_collapsible = 5205;
        public static final int AppBarLayoutStates_state_liftable = 5206;
        public static final int AppBarLayoutStates_state_lifted = 5207;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5208;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5209;
        public static final int AppCompatImageView_android_src = 5210;
        public static final int AppCompatImageView_srcCompat = 5211;
        public static final int AppCompatImageView_tint = 5212;
        public static final int AppCompatImageView_tintMode = 5213;
        public static final int AppCompatSeekBar_android_thumb = 5214;
        public static final int AppCompatSeekBar_tickMark = 5215;
        public static final int AppCompatSeekBar_tickMarkTint = 5216;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5217;
        public static final int AppCompatTextHelper_android_drawableBottom = 5218;
        public static final int AppCompatTextHelper_android_drawableEnd = 5219;
        public static final int AppCompatTextHelper_android_drawableLeft = 5220;
        public static final int AppCompatTextHelper_android_drawableRight = 5221;
        public static final int AppCompatTextHelper_android_drawableStart = 5222;
        public static final int AppCompatTextHelper_android_drawableTop = 5223;
        /**
         * AppCompatTextHelper_ and AppCompatTextView_ both have android_textAppearance, at 5224
         * and 5225. The values are adjacent and the names differ only in the group, so they are
         * easy to swap by mistake.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 5224;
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
        public static final int AppCompatTextView_fontFamily = 5240;
        public static final int AppCompatTextView_fontVariationSettings = 5241;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 5242;
        public static final int AppCompatTextView_lineHeight = 5243;
        public static final int AppCompatTextView_textAllCaps = 5244;
        public static final int AppCompatTextView_textLocale = 5245;
        /**
         * AppCompatTheme_ is the largest group, running from 5246 to 5370: 125 constants with no
         * gap.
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
         * These android_ entries sit between alertDialogTheme and autoCompleteTextViewStyle only
         * because of alphabetical order. They form no separate block.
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
        /**
         * Upper case sorts before lower case, so dropDownListViewStyle (5310) precedes
         * dropdownListPreferredItemHeight (5311). Any new name must be placed by character code,
         * not by a case-insensitive reading.
         */
        public static final int AppCompatTheme_dropDownListViewStyle = 5310;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5311;
        public static final int AppCompatTheme_editTextBackground = 5312;
        public static final int AppCompatTheme_editTextColor = 5313;
        public static final int AppCompatTheme_editTextStyle = 5314;
        /**
         * homeAsUpIndicator also exists under ActionBar_ at 5152. Theme lookups and ActionBar
         * lookups must use their own constants.
         */
        public static final int AppCompatTheme_homeAsUpIndicator = 5315;
        public static final int AppCompatTheme_imageButtonStyle = 5316;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5317;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5318;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5319;
        public static final int AppCompatTheme_listDividerAlertDialog = 5320;
        public static final int AppCompatTheme_listMenuViewStyle = 5321;
        public static final int AppCompatTheme_listPopupWindowStyle = 5322;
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
        public static final int AppCompatTheme_windowNoTitle = 5370;
        /**
         * Badge_ holds 7 constants, 5371 to 5377, and BottomAppBar_ continues directly at 5378.
         */
        public static final int Badge_backgroundColor = 5371;
        public static final int Badge_badgeGravity = 5372;
        public static final int Badge_badgeTextColor = 5373;
        public static final int Badge_horizontalOffset = 5374;
        public static final int Badge_maxCharacterCount = 5375;
        public static final int Badge_number = 5376;
        public static final int Badge_verticalOffset = 5377;
        public static final int BottomAppBar_backgroundTint = 5378;
        public static final int BottomAppBar_elevation = 5379;
        public static final int BottomAppBar_fabAlignmentMode = 5380;
        public static final int BottomAppBar_fabAnimationMode = 5381;
        public static final int BottomAppBar_fabCradleMargin = 5382;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5383;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5384;
        public static final int BottomAppBar_hideOnScroll = 5385;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 5386;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 5387;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 5388;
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
         * The _Layout suffix is part of the group name. These 13 constants, 5401 to 5413, belong
         * to BottomSheetBehavior_Layout_, not to a plain BottomSheetBehavior_ group.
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
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 5412;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 5413;
        public static final int ButtonBarLayout_allowStacking = 5414;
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
         * Chip_ runs from 5428 to 5468, 41 constants. ChipGroup_ follows at 5469 and ends at 5475.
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
        public static final int ChipGroup_checkedChip = 5469;
        public static final int ChipGroup_chipSpacing = 5470;
        public static final int ChipGroup_chipSpacingHorizontal = 5471;
        public static final int ChipGroup_chipSpacingVertical = 5472;
        public static final int ChipGroup_selectionRequired = 5473;
        public static final int ChipGroup_singleLine = 5474;
        public static final int ChipGroup_singleSelection = 5475;
        /**
         * The numbering jumps here from 5475 to 5493. No constant in this class holds any value
         * from 5476 to 5492. Code that steps through these constants by adding 1 would reach
         * unassigned numbers at this point.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5493;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5494;
    }
}
