package com.ibm.cio.be.daimler.readyTo;

/**
 * Holds compile-time int constants grouped by resource kind, so they are referenced as
 * R2.string.name or R2.style.name. Every field is static final and set from a literal, which makes
 * each one a constant expression. The compiler copies the number into every class that reads it,
 * so a changed value only reaches code that is recompiled against the new R2. Because they are
 * constants, they can also serve as switch case labels and annotation element values, where a
 * plain static field could not.
 */
public final class R2 {
    /**
     * Ten string constants, numbered 3668 to 3677 with no gaps (3677 - 3668 + 1 = 10). The
     * lowercase nested class name is used as it stands and does not clash with java.lang.String,
     * since Java names are case-sensitive.
     */
    public static final class string {
        /**
         * First string entry. Each later entry is exactly one more than the one before, and the
         * names run in sorted order, so the numbering follows the name order.
         */
        public static final int abc_action_bar_home_description = 3668;

        public static final int abc_action_bar_up_description = 3669;

        public static final int abc_action_menu_overflow_description = 3670;

        public static final int abc_action_mode_done = 3671;

        public static final int abc_activity_chooser_view_see_all = 3672;

        public static final int abc_activitychooserview_choose_application = 3673;

        /**
         * abc_capital_off (3674) comes before abc_capital_on (3675) because 'f' sorts before 'n',
         * which matches the step-by-one numbering from the sorted names.
         */
        public static final int abc_capital_off = 3674;

        public static final int abc_capital_on = 3675;

        public static final int abc_font_family_body_1_material = 3676;

        /**
         * Last string entry at 3677. The style block starts at 4848, leaving 1170 numbers between
         * the two blocks that no field in this class uses (4848 - 3677 - 1 = 1170).
         */
        public static final int abc_font_family_body_2_material = 3677;
    }

    /**
     * Style constants, numbered 4848 to 5136 with no gaps or repeats (5136 - 4848 + 1 = 289
     * entries). Names are sorted by character code, and each value is one more than the one above
     * it. Keeping that order means a name inserted in the middle moves every later value up by
     * one. For example, a style placed between Toast (4931) and Widget_AppCompat_ActionBar (4932)
     * would push Widget_AppCompat_ActionBar to 4933 and spot_MyOrange to 5137. Any class compiled
     * against the old numbers would keep using the old values.
     */
    public static final class style {
        /**
         * The ThemeOverlay_ names come before Theme_AppCompat. At the sixth character, 'O' sorts
         * before '_' by character code (0x4F against 0x5F).
         */
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 4848;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 4849;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 4850;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 4851;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4852;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 4853;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 4854;

        public static final int Theme_AppCompat = 4855;

        public static final int Theme_AppCompat_CompactMenu = 4856;

        public static final int Theme_AppCompat_DayNight = 4857;

        public static final int Theme_AppCompat_DayNight_DarkActionBar = 4858;

        public static final int Theme_AppCompat_DayNight_Dialog = 4859;

        /**
         * Here "Dialog" followed by a letter sorts before "Dialog_". Uppercase letters have lower
         * codes than '_' ('W' is 0x57, '_' is 0x5F), so DialogWhenLarge (4860) lies between Dialog
         * (4859) and Dialog_Alert (4861).
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 4860;

        /**
         * The Dialog_ suffixes then follow one another by character code: Dialog_Alert (4861)
         * before Dialog_MinWidth (4862), since 'A' is lower than 'M'.
         */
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

        /**
         * The MaterialComponents themes span 4882 to 4930, which is 49 consecutive values. Each
         * _Bridge variant sits directly after the name it extends, because "_Bridge" sorts after
         * the shorter name it starts with.
         */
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
         * Toast (4931) sits between the Theme_ and Widget_ groups only because of the character
         * ordering: 'T' < 'W'.
         */
        public static final int Toast = 4931;

        /**
         * The Widget_AppCompat_ group runs from 4932 to 5004, 73 values with no gaps.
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

        /**
         * Widget_AppCompat_Button (4943) is followed by ButtonBar (4944) and ButtonBar_AlertDialog
         * (4945) before Button_Borderless (4946). Here 'B' sorts before '_', the same rule that
         * placed DialogWhenLarge ahead of Dialog_Alert.
         */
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

        /**
         * 5000 marks no boundary. The numbering simply keeps stepping by one across it.
         */
        public static final int Widget_AppCompat_Spinner_Underlined = 5000;

        public static final int Widget_AppCompat_TextView = 5001;

        public static final int Widget_AppCompat_TextView_SpinnerItem = 5002;

        public static final int Widget_AppCompat_Toolbar = 5003;

        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 5004;

        public static final int Widget_Compat_NotificationActionContainer = 5005;

        public static final int Widget_Compat_NotificationActionText = 5006;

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

        /**
         * The Widget_MaterialComponents_ group runs from 5018 to 5113 (96 values). Its Button_
         * entries follow one after another: Button (5038), then Icon (5039), then OutlinedButton
         * (5040).
         */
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

        /**
         * FilledBox_Dense_ExposedDropdownMenu (5102) comes before FilledBox_ExposedDropdownMenu
         * (5103), because at the first differing character 'D' is lower than 'E'.
         */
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
         * Widget_Support_CoordinatorLayout (5114) is the last name that starts with an uppercase
         * letter. All uppercase letters have lower character codes than lowercase ones, so every
         * lowercase-initial name, starting with aaParkActionButton at 5115, is numbered after the
         * whole uppercase set rather than mixed in alphabetically.
         */
        public static final int Widget_Support_CoordinatorLayout = 5114;

        /**
         * From here on the names start with lowercase letters and still follow the same by-one
         * numbering, running to 5136. Adding an uppercase-initial style under this order would
         * shift every entry from here down by one.
         */
        public static final int aaParkActionButton = 5115;

        public static final int amu_Bubble_TextAppearance_Dark = 5116;

        public static final int amu_Bubble_TextAppearance_Light = 5117;

        public static final int amu_ClusterIcon_TextAppearance = 5118;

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
         * The park_ entries (5129 to 5135) form one run only because they share a prefix. A new
         * park_ name would take its place by character order within this run and push
         * spot_MyOrange along with it.
         */
        public static final int park_AlertDialogCustom = 5129;

        public static final int park_AlertMessageText = 5130;

        public static final int park_AlertTitleText = 5131;

        public static final int park_DialogTheme = 5132;

        public static final int park_datepicker = 5133;

        public static final int park_filter_switch = 5134;

        public static final int park_park_switches = 5135;

        /**
         * Last style entry and highest value in the class. A name added at the end under this
         * order would receive 5137.
         */
        public static final int spot_MyOrange = 5136;
    }
}
