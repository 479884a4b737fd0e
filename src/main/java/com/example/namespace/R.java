package com.example.namespace;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int colorAccent = 0x7f050029;
        public static int colorGray = 0x7f05002a;
        public static int colorGray2 = 0x7f05002b;
        public static int colorPrimary = 0x7f05002c;
        public static int colorPrimaryDark = 0x7f05002d;
        public static int color_1 = 0x7f05002e;
        public static int color_2 = 0x7f05002f;
        public static int color_3 = 0x7f050030;
        public static int color_4 = 0x7f050031;
        public static int color_5 = 0x7f050032;
        public static int color_6 = 0x7f050033;
        public static int color_7 = 0x7f050034;
        public static int color_8 = 0x7f050035;
        public static int color_9 = 0x7f050036;
        public static int color_background_rect = 0x7f050037;
        public static int color_black = 0x7f050038;
        public static int color_border_rect = 0x7f050039;
    }
    public static final class dimen {
        private dimen() {}

        public static int but_border = 2131099729;
        public static int button_size = 2131099730;
        public static int divi_height = 2131099740;
        public static int rectangle_size = 0x7f060073;
        public static int size = 0x7f060074;
        public static int space_height = 2131099765;
        public static int text_width = 2131099766;
    }
    public static final class drawable {
        private drawable() {}

        public static int but_background = 0x7f070058;
        public static int but_background2 = 0x7f070059;
        public static int ic_launcher_background = 0x7f07005a;
        public static int ic_launcher_foreground = 0x7f07005b;
        public static int ic_sudoku = 0x7f07005c;
        public static int rectbackground = 0x7f070069;
    }
    public static final class id {
        private id() {}

        public static int about = 0x7f08000a;
        public static int btn_new = 0x7f08005d;
        public static int button = 0x7f08005e;
        public static int button11 = 2131230815;
        public static int button12 = 2131230816;
        public static int button13 = 2131230817;
        public static int button14 = 2131230818;
        public static int button15 = 2131230819;
        public static int button16 = 2131230820;
        public static int button17 = 2131230821;
        public static int button18 = 2131230822;
        public static int button19 = 2131230823;
        public static int button_div = 2131230825;
        public static int button_left_bracket = 0x7f08006a;
        public static int button_minus = 0x7f08006b;
        public static int button_multiple = 0x7f08006c;
        public static int button_num_1 = 0x7f08006d;
        public static int button_num_2 = 0x7f08006e;
        public static int button_num_3 = 0x7f08006f;
        public static int button_num_4 = 0x7f080070;
        public static int button_plus = 0x7f080071;
        public static int button_reset = 0x7f080072;
        public static int button_right_bracket = 0x7f080073;
        public static int edittext_input = 0x7f0800a4;
        public static int guideline10 = 0x7f0800b2;
        public static int guideline11 = 0x7f0800b3;
        public static int guideline12 = 0x7f0800b4;
        public static int guideline13 = 0x7f0800b5;
        public static int guideline14 = 0x7f0800b6;
        public static int guideline15 = 0x7f0800b7;
        public static int guideline9 = 0x7f0800b8;
        public static int linearLayout2 = 0x7f0800d0;
        public static int suduku_diff_1 = 0x7f080126;
        public static int suduku_diff_2 = 0x7f080127;
        public static int suduku_diff_3 = 0x7f080128;
        public static int suduku_diff_4 = 0x7f080129;
        public static int textView = 0x7f08013d;
        public static int textView1_1 = 0x7f08013e;
        public static int textView1_2 = 0x7f08013f;
        public static int textView1_3 = 0x7f080140;
        public static int textView1_4 = 0x7f080141;
        public static int textView1_5 = 0x7f080142;
        public static int textView1_6 = 0x7f080143;
        public static int textView1_7 = 0x7f080144;
        public static int textView1_8 = 0x7f080145;
        public static int textView1_9 = 0x7f080146;
        public static int textView2 = 0x7f080147;
        public static int textView2_1 = 0x7f080148;
        public static int textView2_2 = 0x7f080149;
        public static int textView2_3 = 0x7f08014a;
        public static int textView2_4 = 0x7f08014b;
        public static int textView2_5 = 0x7f08014c;
        public static int textView2_6 = 0x7f08014d;
        public static int textView2_7 = 0x7f08014e;
        public static int textView2_8 = 0x7f08014f;
        public static int textView2_9 = 0x7f080150;
        public static int textView3_1 = 0x7f080151;
        public static int textView3_2 = 0x7f080152;
        public static int textView3_3 = 0x7f080153;
        public static int textView3_4 = 0x7f080154;
        public static int textView3_5 = 0x7f080155;
        public static int textView3_6 = 0x7f080156;
        public static int textView3_7 = 0x7f080157;
        public static int textView3_8 = 0x7f080158;
        public static int textView3_9 = 0x7f080159;
        public static int textView4_1 = 0x7f08015a;
        public static int textView4_2 = 0x7f08015b;
        public static int textView4_3 = 0x7f08015c;
        public static int textView4_4 = 0x7f08015d;
        public static int textView4_5 = 0x7f08015e;
        public static int textView4_6 = 0x7f08015f;
        public static int textView4_7 = 0x7f080160;
        public static int textView4_8 = 0x7f080161;
        public static int textView4_9 = 0x7f080162;
        public static int textView5_1 = 0x7f080163;
        public static int textView5_2 = 0x7f080164;
        public static int textView5_3 = 0x7f080165;
        public static int textView5_4 = 0x7f080166;
        public static int textView5_5 = 0x7f080167;
        public static int textView5_6 = 0x7f080168;
        public static int textView5_7 = 0x7f080169;
        public static int textView5_8 = 0x7f08016a;
        public static int textView5_9 = 0x7f08016b;
        public static int textView6_1 = 0x7f08016c;
        public static int textView6_2 = 0x7f08016d;
        public static int textView6_3 = 0x7f08016e;
        public static int textView6_4 = 0x7f08016f;
        public static int textView6_5 = 0x7f080170;
        public static int textView6_6 = 0x7f080171;
        public static int textView6_7 = 0x7f080172;
        public static int textView6_8 = 0x7f080173;
        public static int textView6_9 = 0x7f080174;
        public static int textView7_1 = 0x7f080175;
        public static int textView7_2 = 0x7f080176;
        public static int textView7_3 = 0x7f080177;
        public static int textView7_4 = 0x7f080178;
        public static int textView7_5 = 0x7f080179;
        public static int textView7_6 = 0x7f08017a;
        public static int textView7_7 = 0x7f08017b;
        public static int textView7_8 = 0x7f08017c;
        public static int textView7_9 = 0x7f08017d;
        public static int textView8_1 = 0x7f08017e;
        public static int textView8_2 = 0x7f08017f;
        public static int textView8_3 = 0x7f080180;
        public static int textView8_4 = 0x7f080181;
        public static int textView8_5 = 0x7f080182;
        public static int textView8_6 = 0x7f080183;
        public static int textView8_7 = 0x7f080184;
        public static int textView8_8 = 0x7f080185;
        public static int textView8_9 = 0x7f080186;
        public static int textView9_1 = 0x7f080187;
        public static int textView9_2 = 0x7f080188;
        public static int textView9_3 = 0x7f080189;
        public static int textView9_4 = 0x7f08018a;
        public static int textView9_5 = 0x7f08018b;
        public static int textView9_6 = 0x7f08018c;
        public static int textView9_7 = 0x7f08018d;
        public static int textView9_8 = 0x7f08018e;
        public static int textView9_9 = 0x7f08018f;
        public static int textView_1 = 0x7f080190;
        public static int textView_2 = 0x7f080191;
        public static int textView_3 = 0x7f080192;
        public static int textView_4 = 0x7f080193;
        public static int textView_time2 = 0x7f080194;
        public static int textView_timer = 0x7f080195;
        public static int textView_wrong2 = 0x7f080196;
        public static int twenty_diff_1 = 0x7f0801a1;
        public static int twenty_diff_2 = 0x7f0801a2;
        public static int twenty_diff_3 = 0x7f0801a3;
        public static int twenty_edit_number = 0x7f0801a4;
    }
    public static final class layout {
        private layout() {}

        public static int activity_main2 = 0x7f0b001c;
        public static int activity_main_start = 2131427357;
        public static int activity_twenty = 2131427358;
    }
    public static final class menu {
        private menu() {}

        public static int main_menu = 0x7f0c0000;
    }
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;
    }
    public static final class raw {
        private raw() {}

        public static int chimes = 0x7f0e0000;
        public static int dfer = 0x7f0e0001;
        public static int slipping = 0x7f0e0002;
        public static int type = 0x7f0e0003;
    }
    public static final class string {
        private string() {}

        public static int New_Game = 0x7f0f0000;
        public static int about = 0x7f0f001c;
        public static int app_name = 0x7f0f001d;
        public static int confirm = 0x7f0f001e;
        public static int difficult_1 = 0x7f0f001f;
        public static int difficult_2 = 0x7f0f0020;
        public static int difficult_3 = 0x7f0f0021;
        public static int difficult_4 = 0x7f0f0022;
        public static int difficult_5 = 0x7f0f0023;
        public static int game_1 = 0x7f0f0024;
        public static int game_2 = 0x7f0f0025;
        public static int hint_twenty = 0x7f0f0026;
        public static int left_bracket = 0x7f0f0027;
        public static int num_1 = 0x7f0f0028;
        public static int num_2 = 0x7f0f0029;
        public static int num_3 = 0x7f0f002a;
        public static int num_4 = 0x7f0f002b;
        public static int num_5 = 0x7f0f002c;
        public static int num_6 = 0x7f0f002d;
        public static int num_7 = 0x7f0f002e;
        public static int num_8 = 0x7f0f002f;
        public static int num_9 = 0x7f0f0030;
        public static int power_div = 0x7f0f0031;
        public static int power_minus = 0x7f0f0032;
        public static int power_multiple = 0x7f0f0033;
        public static int power_plus = 0x7f0f0034;
        public static int right_bracket = 0x7f0f0035;
        public static int text_reset = 0x7f0f0038;
        public static int title_new = 0x7f0f0039;
        public static int version = 0x7f0f003a;
    }
    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f100005;
    }
}
