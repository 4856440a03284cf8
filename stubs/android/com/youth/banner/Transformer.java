// Stand-in for youth Banner 1.x's com.youth.banner.Transformer (not on Maven Central).
// The page-turn animations the callers name. The stand-in Banner keeps the choice but turns pages
// without an animation (support-v4 r7's ViewPager has no page transformer).
package com.youth.banner;

public enum Transformer {
    Default,
    DepthPage
}
