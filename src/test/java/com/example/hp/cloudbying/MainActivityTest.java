/*
 * Checks that the bottom tab group and the static view pager drive each other. There are four
 * tabs, home is checked at page 0, checking a tab moves the pager, and moving the pager checks the
 * matching tab.
 */
package com.example.hp.cloudbying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ShopTestBase {

    @Test
    public void tabsAndPagesFollowEachOther() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = activity.findViewById(R.id.rg_home_bottom);
        assertEquals(4, tabs.getChildCount());
        assertTrue(activity.rbShouye.isChecked());
        assertEquals(0, MainActivity.mViewPager.getCurrentItem());

        ((RadioButton) activity.findViewById(R.id.rb_category)).setChecked(true);
        assertEquals(1, MainActivity.mViewPager.getCurrentItem());
        ((RadioButton) activity.findViewById(R.id.rb_mine)).setChecked(true);
        assertEquals(3, MainActivity.mViewPager.getCurrentItem());

        // In the reverse direction, setting page 2 must check the cart tab rbByingCar, and page 0
        // the home tab.
        MainActivity.mViewPager.setCurrentItem(2);
        assertTrue(MainActivity.rbByingCar.isChecked());
        MainActivity.mViewPager.setCurrentItem(0);
        assertTrue(activity.rbShouye.isChecked());
    }
}
