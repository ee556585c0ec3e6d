package androidx.recyclerview;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int fastScrollEnabled = 0x7f0301b4;
    public static final int fastScrollHorizontalThumbDrawable = 0x7f0301b5;
    public static final int fastScrollHorizontalTrackDrawable = 0x7f0301b6;
    public static final int fastScrollVerticalThumbDrawable = 0x7f0301b7;
    public static final int fastScrollVerticalTrackDrawable = 0x7f0301b8;
    public static final int layoutManager = 0x7f030250;
    public static final int recyclerViewStyle = 0x7f03036b;
    public static final int reverseLayout = 0x7f030370;
    public static final int spanCount = 0x7f0303a4;
    public static final int stackFromEnd = 0x7f0303af;

    private attr() {
    }
  }

  public static final class dimen {
    public static final int fastscroll_default_thickness = 0x7f060092;
    public static final int fastscroll_margin = 0x7f060093;
    public static final int fastscroll_minimum_range = 0x7f060094;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f06009c;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f06009d;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f06009e;

    private dimen() {
    }
  }

  public static final class id {
    public static final int item_touch_helper_previous_elevation = 0x7f0800ff;

    private id() {
    }
  }

  public static final class styleable {
    public static final int[] RecyclerView = {
      16842948, 16842987, 16842993, 0x7f0301b4, 0x7f0301b5, 0x7f0301b6, 0x7f0301b7, 0x7f0301b8, 0x7f030250, 0x7f030370, 0x7f0303a4, 0x7f0303af
    };
    public static final int RecyclerView_android_clipToPadding = 1;
    public static final int RecyclerView_android_descendantFocusability = 2;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 3;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static final int RecyclerView_layoutManager = 8;
    public static final int RecyclerView_reverseLayout = 9;
    public static final int RecyclerView_spanCount = 10;
    public static final int RecyclerView_stackFromEnd = 11;

    private styleable() {
    }
  }
}
