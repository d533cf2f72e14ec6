/*
 * Checks that LoginUtil reports login state from the user it was given, and how getAddressStr
 * builds the address text from a User.
 */
package com.example.nyapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.nyapp.classes.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest {

    @Test
    public void loginStateIsTheStoredUserRow() {
        User user = new User();
        user.setId(7);
        user.setUser_Name("nongyou");
        user.setPro_Visible_Set(3);
        LoginUtil.setLoginType(true, user);
        assertTrue(LoginUtil.isLogin());
        assertEquals("nongyou", LoginUtil.getUserName());
        // The int 3 comes back as the string "3".
        assertEquals("3", LoginUtil.getProVisibleSet());

        // Logging out with null turns the name and visibility into empty strings. getUser still
        // returns a User, with a null name.
        LoginUtil.setLoginType(false, null);
        assertFalse(LoginUtil.isLogin());
        assertEquals("", LoginUtil.getUserName());
        assertEquals("", LoginUtil.getProVisibleSet());
        assertEquals(null, LoginUtil.getUser().getUser_Name());
    }

    @Test
    public void addressTextUsesTheFullestNameSet() {
        User user = new User();
        // With no names set, the placeholder is shown; the comma-separated Area_Name then shows
        // with slashes.
        assertEquals("请选择地址", LoginUtil.getAddressStr(user));
        user.setArea_Name("河南省,郑州市");
        assertEquals("河南省/郑州市", LoginUtil.getAddressStr(user));
        user.setProvince_Name("河南省");
        user.setCity_Name("郑州市");
        user.setCounty_Name("中牟县");
        // Once province, city and county are set they are used instead of Area_Name, and the town
        // and then the village are appended.
        assertEquals("河南省/郑州市/中牟县", LoginUtil.getAddressStr(user));
        user.setTown_Name("官渡镇");
        assertEquals("河南省/郑州市/中牟县/官渡镇", LoginUtil.getAddressStr(user));
        user.setVillage_Name("东村");
        assertEquals("河南省/郑州市/中牟县/官渡镇/东村", LoginUtil.getAddressStr(user));
    }
}
