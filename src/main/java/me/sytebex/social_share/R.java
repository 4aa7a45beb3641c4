package me.sytebex.social_share;

/**
 * An auto generated class to help fetch your resources
 */

public final class R {
    public static final class drawable {
        public static final int icon_jjr = 2130838096;
        public static final int icon_qq = 2130838156;
        public static final int icon_wx = 2130838246;
        public static final int icon_wx_circle = 2130838247;
        public static final int shape_solid_corner = 2130838630;
    }

    public static final class id {
        public static final int grid_view = 2131495604;
        public static final int image_share_icon = 2131495171;
        public static final int text_share_type = 2131495172;
        public static final int tv_content = 2131493839;

        public static final int loading = 2131493461;
    }

    public static final class layout {
        public static final int layout_grid_item = 2130968865;
        public static final int view_share_board = 2130969040;
        public static final int layout_loading_progress = 2130968883;
    }

    public static final class string {
        public static final int loading = 2131100394;

        public static final int app_name = 2131099771;
    }

    public static final class style {
        public static final int ShareStyleAnimation = 2131230975;
    }

    public static final class anim {
        public static final int slide_in_from_bottom = 2131034159;
        public static final int slide_out_to_bottom = 2131034162;
    }
}
