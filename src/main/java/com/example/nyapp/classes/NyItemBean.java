package com.example.nyapp.classes;

/** “我的”页的一个入口 */
public class NyItemBean {
}
