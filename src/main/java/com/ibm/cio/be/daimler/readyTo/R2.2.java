package com.ibm.cio.be.daimler.readyTo;

// The nested styleable holder lists integer index constants for styled attributes
// of views and themes.
public final class R2 {
  /**
   * Every field here is a public static final int set from a literal, so each one is a
   * compile-time constant. The Java compiler copies the number into any class that reads it.
   * Changing a value here does not reach callers that are already compiled until they are rebuilt
   * too. Because these are constant expressions, they can also serve as switch case labels, and
   * two fields sharing one value would then fail to compile as duplicate labels.
   */
  public static final class styleable {
    /**
     * The values form one unbroken run that rises by one per field across every group. It goes
     * from 6147 here to 6516 on the last field, giving 6516 - 6147 + 1 = 370 distinct indices.
     * Keep each value unique. Adding a field in the middle means either leaving a gap or
     * renumbering every field after it.
     */
    public static final int MapScaleView_scale_outline = 6147;
    public static final int MapScaleView_scale_strokeWidth = 6148;
    public static final int MapScaleView_scale_textSize = 6149;


    /**
     * MaterialAlertDialog (6150-6153) and MaterialAlertDialogTheme (6154-6158) are distinct groups
     * even though one name starts with the other.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 6150;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 6151;
    public static final int MaterialAlertDialog_backgroundInsetStart = 6152;
    public static final int MaterialAlertDialog_backgroundInsetTop = 6153;


    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 6154;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 6155;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6156;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6157;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 6158;


    /**
     * This group holds a single field, so its first and last index are both 6159.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 6159;


    /**
     * Within a group, fields are sorted by their suffix, so android_ entries fall wherever
     * "android" sorts among the other names. MaterialButton spans 6160 to 6180, which is 21
     * fields. As a worked offset, cornerRadius at 6168 lies 8 above android_background at 6160.
     */
    public static final int MaterialButton_android_background = 6160;
    public static final int MaterialButton_android_checkable = 6161;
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
    /**
     * The same attribute suffix can appear under several owners. rippleColor is 6176 here and 6207
     * under MaterialCardView. Each owner has its own index, so the owner prefix decides which
     * value applies. Using the MaterialCardView constant where the MaterialButton one is meant
     * reads a different slot without any compile error.
     */
    public static final int MaterialButton_rippleColor = 6176;
    public static final int MaterialButton_shapeAppearance = 6177;
    public static final int MaterialButton_shapeAppearanceOverlay = 6178;
    public static final int MaterialButton_strokeColor = 6179;
    public static final int MaterialButton_strokeWidth = 6180;


    public static final int MaterialButtonToggleGroup_checkedButton = 6181;
    public static final int MaterialButtonToggleGroup_selectionRequired = 6182;
    public static final int MaterialButtonToggleGroup_singleSelection = 6183;


    /**
     * Groups follow one another in name order as well: MaterialButtonToggleGroup ends at 6183, and
     * MaterialCalendar starts at 6184.
     */
    public static final int MaterialCalendar_android_windowFullscreen = 6184;
    public static final int MaterialCalendar_dayInvalidStyle = 6185;
    public static final int MaterialCalendar_daySelectedStyle = 6186;
    public static final int MaterialCalendar_dayStyle = 6187;
    public static final int MaterialCalendar_dayTodayStyle = 6188;
    public static final int MaterialCalendar_rangeFillColor = 6189;
    public static final int MaterialCalendar_yearSelectedStyle = 6190;
    public static final int MaterialCalendar_yearStyle = 6191;
    public static final int MaterialCalendar_yearTodayStyle = 6192;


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


    public static final int MaterialCardView_android_checkable = 6203;
    public static final int MaterialCardView_cardForegroundColor = 6204;
    public static final int MaterialCardView_checkedIcon = 6205;
    public static final int MaterialCardView_checkedIconTint = 6206;
    public static final int MaterialCardView_rippleColor = 6207;
    public static final int MaterialCardView_shapeAppearance = 6208;
    public static final int MaterialCardView_shapeAppearanceOverlay = 6209;
    public static final int MaterialCardView_state_dragged = 6210;
    public static final int MaterialCardView_strokeColor = 6211;
    public static final int MaterialCardView_strokeWidth = 6212;


    public static final int MaterialCheckBox_buttonTint = 6213;
    public static final int MaterialCheckBox_useMaterialThemeColors = 6214;


    public static final int MaterialRadioButton_buttonTint = 6215;
    public static final int MaterialRadioButton_useMaterialThemeColors = 6216;


