/*
 * Declares a fixed table of named int identifiers, one public static final field per name, so
 * other code can refer to a number by name instead of writing it out. Most fields are constant
 * expressions set where they are declared. Twelve are blank finals that the static block at the
 * end fills, so they only hold their values once the class has been initialized. Fields are
 * declared in alphabetical order by name, and the numbers rise in that same order, including the
 * twelve assigned later, with gaps where a number has no field here. The class holds no other
 * state and no methods, and nothing reassigns the fields after initialization.
 */
package app.drawable;

/**
 * Final, so it cannot be subclassed; every member is static, so callers read the fields through
 * the class name and never need an instance.
 */
public final class DrawableIds {
    /**
     * The lowest value in the table; from here the values climb by one per field through
     * abc_vector_test, e.g. abc_btn_check_material is 0x7f080036, three steps after this field's
     * 0x7f080033 and three positions further down.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080033;
    public static final int abc_action_bar_item_background_material = 0x7f080034;
    public static final int abc_btn_borderless_material = 0x7f080035;
    public static final int abc_btn_check_material = 0x7f080036;
    public static final int abc_btn_check_material_anim = 0x7f080037;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080038;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080039;
    public static final int abc_btn_colored_material = 0x7f08003a;
    public static final int abc_btn_default_mtrl_shape = 0x7f08003b;
    public static final int abc_btn_radio_material = 0x7f08003c;
    public static final int abc_btn_radio_material_anim = 0x7f08003d;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003e;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003f;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080040;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080041;
    public static final int abc_cab_background_internal_bg = 0x7f080042;
    public static final int abc_cab_background_top_material = 0x7f080043;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080044;
    public static final int abc_control_background_material = 0x7f080045;
    public static final int abc_dialog_material_background = 0x7f080046;
    public static final int abc_edit_text_material = 0x7f080047;
    public static final int abc_ic_ab_back_material = 0x7f080048;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080049;
    public static final int abc_ic_clear_material = 0x7f08004a;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004b;
    public static final int abc_ic_go_search_api_material = 0x7f08004c;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004d;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004e;
    public static final int abc_ic_menu_overflow_material = 0x7f08004f;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080050;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080051;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080052;
    public static final int abc_ic_search_api_material = 0x7f080053;
    public static final int abc_ic_voice_search_api_material = 0x7f080054;
    public static final int abc_item_background_holo_dark = 0x7f080055;
    public static final int abc_item_background_holo_light = 0x7f080056;
    public static final int abc_list_divider_material = 0x7f080057;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080058;
    public static final int abc_list_focused_holo = 0x7f080059;
    public static final int abc_list_longpressed_holo = 0x7f08005a;
    public static final int abc_list_pressed_holo_dark = 0x7f08005b;
    public static final int abc_list_pressed_holo_light = 0x7f08005c;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005d;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08005e;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f08005f;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080060;
    public static final int abc_list_selector_holo_dark = 0x7f080061;
    public static final int abc_list_selector_holo_light = 0x7f080062;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080063;
    public static final int abc_popup_background_mtrl_mult = 0x7f080064;
    public static final int abc_ratingbar_indicator_material = 0x7f080065;
    public static final int abc_ratingbar_material = 0x7f080066;
    public static final int abc_ratingbar_small_material = 0x7f080067;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080068;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080069;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08006a;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08006b;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006c;
    public static final int abc_seekbar_thumb_material = 0x7f08006d;
    public static final int abc_seekbar_tick_mark_material = 0x7f08006e;
    public static final int abc_seekbar_track_material = 0x7f08006f;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080070;
    public static final int abc_spinner_textfield_background_material = 0x7f080071;
    public static final int abc_star_black_48dp = 0x7f080072;
    public static final int abc_star_half_black_48dp = 0x7f080073;
    public static final int abc_switch_thumb_material = 0x7f080074;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080075;
    public static final int abc_tab_indicator_material = 0x7f080076;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080077;
    public static final int abc_text_cursor_material = 0x7f080078;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080079;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08007a;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08007b;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007c;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08007d;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007e;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007f;
    public static final int abc_textfield_search_material = 0x7f080080;
    /**
     * Ends the first unbroken run: abc_ab_share_pack_mtrl_alpha through this field are 79 fields
     * covering 0x7f080033 to 0x7f080081 with no gap.
     */
    public static final int abc_vector_test = 0x7f080081;
    /**
     * Jumps from 0x7f080081 to 0x7f08010a, a step of 137, so no field in this class holds the
     * numbers in between; a lookup by one of those values finds no name here.
     */
    public static final int avd_hide_password = 0x7f08010a;
    public static final int avd_show_password = 0x7f08010b;
    /**
     * Skips 0x7f08010c between avd_show_password and this field, another value with no field in
     * this class.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08010d;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08010e;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08010f;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080110;
    public static final int btn_radio_off_mtrl = 0x7f080111;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080112;
    public static final int btn_radio_on_mtrl = 0x7f080113;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080114;
    public static final int design_fab_background = 0x7f080129;
    public static final int design_ic_visibility = 0x7f08012a;
    public static final int design_ic_visibility_off = 0x7f08012b;
    /**
     * Blank final: it has no initializer here, and the static block must assign it exactly once,
     * or the class does not compile. It is not a constant expression, so it cannot be a switch
     * case label, and callers read it at run time instead of having the number copied into their
     * own compiled code.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7f08012d;
    /**
     * Blank final like design_password_eye; its value, 0x7f080138, is set in the static block and
     * still lies between the 0x7f08012d above and the 0x7f08013c below, so ascending order holds
     * across both kinds of field.
     */
    public static final int ic_arrow_back_black_24;
    public static final int ic_clear_black_24 = 0x7f08013c;
    public static final int ic_clock_black_24dp = 0x7f08013d;
    public static final int ic_keyboard_black_24dp = 0x7f08014c;
    public static final int ic_m3_chip_check = 0x7f080152;
    public static final int ic_m3_chip_checked_circle = 0x7f080153;
    public static final int ic_m3_chip_close = 0x7f080154;
    public static final int ic_mtrl_checked_circle = 0x7f080156;
    public static final int ic_mtrl_chip_checked_black = 0x7f080157;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080158;
    public static final int ic_mtrl_chip_close_circle = 0x7f080159;
    /**
     * Blank final whose static-block value 0x7f080161 falls between ic_mtrl_chip_close_circle
     * (0x7f080159) and m3_avd_hide_password (0x7f08016e), keeping the table sorted.
     */
    public static final int ic_search_black_24;
    public static final int m3_avd_hide_password = 0x7f08016e;
    public static final int m3_avd_show_password = 0x7f08016f;
    public static final int m3_bottom_sheet_drag_handle = 0x7f080170;
    public static final int m3_password_eye = 0x7f080171;
    public static final int m3_popupmenu_background_overlay = 0x7f080172;
    public static final int m3_radiobutton_ripple = 0x7f080173;
    public static final int m3_selection_control_ripple = 0x7f080174;
    public static final int m3_tabs_background = 0x7f080175;
    public static final int m3_tabs_line_indicator = 0x7f080176;
    public static final int m3_tabs_rounded_line_indicator = 0x7f080177;
    public static final int m3_tabs_transparent_background = 0x7f080178;
    public static final int material_cursor_drawable = 0x7f080179;
    /**
     * This field and material_ic_edit_black_24dp are blank finals sitting between constant
     * neighbours: the block assigns 0x7f08017a and 0x7f08017c, which fill the slots left between
     * 0x7f080179, 0x7f08017b and 0x7f08017d.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 0x7f08017b;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08017d;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08017e;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08017f;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080180;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080181;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080182;
    public static final int mtrl_bottomsheet_drag_handle = 0x7f080183;
    /**
     * Three consecutive blank finals; the block gives them 0x7f080184, 0x7f080185 and 0x7f080186,
     * which continue the run from mtrl_bottomsheet_drag_handle (0x7f080183) up to the constant
     * 0x7f080187 on the next line.
     */
    public static final int mtrl_checkbox_button;
    public static final int mtrl_checkbox_button_checked_unchecked;
    public static final int mtrl_checkbox_button_icon;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080187;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080188;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080189;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08018a;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08018b;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08018c;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08018d;
    public static final int mtrl_dialog_background = 0x7f08018e;
    /**
     * This field, mtrl_ic_arrow_drop_down and mtrl_ic_cancel are blank finals interleaved with
     * constants; they get 0x7f08018f, 0x7f080190 and 0x7f080192, so together the lines from
     * 0x7f08018e to 0x7f080197 form an unbroken run.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080191;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_check_mark = 0x7f080193;
    public static final int mtrl_ic_checkbox_checked = 0x7f080194;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f080195;
    public static final int mtrl_ic_error = 0x7f080196;
    public static final int mtrl_ic_indeterminate = 0x7f080197;
    public static final int mtrl_navigation_bar_item_background = 0x7f080198;
    public static final int mtrl_popupmenu_background = 0x7f080199;
    public static final int mtrl_popupmenu_background_overlay = 0x7f08019a;
    public static final int mtrl_switch_thumb = 0x7f08019b;
    public static final int mtrl_switch_thumb_checked = 0x7f08019c;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f08019d;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08019e;
    public static final int mtrl_switch_thumb_pressed = 0x7f08019f;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f0801a0;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0801a1;
    public static final int mtrl_switch_thumb_unchecked = 0x7f0801a2;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0801a3;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0801a4;
    public static final int mtrl_switch_track = 0x7f0801a5;
    public static final int mtrl_switch_track_decoration = 0x7f0801a6;
    public static final int mtrl_tabs_default_indicator = 0x7f0801a7;
    /**
     * Blank final assigned 0x7f0801a8 in the static block; the next field starts at 0x7f0801aa, so
     * 0x7f0801a9 has no field here.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 0x7f0801aa;
    public static final int notification_bg = 0x7f0801ab;
    public static final int notification_bg_low = 0x7f0801ac;
    public static final int notification_bg_low_normal = 0x7f0801ad;
    public static final int notification_bg_low_pressed = 0x7f0801ae;
    public static final int notification_bg_normal = 0x7f0801af;
    public static final int notification_bg_normal_pressed = 0x7f0801b0;
    public static final int notification_icon_background = 0x7f0801b1;
    public static final int notification_template_icon_bg = 0x7f0801b2;
    public static final int notification_template_icon_low_bg = 0x7f0801b3;
    public static final int notification_tile_bg = 0x7f0801b4;
    public static final int notify_panel_notification_icon_bg = 0x7f0801b5;
    /**
     * Skips from 0x7f0801b5 to 0x7f0801c6; this field and the two below are the only ones past
     * that gap.
     */
    public static final int test_level_drawable = 0x7f0801c6;
    public static final int tooltip_frame_dark = 0x7f0801c8;
    /**
     * The highest value in the table, 0x7f0801c9; it follows 0x7f0801c7, which has no field, after
     * tooltip_frame_dark.
     */
    public static final int tooltip_frame_light = 0x7f0801c9;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each of the twelve blank finals is assigned once, in the same order the fields are
        // declared. Reading any of them from another class triggers initialization of this class
        // first, which runs this block. Reading a constant field does not trigger initialization,
        // because its value is already in the caller's compiled code.
        design_password_eye = 0x7f08012c;
        ic_arrow_back_black_24 = 0x7f080138;
        ic_search_black_24 = 0x7f080161;
        material_ic_calendar_black_24dp = 0x7f08017a;
        material_ic_edit_black_24dp = 0x7f08017c;
        mtrl_checkbox_button = 0x7f080184;
        mtrl_checkbox_button_checked_unchecked = 0x7f080185;
        mtrl_checkbox_button_icon = 0x7f080186;
        mtrl_dropdown_arrow = 0x7f08018f;
        mtrl_ic_arrow_drop_down = 0x7f080190;
        mtrl_ic_cancel = 0x7f080192;
        // Last assignment in the block; removing any one of these lines, or assigning a field
        // twice, is a compile error, because a blank static final must be definitely assigned
        // exactly once by the end of class initialization.
        navigation_empty_icon = 0x7f0801a8;
    }

}
