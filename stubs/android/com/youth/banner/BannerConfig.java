// Stand-in for youth Banner 1.x's com.youth.banner.BannerConfig (not on Maven Central).
// Only the two constants the callers read. Their values follow the callers: screens that pass the
// literals 1 and 7 do the same job as the one that passes CIRCLE_INDICATOR and RIGHT.
package com.youth.banner;

public class BannerConfig {

    /** Indicator style: one mark per image. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator placed at the bottom right. */
    public static final int RIGHT = 7;

    private BannerConfig() {
    }
}
