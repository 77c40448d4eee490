package android.arch.lifecycle.reactivestreams;

public final class R {

    public static final class attr {
        public static final int font = 2130968760;
        public static final int fontProviderAuthority = 2130968762;
        public static final int fontProviderCerts = 2130968763;
        public static final int fontProviderFetchStrategy = 2130968764;
        public static final int fontProviderFetchTimeout = 2130968765;
        public static final int fontProviderPackage = 2130968766;
        public static final int fontProviderQuery = 2130968767;
        public static final int fontStyle = 2130968768;
        public static final int fontWeight = 2130968769;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099781;
        public static final int notification_icon_bg_color = 2131099782;
        public static final int ripple_material_light = 2131099846;
        public static final int secondary_text_default_material_light = 2131099848;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165265;
        public static final int compat_button_inset_vertical_material = 2131165266;
        public static final int compat_button_padding_horizontal_material = 2131165267;
        public static final int compat_button_padding_vertical_material = 2131165268;
        public static final int compat_control_corner_material = 2131165269;
        public static final int notification_action_icon_size = 2131165341;
        public static final int notification_action_text_size = 2131165342;
        public static final int notification_big_circle_margin = 2131165343;
        public static final int notification_content_margin_start = 2131165344;
        public static final int notification_large_icon_height = 2131165345;
        public static final int notification_large_icon_width = 2131165346;
        public static final int notification_main_column_padding_top = 2131165347;
        public static final int notification_media_narrow_margin = 2131165348;
        public static final int notification_right_icon_size = 2131165349;
        public static final int notification_right_side_padding_top = 2131165350;
        public static final int notification_small_icon_background_padding = 2131165351;
        public static final int notification_small_icon_size_as_large = 2131165352;
        public static final int notification_subtext_size = 2131165353;
        public static final int notification_top_pad = 2131165354;
        public static final int notification_top_pad_large_text = 2131165355;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231091;
        public static final int notification_bg = 2131231092;
        public static final int notification_bg_low = 2131231093;
        public static final int notification_bg_low_normal = 2131231094;
        public static final int notification_bg_low_pressed = 2131231095;
        public static final int notification_bg_normal = 2131231096;
        public static final int notification_bg_normal_pressed = 2131231097;
        public static final int notification_icon_background = 2131231098;
        public static final int notification_template_icon_bg = 2131231099;
        public static final int notification_template_icon_low_bg = 2131231100;
        public static final int notification_tile_bg = 2131231101;
        public static final int notify_panel_notification_icon_bg = 2131231102;
    }

    public static final class id {
        public static final int action_container = 2131361835;
        public static final int action_divider = 2131361837;
        public static final int action_image = 2131361839;
        public static final int action_text = 2131361846;
        public static final int actions = 2131361847;
        public static final int async = 2131361877;
        public static final int blocking = 2131361883;
        public static final int chronometer = 2131361922;
        public static final int forever = 2131362072;
        public static final int icon = 2131362090;
        public static final int icon_group = 2131362091;
        public static final int info = 2131362108;
        public static final int italic = 2131362116;
        public static final int line1 = 2131362141;
        public static final int line3 = 2131362142;
        public static final int normal = 2131362243;
        public static final int notification_background = 2131362244;
        public static final int notification_main_column = 2131362245;
        public static final int notification_main_column_container = 2131362246;
        public static final int right_icon = 2131362330;
        public static final int right_side = 2131362331;
        public static final int text = 2131362408;
        public static final int text2 = 2131362409;
        public static final int time = 2131362419;
        public static final int title = 2131362420;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427350;
    }

    public static final class layout {
        public static final int notification_action = 2131492970;
        public static final int notification_action_tombstone = 2131492971;
        public static final int notification_template_custom_big = 2131492978;
        public static final int notification_template_icon_group = 2131492979;
        public static final int notification_template_part_chronometer = 2131492983;
        public static final int notification_template_part_time = 2131492984;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131821754;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886381;
        public static final int TextAppearance_Compat_Notification_Info = 2131886382;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886384;
        public static final int TextAppearance_Compat_Notification_Time = 2131886387;
        public static final int TextAppearance_Compat_Notification_Title = 2131886389;
        public static final int Widget_Compat_NotificationActionContainer = 2131886548;
        public static final int Widget_Compat_NotificationActionText = 2131886549;
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968760, 2130968768, 2130968769};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }
}