    public static final int MaterialShape_shapeAppearance = 6217;
    public static final int MaterialShape_shapeAppearanceOverlay = 6218;


    /**
     * A name with android_ and the same name without it are separate fields with separate values.
     * MaterialTextAppearance_android_lineHeight is 6219 and MaterialTextAppearance_lineHeight is
     * 6220. Treat them as two attributes, not as aliases. MaterialTextView repeats the pattern
     * with 6221 and 6223.
     */
    public static final int MaterialTextAppearance_android_lineHeight = 6219;
    public static final int MaterialTextAppearance_lineHeight = 6220;


    public static final int MaterialTextView_android_lineHeight = 6221;
    public static final int MaterialTextView_android_textAppearance = 6222;
    public static final int MaterialTextView_lineHeight = 6223;


    public static final int MaxWidthLayout_carMaxWidth = 6224;


    public static final int MenuGroup_android_checkableBehavior = 6225;
    public static final int MenuGroup_android_enabled = 6226;
    public static final int MenuGroup_android_id = 6227;
    public static final int MenuGroup_android_menuCategory = 6228;
    public static final int MenuGroup_android_orderInCategory = 6229;
    public static final int MenuGroup_android_visible = 6230;


    /**
     * The same sort holds here: actionLayout, actionProviderClass, actionViewClass and
     * alphabeticModifiers come before android_alphabeticShortcut, and contentDescription comes
     * after the android_ block. MenuItem spans 6231 to 6253, which is 23 fields.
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


    public static final int MenuView_android_headerBackground = 6254;
    public static final int MenuView_android_horizontalDivider = 6255;
    public static final int MenuView_android_itemBackground = 6256;
    public static final int MenuView_android_itemIconDisabledAlpha = 6257;
    public static final int MenuView_android_itemTextAppearance = 6258;
    public static final int MenuView_android_verticalDivider = 6259;
    public static final int MenuView_android_windowAnimationStyle = 6260;
    public static final int MenuView_preserveIconSpacing = 6261;
    public static final int MenuView_subMenuArrow = 6262;


    public static final int MockView_mock_diagonalsColor = 6263;
    public static final int MockView_mock_label = 6264;
    public static final int MockView_mock_labelBackgroundColor = 6265;
    public static final int MockView_mock_labelColor = 6266;
    public static final int MockView_mock_showDiagonals = 6267;
    public static final int MockView_mock_showLabel = 6268;


    /**
     * Motion, MotionHelper, MotionLayout, MotionScene and MotionTelltales are five separate
     * groups. Their runs are 6269-6274, 6275-6276, 6277-6282, 6283-6284 and 6285-6287. A shared
     * leading word does not make them one owner.
     */
    public static final int Motion_animate_relativeTo = 6269;
    public static final int Motion_drawPath = 6270;
    public static final int Motion_motionPathRotate = 6271;
    public static final int Motion_motionStagger = 6272;
    public static final int Motion_pathMotionArc = 6273;
    public static final int Motion_transitionEasing = 6274;


    public static final int MotionHelper_onHide = 6275;
    public static final int MotionHelper_onShow = 6276;


    public static final int MotionLayout_applyMotionScene = 6277;
    public static final int MotionLayout_currentState = 6278;
    public static final int MotionLayout_layoutDescription = 6279;
    public static final int MotionLayout_motionDebug = 6280;
    public static final int MotionLayout_motionProgress = 6281;
    public static final int MotionLayout_showPaths = 6282;


    public static final int MotionScene_defaultDuration = 6283;
    public static final int MotionScene_layoutDuringTransition = 6284;


    /**
     * Here it is the attribute part that holds an underscore (telltales_tailColor). The owner is
     * MotionTelltales, and the run is 6285 to 6287.
     */
    public static final int MotionTelltales_telltales_tailColor = 6285;
    public static final int MotionTelltales_telltales_tailScale = 6286;
    public static final int MotionTelltales_telltales_velocityMode = 6287;


    /**
     * NavigationView spans 6288 to 6308, which is 21 fields. Its elevation index (6291) differs
     * from MaterialButton_elevation (6169) and SnackbarLayout_elevation (6429).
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


    public static final int OnClick_clickAction = 6309;
    public static final int OnClick_targetId = 6310;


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
     * The owner part of these names itself contains an underscore (PercentLayout_Layout), so
     * splitting a name at its first underscore gives the wrong owner. The attribute part begins at
     * layout_. ScrollingViewBehavior_Layout follows the same shape.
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


    public static final int PopupWindow_android_popupAnimationStyle = 6342;
    public static final int PopupWindow_android_popupBackground = 6343;
    public static final int PopupWindow_overlapAnchor = 6344;


    public static final int PopupWindowBackgroundState_state_above_anchor = 6345;


    public static final int PropertySet_android_alpha = 6346;
    public static final int PropertySet_android_visibility = 6347;
    public static final int PropertySet_layout_constraintTag = 6348;
    /**
     * motionProgress is another suffix with two owners: 6349 under PropertySet and 6281 under
     * MotionLayout. The two are not interchangeable.
     */
    public static final int PropertySet_motionProgress = 6349;
    public static final int PropertySet_visibilityMode = 6350;


