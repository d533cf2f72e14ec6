/*
 * Menu entry whose name, Intent to start and login flag are fixed by the constructor and only read
 * afterwards.
 */
package com.example.nyapp.classes;

import android.content.Intent;

/** “我的”页的一个入口：名称、打开的页面、是否要先登录 */
public class NyItemBean {
    private final String Name;
    /**
     * The field shares its type's name; in getIntent the name resolves to the field.
     */
    private final Intent Intent;
    private final boolean NeedLogin;

    public NyItemBean(String name, Intent intent, boolean needLogin) {
        Name = name;
        Intent = intent;
        NeedLogin = needLogin;
    }

    public String getName() {
        return Name;
    }

    public Intent getIntent() {
        return Intent;
    }

    public boolean isNeedLogin() {
        return NeedLogin;
    }
}
