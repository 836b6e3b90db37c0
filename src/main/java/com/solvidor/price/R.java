package com.solvidor.price;

public final class R {
  private R() {}

  public static final class anim {
    public static int enter_anim = 0x7f01001c;

    public static int exit_anim = 0x7f01001d;

    public static int pop_enter_anim = 0x7f010032;

    public static int pop_exit_anim = 0x7f010033;

    private anim() {}
  }

  public static final class color {
    public static int black = 0x7f050021;

    public static int black_overlay = 0x7f050022;

    public static int blue = 0x7f050023;

    public static int button_background_color = 0x7f05002a;

    public static int button_border_color = 0x7f05002b;

    public static int button_text_color = 0x7f05002e;

    public static int dark_red = 0x7f050035;

    public static int edit_text_box_border = 0x7f050060;

    public static int gray = 0x7f050065;

    public static int light_blue_600 = 0x7f050068;

    public static int light_blue_900 = 0x7f050069;

    public static int light_blue_A200 = 0x7f05006a;

    public static int light_blue_A400 = 0x7f05006b;

    public static int light_gray = 0x7f05006c;

    public static int orange = 0x7f0502fd;

    public static int red = 0x7f050307;

    public static int transparent = 0x7f050316;

    public static int white = 0x7f050317;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin = 0x7f060051;

    public static int activity_vertical_margin = 0x7f060052;

    public static int fab_margin = 0x7f060092;

    private dimen() {}
  }

  public static final class drawable {
    public static int arrow_left = 0x7f070078;

    public static int bg_badgecount = 0x7f07007b;

    public static int border = 0x7f07007c;

    public static int btn_background = 0x7f07007d;

    public static int buy_button_selector = 0x7f070086;

    public static int camera = 0x7f070087;

    public static int cart_arrow_down = 0x7f070088;

    public static int cart_variant = 0x7f070089;

    public static int check = 0x7f07008a;

    public static int cog = 0x7f07008b;

    public static int content_save = 0x7f07008c;

    public static int divider_gray = 0x7f070092;

    public static int email_fast = 0x7f070093;

    public static int emoticon_sad_outline = 0x7f070094;

    public static int eye = 0x7f070095;

    public static int eye_off = 0x7f070096;

    public static int ic_launcher_background = 0x7f0700a2;

    public static int ic_launcher_foreground = 0x7f0700a3;

    public static int image_view_border = 0x7f0700ac;

    public static int list = 0x7f0700ae;

    public static int magnify = 0x7f0700ba;

    public static int memory = 0x7f0700c5;

    public static int minus = 0x7f0700c6;

    public static int navigation_border = 0x7f0700ec;

    public static int plus = 0x7f0700fb;

    public static int progress_bar = 0x7f0700fd;

    public static int round_left = 0x7f0700fe;

    public static int round_right = 0x7f0700ff;

    public static int time = 0x7f070101;

    public static int trash_can = 0x7f070104;

    public static int wifi_alert = 0x7f070105;

    private drawable() {}
  }

  public static final class font {
    public static int roboto_condensed_regular = 0x7f080000;

    private font() {}
  }

  public static final class id {
    public static int action_navigation_home_to_navigation_error = 0x7f090044;

    public static int action_navigation_home_to_navigation_search = 0x7f090045;

    public static int action_navigation_home_to_navigation_settings = 0x7f090046;

    public static int badge_frame_layout = 0x7f09005e;

    public static int btnBuy = 0x7f09006b;

    public static int btnDelete = 0x7f09006c;

    public static int btnDoll = 0x7f09006d;

    public static int btnEye = 0x7f09006e;

    public static int btnMinus = 0x7f09006f;

    public static int btnPlus = 0x7f090070;

    public static int btnReload = 0x7f090071;

    public static int btnRub = 0x7f090072;

    public static int btnSave = 0x7f090073;

    public static int btnSendOrder = 0x7f090074;

    public static int btnToCart = 0x7f090075;

    public static int btnYes = 0x7f090076;

    public static int card_delete = 0x7f09007b;

    public static int chkDoll = 0x7f090087;

    public static int container = 0x7f090093;

    public static int cp_pbar = 0x7f09009b;

    public static int cp_title = 0x7f09009c;

    public static int del_view = 0x7f0900a7;

    public static int frameLayout = 0x7f0900e0;

    public static int imageClose = 0x7f0900fd;

    public static int imageView = 0x7f0900fe;

    public static int imgCamera = 0x7f0900ff;

    public static int imgShow = 0x7f090100;

    public static int lblCourse = 0x7f09010d;

    public static int lblDollCourse = 0x7f09010e;

    public static int lblEmail = 0x7f09010f;

    public static int lblPass = 0x7f090110;

    public static int lottieAnimationView = 0x7f09011a;

    public static int lstStart = 0x7f09011c;

    public static int main = 0x7f09011f;

    public static int mobile_navigation = 0x7f09013c;

    public static int nameTextView = 0x7f09015c;

    public static int nav_host_fragment_activity_main = 0x7f09015e;

    public static int nav_view = 0x7f090160;

    public static int navigation_error = 0x7f090167;

    public static int navigation_home = 0x7f090169;

    public static int navigation_order = 0x7f09016a;

    public static int navigation_search = 0x7f09016b;

    public static int navigation_settings = 0x7f09016c;