    public static final int RangeSlider_values = 6351;


    public static final int RecycleListView_paddingBottomNoButtons = 6352;
    public static final int RecycleListView_paddingTopNoTitle = 6353;

    
    /**
     * RecyclerView starts at 6354, right after RecycleListView ends at 6353. The two names differ
     * by one word and are separate groups.
     */
    public static final int RecyclerView_android_clipToPadding = 6354;
    public static final int RecyclerView_android_descendantFocusability = 6355;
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


    public static final int ScrimInsetsFrameLayout_insetForeground = 6366;


    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6367;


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


    public static final int ShapeableImageView_shapeAppearance = 6395;
    public static final int ShapeableImageView_shapeAppearanceOverlay = 6396;
    public static final int ShapeableImageView_strokeColor = 6397;
    public static final int ShapeableImageView_strokeWidth = 6398;


    public static final int SignInButton_buttonSize = 6399;
    public static final int SignInButton_colorScheme = 6400;
    public static final int SignInButton_scopeUris = 6401;


    public static final int Slider_android_stepSize = 6402;
    public static final int Slider_android_value = 6403;
    public static final int Slider_android_valueFrom = 6404;
    public static final int Slider_android_valueTo = 6405;
    public static final int Slider_haloColor = 6406;
    public static final int Slider_haloRadius = 6407;
    public static final int Slider_labelBehavior = 6408;
    public static final int Slider_labelStyle = 6409;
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
     * Snackbar (6420-6422) and SnackbarLayout (6423-6430) are likewise separate groups.
     */
    public static final int Snackbar_snackbarButtonStyle = 6420;
    public static final int Snackbar_snackbarStyle = 6421;
    public static final int Snackbar_snackbarTextViewStyle = 6422;


    public static final int SnackbarLayout_actionTextColorAlpha = 6423;
    public static final int SnackbarLayout_android_maxWidth = 6424;
    public static final int SnackbarLayout_animationMode = 6425;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 6426;
    public static final int SnackbarLayout_backgroundTint = 6427;
    public static final int SnackbarLayout_backgroundTintMode = 6428;
    public static final int SnackbarLayout_elevation = 6429;
    public static final int SnackbarLayout_maxActionInlineWidth = 6430;


    public static final int Spinner_android_dropDownWidth = 6431;
    public static final int Spinner_android_entries = 6432;
    public static final int Spinner_android_popupBackground = 6433;
    public static final int Spinner_android_prompt = 6434;
    public static final int Spinner_popupTheme = 6435;


    /**
     * State (6436-6437), StateListDrawable (6438-6443), StateListDrawableItem (6444) and StateSet
     * (6445) are four consecutive but separate groups.
     */
    public static final int State_android_id = 6436;
    public static final int State_constraints = 6437;


    public static final int StateListDrawable_android_constantSize = 6438;
    public static final int StateListDrawable_android_dither = 6439;
    public static final int StateListDrawable_android_enterFadeDuration = 6440;
    public static final int StateListDrawable_android_exitFadeDuration = 6441;
    public static final int StateListDrawable_android_variablePadding = 6442;
    public static final int StateListDrawable_android_visible = 6443;


    public static final int StateListDrawableItem_android_drawable = 6444;


    public static final int StateSet_defaultState = 6445;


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


    public static final int SwitchMaterial_useMaterialThemeColors = 6460;


    public static final int TabItem_android_icon = 6461;
    public static final int TabItem_android_layout = 6462;
    public static final int TabItem_android_text = 6463;


    /**
     * TabLayout is the largest group shown. It spans 6464 to 6488, which is 25 fields.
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
     * TextAppearance spans 6489 to 6504. android_fontFamily (6489) and fontFamily (6501) are
     * distinct fields under the same owner.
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


    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6505;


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
    /**
     * This is the highest value in the run. A field appended after it takes 6517 to keep the run
     * unbroken and free of repeats.
     */
    public static final int TextInputLayout_boxStrokeColor = 6516;
  }
}
