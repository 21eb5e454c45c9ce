/*
 * Integer identifiers for views and view tags: accessibility actions and their tag keys,
 * notification layout parts, dialog and text elements, fragment markers, and view-tree owners.
 * Fields are listed in name order, and their values rise in that same order, with gaps between
 * groups. Three fields are assigned in the static block instead of inline.
 */
package res.ids;

public final class IdRes {
    public static final int accessibility_action_clickable_span = 2131361808;
    /**
     * The 32 custom action values are consecutive in text order of their names, not in numeric
     * order of their suffixes. So an ID cannot be found by adding an index to the value of _0: _2
     * is 2131361821, twelve above _0, while _10 is only two above it.
     */
    public static final int accessibility_custom_action_0 = 2131361809;
    public static final int accessibility_custom_action_1 = 2131361810;
    public static final int accessibility_custom_action_10 = 2131361811;
    public static final int accessibility_custom_action_11 = 2131361812;
    public static final int accessibility_custom_action_12 = 2131361813;
    public static final int accessibility_custom_action_13 = 2131361814;
    public static final int accessibility_custom_action_14 = 2131361815;
    public static final int accessibility_custom_action_15 = 2131361816;
    public static final int accessibility_custom_action_16 = 2131361817;
    public static final int accessibility_custom_action_17 = 2131361818;
    public static final int accessibility_custom_action_18 = 2131361819;
    public static final int accessibility_custom_action_19 = 2131361820;
    public static final int accessibility_custom_action_2 = 2131361821;
    public static final int accessibility_custom_action_20 = 2131361822;
    public static final int accessibility_custom_action_21 = 2131361823;
    public static final int accessibility_custom_action_22 = 2131361824;
    public static final int accessibility_custom_action_23 = 2131361825;
    public static final int accessibility_custom_action_24 = 2131361826;
    public static final int accessibility_custom_action_25 = 2131361827;
    public static final int accessibility_custom_action_26 = 2131361828;
    public static final int accessibility_custom_action_27 = 2131361829;
    public static final int accessibility_custom_action_28 = 2131361830;
    public static final int accessibility_custom_action_29 = 2131361831;
    public static final int accessibility_custom_action_3 = 2131361832;
    public static final int accessibility_custom_action_30 = 2131361833;
    public static final int accessibility_custom_action_31 = 2131361834;
    public static final int accessibility_custom_action_4 = 2131361835;
    public static final int accessibility_custom_action_5 = 2131361836;
    public static final int accessibility_custom_action_6 = 2131361837;
    public static final int accessibility_custom_action_7 = 2131361838;
    public static final int accessibility_custom_action_8 = 2131361839;
    public static final int accessibility_custom_action_9 = 2131361840;
    /**
     * These are not consecutive. action_divider is two above action_container, and action_text is
     * seven above action_image.
     */
    public static final int action_container = 2131361852;
    public static final int action_divider = 2131361854;
    public static final int action_image = 2131361855;
    public static final int action_text = 2131361862;
    public static final int actions = 2131361863;
    public static final int async = 2131361960;
    public static final int blocking = 2131361980;
    public static final int chronometer = 2131362017;
    public static final int dialog_button = 2131362065;
    public static final int forever = 2131362130;
    /**
     * A blank final field, so the static block must assign it exactly once or the class will not
     * compile.
     */
    public static final int fragment_container_view_tag;
    public static final int icon = 2131362161;
    public static final int icon_group = 2131362163;
    public static final int info = 2131362174;
    public static final int italic = 2131362186;
    /**
     * Only line1 and line3 are defined, at consecutive values.
     */
    public static final int line1 = 2131362202;
    public static final int line3 = 2131362203;
    public static final int normal = 2131362302;
    /**
     * The three notification_ values are consecutive, from 2131362304 to 2131362306.
     */
    public static final int notification_background = 2131362304;
    public static final int notification_main_column = 2131362305;
    public static final int notification_main_column_container = 2131362306;
    public static final int right_icon = 2131362390;
    public static final int right_side = 2131362391;
    public static final int special_effects_controller_view_tag;
    /**
     * The first four tag_accessibility_ values are consecutive. The later tag_ values skip some
     * numbers in between.
     */
    public static final int tag_accessibility_actions = 2131362485;
    public static final int tag_accessibility_clickable_spans = 2131362486;
    public static final int tag_accessibility_heading = 2131362487;
    public static final int tag_accessibility_pane_title = 2131362488;
    public static final int tag_screen_reader_focusable = 2131362492;
    public static final int tag_transition_group = 2131362494;
    public static final int tag_unhandled_key_event_manager = 2131362495;
    public static final int tag_unhandled_key_listeners = 2131362496;
    public static final int text = 2131362498;
    public static final int text2 = 2131362499;
    public static final int time = 2131362516;
    public static final int title = 2131362517;
    /**
     * The view_tree_ values are not contiguous: the lifecycle entry is two below the saved-state
     * entry.
     */
    public static final int view_tree_lifecycle_owner = 2131362554;
    public static final int view_tree_saved_state_registry_owner = 2131362556;
    public static final int view_tree_view_model_store_owner = 2131362557;
    public static final int visible_removing_fragment_view_tag;

    static {
        // These three assignments make their fields run-time values. Code that uses them reads the
        // field after class initialization instead of inlining the number, and they cannot be
        // switch case labels.
        fragment_container_view_tag = 2131362131;
        special_effects_controller_view_tag = 2131362452;
        visible_removing_fragment_view_tag = 2131362559;
    }
}