    public static int prgBar = 0x7f09019e;

    public static int price_item_root = 0x7f09019f;

    public static int radioGroup = 0x7f0901a3;

    public static int rcOrder = 0x7f0901a5;

    public static int rcView = 0x7f0901a6;

    public static int showFragment = 0x7f0901d1;

    public static int show_back = 0x7f0901d4;

    public static int specTextView = 0x7f0901e2;

    public static int textInputLayout2 = 0x7f09020c;

    public static int textView = 0x7f090211;

    public static int tvArticul = 0x7f09022e;

    public static int tvBadge = 0x7f09022f;

    public static int tvCartCost = 0x7f090230;

    public static int tvCartKolvo = 0x7f090231;

    public static int tvCartName = 0x7f090232;

    public static int tvCartSpec = 0x7f090233;

    public static int tvCena = 0x7f090234;

    public static int tvInfo = 0x7f090235;

    public static int tvInput = 0x7f090236;

    public static int tvMessage = 0x7f090237;

    public static int tvSolvidor = 0x7f090238;

    public static int tvPriceData = 0x7f090239;

    public static int tvProgress = 0x7f09023a;

    public static int tvSplash = 0x7f09023b;

    public static int txtCount = 0x7f09023c;

    public static int txtEmail = 0x7f09023d;

    public static int txtListName = 0x7f09023e;

    public static int txtPass = 0x7f09023f;

    public static int txtShowName = 0x7f090240;

    public static int txtShowSpec = 0x7f090241;

    public static int updateNo = 0x7f090246;

    public static int updateTxt = 0x7f090247;

    public static int updateYes = 0x7f090248;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 0x7f0c001c;

    public static int activity_splash = 0x7f0c001d;

    public static int badge_text = 0x7f0c001e;

    public static int cart_item = 0x7f0c001f;

    public static int delete_dialog = 0x7f0c0021;

    public static int fragment_error = 0x7f0c0032;

    public static int fragment_home = 0x7f0c0033;

    public static int fragment_order = 0x7f0c0034;

    public static int fragment_search = 0x7f0c0035;

    public static int fragment_settings = 0x7f0c0036;

    public static int fragment_show = 0x7f0c0037;

    public static int list_item = 0x7f0c003b;

    public static int price_item = 0x7f0c0085;

    public static int progress_dialog = 0x7f0c0086;

    public static int update_dialog = 0x7f0c008b;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_nav_menu = 0x7f0e0000;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_background = 0x7f0f0001;

    public static int ic_launcher_foreground = 0x7f0f0002;

    public static int ic_launcher_monochrome = 0x7f0f0003;

    public static int ic_launcher_round = 0x7f0f0004;

    private mipmap() {}
  }

  public static final class navigation {
    public static int mobile_navigation = 0x7f100000;

    private navigation() {}
  }

  public static final class raw {
    public static int splash = 0x7f120000;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 0x7f13001c;

    public static int app_pass = 0x7f13001d;

    public static int cancel = 0x7f13002c;

    public static int check_email_pass = 0x7f130030;

    public static int check_email_settings = 0x7f130031;

    public static int current_course = 0x7f130034;

    public static int download_price = 0x7f130036;

    public static int email = 0x7f130037;

    public static int email_checked = 0x7f130038;

    public static int empty_order = 0x7f130039;

    public static int fill_fields = 0x7f130040;

    public static int from_android_app = 0x7f130041;

    public static int group = 0x7f130042;

    public static int info = 0x7f130045;

    public static int into_a_cart = 0x7f130046;

    public static int invalid_email_format = 0x7f130047;

    public static int login_incorrect = 0x7f130049;

    public static int make_price_list = 0x7f13005a;

    public static int solvidor = 0x7f130071;

    public static int solvidor_email = 0x7f130072;

    public static int money = 0x7f130073;

    public static int net_error_message = 0x7f1300b4;

    public static int no = 0x7f1300b5;

    public static int not_in_stock = 0x7f1300b6;

    public static int phrase_too_short = 0x7f1300bd;

    public static int position_deleted = 0x7f1300be;

    public static int press_back_again = 0x7f1300c0;

    public static int price_in_rub = 0x7f1300c1;

    public static int price_in_usd = 0x7f1300c2;

    public static int refresh_page = 0x7f1300c3;

    public static int rub = 0x7f1300c4;

    public static int save = 0x7f1300c5;

    public static int saved = 0x7f1300c6;

    public static int search_hint = 0x7f1300c7;

    public static int send_order = 0x7f1300cc;

    public static int splash_messages = 0x7f1300cf;

    public static int title_home = 0x7f1300d2;

    public static int title_order = 0x7f1300d3;

    public static int title_search = 0x7f1300d4;

    public static int title_settings = 0x7f1300d5;

    public static int to_cart = 0x7f1300d6;

    public static int try_changing_the_search_phrase = 0x7f1300d7;

    public static int update_text = 0x7f1300d8;

    public static int usd = 0x7f1300d9;

    public static int yes = 0x7f1300dc;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_Price = 0x7f140078;

    public static int DialogCorners = 0x7f140124;

    public static int DialogFragmentTheme = 0x7f140125;

    public static int MaterialAlertDialog_rounded = 0x7f14013a;

    public static int Theme_Price = 0x7f140298;

    public static int TransparentTheme = 0x7f14030b;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    private xml() {}
  }
}
