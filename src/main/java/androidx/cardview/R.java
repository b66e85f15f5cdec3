package androidx.cardview;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int cardBackgroundColor = 2130968780;

    public static final int cardCornerRadius = 2130968781;

    public static final int cardElevation = 2130968782;

    public static final int cardMaxElevation = 2130968784;

    public static final int cardPreventCornerOverlap = 2130968785;

    public static final int cardUseCompatPadding = 2130968786;

    public static final int cardViewStyle = 2130968787;

    public static final int contentPadding = 2130968909;

    public static final int contentPaddingBottom = 2130968910;

    public static final int contentPaddingLeft = 2130968912;

    public static final int contentPaddingRight = 2130968913;

    public static final int contentPaddingTop = 2130968915;

    private attr() {
    }
  }

  public static final class color {
    public static final int cardview_dark_background = 2131099743;

    public static final int cardview_light_background = 2131099744;

    public static final int cardview_shadow_end_color = 2131099745;

    public static final int cardview_shadow_start_color = 2131099746;

    private color() {
    }
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131165273;

    public static final int cardview_default_elevation = 2131165274;

    public static final int cardview_default_radius = 2131165275;

    private dimen() {
    }
  }

  public static final class style {
    public static final int Base_CardView = 2131951648;

    public static final int CardView = 2131951869;

    public static final int CardView_Dark = 2131951870;

    public static final int CardView_Light = 2131951871;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] CardView = {
      16843071, 16843072, 0x7f0400cc, 0x7f0400cd, 0x7f0400ce, 0x7f0400d0, 0x7f0400d1, 0x7f0400d2,
      0x7f04014d, 0x7f04014e, 0x7f040150, 0x7f040151, 0x7f040153
    };

    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    private styleable() {
    }
  }
}
