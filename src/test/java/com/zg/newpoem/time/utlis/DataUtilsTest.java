/*
 * Checks the group titles of the four filter menus from DataUtils, whole and in order, and one
 * content entry of the first group.
 */
package com.zg.newpoem.time.utlis;

import com.zg.newpoem.time.model.gushiw.GuWenMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The header filter menus of TabBlackFragment: group titles are what its refreshPage switches on. */
@RunWith(RobolectricTestRunner.class)
public class DataUtilsTest {

    @Test
    public void filterMenusCarryTheTitlesTheHeaderHandles() {
        // Each list is compared whole and in order, so adding, removing or reordering a group
        // fails the test.
        assertEquals(Arrays.asList("类型", "作者", "朝代"), titles(DataUtils.ShiWenCatory()));
        assertEquals(Arrays.asList("作者朝代"), titles(DataUtils.AuthorCatory()));
        assertEquals(Arrays.asList("主题"), titles(DataUtils.MingJuCatory()));
        assertEquals(Arrays.asList("经部", "史部", "子部"), titles(DataUtils.GuwenCatory()));
        // Reads the second entry (index 1) of the first group's content list.
        assertEquals("春天", DataUtils.ShiWenCatory().get(0).content.get(1));
    }

    private static List<String> titles(List<GuWenMenu> menus) {
        List<String> titles = new ArrayList<>();
        for (GuWenMenu menu : menus) {
            titles.add(menu.title);
        }
        return titles;
    }
}
