package com.ibm.cio.be.daimler.readyTo;

/**
 * R2 holds only int constants in two nested classes, and nothing here is computed at run time.
 * Each field is static final with a literal initializer, so Java copies its value into every class
 * that reads it. Changing a number here does not affect callers that are already compiled until
 * they are rebuilt.
 */
public final class R2 {
    /**
     * Values in this class are unique and run without gaps from 6517 to 6646, which is 130
     * entries. Because they are constant expressions, they can serve as switch case labels and
     * annotation values. Two equal values used as labels in one switch would fail to compile, so
     * keep them distinct.
     */
    public static final class styleable {
        /**
         * Entries are grouped by the name part before the first underscore, and each entry is one
         * greater than the one before. This group spans 6517 to 6567, 51 entries. Inserting a name
         * in the middle shifts every later value by one, which matters because callers hold
         * inlined copies.
         */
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
         * This group holds 6568 to 6570 and follows directly after TextInputLayout's last value,
         * 6567.
         */
        public static final int ThemeEnforcement_android_textAppearance = 6568;
        public static final int ThemeEnforcement_enforceMaterialTheme = 6569;
        public static final int ThemeEnforcement_enforceTextAppearance = 6570;

        /**
         * This group spans 6571 to 6600, 30 entries. Within a group a shorter name sorts before a
         * longer one it prefixes, so titleMargin at 6593 comes before titleMarginBottom at 6594.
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
        public static final int Toolbar_titleMargins = 6598;
        public static final int Toolbar_titleTextAppearance = 6599;
        public static final int Toolbar_titleTextColor = 6600;

        /**
         * This group spans 6601 to 6607, 7 entries.
         */
        public static final int Tooltip_android_layout_margin = 6601;
        public static final int Tooltip_android_minHeight = 6602;
        public static final int Tooltip_android_minWidth = 6603;
        public static final int Tooltip_android_padding = 6604;
        public static final int Tooltip_android_text = 6605;
        public static final int Tooltip_android_textAppearance = 6606;
        public static final int Tooltip_backgroundTint = 6607;

        /**
         * This group spans 6608 to 6618, 11 entries.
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
         * This group spans 6619 to 6628, 10 entries.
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
         * This group spans 6629 to 6633, 5 entries.
         */
        public static final int Variant_constraints = 6629;
        public static final int Variant_region_heightLessThan = 6630;
        public static final int Variant_region_heightMoreThan = 6631;
        public static final int Variant_region_widthLessThan = 6632;
        public static final int Variant_region_widthMoreThan = 6633;

        /**
         * Group names ascend alphabetically with a shorter name first. That is why View, at 6634
         * to 6638, comes before ViewBackgroundHelper, at 6639 to 6641.
         */
        public static final int View_android_focusable = 6634;
        public static final int View_android_theme = 6635;
        public static final int View_paddingEnd = 6636;
        public static final int View_paddingStart = 6637;
        public static final int View_theme = 6638;

        public static final int ViewBackgroundHelper_android_background = 6639;
        public static final int ViewBackgroundHelper_backgroundTint = 6640;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6641;

        /**
         * This is a single-entry group. Its value, 6642, still takes one step in the run, so the
         * groups after it start at 6643.
         */
        public static final int ViewPager2_android_orientation = 6642;

        public static final int ViewStubCompat_android_id = 6643;
        public static final int ViewStubCompat_android_inflatedId = 6644;
        public static final int ViewStubCompat_android_layout = 6645;

        /**
         * This is the last and highest value in this class. A group added after it would start at
         * 6647.
         */
        public static final int WarningContainer_isAuto = 6646;
    }

    /**
     * Values in this class run from 4363 to 4553 without gaps, 191 entries, each one greater than
     * the one before. Here names sort by character, and an underscore sorts after capital letters.
     * For example, Base_DialogWindowTitleBackground_AppCompat at 4387 precedes
     * Base_DialogWindowTitle_AppCompat at 4388. The shown range ends well below styleable's 6517,
     * so no value here equals a styleable value.
     */
    public static final class style {
        /**
         * This is the lowest value in this class.
         */
        public static final int AlertDialog_AppCompat = 4363;
        public static final int AlertDialog_AppCompat_Light = 4364;
        /**
         * Names without the Base_ prefix are not kept in a range of their own and are interleaved
         * by sort order. Adding one, for example before AppTheme at 4380, renumbers every later
         * entry, including all Base_ entries.
         */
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
        public static final int AppTheme = 4380;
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
        /**
         * Base_ThemeOverlay_* entries, from 4444 to 4455, come before Base_Theme_* entries
         * starting at 4456, because 'O' sorts before '_'.
         */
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
         * Base_V names follow all Base_Theme_* names because 'V' sorts after 'T'.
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
        /**
         * Version-like parts of these names compare digit by digit, not as numbers. So every
         * Base_V21_* entry, from 4501 to 4509, comes before any Base_V7_* entry.
         */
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
        /**
         * Because '7' sorts after '2', the Base_V7_* entries, from 4519 to 4526, come after
         * Base_V28_* at 4517 and 4518.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4519;
        public static final int Base_V7_Theme_AppCompat = 4520;
        public static final int Base_V7_Theme_AppCompat_Dialog = 4521;
        public static final int Base_V7_Theme_AppCompat_Light = 4522;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4523;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4524;
        public static final int Base_V7_Widget_AppCompat_EditText = 4525;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 4526;
        /**
         * Base_Widget_* entries start at 4527, after all Base_V* names, since 'W' sorts after 'V'.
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
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 4549;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 4550;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 4551;
        public static final int Base_Widget_AppCompat_EditText = 4552;
        /**
         * This is the highest value in this class. An entry sorting after this name would take
         * 4554.
         */
        public static final int Base_Widget_AppCompat_ImageButton = 4553;
    }
}
