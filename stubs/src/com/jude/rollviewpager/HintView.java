/*
 * Stand-in for the page hint interface of the RollViewPager library (com.jude.rollviewpager), written from
 * the app's callers: RollPagerView tells its hint how many pages there are and which one is showing.
 */
package com.jude.rollviewpager;

public interface HintView {
    void initView(int length, int gravity);

    void setCurrent(int current);
}
