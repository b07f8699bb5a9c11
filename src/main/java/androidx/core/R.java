package androidx.core;

public final class R {
  public static final class attr {
    public static final int alpha = 0x7f04002a;

    public static final int font = 0x7f04011f;

    public static final int fontProviderAuthority = 0x7f040121;

    public static final int fontProviderCerts = 0x7f040122;

    public static final int fontProviderFetchStrategy = 0x7f040123;

    public static final int fontProviderFetchTimeout = 0x7f040124;

    public static final int fontProviderPackage = 0x7f040125;

    public static final int fontProviderQuery = 0x7f040126;

    public static final int fontStyle = 0x7f040127;

    public static final int fontVariationSettings = 0x7f040128;

    public static final int fontWeight = 0x7f040129;

    public static final int ttcIndex = 0x7f0402fe;
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f070073;

    public static final int compat_button_inset_vertical_material = 0x7f070074;

    public static final int compat_button_padding_horizontal_material = 0x7f070075;

    public static final int compat_button_padding_vertical_material = 0x7f070076;

    public static final int compat_control_corner_material = 0x7f070077;

    public static final int notification_action_icon_size = 0x7f070106;

    public static final int notification_action_text_size = 0x7f070107;

    public static final int notification_big_circle_margin = 0x7f070109;

    public static final int notification_content_margin_start = 0x7f07010a;

    public static final int notification_large_icon_height = 0x7f07010c;

    public static final int notification_large_icon_width = 0x7f07010d;

    public static final int notification_main_column_padding_top = 0x7f07010e;

    public static final int notification_media_narrow_margin = 0x7f07010f;

    public static final int notification_right_icon_size = 0x7f070110;

    public static final int notification_right_side_padding_top = 0x7f070111;

    public static final int notification_small_icon_background_padding = 0x7f070112;

    public static final int notification_small_icon_size_as_large = 0x7f070113;

    public static final int notification_subtext_size = 0x7f070114;

    public static final int notification_top_pad = 0x7f070117;

    public static final int notification_top_pad_large_text = 0x7f070118;

    public static final int compat_notification_large_icon_max_height = 0x7f070078;

    public static final int compat_notification_large_icon_max_width = 0x7f070079;
  }

  public static final class id {
    public static final int action_container = 0x7f0a0015;

    public static final int action_divider = 0x7f0a0017;

    public static final int action_image = 0x7f0a0019;

    public static final int action_text = 0x7f0a0022;

    public static final int actions = 0x7f0a0023;

    public static final int async = 0x7f0a003b;

    public static final int blocking = 0x7f0a004c;

    public static final int chronometer = 0x7f0a0092;

    public static final int forever = 0x7f0a0143;

    public static final int icon = 0x7f0a0154;

    public static final int icon_group = 0x7f0a0155;

    public static final int info = 0x7f0a0168;

    public static final int italic = 0x7f0a016c;

    public static final int line1 = 0x7f0a01bc;

    public static final int line3 = 0x7f0a01be;

    public static final int normal = 0x7f0a021c;

    public static final int notification_background = 0x7f0a021d;

    public static final int notification_main_column = 0x7f0a021e;

    public static final int notification_main_column_container = 0x7f0a021f;

    public static final int right_icon = 0x7f0a027f;

    public static final int right_side = 0x7f0a0281;

    public static final int tag_transition_group = 0x7f0a0351;

    public static final int tag_unhandled_key_event_manager = 0x7f0a0352;

    public static final int tag_unhandled_key_listeners = 0x7f0a0353;

    public static final int text = 0x7f0a0363;

    public static final int text2 = 0x7f0a0364;

    public static final int time = 0x7f0a0383;

    public static final int title = 0x7f0a0385;
  }

  public static final class styleable {
    public static final int[] ColorStateListItem = {0x010101a5, 0x0101031f, 0x7f04002a};

    public static final int ColorStateListItem_android_color = 0;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_alpha = 2;

    public static final int[] FontFamily = {
      0x7f040121, 0x7f040122, 0x7f040123, 0x7f040124, 0x7f040125, 0x7f040126,
    };

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int[] FontFamilyFont = {
      0x01010532,
      0x01010533,
      0x0101053f,
      0x0101056f,
      0x01010570,
      0x7f04011f,
      0x7f040127,
      0x7f040128,
      0x7f040129,
      0x7f0402fe,
    };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int[] GradientColor = {
      0x0101019d,
      0x0101019e,
      0x010101a1,
      0x010101a2,
      0x010101a3,
      0x010101a4,
      0x01010201,
      0x0101020b,
      0x01010510,
      0x01010511,
      0x01010512,
      0x01010513,
    };

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_type = 2;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int[] GradientColorItem = {0x010101a5, 0x01010514};

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;
  }
}
